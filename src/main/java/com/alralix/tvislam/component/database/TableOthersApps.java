/*
 * Maps rows of OTHERS_APPS for ORMLite, holding a name, icon and URL per row. OthersAppsDao.save
 * writes them and its findAll lists them.
 */
package com.alralix.tvislam.component.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "OTHERS_APPS")
public class TableOthersApps {
    /**
     * The database assigns this on insert, so rows with identical names are all kept.
     */
    @DatabaseField(generatedId = true)
    private int NEW_ID;

    @DatabaseField
    private String NAME_APPS;

    public String getNameApps() {
        return  NAME_APPS;
    }

    public void setNameApps(String NAME_APPS) {
        this.NAME_APPS = NAME_APPS;
    }

    @DatabaseField
    private String ICON_APPS;

    public String getIconApps() {
        return  ICON_APPS;
    }

    public void setIconApps(String ICON_APPS) {
        this.ICON_APPS = ICON_APPS;
    }

    @DatabaseField
    private String URL_APPS;

    public String getUrlApps() {
        return  URL_APPS;
    }

    public void setUrlApps(String URL_APPS) {
        this.URL_APPS = URL_APPS;
    }
}
