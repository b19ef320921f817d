/*
 * Reads, inserts and clears MASTER_ADMOBVIEW rows. save only inserts, and each row gets a new
 * generated key, so a refresh means deleteAll followed by one save per row; otherwise findAll
 * returns old and new rows together. Failures are logged through AppLogger rather than thrown.
 * findAll returns null when it fails, which callers must tell apart from an empty list.
 */
package com.alralix.tvislam.component.database.dao;

import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.alralix.tvislam.component.config.DatabaseManager;
import com.alralix.tvislam.component.database.TableMasterAdmobView;
import logging.util.AppLogger;

import java.sql.SQLException;
import java.util.List;

/**
 * The constructor builds a private DatabaseManager, which save uses and then closes. findAll and
 * deleteAll use the shared helper from OpenHelperManager.
 */
public class AdmobViewDao {
    /**
     * Raw ORMLite DAO, reassigned by each findAll and deleteAll call. save uses its own local DAO
     * instead.
     */
    private Dao dao;
    private DatabaseManager databaseManager;

    public AdmobViewDao(Context context) {
        databaseManager = new DatabaseManager(context);
    }

    private DatabaseManager getDatabaseManager() {
        return databaseManager;
    }

    @SuppressWarnings("unchecked")
    public List<TableMasterAdmobView> findAll(Context context) {
        List<TableMasterAdmobView> list = null;
        try {
            DatabaseManager sharedHelper = OpenHelperManager.getHelper(context, DatabaseManager.class);
            dao = sharedHelper.getDao(TableMasterAdmobView.class);
            QueryBuilder queryBuilder = dao.queryBuilder();
            // With no where clause this returns every row, or an empty list when the table is
            // empty. If anything above throws, list stays null.
            list = queryBuilder.query();
        }catch (Exception e) {
            AppLogger.log(e);
        }
        return list;
    }

    public void save(TableMasterAdmobView tableMasterAdmobView,
                     String SHOW_INT,
                     String SHOW_INT_TIME,
                     String SHOW_INTNEXT_TIME,
                     String SHOW_BANNERNEXT,
                     String SHOW_BANNERNEXT_TIME) {
        try {
            // Overwrites whatever the passed object held. A null object throws here and the
            // exception is only logged, so nothing is inserted.
            tableMasterAdmobView.setShowInt(SHOW_INT);
            tableMasterAdmobView.setShowIntTime(SHOW_INT_TIME);
            tableMasterAdmobView.setShowIntnextTime(SHOW_INTNEXT_TIME);
            tableMasterAdmobView.setShowBannernext(SHOW_BANNERNEXT);
            tableMasterAdmobView.setShowBannernextTime(SHOW_BANNERNEXT_TIME);

            Dao dao = getDatabaseManager().getAdmobViewDao();
            dao.create(tableMasterAdmobView);
        } catch (Exception e) {
            AppLogger.log(e);
        } finally {
            // Runs after both success and failure, so the private manager is closed even when
            // create throws.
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
            dao = sharedHelper.getDao(TableMasterAdmobView.class);
            // A delete builder without conditions removes every row. Only SQLException is caught,
            // so other runtime errors reach the caller.
            DeleteBuilder<TableMasterAdmobView, ?> deleteBuilder = dao.deleteBuilder();
            deleteBuilder.delete();
        } catch (SQLException e) {
            AppLogger.log(e);
        }
    }
}
