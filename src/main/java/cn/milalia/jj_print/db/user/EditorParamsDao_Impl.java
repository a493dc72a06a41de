/*
 * Maps EditorParamsEntity objects to rows of the `editor` table and back, on top of the Room
 * library. Writes go through three entity adapters (insert-or-replace, delete by id, update by id)
 * and three shared DELETE statements. All six are built once in the constructor against the same
 * RoomDatabase and reused on every call. Structured fields pass through one EditorConverters
 * instance on the way in and out: the text list, image list, edit text, border bean and show time.
 * Plain strings and ints are bound and read directly. Each write runs inside its own transaction,
 * while each read takes a pooled RoomSQLiteQuery, walks the cursor, and closes and releases both
 * in a finally block.
 */
package cn.milalia.jj_print.db.user;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import cn.milalia.jj_print.db.convert.EditorConverters;
import cn.milalia.jj_print.db.entity.EditorParamsEntity;

import java.util.ArrayList;
import java.util.List;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Implements every EditorParamsDao method with hand-written SQL and explicit parameter binding, so
 * each column name and placeholder position here must stay in step with the `editor` table schema
 * and with the entity's getters and setters.
 */
@SuppressWarnings({"unchecked","deprecation"})
public final class EditorParamsDao_Impl implements EditorParamsDao {
  // Database that every adapter, shared statement and query in this class runs against; it also
  // supplies the transactions that wrap each write.
  private final RoomDatabase __db;

  // Single converter instance shared by the insert and update binders and by every read loop, so a
  // value written through one of its ...ToJson methods is read back through the matching JsonTo...
  // or getBorderBean method.
  private final EditorConverters __editorConverters = new EditorConverters();

  // Builds and runs the INSERT OR REPLACE statement for one entity; used only by addEditorParams.
  private final EntityInsertionAdapter<EditorParamsEntity> __insertionAdapterOfEditorParamsEntity;

  // Deletes rows by primary key only; every other field of the passed entity is ignored.
  private final EntityDeletionOrUpdateAdapter<EditorParamsEntity> __deletionAdapterOfEditorParamsEntity;

  // Rewrites all columns of the row whose id matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<EditorParamsEntity> __updateAdapterOfEditorParamsEntity;

  // Reusable DELETE keyed on recode_type and isLabel, acquired and released around each call to
  // deleteEditorParamsFromType.
  private final SharedSQLiteStatement __preparedStmtOfDeleteEditorParamsFromType;

  // Reusable DELETE keyed on id alone, without the isLabel filter that the id-based reads apply.
  private final SharedSQLiteStatement __preparedStmtOfDeleteEditorParamsFromId;

  // Reusable DELETE keyed on recode_type, isLabel and labelDbId together.
  private final SharedSQLiteStatement __preparedStmtOfDeleteEditorParamsFromLabelType;

  // Only creates the adapter and statement objects; none of them touches the database until a DAO
  // method runs.
  public EditorParamsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEditorParamsEntity = new EntityInsertionAdapter<EditorParamsEntity>(__db) {
      @Override
      public String createQuery() {
        // The 18 column names and the 18 placeholders line up one to one with the bind indexes
        // below. nullif(?, 0) turns an id of 0 into NULL, so a new entity is written with a NULL
        // id and the table picks the key, while a nonzero id makes REPLACE overwrite the row that
        // already has that id.
        return "INSERT OR REPLACE INTO `editor`(`id`,`text_list`,`image_list`,`edit_text`,`preview_image`,`show_time`,`recode_type`,`connect_type`,`is_scale`,`isLabel`,`labelLocalId`,`labelDbId`,`labelBitmap`,`labelBg`,`borderBean`,`labelShowBg`,`borderContentBitmap`,`themeType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EditorParamsEntity value) {
        // The id is always bound, even when it is 0; the nullif in the query decides whether it
        // reaches the table as NULL.
        stmt.bindLong(1, value.getId());
        // Each converter or getter result that may be null is bound with bindNull instead, so
        // bindString is never handed a null. The same check repeats for every nullable column
        // below.
        final String _tmp = __editorConverters.TextParamsListToJson(value.getTextParamsList());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1 = __editorConverters.ImageParamsListToJson(value.getImageParamsList());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2 = __editorConverters.EditTextParamsToJson(value.getEditTextParams());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        // Plain string columns such as preview_image are stored as given, with no converter.
        if (value.getPreviewImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPreviewImage());
        }
        // show_time is stored as the long that DateToLong returns, and the list queries compare it
        // numerically with show_time < ?, so the paging argument has to be in the same units.
        final Long _tmp_3 = __editorConverters.DateToLong(value.getShowTime());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_3);
        }
        // Int fields are bound unconditionally. Index 7 is the recode_type column, which is filled
        // from getRecordType; each index must match the column's position in createQuery.
        stmt.bindLong(7, value.getRecordType());
        stmt.bindLong(8, value.getConnectType());
        stmt.bindLong(9, value.getIsScale());
        stmt.bindLong(10, value.getIsLabel());
        stmt.bindLong(11, value.getLabelLocalId());
        stmt.bindLong(12, value.getLabelDbId());
        if (value.getLabelBitmap() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLabelBitmap());
        }
        if (value.getLabelBg() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLabelBg());
        }
        final String _tmp_4 = __editorConverters.getBorderBeanString(value.getBorderBean());
        if (_tmp_4 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_4);
        }
        if (value.getLabelShowBg() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLabelShowBg());
        }
        if (value.getBorderContentBitmap() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getBorderContentBitmap());
        }
        // Index 18 is the last placeholder of the insert; adding a column means extending both the
        // column list and this binding sequence.
        stmt.bindLong(18, value.getThemeType());
      }
    };
    this.__deletionAdapterOfEditorParamsEntity = new EntityDeletionOrUpdateAdapter<EditorParamsEntity>(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is filled from the entity's id, so deleting an entity whose id is
        // still 0 matches no row.
        return "DELETE FROM `editor` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EditorParamsEntity value) {
        // Only the id is read from the entity; handleMultiple calls this binder once per element.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfEditorParamsEntity = new EntityDeletionOrUpdateAdapter<EditorParamsEntity>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT fails the statement on a constraint conflict instead of replacing rows.
        // There are 19 placeholders: 18 for the SET list in insert order, plus one for the WHERE
        // id.
        return "UPDATE OR ABORT `editor` SET `id` = ?,`text_list` = ?,`image_list` = ?,`edit_text` = ?,`preview_image` = ?,`show_time` = ?,`recode_type` = ?,`connect_type` = ?,`is_scale` = ?,`isLabel` = ?,`labelLocalId` = ?,`labelDbId` = ?,`labelBitmap` = ?,`labelBg` = ?,`borderBean` = ?,`labelShowBg` = ?,`borderContentBitmap` = ?,`themeType` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EditorParamsEntity value) {
        // Positions 1 to 18 mirror the insert binder exactly, so a change to one binder has to be
        // copied into the other.
        stmt.bindLong(1, value.getId());
        final String _tmp = __editorConverters.TextParamsListToJson(value.getTextParamsList());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1 = __editorConverters.ImageParamsListToJson(value.getImageParamsList());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2 = __editorConverters.EditTextParamsToJson(value.getEditTextParams());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        if (value.getPreviewImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPreviewImage());
        }
        final Long _tmp_3 = __editorConverters.DateToLong(value.getShowTime());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_3);
        }
        stmt.bindLong(7, value.getRecordType());
        stmt.bindLong(8, value.getConnectType());
        stmt.bindLong(9, value.getIsScale());
        stmt.bindLong(10, value.getIsLabel());
        stmt.bindLong(11, value.getLabelLocalId());
        stmt.bindLong(12, value.getLabelDbId());
        if (value.getLabelBitmap() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLabelBitmap());
        }
        if (value.getLabelBg() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLabelBg());
        }
        final String _tmp_4 = __editorConverters.getBorderBeanString(value.getBorderBean());
        if (_tmp_4 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_4);
        }
        if (value.getLabelShowBg() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLabelShowBg());
        }
        if (value.getBorderContentBitmap() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getBorderContentBitmap());
        }
        stmt.bindLong(18, value.getThemeType());
        // The WHERE id is bound from the same getter as SET `id`, so the update never moves a row
        // to a new key.
        stmt.bindLong(19, value.getId());
      }
    };
    this.__preparedStmtOfDeleteEditorParamsFromType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both conditions must match. For example, arguments (0, 1) remove only rows with
        // recode_type 0 and isLabel 1.
        final String _query = "DELETE FROM editor WHERE recode_type = ? AND isLabel = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteEditorParamsFromId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone, so a row is removed whatever its isLabel value.
        final String _query = "DELETE FROM editor WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteEditorParamsFromLabelType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Narrows the type-based delete to a single labelDbId; arguments (0, 1, 7) remove only
        // rows that have all three values.
        final String _query = "DELETE FROM editor WHERE recode_type = ? AND isLabel = ? AND labelDbId = ?";
        return _query;
      }
    };
  }

  // Deletes each listed entity by id inside one transaction, so either every delete commits or
  // none does.
  @Override
  public void deleteEditorParams(final List<EditorParamsEntity> editorParams) {
    // If handleMultiple throws, setTransactionSuccessful is skipped and endTransaction in the
    // finally rolls the whole batch back.
    __db.beginTransaction();
    try {
      __deletionAdapterOfEditorParamsEntity.handleMultiple(editorParams);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows removed: 0 when no row has this id, otherwise 1 for a unique id.
  @Override
  public int deleteEditorParamsFromId(final int id) {
    // acquire hands out the shared compiled statement, so it must be paired with the release in
    // the finally even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEditorParamsFromId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      // executeUpdateDelete returns the count of affected rows, and that count is passed straight
      // back to the caller.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement is returned for reuse only once this
      // call is fully finished with it.
      __preparedStmtOfDeleteEditorParamsFromId.release(_stmt);
    }
  }

  // Placeholder order follows the SQL: recodeType, then isLabel, then labelDbId, which matches the
  // parameter order here.
  @Override
  public int deleteEditorParamsFromLabelType(final int recodeType, final int isLabel,
      final int labelDbId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEditorParamsFromLabelType.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, recodeType);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, isLabel);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, labelDbId);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteEditorParamsFromLabelType.release(_stmt);
    }
  }

  // Returns how many rows matched both recodeType and isLabel and were deleted; 0 when none
  // matched.
  @Override
  public int deleteEditorParamsFromType(final int recodeType, final int isLabel) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEditorParamsFromType.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, recodeType);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, isLabel);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteEditorParamsFromType.release(_stmt);
    }
  }

  // Inserts or replaces one entity and returns the rowid that SQLite reports for the written row,
  // which is the new key when the entity's id was 0.
  @Override
  public long addEditorParams(final EditorParamsEntity params) {
    __db.beginTransaction();
    try {
      // insertAndReturnId runs the INSERT OR REPLACE built above, with nullif applied to the id.
      long _result = __insertionAdapterOfEditorParamsEntity.insertAndReturnId(params);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every row whose labelDbId equals id and whose recode_type equals recodeType, in no
  // specified order; the list is empty, not null, when nothing matches.
  @Override
  public List<EditorParamsEntity> getEditorEntityByLabelId(final int id, final int recodeType) {
    final String _sql = "SELECT * FROM editor WHERE labelDbId = ? AND recode_type = ?";
    // The argument count of 2 must equal the number of ? in the SQL; the pooled query is returned
    // to its pool by release in the finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, recodeType);
    // This query runs outside any transaction, so it reads whatever has been committed at that
    // moment.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop. getColumnIndexOrThrow fails
      // fast if a column is renamed in the schema but not here.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTextParamsList = _cursor.getColumnIndexOrThrow("text_list");
      final int _cursorIndexOfImageParamsList = _cursor.getColumnIndexOrThrow("image_list");
      final int _cursorIndexOfEditTextParams = _cursor.getColumnIndexOrThrow("edit_text");
      final int _cursorIndexOfPreviewImage = _cursor.getColumnIndexOrThrow("preview_image");
      final int _cursorIndexOfShowTime = _cursor.getColumnIndexOrThrow("show_time");
      final int _cursorIndexOfRecordType = _cursor.getColumnIndexOrThrow("recode_type");
      final int _cursorIndexOfConnectType = _cursor.getColumnIndexOrThrow("connect_type");
      final int _cursorIndexOfIsScale = _cursor.getColumnIndexOrThrow("is_scale");
      final int _cursorIndexOfIsLabel = _cursor.getColumnIndexOrThrow("isLabel");
      final int _cursorIndexOfLabelLocalId = _cursor.getColumnIndexOrThrow("labelLocalId");
      final int _cursorIndexOfLabelDbId = _cursor.getColumnIndexOrThrow("labelDbId");
      final int _cursorIndexOfLabelBitmap = _cursor.getColumnIndexOrThrow("labelBitmap");
      final int _cursorIndexOfLabelBg = _cursor.getColumnIndexOrThrow("labelBg");
      final int _cursorIndexOfBorderBean = _cursor.getColumnIndexOrThrow("borderBean");
      final int _cursorIndexOfLabelShowBg = _cursor.getColumnIndexOrThrow("labelShowBg");
      final int _cursorIndexOfBorderContentBitmap = _cursor.getColumnIndexOrThrow("borderContentBitmap");
      final int _cursorIndexOfThemeType = _cursor.getColumnIndexOrThrow("themeType");
      // The cursor's count presizes the list, which ends up with one entity per row.
      final List<EditorParamsEntity> _result = new ArrayList<EditorParamsEntity>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row exactly once, and a
      // cursor with no rows leaves the list empty.
      while(_cursor.moveToNext()) {
        final EditorParamsEntity _item;
        _item = new EditorParamsEntity();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmp;
        // The raw JSON text, possibly null, is passed to the converter, so handling a NULL column
        // is up to JsonToTextParamsList.
        _tmp = _cursor.getString(_cursorIndexOfTextParamsList);
        _item.setTextParamsList(__editorConverters.JsonToTextParamsList(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfImageParamsList);
        _item.setImageParamsList(__editorConverters.JsonToImageParamsList(_tmp_1));
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfEditTextParams);
        _item.setEditTextParams(__editorConverters.JsonToEditTextParams(_tmp_2));
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfPreviewImage);
        _item.setPreviewImage(_tmp_3);
        final Long _tmp_4;
        // show_time is read through isNull first, because getLong cannot signal NULL. LongToDate
        // then receives null rather than 0 for an unset time.
        if (_cursor.isNull(_cursorIndexOfShowTime)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfShowTime);
        }
        _item.setShowTime(__editorConverters.LongToDate(_tmp_4));
        // Int columns are read with getInt directly, so a NULL in one of them is not kept apart
        // from a stored value.
        _item.setRecordType(_cursor.getInt(_cursorIndexOfRecordType));
        _item.setConnectType(_cursor.getInt(_cursorIndexOfConnectType));
        _item.setIsScale(_cursor.getInt(_cursorIndexOfIsScale));
        _item.setIsLabel(_cursor.getInt(_cursorIndexOfIsLabel));
        _item.setLabelLocalId(_cursor.getInt(_cursorIndexOfLabelLocalId));
        _item.setLabelDbId(_cursor.getInt(_cursorIndexOfLabelDbId));
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfLabelBitmap);
        _item.setLabelBitmap(_tmp_5);
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfLabelBg);
        _item.setLabelBg(_tmp_6);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfBorderBean);
        _item.setBorderBean(__editorConverters.getBorderBean(_tmp_7));
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfLabelShowBg);
        _item.setLabelShowBg(_tmp_8);
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfBorderContentBitmap);
        _item.setBorderContentBitmap(_tmp_9);
        _item.setThemeType(_cursor.getInt(_cursorIndexOfThemeType));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if a converter throws partway through the
      // loop.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one row by id, restricted to the given isLabel value, and returns null when no such
  // row exists.
  @Override
  public EditorParamsEntity getEditorParamsById(final int id, final int isLabel) {
    // The id filter alone picks at most one row for a unique key; the extra isLabel check can only
    // turn a found row into no result.
    final String _sql = "SELECT * FROM editor WHERE id = ?  AND isLabel = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, isLabel);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTextParamsList = _cursor.getColumnIndexOrThrow("text_list");
      final int _cursorIndexOfImageParamsList = _cursor.getColumnIndexOrThrow("image_list");
      final int _cursorIndexOfEditTextParams = _cursor.getColumnIndexOrThrow("edit_text");
      final int _cursorIndexOfPreviewImage = _cursor.getColumnIndexOrThrow("preview_image");
      final int _cursorIndexOfShowTime = _cursor.getColumnIndexOrThrow("show_time");
      final int _cursorIndexOfRecordType = _cursor.getColumnIndexOrThrow("recode_type");
      final int _cursorIndexOfConnectType = _cursor.getColumnIndexOrThrow("connect_type");
      final int _cursorIndexOfIsScale = _cursor.getColumnIndexOrThrow("is_scale");
      final int _cursorIndexOfIsLabel = _cursor.getColumnIndexOrThrow("isLabel");
      final int _cursorIndexOfLabelLocalId = _cursor.getColumnIndexOrThrow("labelLocalId");
      final int _cursorIndexOfLabelDbId = _cursor.getColumnIndexOrThrow("labelDbId");
      final int _cursorIndexOfLabelBitmap = _cursor.getColumnIndexOrThrow("labelBitmap");
      final int _cursorIndexOfLabelBg = _cursor.getColumnIndexOrThrow("labelBg");
      final int _cursorIndexOfBorderBean = _cursor.getColumnIndexOrThrow("borderBean");
      final int _cursorIndexOfLabelShowBg = _cursor.getColumnIndexOrThrow("labelShowBg");
      final int _cursorIndexOfBorderContentBitmap = _cursor.getColumnIndexOrThrow("borderContentBitmap");
      final int _cursorIndexOfThemeType = _cursor.getColumnIndexOrThrow("themeType");
      final EditorParamsEntity _result;
      // Only the first row is mapped; moveToFirst returns false on an empty cursor, which leads to
      // the null result below.
      if(_cursor.moveToFirst()) {
        _result = new EditorParamsEntity();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfTextParamsList);
        _result.setTextParamsList(__editorConverters.JsonToTextParamsList(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfImageParamsList);
        _result.setImageParamsList(__editorConverters.JsonToImageParamsList(_tmp_1));
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfEditTextParams);
        _result.setEditTextParams(__editorConverters.JsonToEditTextParams(_tmp_2));
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfPreviewImage);
        _result.setPreviewImage(_tmp_3);
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfShowTime)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfShowTime);
        }
        _result.setShowTime(__editorConverters.LongToDate(_tmp_4));
        _result.setRecordType(_cursor.getInt(_cursorIndexOfRecordType));
        _result.setConnectType(_cursor.getInt(_cursorIndexOfConnectType));
        _result.setIsScale(_cursor.getInt(_cursorIndexOfIsScale));
        _result.setIsLabel(_cursor.getInt(_cursorIndexOfIsLabel));
        _result.setLabelLocalId(_cursor.getInt(_cursorIndexOfLabelLocalId));
        _result.setLabelDbId(_cursor.getInt(_cursorIndexOfLabelDbId));
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfLabelBitmap);
        _result.setLabelBitmap(_tmp_5);
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfLabelBg);
        _result.setLabelBg(_tmp_6);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfBorderBean);
        _result.setBorderBean(__editorConverters.getBorderBean(_tmp_7));
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfLabelShowBg);
        _result.setLabelShowBg(_tmp_8);
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfBorderContentBitmap);
        _result.setBorderContentBitmap(_tmp_9);
        _result.setThemeType(_cursor.getInt(_cursorIndexOfThemeType));
      } else {
        // Callers must handle null here: an id that exists but has a different isLabel also gives
        // null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts all rows with the given isLabel, whatever their type or theme.
  @Override
  public int getEditorParamsCount(final int isLabel) {
    final String _sql = "SELECT COUNT(*) FROM editor WHERE isLabel = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, isLabel);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // COUNT(*) without GROUP BY always yields exactly one row, so the first branch supplies the
      // result and the 0 fallback only covers an empty cursor.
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

  // Returns 0 or a positive count, so callers can use a nonzero result as a test that the row
  // exists for this id and isLabel pair.
  @Override
  public int getEditorParamsCountById(final int id, final int isLabel) {
    final String _sql = "SELECT count(*) FROM editor WHERE id = ?  AND isLabel = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, isLabel);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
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

  // Counts rows matching both recodeType and isLabel, the same filter that
  // deleteEditorParamsFromType deletes by.
  @Override
  public int getEditorParamsDraftCount(final int recodeType, final int isLabel) {
    final String _sql = "SELECT COUNT(*) FROM editor WHERE recode_type = ?  AND isLabel = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, recodeType);
    _argIndex = 2;
    _statement.bindLong(_argIndex, isLabel);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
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

  // Like getEditorParamsList, but collapses the rows to one per labelDbId before ordering and
  // limiting, so a page holds at most pageSize distinct labels.
  @Override
  public List<EditorParamsEntity> getEditorParamsLabelList(final long showTime,
      final int recodeType, final int pageSize, final int isLabel, final int themeType) {
    // SQLite allows SELECT * with GROUP BY and fills the ungrouped columns from one row of each
    // group; which row that is, is left to SQLite. Ordering and the limit are then applied to the
    // grouped rows.
    final String _sql = "SELECT * FROM editor WHERE show_time < ? AND recode_type = ?  AND isLabel = ? AND themeType = ? GROUP BY labelDbId ORDER BY show_time DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, showTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, recodeType);
    _argIndex = 3;
    _statement.bindLong(_argIndex, isLabel);
    _argIndex = 4;
    _statement.bindLong(_argIndex, themeType);
    _argIndex = 5;
    // pageSize is the fifth method argument in order of use but binds last, because LIMIT is the
    // last placeholder in the SQL text.
    _statement.bindLong(_argIndex, pageSize);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTextParamsList = _cursor.getColumnIndexOrThrow("text_list");
      final int _cursorIndexOfImageParamsList = _cursor.getColumnIndexOrThrow("image_list");
      final int _cursorIndexOfEditTextParams = _cursor.getColumnIndexOrThrow("edit_text");
      final int _cursorIndexOfPreviewImage = _cursor.getColumnIndexOrThrow("preview_image");
      final int _cursorIndexOfShowTime = _cursor.getColumnIndexOrThrow("show_time");
      final int _cursorIndexOfRecordType = _cursor.getColumnIndexOrThrow("recode_type");
      final int _cursorIndexOfConnectType = _cursor.getColumnIndexOrThrow("connect_type");
      final int _cursorIndexOfIsScale = _cursor.getColumnIndexOrThrow("is_scale");
      final int _cursorIndexOfIsLabel = _cursor.getColumnIndexOrThrow("isLabel");
      final int _cursorIndexOfLabelLocalId = _cursor.getColumnIndexOrThrow("labelLocalId");
      final int _cursorIndexOfLabelDbId = _cursor.getColumnIndexOrThrow("labelDbId");
      final int _cursorIndexOfLabelBitmap = _cursor.getColumnIndexOrThrow("labelBitmap");
      final int _cursorIndexOfLabelBg = _cursor.getColumnIndexOrThrow("labelBg");
      final int _cursorIndexOfBorderBean = _cursor.getColumnIndexOrThrow("borderBean");
      final int _cursorIndexOfLabelShowBg = _cursor.getColumnIndexOrThrow("labelShowBg");
      final int _cursorIndexOfBorderContentBitmap = _cursor.getColumnIndexOrThrow("borderContentBitmap");
      final int _cursorIndexOfThemeType = _cursor.getColumnIndexOrThrow("themeType");
      // Each grouped row is mapped with the same column sequence as the other list queries, so any
      // schema change needs the same edit in all three loops.
      final List<EditorParamsEntity> _result = new ArrayList<EditorParamsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EditorParamsEntity _item;
        _item = new EditorParamsEntity();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfTextParamsList);
        _item.setTextParamsList(__editorConverters.JsonToTextParamsList(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfImageParamsList);
        _item.setImageParamsList(__editorConverters.JsonToImageParamsList(_tmp_1));
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfEditTextParams);
        _item.setEditTextParams(__editorConverters.JsonToEditTextParams(_tmp_2));
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfPreviewImage);
        _item.setPreviewImage(_tmp_3);
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfShowTime)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfShowTime);
        }
        _item.setShowTime(__editorConverters.LongToDate(_tmp_4));
        _item.setRecordType(_cursor.getInt(_cursorIndexOfRecordType));
        _item.setConnectType(_cursor.getInt(_cursorIndexOfConnectType));
        _item.setIsScale(_cursor.getInt(_cursorIndexOfIsScale));
        _item.setIsLabel(_cursor.getInt(_cursorIndexOfIsLabel));
        _item.setLabelLocalId(_cursor.getInt(_cursorIndexOfLabelLocalId));
        _item.setLabelDbId(_cursor.getInt(_cursorIndexOfLabelDbId));
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfLabelBitmap);
        _item.setLabelBitmap(_tmp_5);
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfLabelBg);
        _item.setLabelBg(_tmp_6);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfBorderBean);
        _item.setBorderBean(__editorConverters.getBorderBean(_tmp_7));
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfLabelShowBg);
        _item.setLabelShowBg(_tmp_8);
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfBorderContentBitmap);
        _item.setBorderContentBitmap(_tmp_9);
        _item.setThemeType(_cursor.getInt(_cursorIndexOfThemeType));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one page of rows, newest show_time first, for a given type, label flag and theme. For
  // example, with rows at show_time 500, 400 and 300, showTime 450 and pageSize 2, the result is
  // the rows at 400 and 300. Passing the last returned show_time as the next showTime fetches the
  // following page.
  @Override
  public List<EditorParamsEntity> getEditorParamsList(final long showTime, final int recodeType,
      final int pageSize, final int isLabel, final int themeType) {
    // The strict < excludes the row whose show_time equals the argument, so rows sharing that
    // exact time with the page boundary are skipped on the next page.
    final String _sql = "SELECT * FROM editor WHERE show_time < ? AND recode_type = ?  AND isLabel = ? AND themeType = ? ORDER BY show_time DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, showTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, recodeType);
    _argIndex = 3;
    _statement.bindLong(_argIndex, isLabel);
    _argIndex = 4;
    _statement.bindLong(_argIndex, themeType);
    _argIndex = 5;
    _statement.bindLong(_argIndex, pageSize);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTextParamsList = _cursor.getColumnIndexOrThrow("text_list");
      final int _cursorIndexOfImageParamsList = _cursor.getColumnIndexOrThrow("image_list");
      final int _cursorIndexOfEditTextParams = _cursor.getColumnIndexOrThrow("edit_text");
      final int _cursorIndexOfPreviewImage = _cursor.getColumnIndexOrThrow("preview_image");
      final int _cursorIndexOfShowTime = _cursor.getColumnIndexOrThrow("show_time");
      final int _cursorIndexOfRecordType = _cursor.getColumnIndexOrThrow("recode_type");
      final int _cursorIndexOfConnectType = _cursor.getColumnIndexOrThrow("connect_type");
      final int _cursorIndexOfIsScale = _cursor.getColumnIndexOrThrow("is_scale");
      final int _cursorIndexOfIsLabel = _cursor.getColumnIndexOrThrow("isLabel");
      final int _cursorIndexOfLabelLocalId = _cursor.getColumnIndexOrThrow("labelLocalId");
      final int _cursorIndexOfLabelDbId = _cursor.getColumnIndexOrThrow("labelDbId");
      final int _cursorIndexOfLabelBitmap = _cursor.getColumnIndexOrThrow("labelBitmap");
      final int _cursorIndexOfLabelBg = _cursor.getColumnIndexOrThrow("labelBg");
      final int _cursorIndexOfBorderBean = _cursor.getColumnIndexOrThrow("borderBean");
      final int _cursorIndexOfLabelShowBg = _cursor.getColumnIndexOrThrow("labelShowBg");
      final int _cursorIndexOfBorderContentBitmap = _cursor.getColumnIndexOrThrow("borderContentBitmap");
      final int _cursorIndexOfThemeType = _cursor.getColumnIndexOrThrow("themeType");
      final List<EditorParamsEntity> _result = new ArrayList<EditorParamsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EditorParamsEntity _item;
        _item = new EditorParamsEntity();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfTextParamsList);
        _item.setTextParamsList(__editorConverters.JsonToTextParamsList(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfImageParamsList);
        _item.setImageParamsList(__editorConverters.JsonToImageParamsList(_tmp_1));
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfEditTextParams);
        _item.setEditTextParams(__editorConverters.JsonToEditTextParams(_tmp_2));
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfPreviewImage);
        _item.setPreviewImage(_tmp_3);
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfShowTime)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfShowTime);
        }
        _item.setShowTime(__editorConverters.LongToDate(_tmp_4));
        _item.setRecordType(_cursor.getInt(_cursorIndexOfRecordType));
        _item.setConnectType(_cursor.getInt(_cursorIndexOfConnectType));
        _item.setIsScale(_cursor.getInt(_cursorIndexOfIsScale));
        _item.setIsLabel(_cursor.getInt(_cursorIndexOfIsLabel));
        _item.setLabelLocalId(_cursor.getInt(_cursorIndexOfLabelLocalId));
        _item.setLabelDbId(_cursor.getInt(_cursorIndexOfLabelDbId));
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfLabelBitmap);
        _item.setLabelBitmap(_tmp_5);
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfLabelBg);
        _item.setLabelBg(_tmp_6);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfBorderBean);
        _item.setBorderBean(__editorConverters.getBorderBean(_tmp_7));
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfLabelShowBg);
        _item.setLabelShowBg(_tmp_8);
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfBorderContentBitmap);
        _item.setBorderContentBitmap(_tmp_9);
        _item.setThemeType(_cursor.getInt(_cursorIndexOfThemeType));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the largest id among rows with recode_type 0 and the given isLabel.
  @Override
  public int getEditorParamsMaxID(final int isLabel) {
    // recode_type is fixed to 0 in the SQL, unlike the other queries where the caller passes it
    // in.
    final String _sql = "SELECT MAX(id) FROM editor WHERE recode_type = 0  AND isLabel = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, isLabel);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // MAX over no matching rows still yields one row holding NULL, so this branch runs and the
        // value comes from getInt on that NULL column.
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

  // Updates every given entity by id in one transaction; an entity whose id matches no row updates
  // nothing, and the call does not report it.
  @Override
  public void updateEditorParams(final EditorParamsEntity... params) {
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the UPDATE once per element; an abort on any element throws,
      // which rolls back all of the updates.
      __updateAdapterOfEditorParamsEntity.handleMultiple(params);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Array form of the List overload above, with the same delete-by-id semantics and the same
  // all-or-nothing transaction.
  @Override
  public void deleteEditorParams(final EditorParamsEntity... editorParams) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfEditorParamsEntity.handleMultiple(editorParams);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
