/*
 * Same inflate, singleton and init flow as BaseFragment, but a loaded flag turns the visibility
 * check into a one-shot lazy load.
 */
package com.alralix.tahubuleud.baseview;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alralix.tahubuleud.helper.LibraryInitializer;
import com.alralix.tahubuleud.helper.RateLauncher;

/**
 * loadData runs at most once per instance, on whichever comes first with visible true and isAdded()
 * true: view creation or setUserVisibleHint(true).
 */
public abstract class BaseLazyFragment extends Fragment {

    private boolean loaded = false;
    /**
     * Starts false and changes only through setUserVisibleHint.
     */
    private boolean visible;

    protected Context context;
    protected LibraryInitializer networkChecker;
    protected RateLauncher navigator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        context = getContext();
        networkChecker = LibraryInitializer.getInstance();
        navigator = RateLauncher.getInstance();
        initViews();
        bindViews(view);

        // This covers setUserVisibleHint(true) having arrived before the view existed.
        if (visible && isAdded() && !loaded) {
            loadData();
            // The flag is set only after loadData returns, so an exception from loadData leaves it
            // false and the next trigger tries again. The flag belongs to the instance, so a
            // recreated view on a kept instance gets bindViews but no second load.
            loaded = true;
        }

        return view;
    }

    protected abstract void bindViews(View view);

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void loadData();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hiding the fragment does not reset loaded.
        visible = isVisibleToUser;

        if (visible && isAdded() && !loaded) {
            loadData();
            loaded = true;
        }
    }
}
