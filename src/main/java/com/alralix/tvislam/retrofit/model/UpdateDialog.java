/*
 * Text and target URL for an update dialog, read by Gson from the UPDATE_DIALOG object inside
 * AppConfig.
 */
package com.alralix.tvislam.retrofit.model;

import com.google.gson.annotations.SerializedName;

public class UpdateDialog {
    @SerializedName("UPDATE_TITLE")
    private String title;

    @SerializedName("UPDATE_MESSAGE")
    private String message;

    @SerializedName("UPDATE_URL")
    private String url;

    /**
     * Button labels come with the JSON data, so their wording is whatever the response holds, and
     * either label is null when its key is missing.
     */
    @SerializedName("UPDATE_LEFTBUTTON")
    private String leftButton;

    @SerializedName("UPDATE_RIGHTBUTTON")
    private String rightButton;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }

    public String getLeftButton() {
        return leftButton;
    }

    public String getRightButton() {
        return rightButton;
    }
}
