/*
 * Implements LogEventDataDao over a RoomDatabase, translating between EventData objects and the
 * sixteen columns of the EventData table. Writes go through one insertion adapter whose bind turns
 * nullable Booleans into 1, 0 or NULL, dates into longs through DateConverter, and lists and maps
 * into strings through EventDataConverter. Reads undo each of these conversions row by row. The
 * four typed getters all delegate to getByType, which binds the type into one query and wraps it
 * in an Observable that watches the EventData table. clearData runs synchronously, while the
 * inserts and getters act only when subscribed.
 */
package com.renretix.servicecore.internal.dao.clients;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renretix.models.models.db.EventData;
import com.renretix.models.models.db.EventDataConverter;
import com.renretix.servicecore.internal.dao.converters.DateConverter;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class LogEventDataDao_Impl implements LogEventDataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EventData> __insertionAdapterOfEventData;

  /**
   * One DateConverter instance serves both bind and every read of the date column.
   */
  private final DateConverter __dateConverter = new DateConverter();

  private final SharedSQLiteStatement __preparedStmtOfClearData;

  public LogEventDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventData = new EntityInsertionAdapter<EventData>(__db) {
      @Override
      public String createQuery() {
        // The sixteen column names follow the same order as bind positions 1 to 16 below, so a new
        // column needs a matching bind index; nullif writes an id of 0 as NULL.
        return "INSERT OR ABORT INTO `EventData` (`id`,`type`,`name`,`valid`,`date`,`properties`,`missing`,`invalid`,`validparams`,`novalidated`,`body`,`exception`,`defaultValue`,`trackResponse`,`forceRequest`,`fwfResult`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventData value) {
        stmt.bindLong(1, value.getId());
        // Each nullable field is checked before binding, because an absent value must go in as SQL
        // NULL and not as a default.
        final Integer _tmp2 = value.getType();
        if (_tmp2 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp2);
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        // A Boolean is stored as an integer: true becomes 1, false becomes 0, and null stays NULL,
        // so all three states survive the round trip.
        final Integer _tmp4 = value.getValid() == null ? null : (value.getValid() ? 1 : 0);
        if (_tmp4 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp4);
        }
        // A null date is bound as NULL without calling the converter; otherwise fromDate yields
        // the long that getByType later passes to toDate.
        final Long _tmp5 = value.getDate() == null ? null : __dateConverter.fromDate(value.getDate());
        if (_tmp5 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp5);
        }
        // The converter's string result is itself checked, so whatever it returns for null input
        // decides whether the column gets NULL.
        final String _tmp6 = EventDataConverter.fromMap(value.getProperties());
        if (_tmp6 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp6);
        }
        final String _tmp7 = EventDataConverter.fromList(value.getMissing());
        if (_tmp7 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp7);
        }
        final String _tmp8 = EventDataConverter.fromList(value.getInvalid());
        if (_tmp8 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp8);
        }
        final String _tmp9 = EventDataConverter.fromList(value.getValidParams());
        if (_tmp9 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp9);
        }
        final String _tmp10 = EventDataConverter.fromList(value.getNoValidated());
        if (_tmp10 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp10);
        }
        if (value.getBody() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBody());
        }
        if (value.getException() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getException());
        }
        final Integer _tmp13 = value.getDefaultValue() == null ? null : (value.getDefaultValue() ? 1 : 0);
        if (_tmp13 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp13);
        }
        final Integer _tmp14 = value.getTrackResponse() == null ? null : (value.getTrackResponse() ? 1 : 0);
        if (_tmp14 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp14);
        }
        final Integer _tmp15 = value.getForceRequest() == null ? null : (value.getForceRequest() ? 1 : 0);
        if (_tmp15 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp15);
        }
        final Integer _tmp16 = value.getFwfResult() == null ? null : (value.getFwfResult() ? 1 : 0);
        if (_tmp16 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp16);
        }
      }
    };
    this.__preparedStmtOfClearData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM EventData";
        return _query;
      }
    };
  }

  @Override
  public Completable insert(final List<EventData> eventData) {
    // The whole list is inserted in one transaction: if any row fails, for example on a constraint
    // conflict, no row of the list is committed and the Completable emits the error.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfEventData.insert(eventData);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insert(final EventData eventData) {
    // This is the same transaction pattern as the list overload, applied to a single row.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfEventData.insert(eventData);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void clearData() {
    // The delete removes every row of every type; the statement is reused between calls and
    // released in finally, after the transaction ends.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearData.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearData.release(_stmt);
    }
  }

  @Override
  public Observable<List<EventData>> getExceptionsData() {
    // The four getters differ only in the type value they pass to getByType.
    return getByType(EventData.EXCEPTION);
  }

  @Override
  public Observable<List<EventData>> getEventData() {
    return getByType(EventData.TRACKING);
  }

  @Override
  public Observable<List<EventData>> getRequestsData() {
    return getByType(EventData.SERVICE);
  }

  @Override
  public Observable<List<EventData>> getFwfData() {
    return getByType(EventData.FWF);
  }

  private Observable<List<EventData>> getByType(final int type) {
    // A single parameterised query serves all four typed getters; ordering by date DESC puts the
    // newest events first.
    final String _sql = "SELECT * FROM EventData WHERE type = ? ORDER BY date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The type is bound once, outside the callable, so every re-run of the query uses the same
    // value and statement; the statement returns to the pool only when the callable is finalized.
    _statement.bindLong(_argIndex, type);
    // The Observable re-runs the callable whenever the EventData table is reported changed, so an
    // insert or a clearData leads to a new list being emitted.
    return RxRoom.createObservable(__db, false, new String[]{"EventData"}, new Callable<List<EventData>>() {
      @Override
      public List<EventData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved by name once per run; a missing column throws before any
          // row is read.
          final int _cursorIndexOf1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOf2 = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOf3 = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOf4 = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
          final int _cursorIndexOf5 = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOf6 = CursorUtil.getColumnIndexOrThrow(_cursor, "properties");
          final int _cursorIndexOf7 = CursorUtil.getColumnIndexOrThrow(_cursor, "missing");
          final int _cursorIndexOf8 = CursorUtil.getColumnIndexOrThrow(_cursor, "invalid");
          final int _cursorIndexOf9 = CursorUtil.getColumnIndexOrThrow(_cursor, "validparams");
          final int _cursorIndexOf10 = CursorUtil.getColumnIndexOrThrow(_cursor, "novalidated");
          final int _cursorIndexOf11 = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOf12 = CursorUtil.getColumnIndexOrThrow(_cursor, "exception");
          final int _cursorIndexOf13 = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultValue");
          final int _cursorIndexOf14 = CursorUtil.getColumnIndexOrThrow(_cursor, "trackResponse");
          final int _cursorIndexOf15 = CursorUtil.getColumnIndexOrThrow(_cursor, "forceRequest");
          final int _cursorIndexOf16 = CursorUtil.getColumnIndexOrThrow(_cursor, "fwfResult");
          final List<EventData> _result = new ArrayList<EventData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            // Each row builds a fresh EventData through its setters, so Boolean, Integer and date
            // fields stored as NULL come back as null.
            final EventData _item = new EventData();
            _item.setId(_cursor.getInt(_cursorIndexOf1));
            _item.setType(_cursor.isNull(_cursorIndexOf2) ? null : _cursor.getInt(_cursorIndexOf2));
            _item.setName(_cursor.getString(_cursorIndexOf3));
            // Any non-zero integer reads back as true: 1 gives true, 0 gives false, and NULL gives
            // null.
            _item.setValid(_cursor.isNull(_cursorIndexOf4) ? null : _cursor.getInt(_cursorIndexOf4) != 0);
            // getLong cannot express NULL, so the isNull check keeps a missing date null instead
            // of handing toDate a number.
            _item.setDate(_cursor.isNull(_cursorIndexOf5) ? null : __dateConverter.toDate(_cursor.getLong(_cursorIndexOf5)));
            // The map and list columns go back through EventDataConverter, the counterparts of the
            // calls used in bind.
            _item.setProperties(EventDataConverter.toMap(_cursor.getString(_cursorIndexOf6)));
            _item.setMissing(EventDataConverter.toList(_cursor.getString(_cursorIndexOf7)));
            _item.setInvalid(EventDataConverter.toList(_cursor.getString(_cursorIndexOf8)));
            _item.setValidParams(EventDataConverter.toList(_cursor.getString(_cursorIndexOf9)));
            _item.setNoValidated(EventDataConverter.toList(_cursor.getString(_cursorIndexOf10)));
            _item.setBody(_cursor.getString(_cursorIndexOf11));
            _item.setException(_cursor.getString(_cursorIndexOf12));
            _item.setDefaultValue(_cursor.isNull(_cursorIndexOf13) ? null : _cursor.getInt(_cursorIndexOf13) != 0);
            _item.setTrackResponse(_cursor.isNull(_cursorIndexOf14) ? null : _cursor.getInt(_cursorIndexOf14) != 0);
            _item.setForceRequest(_cursor.isNull(_cursorIndexOf15) ? null : _cursor.getInt(_cursorIndexOf15) != 0);
            _item.setFwfResult(_cursor.isNull(_cursorIndexOf16) ? null : _cursor.getInt(_cursorIndexOf16) != 0);
            _result.add(_item);
          }
          // An empty list is emitted when no row has the requested type.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
