/*
 * Maps rows of UPDATE_DIALOG for ORMLite: a title, message, URL and two button labels, which
 * UpdateDialogDao.save writes together and its findAll lists. Nothing limits the table to one row,
 * so a caller wanting a single entry must clear the table with deleteAll first or pick one from
 * the list.
 */
package com.alralix.tvislam.component.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "UPDATE_DIALOG")
public class TableUpdateDialog {
    /**
     * The database sets this on insert. There is no accessor, so rows cannot be told apart by key
     * from outside.
     */
    @DatabaseField(generatedId = true)
    private int NEW_ID;

    @DatabaseField
    private String UPDATE_TITLE;

    public String getUpdateTitle() {
        return  UPDATE_TITLE;
    }

    public void setUpdateTitle(String UPDATE_TITLE) {
        this.UPDATE_TITLE = UPDATE_TITLE;
    }

    @DatabaseField
    private String UPDATE_MESSAGE;

    public String getUpdateMessage() {
        return  UPDATE_MESSAGE;
    }

    public void setUpdateMessage(String UPDATE_MESSAGE) {
        this.UPDATE_MESSAGE = UPDATE_MESSAGE;
    }

    @DatabaseField
    private String UPDATE_URL;

    public String getUpdateUrl() {
        return  UPDATE_URL;
    }

    public void setUpdateUrl(String UPDATE_URL) {
        this.UPDATE_URL = UPDATE_URL;
    }

    @DatabaseField
    private String UPDATE_LEFTBUTTON;

    public String getUpdateLeftbutton() {
        return  UPDATE_LEFTBUTTON;
    }

    public void setUpdateLeftbutton(String UPDATE_LEFTBUTTON) {
        this.UPDATE_LEFTBUTTON = UPDATE_LEFTBUTTON;
    }

    @DatabaseField
    private String UPDATE_RIGHTBUTTON;

    public String getUpdateRightbutton() {
        return  UPDATE_RIGHTBUTTON;
    }

    public void setUpdateRightbutton(String UPDATE_RIGHTBUTTON) {
        this.UPDATE_RIGHTBUTTON = UPDATE_RIGHTBUTTON;
    }
}
