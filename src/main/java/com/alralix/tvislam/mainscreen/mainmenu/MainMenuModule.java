/*
 * Holds the Context and view passed at construction and returns them unchanged to the generated
 * factories.
 */
package com.alralix.tvislam.mainscreen.mainmenu;

import android.content.Context;

class MainMenuModule {

    private final Context context;
    private final MainMenuContract.View view;

    MainMenuModule(Context context, MainMenuContract.View view){
        this.context = context;
        this.view = view;
    }

    Context getContext() {
        return context;
    }

    MainMenuContract.View getView() {
        return view;
    }

}
