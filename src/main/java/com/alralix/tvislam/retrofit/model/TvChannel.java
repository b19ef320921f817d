/*
 * One channel entry from the MASTER_TV array, read by Gson into String fields that have getters
 * only, so an instance gets its values only through deserialization.
 */
package com.alralix.tvislam.retrofit.model;

import com.google.gson.annotations.SerializedName;

public class TvChannel {
    @SerializedName("TV_CODE")
    private String tvCode;

    @SerializedName("TV_NAME")
    private String tvName;

    @SerializedName("TV_URL")
    private String tvUrl;

    @SerializedName("TV_LOCATION")
    private String tvLocation;

    @SerializedName("TV_SLOGAN")
    private String tvSlogan;

    /**
     * TV_STATUS is a String rather than a boolean, so callers compare its text, and an absent key
     * leaves it null.
     */
    @SerializedName("TV_STATUS")
    private String tvStatus;

    @SerializedName("TV_ICON")
    private String tvIcon;

    /**
     * WEBVIEW and WEBVIEW_URL give each channel a second address beside TV_URL, and the flag is
     * also kept as a String.
     */
    @SerializedName("WEBVIEW")
    private String webview;

    @SerializedName("WEBVIEW_URL")
    private String webviewUrl;

    public String getTvCode() {
        return tvCode;
    }

    public String getTvName() {
        return tvName;
    }

    public String getTvUrl() {
        return tvUrl;
    }

    public String getTvLocation() {
        return tvLocation;
    }

    public String getTvSlogan() {
        return tvSlogan;
    }

    public String getTvStatus() {
        return tvStatus;
    }

    public String getTvIcon() {
        return tvIcon;
    }

    public String getWebview() {
        return webview;
    }

    public String getWebviewUrl() {
        return webviewUrl;
    }
}
