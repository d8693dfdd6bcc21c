/*
 * Implements ChatMessagesDao over a RoomDatabase. The constructor builds one insertion adapter and
 * one reusable delete statement, which insert and clearData then use inside their own
 * transactions. insert and get return Rx sources that do nothing until subscribed, while clearData
 * runs at once on the calling thread. get maps each chat row to a ChatMessages object, finding its
 * columns by name.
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

import com.renretix.models.models.db.ChatMessages;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ChatMessagesDao_Impl implements ChatMessagesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ChatMessages> __insertionAdapterOfChatMessages;

  private final SharedSQLiteStatement __preparedStmtOfClearData;

  public ChatMessagesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatMessages = new EntityInsertionAdapter<ChatMessages>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so 0 is never written as the key; OR ABORT makes a
        // constraint conflict fail the insert with an exception.
        return "INSERT OR ABORT INTO `chat` (`id`,`orderId`,`message`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatMessages value) {
        // Bind positions 1 to 3 follow the column order in createQuery; a null message is written
        // as SQL NULL.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getOrderId());
        if (value.getMessage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMessage());
        }
      }
    };
    this.__preparedStmtOfClearData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chat WHERE orderId=?";
        return _query;
      }
    };
  }

  @Override
  public Completable insert(final ChatMessages chatMessages) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The insert runs in its own transaction on whichever thread subscribes; if it throws,
        // setTransactionSuccessful is never reached, endTransaction rolls back, and the
        // Completable emits the error.
        __db.beginTransaction();
        try {
          __insertionAdapterOfChatMessages.insert(chatMessages);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void clearData(final long orderId) {
    __db.assertNotSuspendingTransaction();
    // The compiled DELETE is reused across calls; it is released in finally, after the transaction
    // ends, so a failed delete still hands it back for the next call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearData.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, orderId);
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
  public Single<List<ChatMessages>> get(final long orderId) {
    final String _sql = "SELECT * FROM chat WHERE orderId=?";
    // The statement is bound once here, outside the callable, so each subscription to the returned
    // Single re-runs the same bound query; it returns to the pool only when the callable is
    // finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderId);
    return RxRoom.createSingle(new Callable<List<ChatMessages>>() {
      @Override
      public List<ChatMessages> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name once per run, and a missing column throws before any row
          // is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          // With no matching rows the loop never runs and an empty list is returned.
          final List<ChatMessages> _result = new ArrayList<ChatMessages>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChatMessages _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final long _tmpOrderId;
            _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
            final String _tmpMessage;
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            _item = new ChatMessages(_tmpId,_tmpOrderId,_tmpMessage);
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
