/*
 * Declares the single injection entry point that fills an AboutView's dependencies.
 */
package com.alralix.tvislam.mainscreen.about;

public interface AboutComponent {
    void inject(AboutView aboutView);
}
