/*
 * Declares the single injection entry point, which fills the presenter field of a Request screen.
 */
package com.alralix.tvislam.mainscreen.request;

public interface RequestComponent{
    void inject(Request mainMenu);
}
