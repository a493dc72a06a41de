/*
 * Maps label parameter records between LabelParamEntity objects and the table_label table of a
 * Room database. The constructor builds an insert adapter, delete and update adapters keyed on id,
 * and two reusable delete statements. Each public method then runs one of these, or a one-off
 * SELECT, against the shared __db. Every write runs between beginTransaction and endTransaction
 * and is marked successful only after the statement completes, so a failure leaves the table
 * unchanged. Reads map cursor columns by name onto entity setters.
 */
package cn.milalia.jj_print.db.user;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;

import cn.milalia.jj_print.db.entity.LabelParamEntity;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Callers must pass the RoomDatabase that holds table_label, because every adapter, statement and
 * query here is built on it and run against it.
 */
public final class LabelParamsDao_Impl implements LabelParamsDao {
  private final RoomDatabase __db;

  /**
   * Its statement is INSERT OR REPLACE, so inserting an entity whose id already exists replaces
   * that row instead of failing.
   */
  private final EntityInsertionAdapter<LabelParamEntity> __insertionAdapterOfLabelParamEntity;

  private final EntityDeletionOrUpdateAdapter<LabelParamEntity> __deletionAdapterOfLabelParamEntity;

  private final EntityDeletionOrUpdateAdapter<LabelParamEntity> __updateAdapterOfLabelParamEntity;

  /**
   * Shared by every call to deleteLabelParamById; each acquire is paired with a release so the
   * next caller can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteLabelParamById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteLabelParamByType;

  public LabelParamsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLabelParamEntity = new EntityInsertionAdapter<LabelParamEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity whose id was never set gets a key
        // chosen by the database. Any other id is written as given, and REPLACE then overwrites
        // the row that already holds it.
        return "INSERT OR REPLACE INTO `table_label`(`id`,`labelName`,`localId`,`preview`,`recordType`,`width`,`height`,`labelWidth`,`noPreviewBg`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LabelParamEntity value) {
        stmt.bindLong(1, value.getId());
        // bindString does not accept null, so a null name is bound as SQL NULL explicitly; preview
        // below is handled the same way.
        if (value.getLabelName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLabelName());
        }
        stmt.bindLong(3, value.getLocalId());
        if (value.getPreview() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPreview());
        }
        stmt.bindLong(5, value.getRecordType());
        stmt.bindLong(6, value.getWidth());
        stmt.bindLong(7, value.getHeight());
        stmt.bindLong(8, value.getLabelWidth());
        stmt.bindLong(9, value.getNoPreviewBg());
      }
    };
    this.__deletionAdapterOfLabelParamEntity = new EntityDeletionOrUpdateAdapter<LabelParamEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `table_label` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LabelParamEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfLabelParamEntity = new EntityDeletionOrUpdateAdapter<LabelParamEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw, and the enclosing transaction then ends
        // without being marked successful, so it rolls back.
        return "UPDATE OR ABORT `table_label` SET `id` = ?,`labelName` = ?,`localId` = ?,`preview` = ?,`recordType` = ?,`width` = ?,`height` = ?,`labelWidth` = ?,`noPreviewBg` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LabelParamEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getLabelName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLabelName());
        }
        stmt.bindLong(3, value.getLocalId());
        if (value.getPreview() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPreview());
        }
        stmt.bindLong(5, value.getRecordType());
        stmt.bindLong(6, value.getWidth());
        stmt.bindLong(7, value.getHeight());
        stmt.bindLong(8, value.getLabelWidth());
        stmt.bindLong(9, value.getNoPreviewBg());
        // Parameter 10 is the WHERE key, so the row is matched by the entity's current id, and
        // setting id to that same value leaves the key unchanged.
        stmt.bindLong(10, value.getId());
      }
    };
    this.__preparedStmtOfDeleteLabelParamById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM table_label WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteLabelParamByType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM table_label WHERE recordType = ?";
        return _query;
      }
    };
  }

  @Override
  public long addLabelParam(LabelParamEntity paramEntity) {
    // The insert sits inside a transaction so that endTransaction in finally rolls it back if
    // insertAndReturnId throws.
    __db.beginTransaction();
    try {
      // Returns the rowid SQLite reports for the row just written.
      long _result = __insertionAdapterOfLabelParamEntity.insertAndReturnId(paramEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLabelParam(LabelParamEntity... paramsEntity) {
    __db.beginTransaction();
    try {
      // Each entity is deleted by its id alone and its other fields are ignored; entities that
      // match no row are skipped without error.
      __deletionAdapterOfLabelParamEntity.handleMultiple(paramsEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLabelParamById(int labelId) {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLabelParamById.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, labelId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteLabelParamById.release(_stmt);
    }
  }

  @Override
  public void deleteLabelParamByType(int type) {
    // Removes every row whose recordType equals type in one statement; for example, type 2 clears
    // all rows stored with recordType 2.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLabelParamByType.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, type);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteLabelParamByType.release(_stmt);
    }
  }

  @Override
  public LabelParamEntity getLabelParamById(int id) {
    final String _sql = "SELECT * FROM table_label WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are looked up by name, so a missing column throws IllegalArgumentException instead
      // of filling a field from the wrong column.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfLabelName = _cursor.getColumnIndexOrThrow("labelName");
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("localId");
      final int _cursorIndexOfPreview = _cursor.getColumnIndexOrThrow("preview");
      final int _cursorIndexOfRecordType = _cursor.getColumnIndexOrThrow("recordType");
      final int _cursorIndexOfWidth = _cursor.getColumnIndexOrThrow("width");
      final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("height");
      final int _cursorIndexOfLabelWidth = _cursor.getColumnIndexOrThrow("labelWidth");
      final int _cursorIndexOfNoPreviewBg = _cursor.getColumnIndexOrThrow("noPreviewBg");
      final LabelParamEntity _result;
      // Only the first row is read. When no row has this id the method returns null, so callers
      // must check for it.
      if(_cursor.moveToFirst()) {
        _result = new LabelParamEntity();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setLabelName(_cursor.getString(_cursorIndexOfLabelName));
        _result.setLocalId(_cursor.getInt(_cursorIndexOfLocalId));
        _result.setPreview(_cursor.getString(_cursorIndexOfPreview));
        _result.setRecordType(_cursor.getInt(_cursorIndexOfRecordType));
        _result.setWidth(_cursor.getInt(_cursorIndexOfWidth));
        _result.setHeight(_cursor.getInt(_cursorIndexOfHeight));
        _result.setLabelWidth(_cursor.getInt(_cursorIndexOfLabelWidth));
        _result.setNoPreviewBg(_cursor.getInt(_cursorIndexOfNoPreviewBg));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are both released in finally, so they are freed even if
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getLabelParamMaxID(int recordType) {
    // Returns the largest id among rows of this recordType; for example, ids 3 and 7 with that
    // type give 7.
    final String _sql = "SELECT MAX(id) FROM table_label WHERE recordType = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, recordType);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // MAX over no matching rows still returns one row holding NULL, so moveToFirst succeeds and
      // the value comes from Cursor.getInt on NULL. The 0 fallback covers only a cursor with no
      // rows at all.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int updateLabelParam(LabelParamEntity... paramsEntity) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple returns the number of rows changed across all entities; for example,
      // updating two entities of which only one id exists yields 1.
      _total +=__updateAdapterOfLabelParamEntity.handleMultiple(paramsEntity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }
}
