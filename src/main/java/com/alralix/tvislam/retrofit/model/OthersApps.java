package com.alralix.tvislam.retrofit.model;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of OTHERS_APPS. The icon is a name relative to the server's images folder.
 */
public class OthersApps {
    @SerializedName("NAME_APPS")
    private String nameApps;

    @SerializedName("ICON_APPS")
    private String iconApps;

    @SerializedName("URL_APPS")
    private String urlApps;

    public String getNameApps() {
        return nameApps;
    }

    public String getIconApps() {
        return iconApps;
    }

    public String getUrlApps() {
        return urlApps;
    }
}
