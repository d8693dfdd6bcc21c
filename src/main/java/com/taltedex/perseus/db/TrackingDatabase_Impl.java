/*
 * Defines and opens the SQLite database behind CachedHitEventsDao. Its open callback creates the
 * two hit tables at schema version 1, checks after a migration that the schema still matches them,
 * and starts Room's change tracking once the file is open. It also provides the single DAO
 * instance, tracks changes on both tables, and empties them in clearAllTables.
 */
package com.taltedex.perseus.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TrackingDatabase_Impl extends TrackingDatabase {
  // The field is volatile so that a DAO set under the lock in cachedHitEventsDao is seen fully
  // built by threads that take the unlocked path.
  private volatile CachedHitEventsDao _cachedHitEventsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper compares version 1 with the file's version to decide between creating,
    // migrating and simply opening. It also checks the identity hash passed after the delegate
    // against the one stored in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // With timestamp as the primary key, each hit row stands for one distinct timestamp.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tracking_perseus_events` (`timestamp` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))");
        // HitEventValues has its own AUTOINCREMENT id and no foreign key or index. Its rows are
        // tied to a hit only by an equal timestamp value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HitEventValues` (`timestamp` INTEGER NOT NULL, `key` TEXT NOT NULL, `value` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id keeps room_master_table at a single row, which OR REPLACE overwrites. The
        // stored hash lets a later open detect a schema that changed.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5b1c3e7a0f2d4c6e8a9b1d3f5e7a9c0b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the two hit tables; room_master_table stays.
        _db.execSQL("DROP TABLE IF EXISTS `tracking_perseus_events`");
        _db.execSQL("DROP TABLE IF EXISTS `HitEventValues`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Callbacks registered with Room run after the tables exist. mCallbacks is null when none
        // were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before change tracking is installed on this connection, and only then
        // are the registered callbacks told about the open.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before a migration runs; neither table here is an FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Runs after a migration. Each table's actual columns are read back with TableInfo.read and
      // compared with the expected ones; any difference throws, with both shapes in the message.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsTrackingPerseusEvents = new HashMap<String, TableInfo.Column>(1);
        // The arguments are name, type affinity, NOT NULL, and position in the primary key, where
        // 0 means not part of it. Here timestamp is the first and only key column.
        _columnsTrackingPerseusEvents.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 1));
        final TableInfo _infoTrackingPerseusEvents = new TableInfo("tracking_perseus_events", _columnsTrackingPerseusEvents, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingTrackingPerseusEvents = TableInfo.read(_db, "tracking_perseus_events");
        if (! _infoTrackingPerseusEvents.equals(_existingTrackingPerseusEvents)) {
          throw new IllegalStateException("Migration didn't properly handle tracking_perseus_events(com.taltedex.perseus.db.HitEventTimestamp).\n"
                  + " Expected:\n" + _infoTrackingPerseusEvents + "\n"
                  + " Found:\n" + _existingTrackingPerseusEvents);
        }
        final HashMap<String, TableInfo.Column> _columnsHitEventValues = new HashMap<String, TableInfo.Column>(4);
        // In HitEventValues only id is in the primary key, at position 1. timestamp, key and value
        // are plain NOT NULL columns.
        _columnsHitEventValues.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0));
        _columnsHitEventValues.put("key", new TableInfo.Column("key", "TEXT", true, 0));
        _columnsHitEventValues.put("value", new TableInfo.Column("value", "TEXT", true, 0));
        _columnsHitEventValues.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        final TableInfo _infoHitEventValues = new TableInfo("HitEventValues", _columnsHitEventValues, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingHitEventValues = TableInfo.read(_db, "HitEventValues");
        if (! _infoHitEventValues.equals(_existingHitEventValues)) {
          throw new IllegalStateException("Migration didn't properly handle HitEventValues(com.taltedex.perseus.db.HitEventValues).\n"
                  + " Expected:\n" + _infoHitEventValues + "\n"
                  + " Found:\n" + _existingHitEventValues);
        }
      }
    }, "5b1c3e7a0f2d4c6e8a9b1d3f5e7a9c0b", "0d2f4b6a8c1e3a5c7e9b0d2f4a6c8e1b");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration decides which SQLite implementation backs the helper that
    // Room uses.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both tables are tracked, so observers of either one are told about writes. No shadow tables
    // or views need mapping.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tracking_perseus_events","HitEventValues");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the deletes and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Both tables are emptied in one transaction, so a failure leaves both as they were.
      _db.execSQL("DELETE FROM `tracking_perseus_events`");
      _db.execSQL("DELETE FROM `HitEventValues`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the changes into the main file,
      // and VACUUM then shrinks it. VACUUM is skipped while an outer transaction is still open,
      // because SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CachedHitEventsDao cachedHitEventsDao() {
    // Double-checked locking: the unlocked read serves the usual case, and the synchronized block
    // makes sure only one DAO is ever created.
    if (_cachedHitEventsDao != null) {
      return _cachedHitEventsDao;
    } else {
      synchronized(this) {
        if(_cachedHitEventsDao == null) {
          _cachedHitEventsDao = new CachedHitEventsDao_Impl(this);
        }
        return _cachedHitEventsDao;
      }
    }
  }
}
