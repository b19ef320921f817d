/*
 * Bundles one runtime permission with four things: the request code passed to the system, the
 * preference key that counts how often the permission was found missing, an icon resource, and the
 * rationale text that the permission dialog shows.
 */
package com.alralix.tvislam.mainscreen.splashscreen;

class PermissionItem {

    private String permission;
    /**
     * Given to ActivityCompat.requestPermissions and returned in the activity's
     * onRequestPermissionsResult.
     */
    private int requestCode;
    /**
     * Preference key under which SplashPresenter stores how many checks have found this permission
     * missing; each permission has its own key.
     */
    private String countKey;
    private int iconRes;
    /**
     * Shown in both the retry dialog and the settings dialog.
     */
    private String rationale;

    /**
     * The setters are only called from here.
     */
    PermissionItem(String permission, int requestCode, String countKey, int iconRes, String rationale) {
        this.setPermission(permission);
        this.setRequestCode(requestCode);
        this.setCountKey(countKey);
        this.setIconRes(iconRes);
        this.setRationale(rationale);
    }

    String getPermission() {
        return permission;
    }

    void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    void setPermission(String permission) {
        this.permission = permission;
    }

    int getRequestCode() {
        return requestCode;
    }

    void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    void setCountKey(String countKey) {
        this.countKey = countKey;
    }

    String getCountKey() {
        return countKey;
    }

    void setRationale(String rationale) {
        this.rationale = rationale;
    }

    int getIconRes() {
        return iconRes;
    }

    String getRationale() {
        return rationale;
    }


}
