/*
 * Holds the context and player view passed in by StreamingView so that ContextFactory and
 * ViewFactory can hand them out; both are fixed at construction and returned as they are.
 */
package com.alralix.tvislam.mainscreen.streamingview;

import android.content.Context;

class StreamingViewModule {
  private final Context context;
  private final StreamingPlayerContract.StreamingPlayerView view;

  StreamingViewModule(Context context, StreamingPlayerContract.StreamingPlayerView view) {
    this.context = context;
    this.view = view;
  }

  Context getContext() {
    return context;
  }

  StreamingPlayerContract.StreamingPlayerView getView() {
    return view;
  }
}
