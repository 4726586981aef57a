/*
 * Implements MiraAppDatabase on Room's RoomOpenHelper for a version 1 schema with two tables,
 * mira_packages and mira_m3u_movies. createOpenHelper supplies the delegate that creates, drops
 * and validates those tables. It then hands that callback to the configured SQLite open helper
 * factory. On open, the delegate stores the database and starts the invalidation tracker, which
 * watches the same two tables. DAO instances are created lazily, once per database object, and
 * share this database. clearAllTables empties both tables in one transaction and then checkpoints
 * and compacts the file.
 */
package com.syteto.data.repository.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import db.dao.MovieDao;
import db.dao.MovieDaoImpl;
import db.dao.PackageDao;
import db.dao.PackageDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class MiraAppDatabase_Impl extends MiraAppDatabase {
    /**
     * Volatile so that a DAO built inside the synchronized block of getPackageDao is seen fully
     * constructed by threads that read it without the lock.
     */
    public volatile PackageDao _packageDao;

    public volatile MovieDao _m3uMovieDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 given to the Delegate is the schema version, and the first of the two strings
        // after the delegate must equal the identity hash that createAllTables writes into
        // room_master_table, since RoomOpenHelper checks the stored value against it.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // IF NOT EXISTS keeps the statement harmless when the table is already there, and
                // besides the AUTOINCREMENT id, only is_m3u8 and version_code are NOT NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `mira_packages` (`name` TEXT, `uri` TEXT, `api_key` TEXT, `sha1` TEXT, `is_m3u8` INTEGER NOT NULL, `version_code` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // duration and bundle_id are NOT NULL integers, so every row must carry them,
                // while all the text columns, created_date included, may be null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `mira_m3u_movies` (`name` TEXT, `img` TEXT, `uri` TEXT, `group_title` TEXT, `duration` INTEGER NOT NULL, `bundle_id` INTEGER NOT NULL, `created_date` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // room_master_table holds a single row whose identity hash Room compares on later
                // opens to tell whether the stored schema still matches.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3d6145628a669e93ef37b5c4810b08c4')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops both data tables, then reports the destructive migration to each
                // registered callback.
                _db.execSQL("DROP TABLE IF EXISTS `mira_packages`");
                _db.execSQL("DROP TABLE IF EXISTS `mira_m3u_movies`");
                // The null guard skips the loop when there is no callback list, and the same guard
                // protects the onCreate and onOpen loops.
                if (MiraAppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = MiraAppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        MiraAppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (MiraAppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = MiraAppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        MiraAppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is assigned before internalInitInvalidationTracker and the callbacks,
                // so both run against the database that was just opened.
                MiraAppDatabase_Impl.this.mDatabase = _db;
                MiraAppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (MiraAppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = MiraAppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        MiraAppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
                // Drops FTS sync triggers once migration finishes.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Builds the expected shape of mira_packages column by column, where each Column
                // lists name, SQL type, not-null flag and primary-key position, so id with
                // position 1 is the key and is_m3u8 and version_code carry true for not-null.
                final HashMap<String, TableInfo.Column> _columnsMiraPackages = new HashMap<String, TableInfo.Column>(7);
                _columnsMiraPackages.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMiraPackages.put("uri", new TableInfo.Column("uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMiraPackages.put("api_key", new TableInfo.Column("api_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMiraPackages.put("sha1", new TableInfo.Column("sha1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMiraPackages.put("is_m3u8", new TableInfo.Column("is_m3u8", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMiraPackages.put("version_code", new TableInfo.Column("version_code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMiraPackages.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMiraPackages = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMiraPackages = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMiraPackages = new TableInfo("mira_packages", _columnsMiraPackages, _foreignKeysMiraPackages, _indicesMiraPackages);
                // TableInfo.read describes the table as it exists on disk, and any difference in
                // columns, foreign keys or indices makes equals fail.
                final TableInfo _existingMiraPackages = TableInfo.read(_db, "mira_packages");
                if (! _infoMiraPackages.equals(_existingMiraPackages)) {
                    // Returning here means mira_m3u_movies is only checked once mira_packages
                    // matches, so a failure message names one table.
                    return new RoomOpenHelper.ValidationResult(false, "mira_packages(com.syteto.data.repository.database.model.MiraDBPackageModel).\n"
                            + " Expected:\n" + _infoMiraPackages + "\n"
                            + " Found:\n" + _existingMiraPackages);
                }
                // Same check for mira_m3u_movies and its eight columns, where duration, bundle_id
                // and id are the not-null ones, matching the CREATE TABLE statement.
                final HashMap<String, TableInfo.Column> _columnsMiraM3uMovies = new HashMap<String, TableInfo.Column>(8);
                _columnsMiraM3uMovies.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMiraM3uMovies.put("img", new TableInfo.Column("img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMiraM3uMovies.put("uri", new TableInfo.Column("uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMiraM3uMovies.put("group_title", new TableInfo.Column("group_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMiraM3uMovies.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMiraM3uMovies.put("bundle_id", new TableInfo.Column("bundle_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMiraM3uMovies.put("created_date", new TableInfo.Column("created_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMiraM3uMovies.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMiraM3uMovies = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMiraM3uMovies = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMiraM3uMovies = new TableInfo("mira_m3u_movies", _columnsMiraM3uMovies, _foreignKeysMiraM3uMovies, _indicesMiraM3uMovies);
                final TableInfo _existingMiraM3uMovies = TableInfo.read(_db, "mira_m3u_movies");
                if (! _infoMiraM3uMovies.equals(_existingMiraM3uMovies)) {
                    return new RoomOpenHelper.ValidationResult(false, "mira_m3u_movies(com.syteto.data.repository.database.model.MiraDBM3uModel).\n"
                            + " Expected:\n" + _infoMiraM3uMovies + "\n"
                            + " Found:\n" + _existingMiraM3uMovies);
                }
                // Both tables matched, so the schema is accepted with no message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "3d6145628a669e93ef37b5c4810b08c4", "63767843513f2824ca47ddb66ad94da3");
        // The open helper takes the database name from the Room configuration and uses the
        // RoomOpenHelper above as its callback, so create, open and migration events reach the
        // delegate.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openHelper)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public void clearAllTables() {
        // Refuses to run on the main thread, because the deletes, checkpoint and VACUUM below all
        // do disk work.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so if either statement throws, neither change is
            // committed.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `mira_packages`");
            _db.execSQL("DELETE FROM `mira_m3u_movies`");
            super.setTransactionSuccessful();
        } finally {
            // Ending the transaction in finally also means the checkpoint below runs even when a
            // delete failed.
            super.endTransaction();
            // A FULL checkpoint copies write-ahead log pages into the main database file, and the
            // returned cursor is closed at once because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so compaction is skipped while an outer
            // transaction is still open on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views are registered, so the tracker maps only the two named
        // tables.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "mira_packages","mira_m3u_movies");
    }

    @Override
    public PackageDao getPackageDao() {
        // Fast path without locking once the DAO exists, and the null check is repeated inside the
        // lock so two racing threads still create only one PackageDaoImpl.
        if (_packageDao != null) {
            return _packageDao;
        } else {
            synchronized(this) {
                if(_packageDao == null) {
                    _packageDao = new PackageDaoImpl(this);
                }
                return _packageDao;
            }
        }
    }

    @Override
    public MovieDao getM3uMovieDao() {
        // Same double-checked creation as getPackageDao, giving one MovieDaoImpl per database
        // instance.
        if (_m3uMovieDao != null) {
            return _m3uMovieDao;
        } else {
            synchronized(this) {
                if(_m3uMovieDao == null) {
                    _m3uMovieDao = new MovieDaoImpl(this);
                }
                return _m3uMovieDao;
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the type converters its implementation declares through
        // getRequiredConverters.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(PackageDao.class, PackageDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(MovieDao.class, MovieDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }
}
