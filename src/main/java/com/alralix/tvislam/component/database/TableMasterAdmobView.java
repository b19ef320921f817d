/*
 * Maps rows of MASTER_ADMOBVIEW for ORMLite, with field names doubling as column names. Each row
 * has a database-assigned key and five string settings, which AdmobViewDao writes together in save
 * and reads back in findAll. The time values are kept as text, not numbers.
 */
package com.alralix.tvislam.component.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "MASTER_ADMOBVIEW")
public class TableMasterAdmobView {
    /**
     * The database fills this in on insert and ORMLite copies it back into the object. It has no
     * accessor, so callers can neither read nor set it.
     */
    @DatabaseField(generatedId = true)
    private int NEW_ID;

    @DatabaseField
    private String SHOW_INT;

    public String getShowInt() {
        return  SHOW_INT;
    }

    public void setShowInt(String SHOW_INT) {
        this.SHOW_INT = SHOW_INT;
    }

    @DatabaseField
    private String SHOW_INT_TIME;

    public String getShowIntTime() {
        return  SHOW_INT_TIME;
    }

    public void setShowIntTime(String SHOW_INT_TIME) {
        this.SHOW_INT_TIME = SHOW_INT_TIME;
    }

    @DatabaseField
    private String SHOW_INTNEXT_TIME;

    public String getShowIntnextTime() {
        return  SHOW_INTNEXT_TIME;
    }

    public void setShowIntnextTime(String SHOW_INTNEXT_TIME) {
        this.SHOW_INTNEXT_TIME = SHOW_INTNEXT_TIME;
    }

    @DatabaseField
    private String SHOW_BANNERNEXT;

    public String getShowBannernext() {
        return  SHOW_BANNERNEXT;
    }

    public void setShowBannernext(String SHOW_BANNERNEXT) {
        this.SHOW_BANNERNEXT = SHOW_BANNERNEXT;
    }

    @DatabaseField
    private String SHOW_BANNERNEXT_TIME;

    public String getShowBannernextTime() {
        return  SHOW_BANNERNEXT_TIME;
    }

    public void setShowBannernextTime(String SHOW_BANNERNEXT_TIME) {
        this.SHOW_BANNERNEXT_TIME = SHOW_BANNERNEXT_TIME;
    }
}
