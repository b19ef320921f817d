/*
 * Contract for injecting a StreamingPresenter into a StreamingView, implemented by
 * StreamingViewComponentImpl.
 */
package com.alralix.tvislam.mainscreen.streamingview;

public interface StreamingViewComponent {
  void inject(StreamingView streamingView);
}
