package com.alralix.tvislam.mainscreen.listview;

public final class PresenterInjector {
  /**
   * Assigns the given ResultView straight to the fragment's presenter field, replacing any earlier
   * value.
   */
  public static void injectView(ListFragment instance, ResultView view) {
    instance.presenter = view;
  }
}
