/*
 * Maps one row of the DATA_MASTER table to a plain object for ORMLite, which reads and writes the
 * annotated fields directly and uses their names as column names. TV_CODE is the primary key, so
 * each code appears at most once. The other columns are free strings, and DataMasterDao.findActive
 * compares TV_STATUS against "OFF".
 */
package com.alralix.tvislam.component.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "DATA_MASTER")
public class TableDataMaster {
    /**
     * The caller sets this primary key rather than the database generating it, so a second insert
     * with the same code fails instead of adding a row.
     */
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

    @DatabaseField
    private String TV_LOCATION;

    public String getTvLocation() {
        return  TV_LOCATION;
    }

    public void setTvLocation(String TV_LOCATION) {
        this.TV_LOCATION = TV_LOCATION;
    }

    @DatabaseField
    private String TV_SLOGAN;

    public String getTvSlogan() {
        return  TV_SLOGAN;
    }

    public void setTvSlogan(String TV_SLOGAN) {
        this.TV_SLOGAN = TV_SLOGAN;
    }

    @DatabaseField
    private String TV_STATUS;

    public String getTvStatus() {
        return  TV_STATUS;
    }

    public void setTvStatus(String TV_STATUS) {
        this.TV_STATUS = TV_STATUS;
    }

    @DatabaseField
    private String TV_ICON;

    public String getTvIcon() {
        return  TV_ICON;
    }

    public void setTvIcon(String TV_ICON) {
        this.TV_ICON = TV_ICON;
    }

    /**
     * Held as a string, so any flag meaning is left to the code that reads it.
     */
    @DatabaseField
    private String WEBVIEW;

    public String getWebview() {
        return  WEBVIEW;
    }

    public void setWebview(String WEBVIEW) {
        this.WEBVIEW = WEBVIEW;
    }

    @DatabaseField
    private String WEBVIEW_URL;

    public String getWebviewUrl() {
        return  WEBVIEW_URL;
    }

    public void setWebviewUrl(String WEBVIEW_URL) {
        this.WEBVIEW_URL = WEBVIEW_URL;
    }
}
