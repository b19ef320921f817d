/*
 * Holds the Context and contract view given at construction so the About factories can hand them
 * to the presenter; neither can change afterwards.
 */
package com.alralix.tvislam.mainscreen.about;

import android.content.Context;

class AboutModule {

    private final Context context;
    private final AboutContract.AboutContractView view;

    AboutModule(Context context, AboutContract.AboutContractView view) {
        this.context = context;
        this.view = view;
    }

    Context getContext() {
        return context;
    }

    AboutContract.AboutContractView getView() {
        return view;
    }
}
