/*
 * Keeps the list of verticals in table_vertical through Room, with a batch insert that replaces
 * rows sharing a key, a blocking clear, and a stream of the whole table. insert defers its work in
 * a Completable and writes the whole list in one transaction, while clearData runs at once on the
 * calling thread. getVerticals returns an Observable that queries on subscription and again
 * whenever Room reports that table_vertical changed, so writes from insert or clearData push a
 * fresh list to subscribers. Gender is stored as a nullable integer through VerticalConverter in
 * both directions.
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

import com.renretix.models.models.db.vertical.VerticalConverter;
import com.renretix.models.models.db.vertical.VerticalEntity;
import com.renretix.models.models.db.vertical.VerticalGender;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class VerticalDao_Impl implements VerticalDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter insertionAdapter;

  /**
   * A reusable DELETE statement. clearData takes it for each call and hands it back afterwards so
   * the next call can take it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearData;

  public VerticalDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<VerticalEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any row whose key conflicts and writes the new one, so inserting a
        // list again refreshes the rows instead of failing. Ids are bound as given, without
        // nullif, so 0 is a real key here.
        return "INSERT OR REPLACE INTO `table_vertical`(`id`,`position`,`icon`,`name`,`gender`,`image`,`businessType`,`plural`,`singular`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VerticalEntity value) {
        stmt.bindLong(1, value.getId());
        // Each nullable string column binds NULL when its getter returns null, since bindString
        // does not accept null.
        if (value.getPosition() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPosition());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIcon());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        final Integer _tmp;
        // Gender goes through VerticalConverter. A null result is bound as NULL, and any other
        // result as its integer value.
        _tmp = VerticalConverter.toInteger(value.getGender());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        if (value.getImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImage());
        }
        if (value.getBusinessType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBusinessType());
        }
        if (value.getPlural() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPlural());
        }
        if (value.getSingular() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSingular());
        }
      }
    };
    this.__preparedStmtOfClearData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM table_vertical";
        return _query;
      }
    };
  }

  @Override
  public Completable insert(final List<VerticalEntity> verticals) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        db.beginTransaction();
        try {
          // The whole list is written in one transaction, so if any row throws, none of the rows
          // is kept.
          insertionAdapter.insert(verticals);
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public void clearData() {
    // Room check that fails if this blocking call is made from within a suspending transaction.
    db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction and given back in the finally block after the
    // transaction ends, whether or not the delete succeeded.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearData.acquire();
    db.beginTransaction();
    try {
      // Removes every row. Once Room notices the change, getVerticals subscribers receive a
      // re-queried list.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfClearData.release(_stmt);
    }
  }

  @Override
  public Observable<List<VerticalEntity>> getVerticals() {
    // There is no ORDER BY, so the list comes in whatever order SQLite returns, not by the
    // position column.
    final String _sql = "SELECT * FROM table_vertical";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name array tells Room which table's changes re-run the query. false means the read
    // is not wrapped in a transaction.
    return RxRoom.createObservable(db, false, new String[]{"table_vertical"}, new Callable<List<VerticalEntity>>() {
      @Override
      public List<VerticalEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfBusinessType = CursorUtil.getColumnIndexOrThrow(_cursor, "businessType");
          final int _cursorIndexOfPlural = CursorUtil.getColumnIndexOrThrow(_cursor, "plural");
          final int _cursorIndexOfSingular = CursorUtil.getColumnIndexOrThrow(_cursor, "singular");
          final List<VerticalEntity> _result = new ArrayList<VerticalEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final VerticalEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpPosition;
            _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
            final String _tmpIcon;
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final VerticalGender _tmpGender;
            final Integer _tmp;
            // The NULL check passes a missing gender to toGender as null, instead of whatever
            // number getInt would give.
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfGender);
            }
            _tmpGender = VerticalConverter.toGender(_tmp);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final String _tmpBusinessType;
            _tmpBusinessType = _cursor.getString(_cursorIndexOfBusinessType);
            final String _tmpPlural;
            _tmpPlural = _cursor.getString(_cursorIndexOfPlural);
            final String _tmpSingular;
            _tmpSingular = _cursor.getString(_cursorIndexOfSingular);
            _item = new VerticalEntity(_tmpId,_tmpPosition,_tmpIcon,_tmpName,_tmpGender,_tmpImage,_tmpBusinessType,_tmpPlural,_tmpSingular);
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
