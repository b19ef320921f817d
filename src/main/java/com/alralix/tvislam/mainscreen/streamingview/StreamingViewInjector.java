/*
 * Writes the package-private presenter field directly, which works because this class sits in the
 * same package as StreamingView.
 */
package com.alralix.tvislam.mainscreen.streamingview;

public final class StreamingViewInjector {
  public static void setPresenter(StreamingView instance, StreamingPresenter presenter) {
    instance.presenter = presenter;
  }
}
