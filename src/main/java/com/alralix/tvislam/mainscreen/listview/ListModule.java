/*
 * Holds the Context and contract view given at construction so the list factories can hand them to
 * the presenter; neither can change afterwards.
 */
package com.alralix.tvislam.mainscreen.listview;

import android.content.Context;

class ListModule {

    private final Context context;
    private final ListContract.ListContractView view;

    ListModule(Context context, ListContract.ListContractView view) {
        this.context = context;
        this.view = view;
    }

    Context getContext() {
        return context;
    }

    ListContract.ListContractView getView() {
        return view;
    }
}
