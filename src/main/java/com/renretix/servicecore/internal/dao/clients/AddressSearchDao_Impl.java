/*
 * Implements AddressSearchDao on a RoomDatabase. insert writes an AddressSearch inside a
 * transaction through a reusable INSERT OR REPLACE adapter, and find reads the matching row back.
 * Both return Rx types that do their work only when subscribed, once per subscription. bind stores
 * the StreetType field flat in two columns and find rebuilds it, so the two must agree on columns
 * and on null handling.
 */
package com.renretix.servicecore.internal.dao.clients;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renretix.models.models.location.AddressSearch;
import com.renretix.models.models.location.StreetType;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.concurrent.Callable;

public final class AddressSearchDao_Impl implements AddressSearchDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AddressSearch> __insertionAdapterOfAddressSearch;

  public AddressSearchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter compiles this statement once and calls bind for each insert.
    this.__insertionAdapterOfAddressSearch = new EntityInsertionAdapter<AddressSearch>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 7 follow this column order, which bind must keep.
        return "INSERT OR REPLACE INTO `AddressSearch` (`countryId`,`isSplitAddress`,`street`,`corner`,`doorNumber`,`streetType_id`,`streetType_name`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AddressSearch value) {
        stmt.bindLong(1, value.getCountryId());
        final int _tmp;
        // Booleans are stored as 1 or 0; find turns any nonzero value back into true.
        _tmp = value.isSplitAddress() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // Nullable strings bind NULL explicitly, so a null street is stored as NULL and read back
        // as null.
        if (value.getStreet() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStreet());
        }
        if (value.getCorner() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCorner());
        }
        if (value.getDoorNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDoorNumber());
        }
        // For example, StreetType(3, "Avenue") binds 3 and "Avenue". A null StreetType binds NULL
        // to both columns, which find reads back as a null StreetType.
        final StreetType _tmpStreetType = value.getStreetType();
        if(_tmpStreetType != null) {
          stmt.bindLong(6, _tmpStreetType.getId());
          if (_tmpStreetType.getName() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpStreetType.getName());
          }
        } else {
          stmt.bindNull(6);
          stmt.bindNull(7);
        }
      }
    };
  }

  @Override
  public Completable insert(final AddressSearch address) {
    // The callable runs on each subscription, on the thread the subscription runs on, so an
    // unsubscribed Completable writes nothing.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
        // back; the exception reaches the Completable's error path.
        __db.beginTransaction();
        try {
          __insertionAdapterOfAddressSearch.insert(address);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<AddressSearch> find(final long countryId, final boolean isSplitAddress) {
    final String _sql = "SELECT * FROM AddressSearch WHERE countryId=? AND isSplitAddress=?";
    // The statement comes from Room's pool with room for two arguments and is bound once here. It
    // stays bound across subscriptions and is returned to the pool only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, countryId);
    _argIndex = 2;
    final int _tmp;
    _tmp = isSplitAddress ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    return RxRoom.createSingle(new Callable<AddressSearch>() {
      @Override
      public AddressSearch call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // A missing column throws IllegalArgumentException, which fails the Single.
          final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
          final int _cursorIndexOfIsSplitAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "isSplitAddress");
          final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
          final int _cursorIndexOfCorner = CursorUtil.getColumnIndexOrThrow(_cursor, "corner");
          final int _cursorIndexOfDoorNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "doorNumber");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "streetType_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "streetType_name");
          final AddressSearch _result;
          // Only the first row is read; the (countryId, isSplitAddress) primary key allows at most
          // one match.
          if(_cursor.moveToFirst()) {
            final long _tmpCountryId;
            _tmpCountryId = _cursor.getLong(_cursorIndexOfCountryId);
            final boolean _tmpIsSplitAddress;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSplitAddress);
            _tmpIsSplitAddress = _tmp_1 != 0;
            final String _tmpStreet;
            _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
            final String _tmpCorner;
            _tmpCorner = _cursor.getString(_cursorIndexOfCorner);
            final String _tmpDoorNumber;
            _tmpDoorNumber = _cursor.getString(_cursorIndexOfDoorNumber);
            final StreetType _tmpStreetType;
            // StreetType is rebuilt when either column holds a value, so a row with an id but a
            // NULL name yields a StreetType whose name is null.
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName))) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              _tmpStreetType = new StreetType(_tmpId,_tmpName);
            }  else  {
              _tmpStreetType = null;
            }
            _result = new AddressSearch(_tmpCountryId,_tmpIsSplitAddress,_tmpStreet,_tmpCorner,_tmpDoorNumber,_tmpStreetType);
          } else {
            _result = null;
          }
          // With no row, the Single fails with EmptyResultSetException instead of emitting null,
          // which a Single cannot carry.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed after every read, including when a step above throws.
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
