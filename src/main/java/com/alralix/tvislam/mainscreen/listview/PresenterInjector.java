/*
 * Sets a ListFragment's presenter field to the given ResultView, with no checks.
 */
package com.alralix.tvislam.mainscreen.listview;

public final class PresenterInjector {
  public static void injectPresenter(ListFragment instance, ResultView presenter) {
    instance.presenter = presenter;
  }
}
