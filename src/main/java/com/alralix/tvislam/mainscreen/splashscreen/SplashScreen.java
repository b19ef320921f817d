/*
 * Splash activity that sets two ad flags, starts the interstitial schedule and then lets the
 * presenter check permissions. It answers the presenter's callbacks with one shared permission
 * dialog whose continue button either retries the request or opens the app's settings. Each
 * permission result reruns the full check, so the screen stays until every listed permission is
 * granted, and then it navigates to the main menu.
 */
package com.alralix.tvislam.mainscreen.splashscreen;

import android.app.Activity;
import android.view.View;

import com.alralix.tahubuleud.baseview.BaseActivity;
import com.alralix.tahubuleud.helper.PreferenceHelper;
import com.alralix.tvislam.R;
import com.alralix.tvislam.component.helper.AdsManager;
import com.alralix.tvislam.component.helper.DialogManager;
import com.alralix.tvislam.mainscreen.mainmenu.MainMenu;

public class SplashScreen extends BaseActivity implements SplashContract.View {

    /**
     * Package-private so SplashInjector can set it during initViews.
     */
    SplashPresenter presenter;

    private DialogManager dialogs;
    private AdsManager ads;
    private PreferenceHelper prefs;

    @Override
    public void showPermissionDialog(int iconRes, String rationale) {

        // Both callbacks show the same DialogManager dialog; only the continue button's listener
        // differs, and it is replaced each time the dialog is shown.
        dialogs.showPermissionDialog(context, iconRes, rationale);

        dialogs.permissionContinueButton.setOnClickListener(v -> onSettingsClick(v));
    };

    @Override
    public void showPermissionRationale(int iconRes, String rationale, String permission, int requestCode) {

        dialogs.showPermissionDialog(context, iconRes, rationale);

        dialogs.permissionContinueButton.setOnClickListener(v -> onRetryPermission(permission, requestCode, v));

    };

    @Override
    public void onBackPressed() {

    };

    private void onSettingsClick(View view){

        // The dialog is dismissed before the presenter opens settings and ends the process.
        dialogs.permissionDialog.dismiss();

        presenter.openAppSettings();

    };

    private void onRetryPermission(String permission, int requestCode, View view){

        // The dialog is dismissed before the system permission prompt is requested.
        dialogs.permissionDialog.dismiss();

        presenter.requestPermission(permission, requestCode);

    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {

        // The request code and results are ignored; the whole list is checked again, which also
        // increments the counter of any permission that is still missing.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        presenter.checkPermissions();

    };

    @Override
    protected int getLayoutId() {
        return R.layout.splashscreen;
    }

    @Override
    protected void initViews() {

        // context must refer to this Activity for the cast; the presenter uses it to request
        // permissions and open settings.
        DaggerSplashScreenComponent.builder()
                .module(new SplashModule((Activity) context, this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        // These must exist before initListeners and before any presenter callback, since both use
        // dialogs, ads or prefs.
        dialogs = new DialogManager();
        ads = AdsManager.getInstance();
        prefs = new PreferenceHelper(context);
    }

    @Override
    protected void initListeners() {

        // Both flags are set to true on every splash start, before scheduleInterstitial runs.
        prefs.saveBoolean("KEY_START_ADS_INT", true);
        prefs.saveBoolean("KEY_START_ADS_INT_FIRSTTIME", true);

        ads.scheduleInterstitial(context);

        //requesting permissions
        presenter.checkPermissions();

    };

    @Override
    public void navigateToMainMenu(){
        // Uses the base class navigator to open MainMenu from this context.
        navigator.navigateTo(context, MainMenu.class);
    };

}
