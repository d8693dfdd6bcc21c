/*
 * Stores hits in two SQLite tables through Room. tracking_perseus_events has one row per hit,
 * keyed by its timestamp, and HitEventValues has that hit's key-value rows, linked only by the
 * same timestamp. Each insert and delete runs in its own transaction. getHitEvents reads the
 * timestamps, loads their value rows in batched IN queries, and joins them into HitEvent objects.
 * The insertion adapters and the delete-all statement are built once in the constructor and
 * reused.
 */
package com.taltedex.perseus.db;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.lang.StringBuilder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CachedHitEventsDao_Impl implements CachedHitEventsDao {
  private final RoomDatabase __db;

  // Because of OR REPLACE, a row whose id already exists is overwritten instead of rejected.
  private final EntityInsertionAdapter<HitEventValues> __insertionAdapterOfHitEventValues;

  private final EntityInsertionAdapter<HitEventTimestamp> __insertionAdapterOfHitEventTimestamp;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CachedHitEventsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHitEventValues = new EntityInsertionAdapter<HitEventValues>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a value row with id 0 gets a fresh id from
        // AUTOINCREMENT. A nonzero id, for example 7, replaces the row that already has id 7.
        return "INSERT OR REPLACE INTO `HitEventValues` (`timestamp`,`key`,`value`,`id`) VALUES (?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HitEventValues value) {
        stmt.bindLong(1, value.getTimestamp());
        // key and value are NOT NULL columns with no default, so a null bound here makes the
        // insert fail. It is not stored as NULL.
        if (value.getKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKey());
        }
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
        stmt.bindLong(4, value.getId());
      }
    };
    this.__insertionAdapterOfHitEventTimestamp = new EntityInsertionAdapter<HitEventTimestamp>(__db) {
      @Override
      public String createQuery() {
        // timestamp is the primary key. A second hit saved with the same timestamp replaces the
        // first row, and the value rows of both hits then fall under that one timestamp.
        return "INSERT OR REPLACE INTO `tracking_perseus_events` (`timestamp`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HitEventTimestamp value) {
        stmt.bindLong(1, value.getTimestamp());
      }
    };
    // One compiled statement is handed out through acquire and release, so repeated deleteAll
    // calls reuse it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tracking_perseus_events";
        return _query;
      }
    };
  }

  @Override
  public void insertEventValues(final List<HitEventValues> tagValues) {
    // Room refuses this blocking call during a suspending transaction on the thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The same statement is executed once per element. If any row fails,
      // setTransactionSuccessful is skipped and endTransaction rolls back the rows already
      // inserted from the list.
      __insertionAdapterOfHitEventValues.insert(tagValues);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertEventTimestamp(final HitEventTimestamp tagTimestamp) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHitEventTimestamp.insert(tagTimestamp);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and given back in finally, so it returns to
    // the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteHits(final List<Long> timestamps) {
    __db.assertNotSuspendingTransaction();
    // The IN list gets one ? per timestamp: three timestamps give IN (?,?,?). An empty list gives
    // IN (), which SQLite accepts and which deletes nothing.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM tracking_perseus_events WHERE timestamp IN (");
    final int _inputSize = timestamps.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled on each call because the number of placeholders depends on the
    // list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : timestamps) {
      // A null entry is bound as NULL, which equals no stored timestamp, so it removes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<HitEvent>> getHitEvents() {
    final String _sql = "SELECT * FROM tracking_perseus_events";
    // The query has no bind arguments. The statement is kept until the Callable below is
    // finalized, so every subscription reruns the same query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom runs this Callable when the Single is subscribed to, not when getHitEvents returns.
    return RxRoom.createSingle(new Callable<List<HitEvent>>() {
      @Override
      public List<HitEvent> call() throws Exception {
        // The hit query and the value query share one transaction, so the value rows loaded belong
        // to the same set of timestamps that was read.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            // First pass: one empty list for each distinct timestamp. The relationship fetch fills
            // these same list objects.
            final LongSparseArray<ArrayList<HitEventValues>> _collectionEventValues = new LongSparseArray<ArrayList<HitEventValues>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfTimestamp);
              ArrayList<HitEventValues> _tmpEventValuesCollection = _collectionEventValues.get(_tmpKey);
              if (_tmpEventValuesCollection == null) {
                _tmpEventValuesCollection = new ArrayList<HitEventValues>();
                _collectionEventValues.put(_tmpKey, _tmpEventValuesCollection);
              }
            }
            // Rewinds to before the first row so that the second pass sees every row again.
            _cursor.moveToPosition(-1);
            __fetchRelationshipHitEventValuesAscomTaltedexPerseusDbHitEventValues(_collectionEventValues);
            final List<HitEvent> _result = new ArrayList<HitEvent>(_cursor.getCount());
            // Second pass: one HitEvent per hit row, given the list filled for its timestamp. For
            // example, hit rows 100 and 200 with value rows (100,a,1) and (100,b,2) give a
            // HitEvent for 100 with two values and a HitEvent for 200 with an empty list.
            while(_cursor.moveToNext()) {
              final HitEvent _item;
              final HitEventTimestamp _tmpEventTimestamp;
              final long _tmpTimestamp;
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
              _tmpEventTimestamp = new HitEventTimestamp(_tmpTimestamp);
              ArrayList<HitEventValues> _tmpEventValuesCollection_1 = _collectionEventValues.get(_cursor.getLong(_cursorIndexOfTimestamp));
              // Falls back to an empty list so that eventValues is set even when no list is found.
              if (_tmpEventValuesCollection_1 == null) {
                _tmpEventValuesCollection_1 = new ArrayList<HitEventValues>();
              }
              _item = new HitEvent();
              _item.setEventTimestamp(_tmpEventTimestamp);
              _item.setEventValues(_tmpEventValuesCollection_1);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The query goes back to Room's pool only when this Callable is garbage-collected, because
      // the Single may be subscribed to more than once.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Adds to each list in _map the HitEventValues rows whose timestamp equals that list's key. A
  // map larger than RoomDatabase.MAX_BIND_PARAMETER_CNT is split into chunks that are handled by
  // recursion, because one query can bind at most that many arguments. With a limit of 999, 2,500
  // timestamps give chunks of 999, 999 and 502.
  private void __fetchRelationshipHitEventValuesAscomTaltedexPerseusDbHitEventValues(final LongSparseArray<ArrayList<HitEventValues>> _map) {
    // An empty map means no hits, so no query is run.
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<HitEventValues>> _tmpInnerMap = new LongSparseArray<ArrayList<HitEventValues>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk holds the same list objects as _map, so rows added through the chunk fill
        // _map's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipHitEventValuesAscomTaltedexPerseusDbHitEventValues(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<HitEventValues>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Handles the last, partly filled chunk. When the size is an exact multiple of the limit,
      // _tmpIndex is 0 here and nothing more runs.
      if (_tmpIndex > 0) {
        __fetchRelationshipHitEventValuesAscomTaltedexPerseusDbHitEventValues(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `timestamp`,`key`,`value`,`id` FROM `HitEventValues` WHERE `timestamp` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in LongSparseArray index order, which is ascending timestamp order.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // No transaction is opened here, because getHitEvents already holds one around this query.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "timestamp");
      // Without a timestamp column no row can be matched, so the lists stay empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndex(_cursor, "timestamp");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndex(_cursor, "key");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndex(_cursor, "value");
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      while(_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Skips rows whose timestamp has no list in this map. Rows are appended to each list in
        // the order the cursor gives them.
        ArrayList<HitEventValues> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final HitEventValues _item_1;
          final long _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfKey);
          final String _tmpValue = _cursor.getString(_cursorIndexOfValue);
          final int _tmpId = _cursor.getInt(_cursorIndexOfId);
          _item_1 = new HitEventValues(_tmpTimestamp,_tmpKey_1,_tmpValue,_tmpId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
