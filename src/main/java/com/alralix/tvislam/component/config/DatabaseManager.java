/*
 * Keeps the app's SQLite database at a fixed path and hands out ORMLite DAOs for five table
 * classes. On construction, if no file is at that path, the bundled asset is copied there. A
 * second helper instance then opens the copy and runs onUpgrade, which drops the five tables and
 * rebuilds them through onCreate. Each DAO getter builds its DAO on first use and caches it in a
 * field. close() clears all five caches, so later getter calls ask getDao again.
 */
package com.alralix.tvislam.component.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.alralix.tvislam.component.database.TableDataMaster;
import com.alralix.tvislam.component.database.TableMasterAdmobView;
import com.alralix.tvislam.component.database.TableOthersApps;
import com.alralix.tvislam.component.database.TableStreamingView;
import com.alralix.tvislam.component.database.TableUpdateDialog;

import logging.util.AppLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;

public class DatabaseManager extends OrmLiteSqliteOpenHelper {

    /**
     * Lazily filled DAO caches, one per table class; null means not yet built, failed to build, or
     * cleared by close().
     */
    private Dao<TableDataMaster, Integer> dataMasterDao = null;
    private Dao<TableMasterAdmobView, Integer> admobViewDao = null;
    private Dao<TableUpdateDialog, Integer> updateDialogDao = null;
    private Dao<TableOthersApps, Integer> othersAppsDao = null;
    private Dao<TableStreamingView, Integer> streamingViewDao = null;

    //Copy assets ke device
    public DatabaseManager(Context ctx) {
        // Version 7 is handed to the platform helper; when getWritableDatabase finds a different
        // version stored in the file, SQLiteOpenHelper calls onCreate or onUpgrade before
        // returning the database.
        super(ctx, "/data/data/com.alralix.tvislam/databases/alralix_tvislam", null, 7);
        // The check runs in every instance, so the nested instance built after the copy finds the
        // file and skips this block instead of copying again.
        if (!databaseExists()) {
            try {
                new File("/data/data/com.alralix.tvislam/databases/").mkdirs();
                InputStream in = ctx.getAssets().open("alralix_tvislam");
                AppLogger.info("DB Path : " + "/data/data/com.alralix.tvislam/databases/alralix_tvislam");
                OutputStream out = new FileOutputStream("/data/data/com.alralix.tvislam/databases/alralix_tvislam");
                byte[] buf = new byte[1024];
                int len;
                // read returns -1 at the end of the stream, which ends the loop; each pass writes
                // only the len bytes actually read into the 1024-byte buffer.
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
                out.flush();
                out.close();
                in.close();
                // A second helper instance opens the copied file, then drops and recreates every
                // table. Failures here and in the copy are logged, and the file is removed so that
                // the next start copies it again.
                new DatabaseManager(ctx).upgradeSchema();
            } catch (Exception e) {
                new File("/data/data/com.alralix.tvislam/databases/alralix_tvislam").delete();
                AppLogger.exception(e);
            }
        }
    }

    /**
     * Tests only whether a file is present at the fixed path; its contents are not checked.
     */
    private boolean databaseExists() {
        File dbFile = new File("/data/data/com.alralix.tvislam/databases/alralix_tvislam");
        boolean exists = dbFile.exists();
        AppLogger.info("DB Exist : " + exists);
        return exists;
    }

    /**
     * Recreates all tables on the freshly copied database, then closes this helper.
     */
    private void upgradeSchema() {
        // Opening the database writable lets the platform helper create or migrate the file first,
        // so onUpgrade below works on an open connection.
        SQLiteDatabase database = getWritableDatabase();
        ConnectionSource connectionSource = getConnectionSource();
        try {
            // onUpgrade ignores both version numbers and always drops and recreates all five
            // tables, so they hold no rows afterwards. A RuntimeException thrown from onCreate is
            // not caught here and reaches the constructor's catch.
            onUpgrade(database, connectionSource, database.getVersion(), 8);
        } catch (SQLiteException ex) {
            AppLogger.error("Database doesn't exist");
            AppLogger.exception(ex);
        }
        // Closing releases this short-lived instance's connection and clears its DAO caches.
        close();
    }

    public Dao<TableDataMaster, Integer> getDataMasterDao() {
        // On SQLException the error is logged and null is returned; the field stays null, so the
        // next call tries getDao again. The other four getters follow the same pattern.
        if (dataMasterDao == null) {
            try {
                dataMasterDao = getDao(TableDataMaster.class);
            } catch (SQLException e) {
                AppLogger.exception(e);
            }
        }
        return dataMasterDao;
    }

    public Dao<TableMasterAdmobView, Integer> getAdmobViewDao() {
        if (admobViewDao == null) {
            try {
                admobViewDao = getDao(TableMasterAdmobView.class);
            } catch (SQLException e) {
                AppLogger.exception(e);
            }
        }
        return admobViewDao;
    }

    public Dao<TableUpdateDialog, Integer> getUpdateDialogDao() {
        if (updateDialogDao == null) {
            try {
                updateDialogDao = getDao(TableUpdateDialog.class);
            } catch (SQLException e) {
                AppLogger.exception(e);
            }
        }
        return updateDialogDao;
    }

    @Override
    public void close() {
        super.close();
        // With the caches cleared, each getter calls getDao again after a close instead of
        // returning a DAO built before it.
        dataMasterDao = null;
        admobViewDao = null;
        updateDialogDao = null;
        othersAppsDao = null;
        streamingViewDao = null;
    }

    //Otomatis Create table
    @Override
    public void onCreate(SQLiteDatabase database,
                         ConnectionSource connectionSource) {
        try {
            // ORMLite's createTable fails if the table already exists, so this relies on a fresh
            // file or on onUpgrade's drops; any failure is logged and rethrown as a
            // RuntimeException.
            TableUtils.createTable(connectionSource, TableDataMaster.class);
            TableUtils.createTable(connectionSource, TableMasterAdmobView.class);
            TableUtils.createTable(connectionSource, TableUpdateDialog.class);
            TableUtils.createTable(connectionSource, TableOthersApps.class);
            TableUtils.createTable(connectionSource, TableStreamingView.class);
        } catch (Exception e) {
            AppLogger.exceptionWithMessage(e, "Can't create database");
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database,
                          ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // dropTable with ignoreErrors set to true lets a missing table pass, so the drops succeed
        // whether or not each table exists; onCreate then rebuilds all five in the same order.
        try {
            //Drop table lama
            TableUtils.dropTable(connectionSource, TableDataMaster.class, true);
            TableUtils.dropTable(connectionSource, TableMasterAdmobView.class, true);
            TableUtils.dropTable(connectionSource, TableUpdateDialog.class, true);
            TableUtils.dropTable(connectionSource, TableOthersApps.class, true);
            TableUtils.dropTable(connectionSource, TableStreamingView.class, true);
            onCreate(database, connectionSource);
        } catch (java.sql.SQLException e) {
            // Checked SQLExceptions are wrapped because the overridden method declares none; any
            // other exception reaching the next catch can only be unchecked and is logged and
            // rethrown unchanged.
            AppLogger.exceptionWithMessage(e, "Can't create database");
            throw new RuntimeException(e);
        } catch (Exception e) {
            AppLogger.exception(e);
            throw e;
        }
    }

    public Dao<TableOthersApps, Integer> getOthersAppsDao() {
        if (othersAppsDao == null) {
            try {
                othersAppsDao = getDao(TableOthersApps.class);
            } catch (SQLException e) {
                AppLogger.exception(e);
            }
        }
        return othersAppsDao;
    }

    public Dao<TableStreamingView, Integer> getStreamingViewDao() {
        if (streamingViewDao == null) {
            try {
                streamingViewDao = getDao(TableStreamingView.class);
            } catch (SQLException e) {
                AppLogger.exception(e);
            }
        }
        return streamingViewDao;
    }
}
