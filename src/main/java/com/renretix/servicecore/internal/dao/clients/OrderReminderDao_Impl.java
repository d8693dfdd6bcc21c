/*
 * Persists order reminders in the orderreminderviewmodel table through Room. insert hands back a
 * Completable that writes the given reminders inside a transaction only when subscribed. clearData
 * deletes every row at once on the calling thread. get hands back an Observable that queries the
 * table and queries again whenever Room reports a change to it, so an insert or clearData makes
 * active subscribers receive a fresh list.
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

import com.renretix.models.models.db.OrderReminder;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class OrderReminderDao_Impl implements OrderReminderDao {
  private final RoomDatabase __db;
  
  private final EntityInsertionAdapter<OrderReminder> __insertionAdapterOfOrderReminder;
  
  private final SharedSQLiteStatement __preparedStmtOfClearData;
  
  public OrderReminderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderReminder = new EntityInsertionAdapter<OrderReminder>(__db) {
      public String createQuery() {
        // nullif sends an id of 0 as NULL so the database can assign a key. Any other id is
        // written as given and, through OR REPLACE, overwrites a row that clashes with it.
        return "INSERT OR REPLACE INTO `orderreminderviewmodel`(`id`,`orderId`,`shopName`,`deeplink`) VALUES (nullif(?, 0),?,?,?)";
      }
      
      public void bind(SupportSQLiteStatement stmt, OrderReminder value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getOrderId());
        if (value.getShopName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getShopName());
        } 
        if (value.getDeeplink() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeeplink());
        } 
      }
    };
    // One DELETE statement is compiled once and shared, so acquire and release must be paired
    // around each use.
    this.__preparedStmtOfClearData = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        String _query = "DELETE FROM orderreminderviewmodel";
        return _query;
      }
    };
  }
  
  public Completable insert(final OrderReminder... item) {
    // Nothing runs until subscription, and each subscription inserts the items again. A failure
    // rolls the whole varargs batch back and reaches the subscriber as an error.
    return Completable.fromCallable(new Callable<Void>() {
          public Void call() throws Exception {
            OrderReminderDao_Impl.this.__db.beginTransaction();
            try {
              OrderReminderDao_Impl.this.__insertionAdapterOfOrderReminder.insert(item);
              OrderReminderDao_Impl.this.__db.setTransactionSuccessful();
              return null;
            } finally {
              OrderReminderDao_Impl.this.__db.endTransaction();
            } 
          }
        });
  }
  
  public void clearData() {
    this.__db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction opens and handed back only after it closes, in
    // the finally block, so it is returned even if the delete throws.
    SupportSQLiteStatement _stmt = this.__preparedStmtOfClearData.acquire();
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfClearData.release(_stmt);
    } 
  }
  
  public Observable<List<OrderReminder>> get() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM orderreminderviewmodel", 0);
    // false means the query is not wrapped in a transaction. The table name array tells Room which
    // table's changes should trigger another call.
    return RxRoom.createObservable(this.__db, false, new String[] { "orderreminderviewmodel" }, new Callable<List<OrderReminder>>() {
          // The same query object serves every emission, so it goes back to the pool only when
          // this callable is garbage collected, not after each run.
          protected void finalize() {
            _statement.release();
          }
          
          public List<OrderReminder> call() throws Exception {
            Cursor _cursor = DBUtil.query(OrderReminderDao_Impl.this.__db, _statement, false);
            try {
              int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
              int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
              int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopName");
              int _cursorIndexOfDeeplink = CursorUtil.getColumnIndexOrThrow(_cursor, "deeplink");
              List<OrderReminder> _result = new ArrayList<>(_cursor.getCount());
              while (_cursor.moveToNext()) {
                OrderReminder _item;
                _item = new OrderReminder();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setOrderId(_cursor.getLong(_cursorIndexOfOrderId));
                _item.setShopName(_cursor.getString(_cursorIndexOfShopName));
                _item.setDeeplink(_cursor.getString(_cursorIndexOfDeeplink));
                _result.add(_item);
              } 
              return _result;
            } finally {
              _cursor.close();
            } 
          }
        });
  }
}
