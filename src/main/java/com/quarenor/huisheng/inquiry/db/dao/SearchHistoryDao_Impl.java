/*
 * Implements the search-history DAO on a Room database, turning each call into SQL on the
 * `searchHistory` table with columns `id` and `name`. Every write runs inside a transaction that
 * is marked successful only after its statement returns, and the transaction is ended in
 * `finally`, so a thrown error rolls it back. Reads copy cursor rows into `SearchHistory` objects,
 * highest id first. Each method begins with `assertNotSuspendingTransaction` before touching the
 * database.
 */
package com.quarenor.huisheng.inquiry.db.dao;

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

import com.quarenor.huisheng.inquiry.db.entity.SearchHistory;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchHistoryDao_Impl implements SearchHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SearchHistory> __insertionAdapterOfSearchHistory;

  private final EntityDeletionOrUpdateAdapter<SearchHistory> __updateAdapterOfSearchHistory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSearchHistory;

  // The three statement holders are built once here and reused by every call, while
  // `loadAllSearchHistory` and `deleteWithName` build their SQL on each call instead.
  public SearchHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // With `INSERT OR REPLACE`, inserting an entry whose id already exists replaces that row
    // instead of failing, and a null name is stored as SQL NULL.
    this.__insertionAdapterOfSearchHistory = new EntityInsertionAdapter<SearchHistory>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `searchHistory` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistory value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    // The id is bound twice: slot 1 sets the new id and slot 3 finds the row by the same value, so
    // an update never moves a row to another key.
    this.__updateAdapterOfSearchHistory = new EntityDeletionOrUpdateAdapter<SearchHistory>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `searchHistory` SET `id` = ?,`name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistory value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getId());
      }
    };
    // A shared statement is compiled once, and `acquire` and `release` hand it out for reuse on
    // later deletes.
    this.__preparedStmtOfDeleteAllSearchHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM searchHistory";
        return _query;
      }
    };
  }

  @Override
  public void insertHistory(SearchHistory searchHistory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchHistory.insert(searchHistory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateSearchHistory(SearchHistory... searchHistorys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // `handleMultiple` adds up the rows changed by each argument, so an entry whose id has no
      // row adds 0, and an empty varargs call returns 0.
      int _result = __updateAdapterOfSearchHistory.handleMultiple(searchHistorys);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllSearchHistory() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released only after
    // `endTransaction`, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSearchHistory.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSearchHistory.release(_stmt);
    }
  }

  @Override
  public SearchHistory[] loadAllSearchHistory() {
    // Descending id puts the newest-keyed entries first: rows with ids 3, 7 and 5 come back as 7,
    // 5 and 3.
    final String _sql = "SELECT * FROM searchHistory ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // The array is sized from the row count before iterating, so each slot is filled, and an
      // empty table yields a zero-length array rather than null.
      final SearchHistory[] _result = new SearchHistory[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final SearchHistory _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item = new SearchHistory();
        _item.setId(_tmpId);
        _item.setName(_tmpName);
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      // The cursor is closed and the query is released even if reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteWithName(String... names) {
    __db.assertNotSuspendingTransaction();
    // The SQL is rebuilt per call because its placeholder count follows `names.length`; for two
    // names it reads `DELETE FROM searchHistory WHERE name IN (?,?)`.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM searchHistory WHERE name IN (");
    // This adds one placeholder per name, which the loop below fills from 1 to n in argument
    // order. A null entry is bound as SQL NULL, and `IN` never matches NULL.
    StringUtil.appendPlaceholders(_stringBuilder, names.length);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled and bound before the transaction begins, so only the execute step
    // runs inside it.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : names) {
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
