/*
 * Injection entry point that fills a MainMenu's presenter field.
 */
package com.alralix.tvislam.mainscreen.mainmenu;

public interface MainMenuComponent {
  void inject(MainMenu mainMenu);
}
