/*
 * Runs the splash permission check. checkPermissions walks a fixed list of two permissions and
 * stops at the first one not granted. For that permission it increments a per-permission counter
 * in preferences and, one second later, asks the view for either a retry dialog or a settings
 * dialog. When both permissions are granted, it tells the view to open the main menu after two
 * seconds. The view calls back into requestPermission or openAppSettings.
 */
package com.alralix.tvislam.mainscreen.splashscreen;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;

import com.alralix.tahubuleud.helper.PreferenceHelper;
import com.alralix.tvislam.R;

import java.util.ArrayList;
import java.util.List;

public class SplashPresenter {

    private Activity activity;
    private SplashContract.View view;

    SplashPresenter(Activity activity, SplashContract.View view) {
        this.activity = activity;
        this.view = view;
    }

    private void notifyPermissionDenied(int iconRes, String rationale){
        view.showPermissionDialog(iconRes, rationale);
    }

    private void notifyPermissionRationale(int iconRes, String rationale, String permission, int requestCode){
        view.showPermissionRationale(iconRes, rationale, permission, requestCode);
    }

    private void navigateToMainMenu(){
        view.navigateToMainMenu();
    }

    /**
     * Opens this app's system details page in a new task, then finishes the activity and ends the
     * whole process with System.exit(0), so nothing after this call runs.
     */
    public void openAppSettings(){
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        Intent intent = new Intent();
        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(uri);
        activity.startActivity(intent);
        activity.finish();
        System.exit(0);
    };

    /**
     * Asks for one permission at a time; the result reaches
     * SplashScreen.onRequestPermissionsResult, which runs checkPermissions again.
     */
    public void requestPermission(String permission, int requestCode){
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    public void checkPermissions(){

        PreferenceHelper prefs = new PreferenceHelper(activity);

        List<PermissionItem> listPermissionsNeeded = new ArrayList<>();

        listPermissionsNeeded.clear();

            // Order matters: phone state is checked before storage, and each pass handles only the
            // first missing one.
            listPermissionsNeeded.add(
                    new PermissionItem(
                            Manifest.permission.READ_PHONE_STATE,
                            100,
                            "KEY_COUNT_READ_PHONE_STATE",
                            R.mipmap.ic_phone_state,
                            activity.getString(R.string.access_readphonestate)));

            listPermissionsNeeded.add(
                    new PermissionItem(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            200,
                            "KEY_COUNT_WRITE_EXTERNAL_STORAGE",
                            R.mipmap.ic_storage,
                            activity.getString(R.string.access_writeexternalstorage)));

        // Counts the permissions found granted in this pass; it can reach the list size only if no
        // earlier item returned.
        int countAccess = 0;

        for (int i = 0; i < listPermissionsNeeded.size(); i++) {

            PermissionItem item = listPermissionsNeeded.get(i);

            final String permission = item.getPermission();
            final int requestCode = item.getRequestCode();
            final String countKey = item.getCountKey();
            final int iconRes = item.getIconRes();
            final String rationale = item.getRationale();

            if(ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {

                // after more than one request, send the user to the app settings instead of asking again
                if(prefs.getInt(countKey) > 1) {
                    // Handler() binds to the calling thread's looper, so checkPermissions must run
                    // on a thread that has one, such as the main thread.
                    new Handler().postDelayed(() -> notifyPermissionDenied(iconRes, rationale), 1000);
                }else{
                    new Handler().postDelayed(() -> notifyPermissionRationale(iconRes, rationale, permission, requestCode), 1000);
                };

                // The counter is read before it is incremented. If it starts at 0, the first and
                // second passes read 0 and 1 and show the retry dialog, and from the third pass on
                // the read is 2 or more, so the settings dialog appears.
                prefs.saveInt(countKey, prefs.getInt(countKey) + 1);

                // Leaving the loop here means a later missing permission waits for the next pass,
                // which the permission result starts.
                return;
            }else {

                countAccess++;

                // With two items, the navigation is scheduled only when countAccess goes from 1 to
                // 2, that is, when both permissions are granted.
                if(countAccess == listPermissionsNeeded.size()) {

                    //call main menu
                    scheduleNavigation();

                };
            };
        };
    }

    /**
     * Posts to a Handler on the current thread and tells the view to open the main menu after 2000
     * ms.
     */
    public void scheduleNavigation(){
        new Handler().postDelayed(() -> navigateToMainMenu(), 2000);
    }
}
