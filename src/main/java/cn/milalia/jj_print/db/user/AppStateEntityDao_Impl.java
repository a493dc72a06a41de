/*
 * Room-backed implementation of AppStateEntityDao over table_state. The constructor builds one
 * insertion adapter, and both insert methods run it inside a transaction. queryStateByKey maps at
 * most one row from a pooled query back into an AppStateEntity. Every call goes through the
 * RoomDatabase given to the constructor.
 */
package cn.milalia.jj_print.db.user;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.milalia.jj_print.db.entity.AppStateEntity;

@SuppressWarnings("unchecked")
public final class AppStateEntityDao_Impl implements AppStateEntityDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfAppStateEntity;

  public AppStateEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppStateEntity = new EntityInsertionAdapter<AppStateEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes an id of 0 as NULL so the database picks the key; with OR REPLACE,
        // an entity whose id is 5 and already stored overwrites row 5 instead of failing.
        return "INSERT OR REPLACE INTO `table_state`(`id`,`keyWords`,`state`,`content`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppStateEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getKeyWords() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKeyWords());
        }
        stmt.bindLong(3, value.getState());
        if (value.getContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContent());
        }
      }
    };
  }

  /**
   * Runs the same statement as insertState, so both overwrite on a matching id. If insert throws,
   * setTransactionSuccessful is skipped and endTransaction in the finally block rolls the write
   * back.
   */
  @Override
  public void addState(AppStateEntity detail) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppStateEntity.insert(detail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertState(AppStateEntity detail) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppStateEntity.insert(detail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public AppStateEntity queryStateByKey(String keyWords) {
    final String _sql = "SELECT * FROM table_state WHERE `keyWords` =?";
    // The statement comes from a shared pool; the finally block releases it so it can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (keyWords == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, keyWords);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfKeyWords = _cursor.getColumnIndexOrThrow("keyWords");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final AppStateEntity _result;
      // Only the first matching row is mapped; with no match the result is null, and any further
      // matches are ignored.
      if(_cursor.moveToFirst()) {
        _result = new AppStateEntity();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setKeyWords(_cursor.getString(_cursorIndexOfKeyWords));
        _result.setState(_cursor.getInt(_cursorIndexOfState));
        _result.setContent(_cursor.getString(_cursorIndexOfContent));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
