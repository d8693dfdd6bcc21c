/*
 * Keeps a user's recent search texts in the RecentlySearchText table through Room. Three adapters
 * built in the constructor hold the insert, delete-by-uid and full-row update statements. insert,
 * delete and update each wrap one adapter call in a transaction inside a Completable that runs
 * only when subscribed. The two queries bind their arguments right away and return a Single that
 * reads rows on subscription. The shared DateConverter turns updatedDate into a number on writes
 * and back into a Date on reads, so both directions stay in step.
 */
package com.renretix.servicecore.internal.dao.clients;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renretix.models.models.db.RecentlySearchText;
import com.renretix.servicecore.internal.dao.converters.DateConverter;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class RecentlySearchDao_Impl implements RecentlySearchDao {
  private final RoomDatabase __db;
  
  private final EntityInsertionAdapter<RecentlySearchText> __insertionAdapterOfRecentlySearchText;
  
  private final EntityDeletionOrUpdateAdapter<RecentlySearchText> __deletionAdapterOfRecentlySearchText;
  
  private final EntityDeletionOrUpdateAdapter<RecentlySearchText> __updateAdapterOfRecentlySearchText;
  
  private final DateConverter __dateConverter = new DateConverter();
  
  public RecentlySearchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentlySearchText = new EntityInsertionAdapter<RecentlySearchText>(__db) {
      public String createQuery() {
        // OR ABORT makes a row that breaks a unique or key constraint fail the insert rather than
        // replace anything. nullif turns a uid of 0 into NULL so the database can assign one.
        return "INSERT OR ABORT INTO `RecentlySearchText`(`uid`,`text`,`updatedDate`,`userId`,`vertical`) VALUES (nullif(?, 0),?,?,?,?)";
      }
      
      // Values bind in the column order of the INSERT. text and vertical may be null, while uid,
      // updatedDate and userId always bind as numbers.
      public void bind(SupportSQLiteStatement stmt, RecentlySearchText value) {
        stmt.bindLong(1, value.getUid());
        if (value.getText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getText());
        } 
        stmt.bindLong(3, RecentlySearchDao_Impl.this.__dateConverter.fromDate(value.getUpdatedDate()));
        stmt.bindLong(4, value.getUserId());
        if (value.getVertical() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVertical());
        } 
      }
    };
    // Only the uid is bound, so delete removes the row with that key whatever the entity's other
    // fields hold.
    this.__deletionAdapterOfRecentlySearchText = new EntityDeletionOrUpdateAdapter<RecentlySearchText>(__db) {
      public String createQuery() {
        return "DELETE FROM `RecentlySearchText` WHERE `uid` = ?";
      }
      
      public void bind(SupportSQLiteStatement stmt, RecentlySearchText value) {
        stmt.bindLong(1, value.getUid());
      }
    };
    this.__updateAdapterOfRecentlySearchText = new EntityDeletionOrUpdateAdapter<RecentlySearchText>(__db) {
      public String createQuery() {
        // There are six placeholders for five columns. The uid is bound first as the new value and
        // again last as the WHERE key, so an update rewrites every field of the row that the
        // entity's uid names.
        return "UPDATE OR ABORT `RecentlySearchText` SET `uid` = ?,`text` = ?,`updatedDate` = ?,`userId` = ?,`vertical` = ? WHERE `uid` = ?";
      }
      
      public void bind(SupportSQLiteStatement stmt, RecentlySearchText value) {
        stmt.bindLong(1, value.getUid());
        if (value.getText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getText());
        } 
        stmt.bindLong(3, RecentlySearchDao_Impl.this.__dateConverter.fromDate(value.getUpdatedDate()));
        stmt.bindLong(4, value.getUserId());
        if (value.getVertical() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVertical());
        } 
        stmt.bindLong(6, value.getUid());
      }
    };
  }
  
  public Completable insert(final RecentlySearchText item) {
    return Completable.fromCallable(new Callable<Void>() {
          public Void call() throws Exception {
            RecentlySearchDao_Impl.this.__db.beginTransaction();
            try {
              // Errors such as a constraint violation skip setTransactionSuccessful, so
              // endTransaction rolls back and the Completable signals the error.
              RecentlySearchDao_Impl.this.__insertionAdapterOfRecentlySearchText.insert(item);
              RecentlySearchDao_Impl.this.__db.setTransactionSuccessful();
              return null;
            } finally {
              RecentlySearchDao_Impl.this.__db.endTransaction();
            } 
          }
        });
  }
  
  public Completable delete(final RecentlySearchText item) {
    return Completable.fromCallable(new Callable<Void>() {
          public Void call() throws Exception {
            RecentlySearchDao_Impl.this.__db.beginTransaction();
            try {
              // handle returns how many rows matched, but the count is dropped, so deleting a uid
              // with no row still completes normally.
              RecentlySearchDao_Impl.this.__deletionAdapterOfRecentlySearchText.handle(item);
              RecentlySearchDao_Impl.this.__db.setTransactionSuccessful();
              return null;
            } finally {
              RecentlySearchDao_Impl.this.__db.endTransaction();
            } 
          }
        });
  }
  
  public Completable update(final RecentlySearchText item) {
    return Completable.fromCallable(new Callable<Void>() {
          public Void call() throws Exception {
            RecentlySearchDao_Impl.this.__db.beginTransaction();
            try {
              // As with delete, an entity whose uid matches no row updates nothing and still
              // completes.
              RecentlySearchDao_Impl.this.__updateAdapterOfRecentlySearchText.handle(item);
              RecentlySearchDao_Impl.this.__db.setTransactionSuccessful();
              return null;
            } finally {
              RecentlySearchDao_Impl.this.__db.endTransaction();
            } 
          }
        });
  }
  
  public Single<List<RecentlySearchText>> getRecentlySearchText(long uid, String vertical) {
    // Arguments are bound now, at call time, not at subscription. The query returns at most 6 rows
    // for this user and vertical, newest updatedDate first.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM recentlysearchtext WHERE userId=? AND vertical=? ORDER BY updatedDate DESC LIMIT 6", 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    // A null vertical binds NULL, and since vertical=NULL is never true in SQL, such a call yields
    // an empty list.
    if (vertical == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vertical);
    } 
    return Single.fromCallable(new Callable<List<RecentlySearchText>>() {
          // The statement is released only when this callable is garbage collected, so subscribing
          // again to the same Single reruns the query with the same arguments.
          protected void finalize() {
            _statement.release();
          }
          
          public List<RecentlySearchText> call() throws Exception {
            // Runs on the subscribing thread. The cursor is closed afterwards even if a column is
            // missing.
            Cursor _cursor = DBUtil.query(RecentlySearchDao_Impl.this.__db, _statement, false);
            try {
              int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
              int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
              int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
              int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
              int _cursorIndexOfVertical = CursorUtil.getColumnIndexOrThrow(_cursor, "vertical");
              List<RecentlySearchText> _result = new ArrayList<>(_cursor.getCount());
              while (_cursor.moveToNext()) {
                RecentlySearchText _item;
                String _tmpText = _cursor.getString(_cursorIndexOfText);
                long _tmp = _cursor.getLong(_cursorIndexOfUpdatedDate);
                Date _tmpUpdatedDate = RecentlySearchDao_Impl.this.__dateConverter.toDate(_tmp);
                long _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                String _tmpVertical = _cursor.getString(_cursorIndexOfVertical);
                // The constructor takes no uid, so it is set afterwards from the row's own uid
                // column.
                _item = new RecentlySearchText(_tmpText, _tmpUpdatedDate, _tmpUserId, _tmpVertical);
                _item.setUid(_cursor.getInt(_cursorIndexOfUid));
                _result.add(_item);
              } 
              return _result;
            } finally {
              _cursor.close();
            } 
          }
        });
  }
  
  public Single<RecentlySearchText> getSearchByText(String text, long uid) {
    // Matches on text and user only; vertical is not part of the filter.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM recentlysearchtext WHERE text=? AND userId=?", 2);
    int _argIndex = 1;
    if (text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text);
    } 
    _argIndex = 2;
    _statement.bindLong(_argIndex, uid);
    return Single.fromCallable(new Callable<RecentlySearchText>() {
          protected void finalize() {
            _statement.release();
          }
          
          public RecentlySearchText call() throws Exception {
            Cursor _cursor = DBUtil.query(RecentlySearchDao_Impl.this.__db, _statement, false);
            try {
              int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
              int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
              int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
              int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
              int _cursorIndexOfVertical = CursorUtil.getColumnIndexOrThrow(_cursor, "vertical");
              RecentlySearchText _result = null;
              // Only the first matching row is read, and other rows with the same text and user
              // are ignored.
              if (_cursor.moveToFirst()) {
                String _tmpText = _cursor.getString(_cursorIndexOfText);
                long _tmp = _cursor.getLong(_cursorIndexOfUpdatedDate);
                Date _tmpUpdatedDate = RecentlySearchDao_Impl.this.__dateConverter.toDate(_tmp);
                long _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                String _tmpVertical = _cursor.getString(_cursorIndexOfVertical);
                _result = new RecentlySearchText(_tmpText, _tmpUpdatedDate, _tmpUserId, _tmpVertical);
                _result.setUid(_cursor.getInt(_cursorIndexOfUid));
              } 
              // With no matching row, the Single fails with EmptyResultSetException, whose message
              // carries the SQL, rather than emitting null.
              if (_result != null)
                return _result; 
              throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
            } finally {
              _cursor.close();
            } 
          }
        });
  }
}
