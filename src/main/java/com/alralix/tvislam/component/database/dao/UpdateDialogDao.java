/*
 * Lists, inserts and clears UPDATE_DIALOG rows, each with a title, message, URL and two button
 * labels. Rows pile up with each save, so replacing the stored entry means deleteAll and then
 * save. Most errors are logged through AppLogger, not thrown, and findAll returns null on failure.
 */
package com.alralix.tvislam.component.database.dao;

import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.alralix.tvislam.component.config.DatabaseManager;
import com.alralix.tvislam.component.database.TableUpdateDialog;
import logging.util.AppLogger;

import java.sql.SQLException;
import java.util.List;

/**
 * The constructor builds a private DatabaseManager, which save uses and then closes. findAll and
 * deleteAll use the shared helper from OpenHelperManager.
 */
public class UpdateDialogDao {
    private Dao dao;
    private DatabaseManager databaseManager;

    public UpdateDialogDao(Context context) {
        databaseManager = new DatabaseManager(context);
    }

    private DatabaseManager getDatabaseManager() {
        return databaseManager;
    }

    @SuppressWarnings("unchecked")
    public List<TableUpdateDialog> findAll(Context context) {
        List<TableUpdateDialog> list = null;
        try {
            DatabaseManager sharedHelper = OpenHelperManager.getHelper(context, DatabaseManager.class);
            dao = sharedHelper.getDao(TableUpdateDialog.class);
            QueryBuilder queryBuilder = dao.queryBuilder();
            // All rows come back, so two saves without a deleteAll in between give a list of two.
            // A null result means the query failed, not that the table is empty.
            list = queryBuilder.query();
        }catch (Exception e) {
            AppLogger.log(e);
        }
        return list;
    }

    public void save(TableUpdateDialog tableUpdateDialog,
                     String UPDATE_TITLE,
                     String UPDATE_MESSAGE,
                     String UPDATE_URL,
                     String UPDATE_LEFTBUTTON,
                     String UPDATE_RIGHTBUTTON
                    ) {
        try {
            // The passed object's previous values are replaced. A null object causes an exception
            // that is logged, and nothing is stored.
            tableUpdateDialog.setUpdateTitle(UPDATE_TITLE);
            tableUpdateDialog.setUpdateMessage(UPDATE_MESSAGE);
            tableUpdateDialog.setUpdateUrl(UPDATE_URL);
            tableUpdateDialog.setUpdateLeftbutton(UPDATE_LEFTBUTTON);
            tableUpdateDialog.setUpdateRightbutton(UPDATE_RIGHTBUTTON);

            Dao dao = getDatabaseManager().getUpdateDialogDao();
            dao.create(tableUpdateDialog);
        } catch (Exception e) {
            AppLogger.log(e);
        } finally {
            if (databaseManager.isOpen()) {
                try {
                    databaseManager.close();
                } catch (Exception e) {
                    AppLogger.log(e);
                }
            }
        }
    }

    public void deleteAll(Context context) {
        try{
            DatabaseManager sharedHelper = OpenHelperManager.getHelper(context, DatabaseManager.class);
            dao = sharedHelper.getDao(TableUpdateDialog.class);
            DeleteBuilder<TableUpdateDialog, ?> deleteBuilder = dao.deleteBuilder();
            // No where clause is added, so every row is deleted. Only SQLException is logged here;
            // other exceptions propagate.
            deleteBuilder.delete();
        } catch (SQLException e) {
            AppLogger.log(e);
        }
    }
}
