/*
 * Maps rows of the `table_list` SQLite table to and from ListParamsEntity objects through Room's
 * support classes, and implements ListParamsDao. The constructor builds three statement adapters
 * (insert-or-replace, delete by id, update by id) that share one column binding order, and each
 * write method wraps its adapter call in a database transaction. Reads go two ways:
 * queryListParamsById runs at once on the caller's thread and returns one entity or null, while
 * the two list queries return LiveData that re-runs the query on Room's query executor whenever
 * `table_list` is invalidated. ListConverters and EditorConverters turn the text-params list and
 * the time value into storable columns and back.
 */
package cn.milalia.jj_print.db.user;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker.Observer;
import androidx.room.RoomDatabase;

import cn.milalia.jj_print.db.convert.EditorConverters;
import cn.milalia.jj_print.db.convert.ListConverters;
import cn.milalia.jj_print.db.entity.ListParamsEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * The adapter fields are declared with raw types, which is why unchecked warnings are suppressed
 * for the whole class; each adapter is created in the constructor with ListParamsEntity as its
 * type argument.
 */
@SuppressWarnings("unchecked")
public final class ListParamsDao_Impl implements ListParamsDao {
  /**
   * Database handle used for transactions, direct queries, the query executor and the invalidation
   * tracker; every method below depends on it.
   */
  private final RoomDatabase __db;

  /**
   * Runs the INSERT OR REPLACE statement; used only by addListParams.
   */
  private final EntityInsertionAdapter __insertionAdapterOfListParamsEntity;

  /**
   * Runs DELETE by id; both deleteListParams overloads share it.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfListParamsEntity;

  /**
   * Runs UPDATE OR ABORT matched by id; used only by updateListParams.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfListParamsEntity;

  /**
   * Converts the entity's text-params list to a single string column on write and back to a list
   * on read.
   */
  private final ListConverters __listConverters = new ListConverters();

  /**
   * Converts the entity's time to a Long column on write and back on read; a null Long is bound or
   * read as SQL NULL.
   */
  private final EditorConverters __editorConverters = new EditorConverters();

  /**
   * All three adapters must exist before any DAO method runs, so they are built here, and each is
   * given the same database so its statements run on it.
   */
  public ListParamsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The bind method below fills placeholders in exactly the order the columns are listed in
    // createQuery, so adding, removing or reordering a column means changing both in step.
    this.__insertionAdapterOfListParamsEntity = new EntityInsertionAdapter<ListParamsEntity>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE a row whose key matches an existing row replaces it instead of
        // failing. nullif(?, 0) turns an id of 0 into NULL, so an entity with id 0 is stored
        // without that literal key, while an id of 7 is stored as 7 and replaces any existing row
        // 7.
        return "INSERT OR REPLACE INTO `table_list`(`id`,`headerHeight`,`listHeaderBg`,`listHeaderCenter`,`centerImgHeight`,`centerImgWidth`,`align`,`marginLeft`,`marginRight`,`marginTop`,`marginBottom`,`listBottomBg`,`bottomHeight`,`innerBg`,`innerLeftImg`,`innerBottomImg`,`innerPaddingLeft`,`innerPaddingRight`,`listTextParams`,`itemImgWidth`,`itemImgHeight`,`name`,`time`,`devicePreview`,`previewImage`,`recordType`,`textType`,`isBold`,`devideHPre`,`rotationType`,`themeType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ListParamsEntity value) {
        // Placeholder 1 is the id that nullif(?, 0) inspects; the other 30 placeholders follow the
        // column list one to one.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getHeaderHeight());
        // Nullable String columns are bound with bindNull when the getter returns null, since
        // bindString would not accept a null value; each String column below follows the same
        // pattern.
        if (value.getListHeaderBg() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getListHeaderBg());
        }
        if (value.getListHeaderCenter() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getListHeaderCenter());
        }
        // Numeric getters are bound with bindLong directly, with no null branch, so these columns
        // always receive a number.
        stmt.bindLong(5, value.getCenterImgHeight());
        stmt.bindLong(6, value.getCenterImgWidth());
        stmt.bindLong(7, value.getAlign());
        stmt.bindLong(8, value.getMarginLeft());
        stmt.bindLong(9, value.getMarginRight());
        stmt.bindLong(10, value.getMarginTop());
        stmt.bindLong(11, value.getMarginBottom());
        if (value.getListBottomBg() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getListBottomBg());
        }
        stmt.bindLong(13, value.getBottomHeight());
        if (value.getInnerBg() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getInnerBg());
        }
        if (value.getInnerLeftImg() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getInnerLeftImg());
        }
        if (value.getInnerBottomImg() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getInnerBottomImg());
        }
        stmt.bindLong(17, value.getInnerPaddingLeft());
        stmt.bindLong(18, value.getInnerPaddingRight());
        // The converter's output is checked for null rather than the list itself, so whatever the
        // converter returns for a missing or empty list decides whether column 19 gets NULL or
        // text.
        final String _tmp = __listConverters.listToJson(value.getListTextParams());
        if (_tmp == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp);
        }
        stmt.bindLong(20, value.getItemImgWidth());
        stmt.bindLong(21, value.getItemImgHeight());
        if (value.getName() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getName());
        }
        // The time is converted first and its Long result tested, so a null from the converter
        // stores NULL in column 23 rather than a number.
        final Long _tmp_1 = __editorConverters.DateToLong(value.getTime());
        if (_tmp_1 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_1);
        }
        if (value.getDevicePreview() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getDevicePreview());
        }
        if (value.getPreviewImage() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getPreviewImage());
        }
        stmt.bindLong(26, value.getRecordType());
        if (value.getTextType() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getTextType());
        }
        stmt.bindLong(28, value.getIsBold());
        if (value.getDevideHPre() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getDevideHPre());
        }
        stmt.bindLong(30, value.getRotationType());
        // Index 31 is the last placeholder, matching the 31 columns named in the INSERT.
        stmt.bindLong(31, value.getThemeType());
      }
    };
    // Deletion keys only on the id; every other field of the entity is ignored, and an entity
    // whose id matches no row deletes nothing.
    this.__deletionAdapterOfListParamsEntity = new EntityDeletionOrUpdateAdapter<ListParamsEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `table_list` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ListParamsEntity value) {
        // Binds the single placeholder in the WHERE clause.
        stmt.bindLong(1, value.getId());
      }
    };
    // Update binds the same 31 values as the insert, then the id once more for the WHERE clause,
    // giving 32 placeholders.
    this.__updateAdapterOfListParamsEntity = new EntityDeletionOrUpdateAdapter<ListParamsEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation stop the statement with an exception; the
        // enclosing transaction in updateListParams is then ended without being marked successful,
        // so earlier updates in the same call are rolled back too.
        return "UPDATE OR ABORT `table_list` SET `id` = ?,`headerHeight` = ?,`listHeaderBg` = ?,`listHeaderCenter` = ?,`centerImgHeight` = ?,`centerImgWidth` = ?,`align` = ?,`marginLeft` = ?,`marginRight` = ?,`marginTop` = ?,`marginBottom` = ?,`listBottomBg` = ?,`bottomHeight` = ?,`innerBg` = ?,`innerLeftImg` = ?,`innerBottomImg` = ?,`innerPaddingLeft` = ?,`innerPaddingRight` = ?,`listTextParams` = ?,`itemImgWidth` = ?,`itemImgHeight` = ?,`name` = ?,`time` = ?,`devicePreview` = ?,`previewImage` = ?,`recordType` = ?,`textType` = ?,`isBold` = ?,`devideHPre` = ?,`rotationType` = ?,`themeType` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ListParamsEntity value) {
        // Placeholder 1 rewrites the id column itself; since placeholder 32 binds the same value,
        // the row keeps its id.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getHeaderHeight());
        if (value.getListHeaderBg() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getListHeaderBg());
        }
        if (value.getListHeaderCenter() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getListHeaderCenter());
        }
        stmt.bindLong(5, value.getCenterImgHeight());
        stmt.bindLong(6, value.getCenterImgWidth());
        stmt.bindLong(7, value.getAlign());
        stmt.bindLong(8, value.getMarginLeft());
        stmt.bindLong(9, value.getMarginRight());
        stmt.bindLong(10, value.getMarginTop());
        stmt.bindLong(11, value.getMarginBottom());
        if (value.getListBottomBg() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getListBottomBg());
        }
        stmt.bindLong(13, value.getBottomHeight());
        if (value.getInnerBg() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getInnerBg());
        }
        if (value.getInnerLeftImg() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getInnerLeftImg());
        }
        if (value.getInnerBottomImg() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getInnerBottomImg());
        }
        stmt.bindLong(17, value.getInnerPaddingLeft());
        stmt.bindLong(18, value.getInnerPaddingRight());
        final String _tmp = __listConverters.listToJson(value.getListTextParams());
        if (_tmp == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp);
        }
        stmt.bindLong(20, value.getItemImgWidth());
        stmt.bindLong(21, value.getItemImgHeight());
        if (value.getName() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getName());
        }
        final Long _tmp_1 = __editorConverters.DateToLong(value.getTime());
        if (_tmp_1 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_1);
        }
        if (value.getDevicePreview() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getDevicePreview());
        }
        if (value.getPreviewImage() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getPreviewImage());
        }
        stmt.bindLong(26, value.getRecordType());
        if (value.getTextType() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getTextType());
        }
        stmt.bindLong(28, value.getIsBold());
        if (value.getDevideHPre() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getDevideHPre());
        }
        stmt.bindLong(30, value.getRotationType());
        stmt.bindLong(31, value.getThemeType());
        // Placeholder 32 selects the row to change: an entity with id 7 updates only the row whose
        // id is 7, and an id that matches no row changes nothing.
        stmt.bindLong(32, value.getId());
      }
    };
  }

  /**
   * Inserts or replaces one entity and returns the row id reported by the insert.
   */
  @Override
  public long addListParams(ListParamsEntity listParamsEntity) {
    __db.beginTransaction();
    try {
      // The returned value is the rowid SQLite reports for the inserted row, so when id 0 was
      // turned into NULL by nullif the caller learns the key the database chose.
      long _result = __insertionAdapterOfListParamsEntity.insertAndReturnId(listParamsEntity);
      // Marking success before endTransaction commits; if the insert throws, this line is skipped
      // and the finally block rolls the transaction back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always ends the transaction, committing only if setTransactionSuccessful was reached.
      __db.endTransaction();
    }
  }

  /**
   * Deletes each entity in the list by id inside one transaction, so either all the deletes commit
   * or, on an exception, none do.
   */
  @Override
  public void deleteListParams(List<ListParamsEntity> listParamsEntity) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per list element; the affected-row count it returns is
      // discarded.
      __deletionAdapterOfListParamsEntity.handleMultiple(listParamsEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every row, newest time first, as LiveData that refreshes whenever `table_list`
   * changes.
   */
  @Override
  public LiveData<List<ListParamsEntity>> queryListParams() {
    // Zero arguments are acquired because the SQL has no placeholders. In SQLite a NULL sorts
    // below every value, so with DESC rows with times 2000, 1000 and NULL come out in that order,
    // NULL last.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM table_list ORDER BY time  DESC", 0);
    // ComputableLiveData runs compute on the query executor, off the caller's thread, and pushes
    // the result into the LiveData it wraps.
    return new ComputableLiveData<List<ListParamsEntity>>(__db.getQueryExecutor()) {
      // Kept in a field so the weakly registered observer stays reachable as long as this
      // ComputableLiveData object is.
      private Observer _observer;

      @Override
      protected List<ListParamsEntity> compute() {
        // The observer is created and registered only on the first compute; later recomputes reuse
        // it, so the tracker never gets duplicate observers from this instance.
        if (_observer == null) {
          _observer = new Observer("table_list") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // A change to `table_list` marks the data stale, which schedules another compute and
              // a new list for active observers.
              invalidate();
            }
          };
          // The tracker holds the observer weakly, so it does not keep this LiveData alive by
          // itself; the _observer field is what keeps the registration working.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The same statement object is run on every recompute, which is why it is released in
        // finalize rather than after each query.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column indexes are looked up by name once per query rather than per row;
          // getColumnIndexOrThrow throws if a column is missing, so a schema that lacks any
          // expected column fails here instead of returning partial entities.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfHeaderHeight = _cursor.getColumnIndexOrThrow("headerHeight");
          final int _cursorIndexOfListHeaderBg = _cursor.getColumnIndexOrThrow("listHeaderBg");
          final int _cursorIndexOfListHeaderCenter = _cursor.getColumnIndexOrThrow("listHeaderCenter");
          final int _cursorIndexOfCenterImgHeight = _cursor.getColumnIndexOrThrow("centerImgHeight");
          final int _cursorIndexOfCenterImgWidth = _cursor.getColumnIndexOrThrow("centerImgWidth");
          final int _cursorIndexOfAlign = _cursor.getColumnIndexOrThrow("align");
          final int _cursorIndexOfMarginLeft = _cursor.getColumnIndexOrThrow("marginLeft");
          final int _cursorIndexOfMarginRight = _cursor.getColumnIndexOrThrow("marginRight");
          final int _cursorIndexOfMarginTop = _cursor.getColumnIndexOrThrow("marginTop");
          final int _cursorIndexOfMarginBottom = _cursor.getColumnIndexOrThrow("marginBottom");
          final int _cursorIndexOfListBottomBg = _cursor.getColumnIndexOrThrow("listBottomBg");
          final int _cursorIndexOfBottomHeight = _cursor.getColumnIndexOrThrow("bottomHeight");
          final int _cursorIndexOfInnerBg = _cursor.getColumnIndexOrThrow("innerBg");
          final int _cursorIndexOfInnerLeftImg = _cursor.getColumnIndexOrThrow("innerLeftImg");
          final int _cursorIndexOfInnerBottomImg = _cursor.getColumnIndexOrThrow("innerBottomImg");
          final int _cursorIndexOfInnerPaddingLeft = _cursor.getColumnIndexOrThrow("innerPaddingLeft");
          final int _cursorIndexOfInnerPaddingRight = _cursor.getColumnIndexOrThrow("innerPaddingRight");
          final int _cursorIndexOfListTextParams = _cursor.getColumnIndexOrThrow("listTextParams");
          final int _cursorIndexOfItemImgWidth = _cursor.getColumnIndexOrThrow("itemImgWidth");
          final int _cursorIndexOfItemImgHeight = _cursor.getColumnIndexOrThrow("itemImgHeight");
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
          // The list is presized to the cursor's row count; an empty table yields an empty list,
          // never null.
          final List<ListParamsEntity> _result = new ArrayList<ListParamsEntity>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits every row exactly once and
          // does nothing when there are none.
          while(_cursor.moveToNext()) {
            final ListParamsEntity _item;
            _item = new ListParamsEntity();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setHeaderHeight(_cursor.getInt(_cursorIndexOfHeaderHeight));
            _item.setListHeaderBg(_cursor.getString(_cursorIndexOfListHeaderBg));
            _item.setListHeaderCenter(_cursor.getString(_cursorIndexOfListHeaderCenter));
            _item.setCenterImgHeight(_cursor.getInt(_cursorIndexOfCenterImgHeight));
            _item.setCenterImgWidth(_cursor.getInt(_cursorIndexOfCenterImgWidth));
            _item.setAlign(_cursor.getInt(_cursorIndexOfAlign));
            _item.setMarginLeft(_cursor.getInt(_cursorIndexOfMarginLeft));
            _item.setMarginRight(_cursor.getInt(_cursorIndexOfMarginRight));
            _item.setMarginTop(_cursor.getInt(_cursorIndexOfMarginTop));
            _item.setMarginBottom(_cursor.getInt(_cursorIndexOfMarginBottom));
            _item.setListBottomBg(_cursor.getString(_cursorIndexOfListBottomBg));
            _item.setBottomHeight(_cursor.getInt(_cursorIndexOfBottomHeight));
            _item.setInnerBg(_cursor.getString(_cursorIndexOfInnerBg));
            _item.setInnerLeftImg(_cursor.getString(_cursorIndexOfInnerLeftImg));
            _item.setInnerBottomImg(_cursor.getString(_cursorIndexOfInnerBottomImg));
            _item.setInnerPaddingLeft(_cursor.getInt(_cursorIndexOfInnerPaddingLeft));
            _item.setInnerPaddingRight(_cursor.getInt(_cursorIndexOfInnerPaddingRight));
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfListTextParams);
            // The raw column text, possibly null, goes straight to the converter; how a NULL
            // column is turned into a list is up to jsonToList.
            _item.setListTextParams(__listConverters.jsonToList(_tmp));
            _item.setItemImgWidth(_cursor.getInt(_cursorIndexOfItemImgWidth));
            _item.setItemImgHeight(_cursor.getInt(_cursorIndexOfItemImgHeight));
            _item.setName(_cursor.getString(_cursorIndexOfName));
            final Long _tmp_1;
            // isNull is tested first so a NULL time stays null instead of being read as a number
            // by getLong.
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfTime);
            }
            // The Long, or null, is turned back into the entity's time type by the same converter
            // class used when writing.
            _item.setTime(__editorConverters.LongToDate(_tmp_1));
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
          // Only the cursor is closed here; the statement stays acquired for the next recompute.
          _cursor.close();
        }
      }

      // The pooled statement goes back to RoomSQLiteQuery's pool only when this object is
      // garbage-collected, since any later invalidation may need it again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Runs synchronously on the calling thread and returns the entity with the given id, or null
   * when no row matches.
   */
  @Override
  public ListParamsEntity queryListParamsById(int id) {
    // One argument is acquired for the single placeholder, and bind index 1 below fills it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM table_list WHERE id = ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // No transaction is opened because this is a single read.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfHeaderHeight = _cursor.getColumnIndexOrThrow("headerHeight");
      final int _cursorIndexOfListHeaderBg = _cursor.getColumnIndexOrThrow("listHeaderBg");
      final int _cursorIndexOfListHeaderCenter = _cursor.getColumnIndexOrThrow("listHeaderCenter");
      final int _cursorIndexOfCenterImgHeight = _cursor.getColumnIndexOrThrow("centerImgHeight");
      final int _cursorIndexOfCenterImgWidth = _cursor.getColumnIndexOrThrow("centerImgWidth");
      final int _cursorIndexOfAlign = _cursor.getColumnIndexOrThrow("align");
      final int _cursorIndexOfMarginLeft = _cursor.getColumnIndexOrThrow("marginLeft");
      final int _cursorIndexOfMarginRight = _cursor.getColumnIndexOrThrow("marginRight");
      final int _cursorIndexOfMarginTop = _cursor.getColumnIndexOrThrow("marginTop");
      final int _cursorIndexOfMarginBottom = _cursor.getColumnIndexOrThrow("marginBottom");
      final int _cursorIndexOfListBottomBg = _cursor.getColumnIndexOrThrow("listBottomBg");
      final int _cursorIndexOfBottomHeight = _cursor.getColumnIndexOrThrow("bottomHeight");
      final int _cursorIndexOfInnerBg = _cursor.getColumnIndexOrThrow("innerBg");
      final int _cursorIndexOfInnerLeftImg = _cursor.getColumnIndexOrThrow("innerLeftImg");
      final int _cursorIndexOfInnerBottomImg = _cursor.getColumnIndexOrThrow("innerBottomImg");
      final int _cursorIndexOfInnerPaddingLeft = _cursor.getColumnIndexOrThrow("innerPaddingLeft");
      final int _cursorIndexOfInnerPaddingRight = _cursor.getColumnIndexOrThrow("innerPaddingRight");
      final int _cursorIndexOfListTextParams = _cursor.getColumnIndexOrThrow("listTextParams");
      final int _cursorIndexOfItemImgWidth = _cursor.getColumnIndexOrThrow("itemImgWidth");
      final int _cursorIndexOfItemImgHeight = _cursor.getColumnIndexOrThrow("itemImgHeight");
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
      final ListParamsEntity _result;
      // Only the first row is read; moveToFirst returns false on an empty result, which leads to
      // the null branch.
      if(_cursor.moveToFirst()) {
        _result = new ListParamsEntity();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setHeaderHeight(_cursor.getInt(_cursorIndexOfHeaderHeight));
        _result.setListHeaderBg(_cursor.getString(_cursorIndexOfListHeaderBg));
        _result.setListHeaderCenter(_cursor.getString(_cursorIndexOfListHeaderCenter));
        _result.setCenterImgHeight(_cursor.getInt(_cursorIndexOfCenterImgHeight));
        _result.setCenterImgWidth(_cursor.getInt(_cursorIndexOfCenterImgWidth));
        _result.setAlign(_cursor.getInt(_cursorIndexOfAlign));
        _result.setMarginLeft(_cursor.getInt(_cursorIndexOfMarginLeft));
        _result.setMarginRight(_cursor.getInt(_cursorIndexOfMarginRight));
        _result.setMarginTop(_cursor.getInt(_cursorIndexOfMarginTop));
        _result.setMarginBottom(_cursor.getInt(_cursorIndexOfMarginBottom));
        _result.setListBottomBg(_cursor.getString(_cursorIndexOfListBottomBg));
        _result.setBottomHeight(_cursor.getInt(_cursorIndexOfBottomHeight));
        _result.setInnerBg(_cursor.getString(_cursorIndexOfInnerBg));
        _result.setInnerLeftImg(_cursor.getString(_cursorIndexOfInnerLeftImg));
        _result.setInnerBottomImg(_cursor.getString(_cursorIndexOfInnerBottomImg));
        _result.setInnerPaddingLeft(_cursor.getInt(_cursorIndexOfInnerPaddingLeft));
        _result.setInnerPaddingRight(_cursor.getInt(_cursorIndexOfInnerPaddingRight));
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfListTextParams);
        _result.setListTextParams(__listConverters.jsonToList(_tmp));
        _result.setItemImgWidth(_cursor.getInt(_cursorIndexOfItemImgWidth));
        _result.setItemImgHeight(_cursor.getInt(_cursorIndexOfItemImgHeight));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfTime);
        }
        _result.setTime(__editorConverters.LongToDate(_tmp_1));
        _result.setDevicePreview(_cursor.getString(_cursorIndexOfDevicePreview));
        _result.setPreviewImage(_cursor.getString(_cursorIndexOfPreviewImage));
        _result.setRecordType(_cursor.getInt(_cursorIndexOfRecordType));
        _result.setTextType(_cursor.getString(_cursorIndexOfTextType));
        _result.setIsBold(_cursor.getInt(_cursorIndexOfIsBold));
        _result.setDevideHPre(_cursor.getString(_cursorIndexOfDevideHPre));
        _result.setRotationType(_cursor.getInt(_cursorIndexOfRotationType));
        _result.setThemeType(_cursor.getInt(_cursorIndexOfThemeType));
      } else {
        // A missing id gives null rather than an exception, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the statement in finally returns both resources even
      // when mapping a row throws; unlike the LiveData queries this statement is used only once,
      // so it can be released right away.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Updates every given entity by id inside one transaction; zero arguments simply commit an empty
   * transaction.
   */
  @Override
  public void updateListParams(ListParamsEntity... listParamsEntity) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per entity; the affected-row total it returns is
      // discarded, so rows that did not exist go unreported.
      __updateAdapterOfListParamsEntity.handleMultiple(listParamsEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Like the unfiltered query, but only rows whose recordType and themeType both equal the
   * arguments, newest time first, as self-refreshing LiveData.
   */
  @Override
  public LiveData<List<ListParamsEntity>> queryListParams(int recordType, int themeType) {
    // Two arguments are acquired for the two placeholders, filled in SQL order: recordType at 1,
    // themeType at 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM table_list WHERE recordType = ? AND themeType=? ORDER BY time  DESC", 2);
    int _argIndex = 1;
    // The filter values are bound once, when the LiveData is created, and every recompute reuses
    // them; a different filter needs a new call to this method.
    _statement.bindLong(_argIndex, recordType);
    _argIndex = 2;
    _statement.bindLong(_argIndex, themeType);
    // Recomputes run on the query executor exactly as in the unfiltered query, sharing its
    // observer and mapping logic.
    return new ComputableLiveData<List<ListParamsEntity>>(__db.getQueryExecutor()) {
      private Observer _observer;

      @Override
      protected List<ListParamsEntity> compute() {
        if (_observer == null) {
          _observer = new Observer("table_list") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          // The observer watches the whole `table_list` table, so a change to any row, even one
          // outside this filter, triggers a recompute.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfHeaderHeight = _cursor.getColumnIndexOrThrow("headerHeight");
          final int _cursorIndexOfListHeaderBg = _cursor.getColumnIndexOrThrow("listHeaderBg");
          final int _cursorIndexOfListHeaderCenter = _cursor.getColumnIndexOrThrow("listHeaderCenter");
          final int _cursorIndexOfCenterImgHeight = _cursor.getColumnIndexOrThrow("centerImgHeight");
          final int _cursorIndexOfCenterImgWidth = _cursor.getColumnIndexOrThrow("centerImgWidth");
          final int _cursorIndexOfAlign = _cursor.getColumnIndexOrThrow("align");
          final int _cursorIndexOfMarginLeft = _cursor.getColumnIndexOrThrow("marginLeft");
          final int _cursorIndexOfMarginRight = _cursor.getColumnIndexOrThrow("marginRight");
          final int _cursorIndexOfMarginTop = _cursor.getColumnIndexOrThrow("marginTop");
          final int _cursorIndexOfMarginBottom = _cursor.getColumnIndexOrThrow("marginBottom");
          final int _cursorIndexOfListBottomBg = _cursor.getColumnIndexOrThrow("listBottomBg");
          final int _cursorIndexOfBottomHeight = _cursor.getColumnIndexOrThrow("bottomHeight");
          final int _cursorIndexOfInnerBg = _cursor.getColumnIndexOrThrow("innerBg");
          final int _cursorIndexOfInnerLeftImg = _cursor.getColumnIndexOrThrow("innerLeftImg");
          final int _cursorIndexOfInnerBottomImg = _cursor.getColumnIndexOrThrow("innerBottomImg");
          final int _cursorIndexOfInnerPaddingLeft = _cursor.getColumnIndexOrThrow("innerPaddingLeft");
          final int _cursorIndexOfInnerPaddingRight = _cursor.getColumnIndexOrThrow("innerPaddingRight");
          final int _cursorIndexOfListTextParams = _cursor.getColumnIndexOrThrow("listTextParams");
          final int _cursorIndexOfItemImgWidth = _cursor.getColumnIndexOrThrow("itemImgWidth");
          final int _cursorIndexOfItemImgHeight = _cursor.getColumnIndexOrThrow("itemImgHeight");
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
          final List<ListParamsEntity> _result = new ArrayList<ListParamsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ListParamsEntity _item;
            _item = new ListParamsEntity();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setHeaderHeight(_cursor.getInt(_cursorIndexOfHeaderHeight));
            _item.setListHeaderBg(_cursor.getString(_cursorIndexOfListHeaderBg));
            _item.setListHeaderCenter(_cursor.getString(_cursorIndexOfListHeaderCenter));
            _item.setCenterImgHeight(_cursor.getInt(_cursorIndexOfCenterImgHeight));
            _item.setCenterImgWidth(_cursor.getInt(_cursorIndexOfCenterImgWidth));
            _item.setAlign(_cursor.getInt(_cursorIndexOfAlign));
            _item.setMarginLeft(_cursor.getInt(_cursorIndexOfMarginLeft));
            _item.setMarginRight(_cursor.getInt(_cursorIndexOfMarginRight));
            _item.setMarginTop(_cursor.getInt(_cursorIndexOfMarginTop));
            _item.setMarginBottom(_cursor.getInt(_cursorIndexOfMarginBottom));
            _item.setListBottomBg(_cursor.getString(_cursorIndexOfListBottomBg));
            _item.setBottomHeight(_cursor.getInt(_cursorIndexOfBottomHeight));
            _item.setInnerBg(_cursor.getString(_cursorIndexOfInnerBg));
            _item.setInnerLeftImg(_cursor.getString(_cursorIndexOfInnerLeftImg));
            _item.setInnerBottomImg(_cursor.getString(_cursorIndexOfInnerBottomImg));
            _item.setInnerPaddingLeft(_cursor.getInt(_cursorIndexOfInnerPaddingLeft));
            _item.setInnerPaddingRight(_cursor.getInt(_cursorIndexOfInnerPaddingRight));
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfListTextParams);
            _item.setListTextParams(__listConverters.jsonToList(_tmp));
            _item.setItemImgWidth(_cursor.getInt(_cursorIndexOfItemImgWidth));
            _item.setItemImgHeight(_cursor.getInt(_cursorIndexOfItemImgHeight));
            _item.setName(_cursor.getString(_cursorIndexOfName));
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfTime);
            }
            _item.setTime(__editorConverters.LongToDate(_tmp_1));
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
          // An empty filter result is returned as an empty list, not null.
          return _result;
        } finally {
          // The statement is kept for later recomputes; only the cursor is closed.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only at garbage collection for the same reason as in the unfiltered query.
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Varargs form of deletion with the same per-id behaviour and transaction handling as the List
   * overload.
   */
  @Override
  public void deleteListParams(ListParamsEntity... listParamsEntity) {
    __db.beginTransaction();
    try {
      // Each entity's id is deleted in turn; if one throws, the finally block ends the transaction
      // unmarked and all deletes in this call roll back.
      __deletionAdapterOfListParamsEntity.handleMultiple(listParamsEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
