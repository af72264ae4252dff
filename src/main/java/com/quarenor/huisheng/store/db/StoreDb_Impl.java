/*
 * Room database with a single table, ConsultHistory. createOpenHelper builds the schema at version
 * 1 through RoomOpenHelper and passes that callback to the helper factory from the configuration.
 * The invalidation tracker watches the same table, and the one DAO is created lazily against this
 * database.
 */
package com.quarenor.huisheng.store.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.quarenor.huisheng.store.db.dao.ConsultHistoryDao;
import com.quarenor.huisheng.store.db.dao.ConsultHistoryDao_Impl;

import java.util.HashMap;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StoreDb_Impl extends StoreDb {
  private volatile ConsultHistoryDao _consultHistoryDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) sets the schema version that Room compares with the stored one when it opens the
    // file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // All columns are NOT NULL, and userId, pharmacistId and drugsId together form the primary
        // key, so there is one row per triple.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ConsultHistory` (`userId` TEXT NOT NULL, `time` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `pharmacistId` TEXT NOT NULL, `drugsId` TEXT NOT NULL, PRIMARY KEY(`userId`, `pharmacistId`, `drugsId`))");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `ConsultHistory`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open connection is stored for RoomDatabase before change tracking is set up on it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Validation always reports success, so an existing table whose columns differ from the
        // CREATE statement is not detected here.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "consult_history_v1", "consult_history_v1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No views or shadow tables are mapped, so ConsultHistory is the only table observed.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0), "ConsultHistory");
  }

  @Override
  public void clearAllTables() {
    // The delete and VACUUM block, so calls made on the main thread are refused.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ConsultHistory`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs even if the delete failed. VACUUM is skipped while an outer
      // transaction is still open, because SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ConsultHistoryDao consultHistoryDao() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // check inside it stops two threads from each creating a DAO.
    if (_consultHistoryDao != null) {
      return _consultHistoryDao;
    } else {
      synchronized(this) {
        if(_consultHistoryDao == null) {
          _consultHistoryDao = new ConsultHistoryDao_Impl(this);
        }
        return _consultHistoryDao;
      }
    }
  }
}
