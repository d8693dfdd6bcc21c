/*
 * Implements the Room database for nine tables. It creates, drops, empties and checks their
 * schema, and it hands out nine DAO objects that are built lazily. The RoomOpenHelper callback
 * built in createOpenHelper does the work on the file itself: createAllTables runs on a new file,
 * validateMigration runs after migrations, and onOpen runs on each open. onOpen stores the handle
 * and starts the invalidation tracker that createInvalidationTracker set up over the same nine
 * table names. Every execSQL call first checks the handle's type, sending framework SQLiteDatabase
 * handles through SQLiteInstrumentation and calling execSQL directly on any other
 * SupportSQLiteDatabase. The DAO getters share this instance's monitor for their one-time
 * construction.
 */
package com.renretix.servicecore.internal.dao;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.renretix.servicecore.internal.dao.clients.AddressSearchDao;
import com.renretix.servicecore.internal.dao.clients.AddressSearchDao_Impl;
import com.renretix.servicecore.internal.dao.clients.AddressesDao;
import com.renretix.servicecore.internal.dao.clients.AddressesDao_Impl;
import com.renretix.servicecore.internal.dao.clients.ChatMessagesDao;
import com.renretix.servicecore.internal.dao.clients.ChatMessagesDao_Impl;
import com.renretix.servicecore.internal.dao.clients.ConfigurationDao;
import com.renretix.servicecore.internal.dao.clients.ConfigurationDao_Impl;
import com.renretix.servicecore.internal.dao.clients.LogEventDataDao;
import com.renretix.servicecore.internal.dao.clients.LogEventDataDao_Impl;
import com.renretix.servicecore.internal.dao.clients.OrderReminderDao;
import com.renretix.servicecore.internal.dao.clients.OrderReminderDao_Impl;
import com.renretix.servicecore.internal.dao.clients.RecentlySearchDao;
import com.renretix.servicecore.internal.dao.clients.RecentlySearchDao_Impl;
import com.renretix.servicecore.internal.dao.clients.ShopRecentlySearchDao;
import com.renretix.servicecore.internal.dao.clients.ShopRecentlySearchDao_Impl;
import com.renretix.servicecore.internal.dao.clients.VerticalDao;
import com.renretix.servicecore.internal.dao.clients.VerticalDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database behind AppDatabase, holding one cached DAO per getter and the open-helper
 * delegate that defines the on-disk schema.
 */
@Instrumented
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached DAO, null until getLogEventDataDao first runs. It and the eight fields below are
   * volatile so that the unsynchronized null check in each getter sees a fully constructed object
   * published by another thread.
   */
  private volatile LogEventDataDao _logEventDataDao;

  private volatile RecentlySearchDao _recentlySearchDao;

  private volatile AddressSearchDao _addressSearchDao;

  private volatile AddressesDao _addressesDao;

  private volatile ConfigurationDao _configurationDao;

  private volatile VerticalDao _verticalDao;

  private volatile OrderReminderDao _orderReminderDao;

  private volatile ShopRecentlySearchDao _shopRecentlySearchDao;

  private volatile ChatMessagesDao _chatMessagesDao;

  /**
   * Deletes every row from the nine entity tables but keeps their schema and room_master_table, so
   * the stored identity hash still matches on the next open. It is guarded by assertNotMainThread.
   * The deletes share one transaction: if any of them throws, setTransactionSuccessful is skipped
   * and endTransaction rolls all of them back, yet the finally block still runs the checkpoint and
   * the VACUUM check.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // Fetching the writable handle opens the file if needed, so the open-helper callbacks built in
    // createOpenHelper can run here before any delete.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Room's own beginTransaction is used rather than the handle's, so the invalidation tracker
      // is synced first and endTransaction can notify observers of the cleared tables.
      super.beginTransaction();
      // The cast through Object lets the instanceof test compile against SupportSQLiteDatabase. A
      // framework SQLiteDatabase handle has the statement passed to SQLiteInstrumentation; any
      // other handle gets execSQL directly, and both branches carry the same SQL text.
      if(!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `EventData`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `EventData`");
      }
      // No table declares foreign keys (every ForeignKey set in validateMigration is empty), so
      // the order of these deletes does not affect whether they succeed.
      if(!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `RecentlySearchText`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `RecentlySearchText`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `AddressSearch`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `AddressSearch`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `Address`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `Address`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `Configuration`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `Configuration`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `table_vertical`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `table_vertical`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `orderreminderviewmodel`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `orderreminderviewmodel`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `shoprecentlysearch`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `shoprecentlysearch`");
      }
      if(!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `chat`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `chat`");
      }
      // Reached only when all nine deletes succeeded; without this call endTransaction would roll
      // every one of them back.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not a delete threw, closing the transaction opened above.
      super.endTransaction();
      // A full WAL checkpoint copies the committed deletes from the write-ahead log into the main
      // file. It goes through query, and the cursor is closed at once because its result row is
      // not read.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when this call was nested in
      // a caller's outer transaction. Otherwise it rebuilds the file and gives up the pages the
      // deletes freed.
      if (!_db.inTransaction()) {
         if(!((Object) _db instanceof SQLiteDatabase)) {
           _db.execSQL("VACUUM");
         } else {
           SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "VACUUM");
         }
      }
    }
  }

  /**
   * Builds Room's InvalidationTracker over the nine entity tables so that observers of any of them
   * hear about writes. Both maps are empty because no table here uses FTS shadow tables and none
   * is read through a database view.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTablesMap = new HashMap<String, Set<String>>(0);
    // These names must match the table names in createAllTables exactly, since the tracker refers
    // to tables by these strings; room_master_table is left out because no observer watches it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTablesMap, "EventData","RecentlySearchText","AddressSearch","Address","Configuration","table_vertical","orderreminderviewmodel","shoprecentlysearch","chat");
  }

  /**
   * Builds the SupportSQLiteOpenHelper that Room uses to reach the file: a RoomOpenHelper callback
   * wrapping the delegate below is attached to the configured database name and handed to the
   * configured factory. RoomOpenHelper compares the hash stored in room_master_table against the
   * first hash string passed to it here to decide whether the schema on disk matches; the second
   * string is a legacy hash it also accepts.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version is 23. When the file on disk has another version, RoomOpenHelper runs
    // the migrations found in the configuration and then calls validateMigration, or under
    // destructive fallback calls dropAllTables and then createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(23) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT keeps SQLite from reusing an id even after clearAllTables has deleted
        // every row, because the DELETE leaves the table's sqlite_sequence counter in place; if
        // the last id was 57, the next insert gets 58.
        if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `EventData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER, `name` TEXT, `valid` INTEGER, `date` INTEGER, `properties` TEXT, `missing` TEXT, `invalid` TEXT, `validparams` TEXT, `novalidated` TEXT, `body` TEXT, `exception` TEXT, `defaultValue` INTEGER, `trackResponse` INTEGER, `forceRequest` INTEGER, `fwfResult` INTEGER)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `EventData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER, `name` TEXT, `valid` INTEGER, `date` INTEGER, `properties` TEXT, `missing` TEXT, `invalid` TEXT, `validparams` TEXT, `novalidated` TEXT, `body` TEXT, `exception` TEXT, `defaultValue` INTEGER, `trackResponse` INTEGER, `forceRequest` INTEGER, `fwfResult` INTEGER)");
        }

        if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `RecentlySearchText` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT, `updatedDate` INTEGER, `userId` INTEGER NOT NULL, `vertical` TEXT)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `RecentlySearchText` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT, `updatedDate` INTEGER, `userId` INTEGER NOT NULL, `vertical` TEXT)");
        }

        // Composite primary key: one row per pair of countryId and isSplitAddress. For example,
        // countryId 1 with isSplitAddress 0 and countryId 1 with isSplitAddress 1 are two rows,
        // and inserting a second row for either pair collides on the key.
        if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `AddressSearch` (`countryId` INTEGER NOT NULL, `isSplitAddress` INTEGER NOT NULL, `street` TEXT, `corner` TEXT, `doorNumber` TEXT, `streetType_id` INTEGER, `streetType_name` TEXT, PRIMARY KEY(`countryId`, `isSplitAddress`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `AddressSearch` (`countryId` INTEGER NOT NULL, `isSplitAddress` INTEGER NOT NULL, `street` TEXT, `corner` TEXT, `doorNumber` TEXT, `streetType_id` INTEGER, `streetType_name` TEXT, PRIMARY KEY(`countryId`, `isSplitAddress`))");
        }

        // Address.id is an INTEGER PRIMARY KEY without NOT NULL and without AUTOINCREMENT, so
        // SQLite treats it as the rowid: inserting a null id assigns the next free rowid, and ids
        // of deleted rows may be reused.
        if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `Address` (`id` INTEGER, `corner` TEXT, `complement` TEXT, `street` TEXT, `streetType` TEXT, `doorNumber` TEXT, `alias` TEXT, `notes` TEXT, `zipCode` TEXT, `latitude` TEXT, `longitude` TEXT, `phone` TEXT, `area` TEXT, `cityName` TEXT, `isValidated` INTEGER NOT NULL, `isNew` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `Address` (`id` INTEGER, `corner` TEXT, `complement` TEXT, `street` TEXT, `streetType` TEXT, `doorNumber` TEXT, `alias` TEXT, `notes` TEXT, `zipCode` TEXT, `latitude` TEXT, `longitude` TEXT, `phone` TEXT, `area` TEXT, `cityName` TEXT, `isValidated` INTEGER NOT NULL, `isNew` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        }

        // Configuration is keyed by the text column key, so there is one row per key string, and
        // value and version may not be null.
        if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `Configuration` (`key` TEXT NOT NULL, `value` INTEGER NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `Configuration` (`key` TEXT NOT NULL, `value` INTEGER NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        }

        if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `table_vertical` (`id` INTEGER NOT NULL, `position` TEXT NOT NULL, `icon` TEXT NOT NULL, `name` TEXT NOT NULL, `gender` INTEGER NOT NULL, `image` TEXT NOT NULL, `businessType` TEXT NOT NULL, `plural` TEXT NOT NULL, `singular` TEXT NOT NULL, PRIMARY KEY(`id`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `table_vertical` (`id` INTEGER NOT NULL, `position` TEXT NOT NULL, `icon` TEXT NOT NULL, `name` TEXT NOT NULL, `gender` INTEGER NOT NULL, `image` TEXT NOT NULL, `businessType` TEXT NOT NULL, `plural` TEXT NOT NULL, `singular` TEXT NOT NULL, PRIMARY KEY(`id`))");
        }

        if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `orderreminderviewmodel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderId` INTEGER NOT NULL, `shopName` TEXT NOT NULL, `deeplink` TEXT NOT NULL)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `orderreminderviewmodel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderId` INTEGER NOT NULL, `shopName` TEXT NOT NULL, `deeplink` TEXT NOT NULL)");
        }

        if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `shoprecentlysearch` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT NOT NULL, `updatedDate` INTEGER, `userId` INTEGER NOT NULL, `shopId` INTEGER NOT NULL)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `shoprecentlysearch` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT NOT NULL, `updatedDate` INTEGER, `userId` INTEGER NOT NULL, `shopId` INTEGER NOT NULL)");
        }

        if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `chat` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderId` INTEGER NOT NULL, `message` TEXT NOT NULL)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `chat` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderId` INTEGER NOT NULL, `message` TEXT NOT NULL)");
        }

        // room_master_table is not one of the nine entity tables. Neither dropAllTables nor
        // clearAllTables touches it, and it holds the single row whose identity hash
        // RoomOpenHelper reads back on later opens.
        if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }

        // INSERT OR REPLACE keeps this at one row under a fixed id even if createAllTables runs
        // again. The hash text must equal the first hash given to RoomOpenHelper, or the next open
        // fails the identity check.
        if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '00a42113988917571da0ebeffb95085b')");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '00a42113988917571da0ebeffb95085b')");
        }
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `EventData`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `EventData`");
        }

        if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `RecentlySearchText`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `RecentlySearchText`");
        }

        if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `AddressSearch`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `AddressSearch`");
        }

        if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `Address`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `Address`");
        }

        if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `Configuration`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `Configuration`");
        }

        if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `table_vertical`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `table_vertical`");
        }

        if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `orderreminderviewmodel`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `orderreminderviewmodel`");
        }

        if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `shoprecentlysearch`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `shoprecentlysearch`");
        }

        if(!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `chat`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `chat`");
        }

      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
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
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsEventData = new HashMap<String, TableInfo.Column>(16);
        _columnsEventData.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsEventData.put("type", new TableInfo.Column("type", "INTEGER", false, 0));
        _columnsEventData.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsEventData.put("valid", new TableInfo.Column("valid", "INTEGER", false, 0));
        _columnsEventData.put("date", new TableInfo.Column("date", "INTEGER", false, 0));
        _columnsEventData.put("properties", new TableInfo.Column("properties", "TEXT", false, 0));
        _columnsEventData.put("missing", new TableInfo.Column("missing", "TEXT", false, 0));
        _columnsEventData.put("invalid", new TableInfo.Column("invalid", "TEXT", false, 0));
        _columnsEventData.put("validparams", new TableInfo.Column("validparams", "TEXT", false, 0));
        _columnsEventData.put("novalidated", new TableInfo.Column("novalidated", "TEXT", false, 0));
        _columnsEventData.put("body", new TableInfo.Column("body", "TEXT", false, 0));
        _columnsEventData.put("exception", new TableInfo.Column("exception", "TEXT", false, 0));
        _columnsEventData.put("defaultValue", new TableInfo.Column("defaultValue", "INTEGER", false, 0));
        _columnsEventData.put("trackResponse", new TableInfo.Column("trackResponse", "INTEGER", false, 0));
        _columnsEventData.put("forceRequest", new TableInfo.Column("forceRequest", "INTEGER", false, 0));
        _columnsEventData.put("fwfResult", new TableInfo.Column("fwfResult", "INTEGER", false, 0));
        // Both sets are empty: the expected schema for this table declares no foreign keys and no
        // indices, and the other eight tables follow the same shape.
        final HashSet<TableInfo.ForeignKey> _foreignKeysEventData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEventData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEventData = new TableInfo("EventData", _columnsEventData, _foreignKeysEventData, _indicesEventData);
        // Reads the live table's shape from SQLite; a table that does not exist yields no columns,
        // so the comparison below fails and reports it.
        final TableInfo _existingEventData = TableInfo.read(_db, "EventData");
        // TableInfo equality covers the table name and every column's name, type affinity, notNull
        // flag and key position, so a column that changes from NOT NULL to nullable also fails.
        if (! _infoEventData.equals(_existingEventData)) {
          throw new IllegalStateException("Migration didn't properly handle EventData(com.renretix.models.models.db.EventData).\n"
                  + " Expected:\n" + _infoEventData + "\n"
                  + " Found:\n" + _existingEventData);
        }
        final HashMap<String, TableInfo.Column> _columnsRecentlySearchText = new HashMap<String, TableInfo.Column>(5);
        _columnsRecentlySearchText.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
        _columnsRecentlySearchText.put("text", new TableInfo.Column("text", "TEXT", false, 0));
        _columnsRecentlySearchText.put("updatedDate", new TableInfo.Column("updatedDate", "INTEGER", false, 0));
        _columnsRecentlySearchText.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0));
        _columnsRecentlySearchText.put("vertical", new TableInfo.Column("vertical", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentlySearchText = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentlySearchText = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentlySearchText = new TableInfo("RecentlySearchText", _columnsRecentlySearchText, _foreignKeysRecentlySearchText, _indicesRecentlySearchText);
        final TableInfo _existingRecentlySearchText = TableInfo.read(_db, "RecentlySearchText");
        if (! _infoRecentlySearchText.equals(_existingRecentlySearchText)) {
          throw new IllegalStateException("Migration didn't properly handle RecentlySearchText(com.renretix.models.models.db.RecentlySearchText).\n"
                  + " Expected:\n" + _infoRecentlySearchText + "\n"
                  + " Found:\n" + _existingRecentlySearchText);
        }
        final HashMap<String, TableInfo.Column> _columnsAddressSearch = new HashMap<String, TableInfo.Column>(7);
        // Key positions 1 and 2 record the order of the composite key and must match PRIMARY
        // KEY(countryId, isSplitAddress) in createAllTables; swapping them would fail validation.
        _columnsAddressSearch.put("countryId", new TableInfo.Column("countryId", "INTEGER", true, 1));
        _columnsAddressSearch.put("isSplitAddress", new TableInfo.Column("isSplitAddress", "INTEGER", true, 2));
        _columnsAddressSearch.put("street", new TableInfo.Column("street", "TEXT", false, 0));
        _columnsAddressSearch.put("corner", new TableInfo.Column("corner", "TEXT", false, 0));
        _columnsAddressSearch.put("doorNumber", new TableInfo.Column("doorNumber", "TEXT", false, 0));
        _columnsAddressSearch.put("streetType_id", new TableInfo.Column("streetType_id", "INTEGER", false, 0));
        _columnsAddressSearch.put("streetType_name", new TableInfo.Column("streetType_name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAddressSearch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAddressSearch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAddressSearch = new TableInfo("AddressSearch", _columnsAddressSearch, _foreignKeysAddressSearch, _indicesAddressSearch);
        final TableInfo _existingAddressSearch = TableInfo.read(_db, "AddressSearch");
        if (! _infoAddressSearch.equals(_existingAddressSearch)) {
          throw new IllegalStateException("Migration didn't properly handle AddressSearch(com.renretix.models.models.location.AddressSearch).\n"
                  + " Expected:\n" + _infoAddressSearch + "\n"
                  + " Found:\n" + _existingAddressSearch);
        }
        final HashMap<String, TableInfo.Column> _columnsAddress = new HashMap<String, TableInfo.Column>(16);
        // notNull is false because the CREATE statement gives Address.id no NOT NULL, while key
        // position 1 still marks it as the whole primary key.
        _columnsAddress.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsAddress.put("corner", new TableInfo.Column("corner", "TEXT", false, 0));
        _columnsAddress.put("complement", new TableInfo.Column("complement", "TEXT", false, 0));
        _columnsAddress.put("street", new TableInfo.Column("street", "TEXT", false, 0));
        _columnsAddress.put("streetType", new TableInfo.Column("streetType", "TEXT", false, 0));
        _columnsAddress.put("doorNumber", new TableInfo.Column("doorNumber", "TEXT", false, 0));
        _columnsAddress.put("alias", new TableInfo.Column("alias", "TEXT", false, 0));
        _columnsAddress.put("notes", new TableInfo.Column("notes", "TEXT", false, 0));
        _columnsAddress.put("zipCode", new TableInfo.Column("zipCode", "TEXT", false, 0));
        _columnsAddress.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0));
        _columnsAddress.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0));
        _columnsAddress.put("phone", new TableInfo.Column("phone", "TEXT", false, 0));
        _columnsAddress.put("area", new TableInfo.Column("area", "TEXT", false, 0));
        _columnsAddress.put("cityName", new TableInfo.Column("cityName", "TEXT", false, 0));
        _columnsAddress.put("isValidated", new TableInfo.Column("isValidated", "INTEGER", true, 0));
        _columnsAddress.put("isNew", new TableInfo.Column("isNew", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAddress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAddress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAddress = new TableInfo("Address", _columnsAddress, _foreignKeysAddress, _indicesAddress);
        final TableInfo _existingAddress = TableInfo.read(_db, "Address");
        if (! _infoAddress.equals(_existingAddress)) {
          throw new IllegalStateException("Migration didn't properly handle Address(com.renretix.models.models.location.Address).\n"
                  + " Expected:\n" + _infoAddress + "\n"
                  + " Found:\n" + _existingAddress);
        }
        final HashMap<String, TableInfo.Column> _columnsConfiguration = new HashMap<String, TableInfo.Column>(3);
        // A TEXT column as the sole key, position 1, matching PRIMARY KEY(key) in createAllTables.
        _columnsConfiguration.put("key", new TableInfo.Column("key", "TEXT", true, 1));
        _columnsConfiguration.put("value", new TableInfo.Column("value", "INTEGER", true, 0));
        _columnsConfiguration.put("version", new TableInfo.Column("version", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConfiguration = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConfiguration = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConfiguration = new TableInfo("Configuration", _columnsConfiguration, _foreignKeysConfiguration, _indicesConfiguration);
        final TableInfo _existingConfiguration = TableInfo.read(_db, "Configuration");
        if (! _infoConfiguration.equals(_existingConfiguration)) {
          throw new IllegalStateException("Migration didn't properly handle Configuration(com.renretix.models.models.db.Configuration).\n"
                  + " Expected:\n" + _infoConfiguration + "\n"
                  + " Found:\n" + _existingConfiguration);
        }
        final HashMap<String, TableInfo.Column> _columnsTableVertical = new HashMap<String, TableInfo.Column>(9);
        // Unlike most tables here, every column of table_vertical is NOT NULL, so each Column
        // below carries true.
        _columnsTableVertical.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTableVertical.put("position", new TableInfo.Column("position", "TEXT", true, 0));
        _columnsTableVertical.put("icon", new TableInfo.Column("icon", "TEXT", true, 0));
        _columnsTableVertical.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsTableVertical.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0));
        _columnsTableVertical.put("image", new TableInfo.Column("image", "TEXT", true, 0));
        _columnsTableVertical.put("businessType", new TableInfo.Column("businessType", "TEXT", true, 0));
        _columnsTableVertical.put("plural", new TableInfo.Column("plural", "TEXT", true, 0));
        _columnsTableVertical.put("singular", new TableInfo.Column("singular", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableVertical = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableVertical = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableVertical = new TableInfo("table_vertical", _columnsTableVertical, _foreignKeysTableVertical, _indicesTableVertical);
        final TableInfo _existingTableVertical = TableInfo.read(_db, "table_vertical");
        if (! _infoTableVertical.equals(_existingTableVertical)) {
          throw new IllegalStateException("Migration didn't properly handle table_vertical(com.renretix.models.models.db.vertical.VerticalEntity).\n"
                  + " Expected:\n" + _infoTableVertical + "\n"
                  + " Found:\n" + _existingTableVertical);
        }
        final HashMap<String, TableInfo.Column> _columnsOrderReminderviewmodel = new HashMap<String, TableInfo.Column>(4);
        _columnsOrderReminderviewmodel.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsOrderReminderviewmodel.put("orderId", new TableInfo.Column("orderId", "INTEGER", true, 0));
        _columnsOrderReminderviewmodel.put("shopName", new TableInfo.Column("shopName", "TEXT", true, 0));
        _columnsOrderReminderviewmodel.put("deeplink", new TableInfo.Column("deeplink", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderReminderviewmodel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrderReminderviewmodel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrderReminderviewmodel = new TableInfo("orderreminderviewmodel", _columnsOrderReminderviewmodel, _foreignKeysOrderReminderviewmodel, _indicesOrderReminderviewmodel);
        final TableInfo _existingOrderReminderviewmodel = TableInfo.read(_db, "orderreminderviewmodel");
        if (! _infoOrderReminderviewmodel.equals(_existingOrderReminderviewmodel)) {
          throw new IllegalStateException("Migration didn't properly handle orderreminderviewmodel(com.renretix.models.models.db.OrderReminder).\n"
                  + " Expected:\n" + _infoOrderReminderviewmodel + "\n"
                  + " Found:\n" + _existingOrderReminderviewmodel);
        }
        final HashMap<String, TableInfo.Column> _columnsShoprecentlysearch = new HashMap<String, TableInfo.Column>(5);
        // Here text is NOT NULL while updatedDate may be null; RecentlySearchText above allows
        // null text, so the two tables differ in that flag.
        _columnsShoprecentlysearch.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsShoprecentlysearch.put("text", new TableInfo.Column("text", "TEXT", true, 0));
        _columnsShoprecentlysearch.put("updatedDate", new TableInfo.Column("updatedDate", "INTEGER", false, 0));
        _columnsShoprecentlysearch.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0));
        _columnsShoprecentlysearch.put("shopId", new TableInfo.Column("shopId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShoprecentlysearch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShoprecentlysearch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShoprecentlysearch = new TableInfo("shoprecentlysearch", _columnsShoprecentlysearch, _foreignKeysShoprecentlysearch, _indicesShoprecentlysearch);
        final TableInfo _existingShoprecentlysearch = TableInfo.read(_db, "shoprecentlysearch");
        if (! _infoShoprecentlysearch.equals(_existingShoprecentlysearch)) {
          throw new IllegalStateException("Migration didn't properly handle shoprecentlysearch(com.renretix.models.models.db.ShopRecentlySearch).\n"
                  + " Expected:\n" + _infoShoprecentlysearch + "\n"
                  + " Found:\n" + _existingShoprecentlysearch);
        }
        final HashMap<String, TableInfo.Column> _columnsChat = new HashMap<String, TableInfo.Column>(3);
        _columnsChat.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsChat.put("orderId", new TableInfo.Column("orderId", "INTEGER", true, 0));
        _columnsChat.put("message", new TableInfo.Column("message", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChat = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChat = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChat = new TableInfo("chat", _columnsChat, _foreignKeysChat, _indicesChat);
        final TableInfo _existingChat = TableInfo.read(_db, "chat");
        if (! _infoChat.equals(_existingChat)) {
          throw new IllegalStateException("Migration didn't properly handle chat(com.renretix.models.models.db.ChatMessages).\n"
                  + " Expected:\n" + _infoChat + "\n"
                  + " Found:\n" + _existingChat);
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "00a42113988917571da0ebeffb95085b", "faa90beba8f7064ddc03a5178f5df2a6");
    // The helper configuration carries only the context, the file name from the Room configuration
    // and the callback above; with a null name, the framework helper opens an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configured factory picks the concrete helper; Room takes its readable and writable
    // handles from the object returned here, as clearAllTables does.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Builds the DAO once per database instance by double-checked locking. Once the DAO exists, the
   * unsynchronized read returns it without taking the lock. The second check inside the lock stops
   * two threads that both saw null from building two DAOs. The lock is this database object,
   * shared by all nine getters, so their first calls queue on it.
   */
  @Override
  public LogEventDataDao getLogEventDataDao() {
    if (_logEventDataDao != null) {
      return _logEventDataDao;
    } else {
      synchronized(this) {
        if(_logEventDataDao == null) {
          _logEventDataDao = new LogEventDataDao_Impl(this);
        }
        // The field is read again inside the lock, so a thread that lost the race returns the DAO
        // the winning thread stored.
        return _logEventDataDao;
      }
    }
  }

  /**
   * Same once-only construction as getLogEventDataDao, guarding _recentlySearchDao with this
   * database as the lock.
   */
  @Override
  public RecentlySearchDao getRecentlySearchDao() {
    if (_recentlySearchDao != null) {
      return _recentlySearchDao;
    } else {
      synchronized(this) {
        if(_recentlySearchDao == null) {
          _recentlySearchDao = new RecentlySearchDao_Impl(this);
        }
        return _recentlySearchDao;
      }
    }
  }

  /**
   * Same once-only construction, caching the AddressSearch DAO in _addressSearchDao.
   */
  @Override
  public AddressSearchDao getAddressSearchDao() {
    if (_addressSearchDao != null) {
      return _addressSearchDao;
    } else {
      synchronized(this) {
        if(_addressSearchDao == null) {
          _addressSearchDao = new AddressSearchDao_Impl(this);
        }
        return _addressSearchDao;
      }
    }
  }

  /**
   * Same once-only construction, caching the addresses DAO in _addressesDao.
   */
  @Override
  public AddressesDao getAddressesDao() {
    if (_addressesDao != null) {
      return _addressesDao;
    } else {
      synchronized(this) {
        if(_addressesDao == null) {
          _addressesDao = new AddressesDao_Impl(this);
        }
        return _addressesDao;
      }
    }
  }

  /**
   * Same once-only construction, caching the configuration DAO in _configurationDao.
   */
  @Override
  public ConfigurationDao getConfigurationDao() {
    if (_configurationDao != null) {
      return _configurationDao;
    } else {
      synchronized(this) {
        if(_configurationDao == null) {
          _configurationDao = new ConfigurationDao_Impl(this);
        }
        return _configurationDao;
      }
    }
  }

  /**
   * Same once-only construction, caching the vertical DAO in _verticalDao.
   */
  @Override
  public VerticalDao getVerticalDao() {
    if (_verticalDao != null) {
      return _verticalDao;
    } else {
      synchronized(this) {
        if(_verticalDao == null) {
          _verticalDao = new VerticalDao_Impl(this);
        }
        return _verticalDao;
      }
    }
  }

  /**
   * Same once-only construction, caching the order-reminder DAO in _orderReminderDao.
   */
  @Override
  public OrderReminderDao getOrderReminderDao() {
    if (_orderReminderDao != null) {
      return _orderReminderDao;
    } else {
      synchronized(this) {
        if(_orderReminderDao == null) {
          _orderReminderDao = new OrderReminderDao_Impl(this);
        }
        return _orderReminderDao;
      }
    }
  }

  /**
   * Same once-only construction, caching the shop recent-search DAO in _shopRecentlySearchDao.
   */
  @Override
  public ShopRecentlySearchDao getShopRecentlySearchDao() {
    if (_shopRecentlySearchDao != null) {
      return _shopRecentlySearchDao;
    } else {
      synchronized(this) {
        if(_shopRecentlySearchDao == null) {
          _shopRecentlySearchDao = new ShopRecentlySearchDao_Impl(this);
        }
        return _shopRecentlySearchDao;
      }
    }
  }

  /**
   * Same once-only construction, caching the chat-messages DAO in _chatMessagesDao; like the
   * others, it is built with this database instance as its only argument.
   */
  @Override
  public ChatMessagesDao getChatMessagesDao() {
    if (_chatMessagesDao != null) {
      return _chatMessagesDao;
    } else {
      synchronized(this) {
        if(_chatMessagesDao == null) {
          _chatMessagesDao = new ChatMessagesDao_Impl(this);
        }
        return _chatMessagesDao;
      }
    }
  }
}
