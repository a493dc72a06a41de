/*
 * Stores sticky-note parameter records in the table_sticky_note table of a Room database and reads
 * them back. The constructor builds three statement adapters that bind entity fields to positional
 * parameters: insert-or-replace, delete by id, and full-row update by id. Each write method runs
 * its adapter between beginTransaction and endTransaction, marking success only after every row is
 * written, so a failure partway rolls back the whole call. Reads copy cursor columns into a fresh
 * entity per row and convert the time column between a Long and the entity's time value through
 * one shared EditorConverters. The two list queries return LiveData that recompute on the query
 * executor whenever the invalidation tracker reports a change to table_sticky_note; the by-id
 * lookup runs directly on the calling thread.
 */
package cn.milalia.jj_print.db.user;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.InvalidationTracker;

import cn.milalia.jj_print.db.convert.EditorConverters;
import cn.milalia.jj_print.db.entity.StickyNoteParamsEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * The adapter fields are declared with raw types, so calls on them are unchecked; the suppression
 * covers those calls.
 */
@SuppressWarnings("unchecked")
public final class StickyNoteParamsDao_Impl implements StickyNoteParamsDao {
  /**
   * Every adapter, query and transaction in this class runs against this one database.
   */
  private final RoomDatabase __db;

  /**
   * Binds all 17 columns for INSERT OR REPLACE; used only by addStickyNoteParams.
   */
  private final androidx.room.EntityInsertionAdapter __insertionAdapterOfStickyNoteParamsEntity;

  /**
   * Binds only the id; both deleteStickyNoteParams overloads share it.
   */
  private final androidx.room.EntityDeletionOrUpdateAdapter __deletionAdapterOfStickyNoteParamsEntity;

  /**
   * Binds all 17 columns for SET plus the id a second time for the WHERE clause.
   */
  private final androidx.room.EntityDeletionOrUpdateAdapter __updateAdapterOfStickyNoteParamsEntity;

  /**
   * Shared by the write and read paths: DateToLong when binding and LongToDate when reading. The
   * two must stay inverse, or a saved time will not read back as the same value.
   */
  private final EditorConverters __editorConverters = new EditorConverters();

  /**
   * Each bind method must set parameters in the same order as the placeholders in its createQuery
   * string; shifting one column silently writes values into the wrong fields.
   */
  public StickyNoteParamsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStickyNoteParamsEntity = new androidx.room.EntityInsertionAdapter<StickyNoteParamsEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, StickyNoteParamsEntity value) {
        // Position 1 goes through nullif(?, 0), so an id of 0 is written as NULL. For an integer
        // primary key SQLite then chooses the key. Example: a new entity with id 0 is inserted
        // under a fresh id, and insertAndReturnId reports that id.
        stmt.bindLong(1, value.getId());
        // Nullable strings are bound with bindNull rather than passed to bindString as null, so a
        // null field is stored as SQL NULL.
        if (value.getContent() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContent());
        }
        // The margins are primitive ints and are always bound as numbers, never NULL.
        stmt.bindLong(3, value.getTopMargin());
        stmt.bindLong(4, value.getLeftMargin());
        stmt.bindLong(5, value.getRightMargin());
        stmt.bindLong(6, value.getBottomMargin());
        if (value.getInnerBg() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getInnerBg());
        }
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
        // A null Long from the converter is stored as NULL, which is why every reader checks
        // isNull on the time column before calling getLong.
        final Long _tmp = __editorConverters.DateToLong(value.getTime());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
        if (value.getDevicePreview() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDevicePreview());
        }
        if (value.getPreviewImage() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPreviewImage());
        }
        // recordType and themeType are the two columns that queryStickyNoteParams(int, int)
        // filters on.
        stmt.bindLong(12, value.getRecordType());
        if (value.getTextType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTextType());
        }
        stmt.bindLong(14, value.getIsBold());
        if (value.getDevideHPre() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDevideHPre());
        }
        stmt.bindLong(16, value.getRotationType());
        stmt.bindLong(17, value.getThemeType());
      }

      // INSERT OR REPLACE means a row that already has the same id is replaced rather than causing
      // a constraint error.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `table_sticky_note`(`id`,`content`,`topMargin`,`leftMargin`,`rightMargin`,`bottomMargin`,`innerBg`,`name`,`time`,`devicePreview`,`previewImage`,`recordType`,`textType`,`isBold`,`devideHPre`,`rotationType`,`themeType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfStickyNoteParamsEntity = new androidx.room.EntityDeletionOrUpdateAdapter<StickyNoteParamsEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, StickyNoteParamsEntity value) {
        // Only the id matters for deletion; all other fields of the entity are ignored.
        stmt.bindLong(1, value.getId());
      }

      @Override
      public String createQuery() {
        // An id that matches no row deletes nothing and raises no error.
        return "DELETE FROM `table_sticky_note` WHERE `id` = ?";
      }
    };
    this.__updateAdapterOfStickyNoteParamsEntity = new androidx.room.EntityDeletionOrUpdateAdapter<StickyNoteParamsEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, StickyNoteParamsEntity value) {
        // Unlike the insert, the SET id placeholder has no nullif, so an entity with id 0 is
        // written with id 0.
        stmt.bindLong(1, value.getId());
        if (value.getContent() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContent());
        }
        stmt.bindLong(3, value.getTopMargin());
        stmt.bindLong(4, value.getLeftMargin());
        stmt.bindLong(5, value.getRightMargin());
        stmt.bindLong(6, value.getBottomMargin());
        if (value.getInnerBg() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getInnerBg());
        }
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
        final Long _tmp = __editorConverters.DateToLong(value.getTime());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
        if (value.getDevicePreview() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDevicePreview());
        }
        if (value.getPreviewImage() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPreviewImage());
        }
        stmt.bindLong(12, value.getRecordType());
        if (value.getTextType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTextType());
        }
        stmt.bindLong(14, value.getIsBold());
        if (value.getDevideHPre() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDevideHPre());
        }
        stmt.bindLong(16, value.getRotationType());
        stmt.bindLong(17, value.getThemeType());
        // Position 18 feeds WHERE id with the same value as SET id, so the key never changes.
        // Example: an entity with id 5 runs SET id = 5 ... WHERE id = 5.
        stmt.bindLong(18, value.getId());
      }

      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw; because updateStickyNoteParams wraps the
        // adapter in a transaction, no row from that call is kept.
        return "UPDATE OR ABORT `table_sticky_note` SET `id` = ?,`content` = ?,`topMargin` = ?,`leftMargin` = ?,`rightMargin` = ?,`bottomMargin` = ?,`innerBg` = ?,`name` = ?,`time` = ?,`devicePreview` = ?,`previewImage` = ?,`recordType` = ?,`textType` = ?,`isBold` = ?,`devideHPre` = ?,`rotationType` = ?,`themeType` = ? WHERE `id` = ?";
      }
    };
  }

  /**
   * Returns the row id that the insert adapter reports for the written row.
   */
  @Override
  public long addStickyNoteParams(StickyNoteParamsEntity params) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfStickyNoteParamsEntity.insertAndReturnId(params);
      // Success is marked before returning; if the insert throws, this line is skipped and
      // endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each listed entity by its id as one transaction; an empty list changes nothing.
   */
  @Override
  public void deleteStickyNoteParams(List<StickyNoteParamsEntity> params) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the single-row DELETE once per element, all inside the transaction
      // opened above.
      __deletionAdapterOfStickyNoteParamsEntity.handleMultiple(params);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Emits every row sorted by time, newest first, and emits again after any write to the table.
   */
  @Override
  public LiveData<List<StickyNoteParamsEntity>> queryStickyNoteParams() {
    // The statement is acquired once and reused by every recompute, so it is released in finalize
    // rather than after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM table_sticky_note ORDER BY time DESC", 0);
    // ComputableLiveData runs compute on the database's query executor instead of the thread that
    // observes the result.
    return new androidx.lifecycle.ComputableLiveData<List<StickyNoteParamsEntity>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<StickyNoteParamsEntity> compute() {
        // The observer is created and registered only on the first compute; later recomputes reuse
        // it.
        if(_observer == null) {
          _observer = new InvalidationTracker.Observer("table_sticky_note") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // invalidate schedules another compute, which re-reads the table and publishes a new
              // list.
              invalidate();
            }
          };
          // A weak observer is not kept alive by the tracker; the _observer field keeps it
          // reachable for as long as this LiveData object lives.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once per compute, so the row loop does not
          // depend on the column order of SELECT *. A missing column throws instead of returning
          // bad data.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
          final int _cursorIndexOfTopMargin = _cursor.getColumnIndexOrThrow("topMargin");
          final int _cursorIndexOfLeftMargin = _cursor.getColumnIndexOrThrow("leftMargin");
          final int _cursorIndexOfRightMargin = _cursor.getColumnIndexOrThrow("rightMargin");
          final int _cursorIndexOfBottomMargin = _cursor.getColumnIndexOrThrow("bottomMargin");
          final int _cursorIndexOfInnerBg = _cursor.getColumnIndexOrThrow("innerBg");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
          final int _cursorIndexOfDevicePreview = _cursor.getColumnIndexOrThrow("devicePreview");
          final int _cursorIndexOfPreviewImage = _cursor.getColumnIndexOrThrow("previewImage");
          final int _cursorIndexOfRecordType = _cursor.getColumnIndexOrThrow("recordType");
          final int _cursorIndexOfTextType = _cursor.getColumnIndexOrThrow("textType");
          final int _cursorIndexOfIsBold = _cursor.getColumnIndexOrThrow("isBold");
          final int _cursorIndexOfDevideHPre = _cursor.getColumnIndexOrThrow("devideHPre");
          final int _cursorIndexOfRotationType = _cursor.getColumnIndexOrThrow("rotationType");
          final int _cursorIndexOfThemeType = _cursor.getColumnIndexOrThrow("themeType");
          // The list is sized to the row count; an empty table yields an empty list, never null.
          final List<StickyNoteParamsEntity> _result = new ArrayList<StickyNoteParamsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StickyNoteParamsEntity _item;
            _item = new StickyNoteParamsEntity();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setContent(_cursor.getString(_cursorIndexOfContent));
            _item.setTopMargin(_cursor.getInt(_cursorIndexOfTopMargin));
            _item.setLeftMargin(_cursor.getInt(_cursorIndexOfLeftMargin));
            _item.setRightMargin(_cursor.getInt(_cursorIndexOfRightMargin));
            _item.setBottomMargin(_cursor.getInt(_cursorIndexOfBottomMargin));
            _item.setInnerBg(_cursor.getString(_cursorIndexOfInnerBg));
            _item.setName(_cursor.getString(_cursorIndexOfName));
            final Long _tmp;
            // Checking isNull first passes null to LongToDate for a NULL time, instead of the 0
            // that getLong would give.
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfTime);
            }
            _item.setTime(__editorConverters.LongToDate(_tmp));
            _item.setDevicePreview(_cursor.getString(_cursorIndexOfDevicePreview));
            _item.setPreviewImage(_cursor.getString(_cursorIndexOfPreviewImage));
            _item.setRecordType(_cursor.getInt(_cursorIndexOfRecordType));
            _item.setTextType(_cursor.getString(_cursorIndexOfTextType));
            _item.setIsBold(_cursor.getInt(_cursorIndexOfIsBold));
            _item.setDevideHPre(_cursor.getString(_cursorIndexOfDevideHPre));
            _item.setRotationType(_cursor.getInt(_cursorIndexOfRotationType));
            _item.setThemeType(_cursor.getInt(_cursorIndexOfThemeType));
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on both the normal and the exception path; the shared statement
          // stays open for the next recompute.
          _cursor.close();
        }
      }

      // The pooled statement goes back to RoomSQLiteQuery only when this LiveData object is
      // garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Returns the row with the given id, or null when none exists.
   */
  @Override
  public StickyNoteParamsEntity queryStickyNoteParamsById(int id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM table_sticky_note WHERE id = ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfTopMargin = _cursor.getColumnIndexOrThrow("topMargin");
      final int _cursorIndexOfLeftMargin = _cursor.getColumnIndexOrThrow("leftMargin");
      final int _cursorIndexOfRightMargin = _cursor.getColumnIndexOrThrow("rightMargin");
      final int _cursorIndexOfBottomMargin = _cursor.getColumnIndexOrThrow("bottomMargin");
      final int _cursorIndexOfInnerBg = _cursor.getColumnIndexOrThrow("innerBg");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfDevicePreview = _cursor.getColumnIndexOrThrow("devicePreview");
      final int _cursorIndexOfPreviewImage = _cursor.getColumnIndexOrThrow("previewImage");
      final int _cursorIndexOfRecordType = _cursor.getColumnIndexOrThrow("recordType");
      final int _cursorIndexOfTextType = _cursor.getColumnIndexOrThrow("textType");
      final int _cursorIndexOfIsBold = _cursor.getColumnIndexOrThrow("isBold");
      final int _cursorIndexOfDevideHPre = _cursor.getColumnIndexOrThrow("devideHPre");
      final int _cursorIndexOfRotationType = _cursor.getColumnIndexOrThrow("rotationType");
      final int _cursorIndexOfThemeType = _cursor.getColumnIndexOrThrow("themeType");
      final StickyNoteParamsEntity _result;
      // Only the first row is read; at most one entity is ever returned.
      if(_cursor.moveToFirst()) {
        _result = new StickyNoteParamsEntity();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setContent(_cursor.getString(_cursorIndexOfContent));
        _result.setTopMargin(_cursor.getInt(_cursorIndexOfTopMargin));
        _result.setLeftMargin(_cursor.getInt(_cursorIndexOfLeftMargin));
        _result.setRightMargin(_cursor.getInt(_cursorIndexOfRightMargin));
        _result.setBottomMargin(_cursor.getInt(_cursorIndexOfBottomMargin));
        _result.setInnerBg(_cursor.getString(_cursorIndexOfInnerBg));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTime);
        }
        _result.setTime(__editorConverters.LongToDate(_tmp));
        _result.setDevicePreview(_cursor.getString(_cursorIndexOfDevicePreview));
        _result.setPreviewImage(_cursor.getString(_cursorIndexOfPreviewImage));
        _result.setRecordType(_cursor.getInt(_cursorIndexOfRecordType));
        _result.setTextType(_cursor.getString(_cursorIndexOfTextType));
        _result.setIsBold(_cursor.getInt(_cursorIndexOfIsBold));
        _result.setDevideHPre(_cursor.getString(_cursorIndexOfDevideHPre));
        _result.setRotationType(_cursor.getInt(_cursorIndexOfRotationType));
        _result.setThemeType(_cursor.getInt(_cursorIndexOfThemeType));
      } else {
        // No matching row gives null rather than an empty entity, so callers must check for null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // This statement is used only once, so it is released together with the cursor.
      _statement.release();
    }
  }

  /**
   * Updates each element by its id in one transaction; an element whose id matches no row changes
   * nothing.
   */
  @Override
  public void updateStickyNoteParams(StickyNoteParamsEntity... params) {
    __db.beginTransaction();
    try {
      __updateAdapterOfStickyNoteParamsEntity.handleMultiple(params);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<StickyNoteParamsEntity>> queryStickyNoteParams(int recordType,
                                                                      int themeType) {
    // The two arguments are bound once, when this method is called, and stay fixed for the life of
    // the returned LiveData. Example: calling with (1, 2) always re-reads only rows where
    // recordType = 1 and themeType = 2; other filters need another call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM table_sticky_note WHERE recordType = ?  AND themeType=? ORDER BY time DESC", 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, recordType);
    _argIndex = 2;
    _statement.bindLong(_argIndex, themeType);
    return new androidx.lifecycle.ComputableLiveData<List<StickyNoteParamsEntity>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<StickyNoteParamsEntity> compute() {
        // The observer watches the whole table, so a change to any row recomputes this list, even
        // a row outside the recordType and themeType filter.
        if(_observer == null) {
          _observer = new InvalidationTracker.Observer("table_sticky_note") {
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
          final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
          final int _cursorIndexOfTopMargin = _cursor.getColumnIndexOrThrow("topMargin");
          final int _cursorIndexOfLeftMargin = _cursor.getColumnIndexOrThrow("leftMargin");
          final int _cursorIndexOfRightMargin = _cursor.getColumnIndexOrThrow("rightMargin");
          final int _cursorIndexOfBottomMargin = _cursor.getColumnIndexOrThrow("bottomMargin");
          final int _cursorIndexOfInnerBg = _cursor.getColumnIndexOrThrow("innerBg");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
          final int _cursorIndexOfDevicePreview = _cursor.getColumnIndexOrThrow("devicePreview");
          final int _cursorIndexOfPreviewImage = _cursor.getColumnIndexOrThrow("previewImage");
          final int _cursorIndexOfRecordType = _cursor.getColumnIndexOrThrow("recordType");
          final int _cursorIndexOfTextType = _cursor.getColumnIndexOrThrow("textType");
          final int _cursorIndexOfIsBold = _cursor.getColumnIndexOrThrow("isBold");
          final int _cursorIndexOfDevideHPre = _cursor.getColumnIndexOrThrow("devideHPre");
          final int _cursorIndexOfRotationType = _cursor.getColumnIndexOrThrow("rotationType");
          final int _cursorIndexOfThemeType = _cursor.getColumnIndexOrThrow("themeType");
          // The result holds only the rows that pass both filters, still newest first; if none
          // match, the list is empty.
          final List<StickyNoteParamsEntity> _result = new ArrayList<StickyNoteParamsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StickyNoteParamsEntity _item;
            _item = new StickyNoteParamsEntity();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setContent(_cursor.getString(_cursorIndexOfContent));
            _item.setTopMargin(_cursor.getInt(_cursorIndexOfTopMargin));
            _item.setLeftMargin(_cursor.getInt(_cursorIndexOfLeftMargin));
            _item.setRightMargin(_cursor.getInt(_cursorIndexOfRightMargin));
            _item.setBottomMargin(_cursor.getInt(_cursorIndexOfBottomMargin));
            _item.setInnerBg(_cursor.getString(_cursorIndexOfInnerBg));
            _item.setName(_cursor.getString(_cursorIndexOfName));
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfTime);
            }
            _item.setTime(__editorConverters.LongToDate(_tmp));
            _item.setDevicePreview(_cursor.getString(_cursorIndexOfDevicePreview));
            _item.setPreviewImage(_cursor.getString(_cursorIndexOfPreviewImage));
            _item.setRecordType(_cursor.getInt(_cursorIndexOfRecordType));
            _item.setTextType(_cursor.getString(_cursorIndexOfTextType));
            _item.setIsBold(_cursor.getInt(_cursorIndexOfIsBold));
            _item.setDevideHPre(_cursor.getString(_cursorIndexOfDevideHPre));
            _item.setRotationType(_cursor.getInt(_cursorIndexOfRotationType));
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
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Same behavior as the List overload, but takes varargs; calling it with no arguments opens and
   * commits an empty transaction.
   */
  @Override
  public void deleteStickyNoteParams(StickyNoteParamsEntity... params) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfStickyNoteParamsEntity.handleMultiple(params);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
