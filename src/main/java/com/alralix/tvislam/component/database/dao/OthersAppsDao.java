/*
 * Lists, inserts and clears OTHERS_APPS rows. Each insert gets a new generated key, so calling
 * save twice with the same name, icon and URL stores two rows; a reload should start with
 * deleteAll. findAll returns null on any error, and deleteAll logs only SQL errors.
 */
package com.alralix.tvislam.component.database.dao;

import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.alralix.tvislam.component.config.DatabaseManager;
import com.alralix.tvislam.component.database.TableOthersApps;
import logging.util.AppLogger;

import java.sql.SQLException;
import java.util.List;

/**
 * The constructor builds a private DatabaseManager, which save uses and then closes. findAll and
 * deleteAll use the shared helper from OpenHelperManager.
 */
public class OthersAppsDao {
    private Dao dao;
    private DatabaseManager databaseManager;

    public OthersAppsDao(Context context) {
        databaseManager = new DatabaseManager(context);
    }

    private DatabaseManager getDatabaseManager() {
        return databaseManager;
    }

    @SuppressWarnings("unchecked")
    public List<TableOthersApps> findAll(Context context) {
        List<TableOthersApps> list = null;
        try {
            DatabaseManager sharedHelper = OpenHelperManager.getHelper(context, DatabaseManager.class);
            dao = sharedHelper.getDao(TableOthersApps.class);
            QueryBuilder queryBuilder = dao.queryBuilder();
            // No ordering is set, so rows come back in whatever order the database yields. An
            // empty table gives an empty list.
            list = queryBuilder.query();
        }catch (Exception e) {
            AppLogger.log(e);
        }
        return list;
    }

    public void save(TableOthersApps tableOthersApps,
                     String NAME_APPS,
                     String ICON_APPS,
                     String URL_APPS) {
        try {
            tableOthersApps.setNameApps(NAME_APPS);
            tableOthersApps.setIconApps(ICON_APPS);
            tableOthersApps.setUrlApps(URL_APPS);

            Dao dao = getDatabaseManager().getOthersAppsDao();
            // Inserts the row, and ORMLite sets NEW_ID on the passed object.
            dao.create(tableOthersApps);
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
            dao = sharedHelper.getDao(TableOthersApps.class);
            DeleteBuilder<TableOthersApps, ?> deleteBuilder = dao.deleteBuilder();
            // No conditions are added, so every row is removed. Only SQLException is caught here.
            deleteBuilder.delete();
        } catch (SQLException e) {
            AppLogger.log(e);
        }
    }
}
