/*
 * Stores and reads the Configuration table through Room. saveConfig writes a batch of rows in one
 * transaction using the insertion adapter built in the constructor. getConfiguration maps every
 * row back to a Configuration, and getVersion reads a single version number. All three methods run
 * synchronously on the calling thread and share only the database handle and the adapter.
 */
package com.renretix.servicecore.internal.dao.clients;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renretix.models.models.db.Configuration;

import java.util.ArrayList;
import java.util.List;

public final class ConfigurationDao_Impl implements ConfigurationDao {
  private final RoomDatabase __db;
  
  private final EntityInsertionAdapter<Configuration> __insertionAdapterOfConfiguration;
  
  public ConfigurationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Built once and reused for every save. Each entity fills the three placeholders in column
    // order, and OR REPLACE makes a row that clashes on a unique column overwrite the old one
    // instead of failing.
    this.__insertionAdapterOfConfiguration = new EntityInsertionAdapter<Configuration>(__db) {
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Configuration`(`key`,`value`,`version`) VALUES (?,?,?)";
      }
      
      public void bind(SupportSQLiteStatement stmt, Configuration value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        } 
        // The boolean is stored as an integer, true as 1 and false as 0; getConfiguration reverses
        // this.
        stmt.bindLong(2, value.getValue() ? 1L : 0L);
        stmt.bindLong(3, value.getVersion());
      }
    };
  }
  
  public List<Long> saveConfig(List<Configuration> values) {
    this.__db.assertNotSuspendingTransaction();
    // If the batch throws, setTransactionSuccessful is skipped and endTransaction rolls the whole
    // batch back, so a list is saved whole or not at all.
    this.__db.beginTransaction();
    try {
      List<Long> _result = this.__insertionAdapterOfConfiguration.insertAndReturnIdsList(values);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    } 
  }
  
  public List<Configuration> getConfiguration() {
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Configuration", 0);
    this.__db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(this.__db, _statement, false);
    try {
      int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      List<Configuration> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        String _tmpKey;
        boolean _tmpValue;
        int _tmpVersion;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        Configuration _item;
        // Any nonzero integer reads as true, so a stored 2 would also come back true.
        int _tmp = _cursor.getInt(_cursorIndexOfValue);
        if (_tmp != 0) {
          _tmpValue = true;
        } else {
          _tmpValue = false;
        } 
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        _item = new Configuration(_tmpKey, _tmpValue, _tmpVersion);
        _result.add(_item);
      } 
      return _result;
    } finally {
      // The cursor is closed and the statement returned to Room's pool even when a column lookup
      // throws.
      _cursor.close();
      _statement.release();
    } 
  }
  
  public int getVersion() {
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT version FROM Configuration LIMIT 1", 0);
    this.__db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(this.__db, _statement, false);
    try {
      // An empty table yields 0. With no ORDER BY, the query does not fix which row supplies the
      // version.
      int _result = 0;
      if (_cursor.moveToFirst())
        _result = _cursor.getInt(0); 
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    } 
  }
}
