/*
 * Declares the single injection entry point, which fills the presenter field of a SplashScreen.
 */
package com.alralix.tvislam.mainscreen.splashscreen;

public interface SplashScreenComponent{
    void inject(SplashScreen splashScreen);
}
