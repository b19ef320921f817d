/*
 * Sets the presenter field on an AboutView from outside the class.
 */
package com.alralix.tvislam.mainscreen.about;

public final class AboutPresenterInjector {
  public static void injectPresenter(AboutView aboutView, AboutPresenter presenter) {
    aboutView.presenter = presenter;
  }
}
