/*
 * Callbacks the splash presenter drives: a settings dialog, a retry dialog and moving on.
 */
package com.alralix.tvislam.mainscreen.splashscreen;

public interface SplashContract {

    interface View {
        void showPermissionDialog(int iconRes, String rationale);
        void showPermissionRationale(int iconRes, String rationale, String permission, int requestCode);
        void navigateToMainMenu();
    }
}
