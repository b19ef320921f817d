/*
 * Lists, inserts and clears STREAMING_VIEW rows. TV_CODE is the key and save never updates, so
 * saving the same code twice keeps the first row and logs the failure of the second. findAll hands
 * back the rows as stored, and callers get null instead of an exception when it fails.
 */
package com.alralix.tvislam.component.database.dao;

import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.alralix.tvislam.component.config.DatabaseManager;
import com.alralix.tvislam.component.database.TableStreamingView;
import logging.util.AppLogger;

import java.sql.SQLException;
import java.util.List;

/**
 * The constructor builds a private DatabaseManager, which save uses and then closes. findAll and
 * deleteAll use the shared helper from OpenHelperManager.
 */
public class StreamingViewDao {
    private Dao dao;
    private DatabaseManager databaseManager;

    public StreamingViewDao(Context context) {
        databaseManager = new DatabaseManager(context);
    }

    private DatabaseManager getDatabaseManager() {
        return databaseManager;
    }

    @SuppressWarnings("unchecked")
    public List<TableStreamingView> findAll(Context context) {
        List<TableStreamingView> list = null;
        try {
            DatabaseManager sharedHelper = OpenHelperManager.getHelper(context, DatabaseManager.class);
            dao = sharedHelper.getDao(TableStreamingView.class);
            QueryBuilder queryBuilder = dao.queryBuilder();
            // Returns each row unfiltered, including any with status "OFF", unlike
            // DataMasterDao.findActive. The result is null if the helper, the DAO lookup or the
            // query throws.
            list = queryBuilder.query();
        }catch (Exception e) {
            AppLogger.log(e);
        }
        return list;
    }

    public void save(TableStreamingView tableStreamingView,
                     String TV_CODE, String TV_NAME, String TV_URL, String TV_LOCATION, String TV_SLOGAN, String TV_STATUS, String TV_ICON) {
        try {
            tableStreamingView.setTvCode(TV_CODE);
            tableStreamingView.setTvName(TV_NAME);
            tableStreamingView.setTvUrl(TV_URL);
            tableStreamingView.setTvLocation(TV_LOCATION);
            tableStreamingView.setTvSlogan(TV_SLOGAN);
            tableStreamingView.setTvStatus(TV_STATUS);
            tableStreamingView.setTvIcon(TV_ICON);

            Dao dao = getDatabaseManager().getStreamingViewDao();
            dao.create(tableStreamingView);
        } catch (Exception e) {
            AppLogger.log(e);
        } finally {
            // Reached on success and failure alike, so the private manager is closed either way.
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
            dao = sharedHelper.getDao(TableStreamingView.class);
            DeleteBuilder<TableStreamingView, ?> deleteBuilder = dao.deleteBuilder();
            deleteBuilder.delete();
        } catch (SQLException e) {
            AppLogger.log(e);
        }
    }
}
