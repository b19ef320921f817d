/*
 * Reads, inserts and clears channel rows in DATA_MASTER, filtering reads on TV_STATUS. TV_CODE is
 * the primary key and save only inserts, so reloading the same channels needs deleteAll first;
 * otherwise each repeated code is rejected and logged. Errors are logged via AppLogger rather than
 * thrown, except non-SQL exceptions in deleteAll. findActive returns null when it fails.
 */
package com.alralix.tvislam.component.database.dao;

import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.alralix.tvislam.component.config.DatabaseManager;
import com.alralix.tvislam.component.database.TableDataMaster;
import logging.util.AppLogger;

import java.sql.SQLException;
import java.util.List;

/**
 * The constructor builds a private DatabaseManager, which save uses and then closes. findAll and
 * deleteAll use the shared helper from OpenHelperManager.
 */
public class DataMasterDao {
    private Dao dao;
    private DatabaseManager databaseManager;

    public DataMasterDao(Context context) {
        databaseManager = new DatabaseManager(context);
    }

    private DatabaseManager getDatabaseManager() {
        return databaseManager;
    }

    // Returns every channel whose status is not "OFF", or null on failure.
    @SuppressWarnings("unchecked")
    public List<TableDataMaster> findActive(Context context) {
        List<TableDataMaster> list = null;
        try {
            DatabaseManager sharedHelper = OpenHelperManager.getHelper(context, DatabaseManager.class);
            dao = sharedHelper.getDao(TableDataMaster.class);
            QueryBuilder queryBuilder = dao.queryBuilder();
            // In SQL, NOT (TV_STATUS = 'OFF') is unknown when TV_STATUS is null, so rows with a
            // null status are left out too. The match is exact, so a row with status "off" is
            // kept.
            queryBuilder.where().not().eq("TV_STATUS", "OFF");
            list = queryBuilder.query();
        }catch (Exception e) {
            AppLogger.log(e);
        }
        return list;
    }

    public void save(TableDataMaster tableDataMaster,
                     String TV_CODE,
                     String TV_NAME,
                     String TV_URL,
                     String TV_LOCATION,
                     String TV_SLOGAN,
                     String TV_STATUS,
                     String TV_ICON,
                     String WEBVIEW,
                     String WEBVIEW_URL) {
        try {
            // All nine columns are set before the insert. If the code already exists in the table,
            // create throws, the catch logs it, and the existing row stays unchanged.
            tableDataMaster.setTvCode(TV_CODE);
            tableDataMaster.setTvName(TV_NAME);
            tableDataMaster.setTvUrl(TV_URL);
            tableDataMaster.setTvLocation(TV_LOCATION);
            tableDataMaster.setTvSlogan(TV_SLOGAN);
            tableDataMaster.setTvStatus(TV_STATUS);
            tableDataMaster.setTvIcon(TV_ICON);
            tableDataMaster.setWebview(WEBVIEW);
            tableDataMaster.setWebviewUrl(WEBVIEW_URL);

            Dao dao = getDatabaseManager().getDataMasterDao();
            dao.create(tableDataMaster);
        } catch (Exception e) {
            AppLogger.log(e);
        } finally {
            // The manager is only closed while it is open, and any failure to close is logged, not
            // rethrown.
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
            dao = sharedHelper.getDao(TableDataMaster.class);
            DeleteBuilder<TableDataMaster, ?> deleteBuilder = dao.deleteBuilder();
            deleteBuilder.delete();
        } catch (SQLException e) {
            AppLogger.log(e);
        }
    }
}
