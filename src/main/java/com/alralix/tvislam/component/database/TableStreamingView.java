/*
 * Maps rows of STREAMING_VIEW for ORMLite, using the channel columns of DATA_MASTER without the
 * two webview ones. TV_CODE is the primary key and the caller sets it.
 */
package com.alralix.tvislam.component.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "STREAMING_VIEW")
public class TableStreamingView {
    @DatabaseField(id=true)
    private String TV_CODE;

    public String getTvCode() {
        return  TV_CODE;
    }

    public void setTvCode(String TV_CODE) {
        this.TV_CODE = TV_CODE;
    }

    @DatabaseField
    private String TV_NAME;

    public String getTvName() {
        return  TV_NAME;
    }

    public void setTvName(String TV_NAME) {
        this.TV_NAME = TV_NAME;
    }

    @DatabaseField
    private String TV_URL;

    public String getTvUrl() {
        return  TV_URL;
    }

    public void setTvUrl(String TV_URL) {
        this.TV_URL = TV_URL;
    }

    /**
     * This column and the next three have only a setter. ORMLite still stores and loads them
     * through the fields, but callers of findAll cannot read them from the object.
     */
    @DatabaseField
    private String TV_LOCATION;

    public void setTvLocation(String TV_LOCATION) {
        this.TV_LOCATION = TV_LOCATION;
    }

    @DatabaseField
    private String TV_SLOGAN;

    public void setTvSlogan(String TV_SLOGAN) {
        this.TV_SLOGAN = TV_SLOGAN;
    }
    @DatabaseField
    private String TV_STATUS;

    public void setTvStatus(String TV_STATUS) {
        this.TV_STATUS = TV_STATUS;
    }

    @DatabaseField
    private String TV_ICON;

    public void setTvIcon(String TV_ICON) {
        this.TV_ICON = TV_ICON;
    }
}
