/*
 * Stores and reads a user's recent search texts per shop in the shoprecentlysearch table through
 * Room. The constructor builds three statement adapters over the shared RoomDatabase. insert,
 * delete and update each wrap one adapter call in a transaction inside a deferred Completable, so
 * no SQL runs until something subscribes. getShopRecentlySearch binds its two filters at once but
 * runs the query on each subscription, mapping every cursor row back to a ShopRecentlySearch.
 * Dates pass through one DateConverter as long values in both directions.
 */
package com.renretix.servicecore.internal.dao.clients;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renretix.models.models.db.ShopRecentlySearch;
import com.renretix.servicecore.internal.dao.converters.DateConverter;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class ShopRecentlySearchDao_Impl implements ShopRecentlySearchDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter insertionAdapter;

  /**
   * One converter serves the insert binder, the update binder and the query mapper, so dates are
   * written and read back with the same long encoding.
   */
  private final DateConverter dateConverter = new DateConverter();

  private final EntityDeletionOrUpdateAdapter deletionAdapter;

  private final EntityDeletionOrUpdateAdapter updateAdapter;

  public ShopRecentlySearchDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<ShopRecentlySearch>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) makes an id of 0 go in as NULL, so an item that has no id yet is not stored
        // under a literal key of 0. OR ABORT makes a conflicting row fail the statement with an
        // exception.
        return "INSERT OR ABORT INTO `shoprecentlysearch`(`id`,`text`,`updatedDate`,`userId`,`shopId`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShopRecentlySearch value) {
        stmt.bindLong(1, value.getId());
        // A null text is bound as SQL NULL because bindString does not accept null.
        if (value.getText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getText());
        }
        stmt.bindLong(3, dateConverter.fromDate(value.getUpdatedDate()));
        stmt.bindLong(4, value.getUserId());
        stmt.bindLong(5, value.getShopId());
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ShopRecentlySearch>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `shoprecentlysearch` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShopRecentlySearch value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ShopRecentlySearch>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice: parameter 1 writes back the same value and parameter 6 selects
        // the row. If no row has that id, nothing changes and no error is raised.
        return "UPDATE OR ABORT `shoprecentlysearch` SET `id` = ?,`text` = ?,`updatedDate` = ?,`userId` = ?,`shopId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShopRecentlySearch value) {
        stmt.bindLong(1, value.getId());
        if (value.getText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getText());
        }
        stmt.bindLong(3, dateConverter.fromDate(value.getUpdatedDate()));
        stmt.bindLong(4, value.getUserId());
        stmt.bindLong(5, value.getShopId());
        stmt.bindLong(6, value.getId());
      }
    };
  }

  @Override
  public Completable insert(final ShopRecentlySearch item) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Success is marked only after the insert returns. A conflict that throws leaves the
        // transaction unmarked, so endTransaction rolls it back and the error reaches the
        // Completable's subscriber.
        db.beginTransaction();
        try {
          insertionAdapter.insert(item);
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable delete(final ShopRecentlySearch item) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        db.beginTransaction();
        try {
          // handle binds only the id, so a row that is not found is skipped without an error.
          deletionAdapter.handle(item);
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable update(final ShopRecentlySearch item) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        db.beginTransaction();
        try {
          updateAdapter.handle(item);
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<ShopRecentlySearch>> getShopRecentlySearch(long userId, long shopId) {
    // Rows come back with the largest stored updatedDate first. There is no LIMIT, so every
    // matching row is returned.
    final String _sql = "SELECT * FROM shoprecentlysearch WHERE userId=? AND shopId=? ORDER BY updatedDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Arguments are bound now, when the method is called, and every later subscription reuses
    // these same values.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, shopId);
    // fromCallable defers the query until subscription and runs it again for each one. No matching
    // rows gives an empty list, not an error.
    return Single.fromCallable(new Callable<List<ShopRecentlySearch>>() {
      @Override
      public List<ShopRecentlySearch> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopId");
          // getCount only sizes the list up front; the loop below still adds each row.
          final List<ShopRecentlySearch> _result = new ArrayList<ShopRecentlySearch>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            final Date _tmpUpdatedDate;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfUpdatedDate);
            _tmpUpdatedDate = dateConverter.toDate(_tmp);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final long _tmpShopId;
            _tmpShopId = _cursor.getLong(_cursorIndexOfShopId);
            final ShopRecentlySearch _item;
            _item = new ShopRecentlySearch(_tmpText,_tmpUpdatedDate,_tmpUserId,_tmpShopId);
            // The constructor takes no id, so the id is read afterwards and set on the built item.
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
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
