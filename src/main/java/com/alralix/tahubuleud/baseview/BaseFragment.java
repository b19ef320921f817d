/*
 * Base for fragments that inflate getLayoutId, fetch the shared singletons, run initViews and then
 * hand the new view to bindViews. loadData is attempted from two places, view creation and
 * setUserVisibleHint, and both use the same visible and isAdded() check.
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
 * This uses the same trigger as BaseLazyFragment, but nothing sets loaded, so loadData can run on
 * every view creation and every setUserVisibleHint(true).
 */
public abstract class BaseFragment extends Fragment {

    private boolean loaded = false;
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

        // visible starts false, so without an earlier setUserVisibleHint(true) this path never
        // loads. bindViews has already run here, so loadData can use the bound views.
        if (visible && isAdded() && !loaded) {
            loadData();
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
        // The hint is stored so that one arriving before the view exists is acted on later in
        // onCreateView.
        visible = isVisibleToUser;

        if (visible && isAdded() && !loaded) {
            loadData();
        }
    }
}
