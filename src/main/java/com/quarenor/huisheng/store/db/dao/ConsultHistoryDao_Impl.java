/*
 * Room access to the ConsultHistory table. Each write runs in a transaction on the given database.
 * The insert and update adapters share bindAll for the five columns, and reads copy rows into
 * ConsultHistory objects through readRow. Every method first asserts that it is not inside a
 * suspending transaction. Pooled statements and queries are released in finally blocks so they can
 * be reused.
 */
package com.quarenor.huisheng.store.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quarenor.huisheng.store.db.entity.ConsultHistory;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ConsultHistoryDao_Impl implements ConsultHistoryDao {
  // The database that every statement compiles against and whose transactions wrap every write.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ConsultHistory> __insertionAdapterOfConsultHistory;

  private final EntityDeletionOrUpdateAdapter<ConsultHistory> __updateAdapterOfConsultHistory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllConsultHistory;

  public ConsultHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConsultHistory = new EntityInsertionAdapter<ConsultHistory>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: inserting a userId, pharmacistId and drugsId triple that already exists fails
        // with a constraint error instead of replacing the row.
        return "INSERT OR ABORT INTO `ConsultHistory` (`userId`,`time`,`createTime`,`pharmacistId`,`drugsId`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConsultHistory value) {
        bindAll(stmt, value);
      }
    };
    this.__updateAdapterOfConsultHistory = new EntityDeletionOrUpdateAdapter<ConsultHistory>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ConsultHistory` SET `userId` = ?,`time` = ?,`createTime` = ?,`pharmacistId` = ?,`drugsId` = ? WHERE `userId` = ? AND `pharmacistId` = ? AND `drugsId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConsultHistory value) {
        // Parameters 1 to 5 are the new values and 6 to 8 are the key that finds the row. Both
        // come from the same object, so this update cannot change a row's key.
        bindAll(stmt, value);
        stmt.bindString(6, value.getUserId());
        stmt.bindString(7, value.getPharmacistId());
        stmt.bindString(8, value.getDrugsId());
      }
    };
    // The statement is acquired and released on each call, so repeated deletes reuse one compiled
    // statement whenever it is free.
    this.__preparedStmtOfDeleteAllConsultHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ConsultHistory";
        return _query;
      }
    };
  }

  // The indexes follow the column order of the INSERT and of the UPDATE's SET list.
  private static void bindAll(SupportSQLiteStatement stmt, ConsultHistory value) {
    stmt.bindString(1, value.getUserId());
    stmt.bindLong(2, value.getTime());
    stmt.bindLong(3, value.getCreateTime());
    stmt.bindString(4, value.getPharmacistId());
    stmt.bindString(5, value.getDrugsId());
  }

  @Override
  public void insertHistory(ConsultHistory history) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A duplicate key throws out of insert, so the transaction ends without being marked
      // successful and nothing is kept.
      __insertionAdapterOfConsultHistory.insert(history);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateConsultHistory(ConsultHistory... users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple sums the rows each object updated. An object with no matching key adds 0,
      // so three objects of which one matches give 1.
      int _result = __updateAdapterOfConsultHistory.handleMultiple(users);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllConsultHistory() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllConsultHistory.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllConsultHistory.release(_stmt);
    }
  }

  @Override
  public ConsultHistory[] loadAllConsultHistory() {
    // The query has no arguments, so it is acquired with 0 bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ConsultHistory", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The array is sized from the cursor's row count before reading, so it holds exactly one
      // entry per row, and none for an empty table.
      final ConsultHistory[] _result = new ConsultHistory[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        _result[_index] = readRow(_cursor);
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ConsultHistory loadWithUserAndPharmacist(String arg0, String arg1, String arg2) {
    // LIKE compares whole strings, so each id matches itself. A % or _ inside an argument acts as
    // a wildcard, and ASCII letters match regardless of case.
    final String _sql = "SELECT * from ConsultHistory WHERE userId like ? AND pharmacistId like ? And drugsId like ? LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindString(1, arg0);
    _statement.bindString(2, arg1);
    _statement.bindString(3, arg2);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No matching row gives null.
      return _cursor.moveToFirst() ? readRow(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private static ConsultHistory readRow(Cursor _cursor) {
    final ConsultHistory _item = new ConsultHistory();
    // Column indexes are looked up by name for each row, and a missing column throws.
    _item.setUserId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "userId")));
    _item.setTime(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "time")));
    _item.setCreateTime(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "createTime")));
    _item.setPharmacistId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "pharmacistId")));
    _item.setDrugsId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "drugsId")));
    return _item;
  }

  @Override
  public void deleteWithName(String... name) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM ConsultHistory WHERE userId IN (");
    // There is one placeholder per argument, so two names give IN (?,?). An empty array gives IN
    // (), which SQLite accepts and which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, name.length);
    _stringBuilder.append(")");
    final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
    int _argIndex = 1;
    for (String _item : name) {
      // A null name binds NULL, which equals nothing in IN, so it deletes no row.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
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
}
