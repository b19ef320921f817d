/*
 * Top-level configuration that Gson builds from one JSON object, with the update dialog, the ad
 * settings and the channel list nested inside, so one response carries all of them.
 */
package com.alralix.tvislam.retrofit.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppConfig {
    @SerializedName("VERSION_NEW")
    private String version;

    @SerializedName("SHOW_OTHERS_APPS")
    private String showOthersApps;

    /**
     * Lists are left null, not empty, when their keys are absent, so callers should check them
     * before iterating.
     */
    @SerializedName("OTHERS_APPS")
    private List<OthersApps> othersApps;

    @SerializedName("UPDATE_DIALOG")
    private UpdateDialog updateDialog;

    @SerializedName("MASTER_ADMOBVIEW")
    private AdConfig masterAdmobView;

    @SerializedName("MASTER_TV")
    private List<TvChannel> masterTv;

    public String getVersion() {
        return version;
    }

    public String getShowOthersApps() {
        return showOthersApps;
    }

    public List<OthersApps> getOthersApps() {
        return othersApps;
    }

    public UpdateDialog getUpdateDialog() {
        return updateDialog;
    }

    public AdConfig getMasterAdmobView() {
        return masterAdmobView;
    }

    public List<TvChannel> getMasterTv() {
        return masterTv;
    }
}
