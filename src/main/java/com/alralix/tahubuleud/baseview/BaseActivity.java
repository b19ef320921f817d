/*
 * Gives activities a fixed setup order and a double-press exit. onCreate sets the layout from
 * getLayoutId and stores the activity as context. It then fetches the two app-wide singletons,
 * which must already be initialised or getInstance throws. Finally it calls initViews, initData
 * and initListeners in that order, so later steps can rely on earlier ones.
 */
package com.alralix.tahubuleud.baseview;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.alralix.tahubuleud.helper.LibraryInitializer;
import com.alralix.tahubuleud.helper.RateLauncher;
import com.alralix.tahubuleud.exitapps.ExitApps;

public abstract class BaseActivity extends AppCompatActivity {

    protected Context context;
    protected LibraryInitializer networkChecker;
    protected RateLauncher navigator;
    private Boolean backPressed = false;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initData();

    protected abstract void initListeners();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getLayoutId());

        context = this;
        networkChecker = LibraryInitializer.getInstance();
        navigator = RateLauncher.getInstance();

        initViews();
        initData();
        initListeners();
    }

    /**
     * The first press shows message, and a second press while backPressed is still true calls
     * ExitApps.exit. For example, presses at 0 ms and 1500 ms exit, while presses at 0 ms and 2500
     * ms show the message twice.
     */
    protected void handleBackPress(String message) {
        if (backPressed) {
            ExitApps.exit(context);
        } else {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }

        backPressed = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressed = false;
            }
        }, 2000);
    }

}
