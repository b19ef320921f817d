/*
 * Holds the activity and view that SplashScreen passes in, for the two factories to hand out;
 * neither value is checked here.
 */
package com.alralix.tvislam.mainscreen.splashscreen;

import android.app.Activity;

class SplashModule {
    private final Activity activity;
    private final SplashContract.View view;

    SplashModule(Activity activity, SplashContract.View view) {
        this.activity = activity;
        this.view = view;
    }

    Activity getActivity(){
        return activity;
    }

    SplashContract.View getView() {
        return view;
    }
}
