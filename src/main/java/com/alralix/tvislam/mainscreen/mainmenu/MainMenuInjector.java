/*
 * Assigns the given presenter to the MainMenu's package-visible presenter field.
 */
package com.alralix.tvislam.mainscreen.mainmenu;

public final class MainMenuInjector {
  public static void injectPresenter(MainMenu instance, MainMenuPresenter presenter) {
    instance.presenter = presenter;
  }
}
