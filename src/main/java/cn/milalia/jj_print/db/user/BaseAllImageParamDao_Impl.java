/*
 * Room-backed implementation of BaseAllImageParamDao over other_image_table. The constructor
 * prepares three adapters (insert-or-replace, delete by id and update by id), and the write
 * methods run them inside transactions. The query instead returns LiveData that recomputes
 * whenever the table changes. One EditorConverters instance turns the entity's time into a
 * nullable long for storage and back again when reading, so writes and reads share the same
 * conversion.
 */
package cn.milalia.jj_print.db.user;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.milalia.jj_print.db.convert.EditorConverters;
import cn.milalia.jj_print.db.entity.BaseAllImageEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class BaseAllImageParamDao_Impl implements BaseAllImageParamDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfBaseAllImageEntity;

  private final EditorConverters __editorConverters = new EditorConverters();

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfBaseAllImageEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfBaseAllImageEntity;

  public BaseAllImageParamDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBaseAllImageEntity = new EntityInsertionAdapter<BaseAllImageEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes an id of 0 as NULL so the database picks the key, and OR REPLACE
        // makes an existing nonzero id overwrite that row rather than fail.
        return "INSERT OR REPLACE INTO `other_image_table`(`id`,`preview`,`fromType`,`time`,`uploadType`,`themeType`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BaseAllImageEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getPreview() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPreview());
        }
        stmt.bindLong(3, value.getFromType());
        // The converter may yield null, so the column is bound as NULL instead of unboxing a null
        // Long into bindLong, which would throw.
        final Long _tmp;
        _tmp = __editorConverters.DateToLong(value.getTime());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        stmt.bindLong(5, value.getUploadType());
        stmt.bindLong(6, value.getThemeType());
      }
    };
    this.__deletionAdapterOfBaseAllImageEntity = new EntityDeletionOrUpdateAdapter<BaseAllImageEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `other_image_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BaseAllImageEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfBaseAllImageEntity = new EntityDeletionOrUpdateAdapter<BaseAllImageEntity>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice, as the new value and in the WHERE clause, so the row keeps its
        // id. If no row has that id, nothing changes, and a constraint clash aborts the statement.
        return "UPDATE OR ABORT `other_image_table` SET `id` = ?,`preview` = ?,`fromType` = ?,`time` = ?,`uploadType` = ?,`themeType` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BaseAllImageEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getPreview() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPreview());
        }
        stmt.bindLong(3, value.getFromType());
        final Long _tmp;
        _tmp = __editorConverters.DateToLong(value.getTime());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        stmt.bindLong(5, value.getUploadType());
        stmt.bindLong(6, value.getThemeType());
        stmt.bindLong(7, value.getId());
      }
    };
  }

  @Override
  public long addBaseAllImageEntity(BaseAllImageEntity imageEntity) {
    __db.beginTransaction();
    try {
      // Returns the new row id, which for an entity with id 0 is the key the database chose; the
      // finally block still ends the transaction after the commit.
      long _result = __insertionAdapterOfBaseAllImageEntity.insertAndReturnId(imageEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBaseAllImageEntities(List<BaseAllImageEntity> imageEntities) {
    __db.beginTransaction();
    try {
      // Runs one DELETE per entity within a single transaction, so a failure partway rolls back
      // all of them; an empty list deletes nothing.
      __deletionAdapterOfBaseAllImageEntity.handleMultiple(imageEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBaseAllImageEntity(BaseAllImageEntity... imageEntities) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfBaseAllImageEntity.handleMultiple(imageEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<BaseAllImageEntity>> queryBaseAllImageEntity(final int fromType, final int themeValue) {
    // Rows come newest first by stored time; rows with a NULL time sort last, since SQLite orders
    // NULL below any number.
    final String _sql = "SELECT * FROM other_image_table WHERE fromType =? AND themeType =? ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fromType);
    _argIndex = 2;
    _statement.bindLong(_argIndex, themeValue);
    // compute runs on the query executor, off the caller's thread, and reuses the arguments bound
    // above on every run; getLiveData returns the holder that observers subscribe to.
    return new ComputableLiveData<List<BaseAllImageEntity>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<BaseAllImageEntity> compute() {
        // The table observer is created and registered once, on the first compute, and the tracker
        // holds it weakly. Each change to other_image_table calls invalidate, which schedules
        // another compute.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("other_image_table") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfPreview = _cursor.getColumnIndexOrThrow("preview");
          final int _cursorIndexOfFromType = _cursor.getColumnIndexOrThrow("fromType");
          final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
          final int _cursorIndexOfUploadType = _cursor.getColumnIndexOrThrow("uploadType");
          final int _cursorIndexOfThemeType = _cursor.getColumnIndexOrThrow("themeType");
          // When no rows match, the result is an empty list, never null.
          final List<BaseAllImageEntity> _result = new ArrayList<BaseAllImageEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BaseAllImageEntity _item;
            _item = new BaseAllImageEntity();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setPreview(_cursor.getString(_cursorIndexOfPreview));
            _item.setFromType(_cursor.getInt(_cursorIndexOfFromType));
            final Long _tmp;
            // isNull is checked so that a stored NULL reaches LongToDate as null rather than as a
            // number.
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfTime);
            }
            _item.setTime(__editorConverters.LongToDate(_tmp));
            _item.setUploadType(_cursor.getInt(_cursorIndexOfUploadType));
            _item.setThemeType(_cursor.getInt(_cursorIndexOfThemeType));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement stays bound for the LiveData's whole life, because every recompute
        // reads it, and is released only at finalization.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public void updateBaseAllImageEntity(BaseAllImageEntity baseAllImageEntity) {
    __db.beginTransaction();
    try {
      // Updates the one row matching the entity's id; if handle throws, the transaction rolls
      // back.
      __updateAdapterOfBaseAllImageEntity.handle(baseAllImageEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
