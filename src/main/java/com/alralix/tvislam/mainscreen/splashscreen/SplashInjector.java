/*
 * Writes the presenter directly into the package-private field of SplashScreen.
 */
package com.alralix.tvislam.mainscreen.splashscreen;

public final class SplashInjector {

  public static void setPresenter(SplashScreen instance, SplashPresenter presenter) {
    instance.presenter = presenter;
  }
}
