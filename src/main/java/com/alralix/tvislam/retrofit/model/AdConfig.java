/*
 * Holds ad display settings that Gson fills from JSON by the upper-case keys; AppConfig nests it
 * under MASTER_ADMOBVIEW.
 */
package com.alralix.tvislam.retrofit.model;

import com.google.gson.annotations.SerializedName;

public class AdConfig {
    @SerializedName("SHOW_INT")
    private String showInt;

    /**
     * Time-named values stay Strings here, so callers must parse them, and any key missing from
     * the JSON leaves its field null.
     */
    @SerializedName("SHOW_INT_TIME")
    private String showIntTime;

    @SerializedName("SHOW_INTNEXT_TIME")
    private String showIntNextTime;

    @SerializedName("SHOW_BANNERNEXT")
    private String showBannerNext;

    @SerializedName("SHOW_BANNERNEXT_TIME")
    private String showBannerNextTime;

    public String getShowInt() {
        return showInt;
    }

    public String getShowIntTime() {
        return showIntTime;
    }

    public String getShowIntNextTime() {
        return showIntNextTime;
    }

    public String getShowBannerNext() {
        return showBannerNext;
    }

    public String getShowBannerNextTime() {
        return showBannerNextTime;
    }
}
