/*
 * Holds the context and view that a Request screen passes in, for the two factories to hand out.
 * Neither value is checked here; a null is caught only when a factory reads it.
 */
package com.alralix.tvislam.mainscreen.request;

import android.content.Context;

class RequestModule {
    private final Context context;
    private final RequestContract.View view;

    RequestModule(Context context, RequestContract.View view) {
        this.context = context;
        this.view = view;
    }

    Context getContext(){
        return context;
    }

    RequestContract.View getView() {
        return view;
    }
}
