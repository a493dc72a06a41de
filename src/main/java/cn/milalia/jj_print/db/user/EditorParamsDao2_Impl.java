/*
 * Runs one filtered query over the editor table and exposes its rows as observable data that
 * recomputes whenever that table changes. queryEditorParams binds its three integer filters into a
 * pooled statement. The returned ComputableLiveData runs compute on the database's query executor,
 * registers a table observer on its first run, and maps each cursor row into an entity. JSON and
 * timestamp columns pass through a shared converter instance. The statement is released only when
 * the live-data object is finalized, so the same statement is reused across every recomputation.
 */
package cn.milalia.jj_print.db.user;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.InvalidationTracker;

import cn.milalia.jj_print.db.convert.EditorConverters;
import cn.milalia.jj_print.db.entity.EditorParamsEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import androidx.room.RoomSQLiteQuery;

public final class EditorParamsDao2_Impl implements EditorParamsDao2 {

  /**
   * Database that supplies the query executor, the invalidation tracker and the cursors; every
   * query built here shares it.
   */
  private final RoomDatabase __db;

  /**
   * A single converter reused for every row; it turns stored JSON strings into parameter lists and
   * objects, and a nullable long into the show time.
   */
  private final EditorConverters __editorConverters = new EditorConverters();

  public EditorParamsDao2_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public LiveData<List<EditorParamsEntity>> queryEditorParams(int type, int isLabel, int themeType) {
    // Rows are filtered on recode_type, isLabel and themeType and ordered newest show_time first;
    // the three placeholders are bound by position below.
    final String _sql = "SELECT * FROM editor WHERE recode_type = ? AND isLabel = ?  AND themeType=? ORDER BY show_time DESC";
    // The count passed to acquire must match the three question marks in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Binding indices are one-based, so type, isLabel and themeType fill the first, second and
    // third placeholders in that order.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    _statement.bindLong(_argIndex, isLabel);
    _argIndex = 3;
    _statement.bindLong(_argIndex, themeType);
    // Compute runs on the query executor rather than on the caller's thread; getLiveData at the
    // end hands out the observable wrapper.
    return new androidx.lifecycle.ComputableLiveData<List<EditorParamsEntity>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<EditorParamsEntity> compute() {
        // The observer is created and registered once, on the first compute, and later
        // recomputations reuse it. Registration is weak, so this field is what keeps the observer
        // reachable while the object lives.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("editor") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any change to the editor table marks the data stale, so compute runs again and
              // observers receive a fresh list.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The same bound statement runs on every recompute, so the filter values fixed at call
        // time stay in effect.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are looked up by name, so a missing column throws here rather than yielding
          // misplaced values; the column order of the select list does not matter.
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
          // The list is presized from the row count, and an empty result yields an empty list
          // rather than null.
          final List<EditorParamsEntity> _result = new ArrayList<EditorParamsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EditorParamsEntity _item;
            _item = new EditorParamsEntity();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfTextParamsList);
            _item.setTextParamsList(__editorConverters.JsonToTextParamsList(_tmp));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfImageParamsList);
            _item.setImageParamsList(__editorConverters.JsonToImageParamsList(_tmp_1));
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfEditTextParams);
            _item.setEditTextParams(__editorConverters.JsonToEditTextParams(_tmp_2));
            final String _tmpPreviewImage;
            _tmpPreviewImage = _cursor.getString(_cursorIndexOfPreviewImage);
            _item.setPreviewImage(_tmpPreviewImage);
            final Long _tmp_3;
            // show_time may be NULL, so it is read into a boxed Long, and null reaches the
            // converter in place of a number.
            if (_cursor.isNull(_cursorIndexOfShowTime)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfShowTime);
            }
            _item.setShowTime(__editorConverters.LongToDate(_tmp_3));
            final int _tmpRecordType;
            _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
            _item.setRecordType(_tmpRecordType);
            final int _tmpConnectType;
            _tmpConnectType = _cursor.getInt(_cursorIndexOfConnectType);
            _item.setConnectType(_tmpConnectType);
            final int _tmpIsScale;
            _tmpIsScale = _cursor.getInt(_cursorIndexOfIsScale);
            _item.setIsScale(_tmpIsScale);
            final int _tmpIsLabel;
            _tmpIsLabel = _cursor.getInt(_cursorIndexOfIsLabel);
            _item.setIsLabel(_tmpIsLabel);
            final int _tmpLabelLocalId;
            _tmpLabelLocalId = _cursor.getInt(_cursorIndexOfLabelLocalId);
            _item.setLabelLocalId(_tmpLabelLocalId);
            final int _tmpLabelDbId;
            _tmpLabelDbId = _cursor.getInt(_cursorIndexOfLabelDbId);
            _item.setLabelDbId(_tmpLabelDbId);
            final String _tmpLabelBitmap;
            _tmpLabelBitmap = _cursor.getString(_cursorIndexOfLabelBitmap);
            _item.setLabelBitmap(_tmpLabelBitmap);
            final String _tmpLabelBg;
            _tmpLabelBg = _cursor.getString(_cursorIndexOfLabelBg);
            _item.setLabelBg(_tmpLabelBg);
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfBorderBean);
            _item.setBorderBean(__editorConverters.getBorderBean(_tmp_4));
            final String _tmpLabelShowBg;
            _tmpLabelShowBg = _cursor.getString(_cursorIndexOfLabelShowBg);
            _item.setLabelShowBg(_tmpLabelShowBg);
            final String _tmpBorderContentBitmap;
            _tmpBorderContentBitmap = _cursor.getString(_cursorIndexOfBorderContentBitmap);
            _item.setBorderContentBitmap(_tmpBorderContentBitmap);
            final int _tmpThemeType;
            _tmpThemeType = _cursor.getInt(_cursorIndexOfThemeType);
            _item.setThemeType(_tmpThemeType);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor in finally frees it even if a column lookup or a converter throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returning the statement to the pool here, rather than after each compute, keeps it
        // usable for every rerun triggered by invalidation.
        _statement.release();
      }
    }.getLiveData();
  }
}
