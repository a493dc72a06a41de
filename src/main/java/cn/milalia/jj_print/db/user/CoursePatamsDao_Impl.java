/*
 * Maps CourseParamsEntity objects to rows of the SQLite table table_course and back, using Room.
 * The constructor builds three statement adapters: insert-or-replace, delete by id, and update by
 * id. The insert and update adapters share one 38-column binding order. addCourseParams,
 * updateCourseParams and both deleteCourseParams overloads run these adapters inside a database
 * transaction. Reads go the other way: each query looks up column indexes by name, then copies
 * every column into a new entity, using __listConverters for the two list columns and
 * __editorConverters for time. queryCourseParamsById reads once on the calling thread, while both
 * queryCourseParams overloads return LiveData that re-runs its query whenever table_course is
 * reported as changed.
 */
package cn.milalia.jj_print.db.user;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.InvalidationTracker;

import cn.milalia.jj_print.db.convert.EditorConverters;
import cn.milalia.jj_print.db.convert.ListConverters;
import cn.milalia.jj_print.db.entity.CourseParamsEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * The adapter fields below are declared with raw types and called with CourseParamsEntity
 * arguments, so the compiler's unchecked warnings are silenced for the whole class.
 */
@SuppressWarnings("unchecked")
public final class CoursePatamsDao_Impl implements CoursePatamsDao {
  /**
   * The single database behind every statement, transaction, query executor and invalidation
   * tracker used in this class; all reads and writes here go through this instance.
   */
  private final RoomDatabase __db;

  /**
   * Runs the INSERT OR REPLACE statement built in the constructor; addCourseParams is its only
   * caller here.
   */
  private final androidx.room.EntityInsertionAdapter __insertionAdapterOfCourseParamsEntity;

  /**
   * One converter instance is shared by the insert binder, the update binder and all three
   * readers. The string written for imagesList and classItemList is therefore always read back by
   * the matching jsonToCourse method of the same object.
   */
  private final ListConverters __listConverters = new ListConverters();

  /**
   * Turns the entity's time value into a nullable Long on write (DateToLong) and back on read
   * (LongToDate); the time column is the only one that passes through it.
   */
  private final EditorConverters __editorConverters = new EditorConverters();

  /**
   * Deletes rows by primary key only; both deleteCourseParams overloads hand their entities to it.
   */
  private final androidx.room.EntityDeletionOrUpdateAdapter __deletionAdapterOfCourseParamsEntity;

  /**
   * Rewrites every column of the row whose id matches the entity; only updateCourseParams uses it.
   */
  private final androidx.room.EntityDeletionOrUpdateAdapter __updateAdapterOfCourseParamsEntity;

  /**
   * The constructor only stores the database and builds the three adapters with their SQL text and
   * binders; the reads and writes themselves happen in the methods further down.
   */
  public CoursePatamsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter: createQuery supplies the SQL and bind fills its placeholders from one
    // entity, each time insertAndReturnId is called.
    this.__insertionAdapterOfCourseParamsEntity = new androidx.room.EntityInsertionAdapter<CourseParamsEntity>(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is wrapped in nullif(?, 0), so an entity whose id is 0 is written
        // with NULL in id, while any other id is written as given. OR REPLACE means that when the
        // new row clashes with an existing one on a uniqueness constraint, such as the same id,
        // the old row is removed and this one takes its place instead of the insert failing. The
        // 38 placeholders match the 38 listed columns by position.
        return "INSERT OR REPLACE INTO `table_course`(`id`,`borderBottomConstraint`,`borderLeftConstraint`,`borderRadian`,`borderRightConstraint`,`borderTopConstraint`,`borderWidth`,`haveBorder`,`height`,`font`,`itemHeight`,`itemWidth`,`leftConstraint`,`bottomConstraint`,`rightConstraint`,`topConstraint`,`lineWidth`,`numberOfColumn`,`numnerOfLines`,`maxOfColumn`,`maxOfLines`,`minOfColumn`,`minOfLines`,`noClickOfColumn`,`noClickOfLines`,`haveSubBorder`,`imagesList`,`classItemList`,`name`,`time`,`devicePreview`,`previewImage`,`recordType`,`textType`,`isBold`,`devideHPre`,`rotationType`,`themeType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 38 in exactly the order of the column list above. For example,
      // index 29 is name because name is the 29th column. Adding or moving a column means changing
      // this binder, the update binder and the three readers together, or values land in the wrong
      // columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, CourseParamsEntity value) {
        // The id goes through nullif in the SQL, so binding 0 here yields a NULL id in the stored
        // row.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getBorderBottomConstraint());
        stmt.bindLong(3, value.getBorderLeftConstraint());
        stmt.bindLong(4, value.getBorderRadian());
        stmt.bindLong(5, value.getBorderRightConstraint());
        stmt.bindLong(6, value.getBorderTopConstraint());
        stmt.bindLong(7, value.getBorderWidth());
        stmt.bindLong(8, value.getHaveBorder());
        stmt.bindLong(9, value.getHeight());
        stmt.bindLong(10, value.getFont());
        stmt.bindLong(11, value.getItemHeight());
        stmt.bindLong(12, value.getItemWidth());
        stmt.bindLong(13, value.getLeftConstraint());
        stmt.bindLong(14, value.getBottomConstraint());
        stmt.bindLong(15, value.getRightConstraint());
        stmt.bindLong(16, value.getTopConstraint());
        stmt.bindLong(17, value.getLineWidth());
        stmt.bindLong(18, value.getNumberOfColumn());
        stmt.bindLong(19, value.getNumnerOfLines());
        stmt.bindLong(20, value.getMaxOfColumn());
        stmt.bindLong(21, value.getMaxOfLines());
        stmt.bindLong(22, value.getMinOfColumn());
        stmt.bindLong(23, value.getMinOfLines());
        stmt.bindLong(24, value.getNoClickOfColumn());
        stmt.bindLong(25, value.getNoClickOfLines());
        stmt.bindLong(26, value.getHaveSubBorder());
        // Both list columns are first turned into strings by the shared converter and stored as
        // text.
        final String _tmp;
        _tmp = __listConverters.courseImageToJson(value.getImagesList());
        // A null string from the converter is bound as SQL NULL, because bindString does not
        // accept a null value.
        if (_tmp == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __listConverters.courseTextToJson(value.getClassItemList());
        if (_tmp_1 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_1);
        }
        // Each nullable String field gets the same explicit null check before bindString, for the
        // same reason.
        if (value.getName() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getName());
        }
        // DateToLong may give null, which is stored as SQL NULL so that the readers can tell a
        // missing time from 0 with isNull.
        final Long _tmp_2;
        _tmp_2 = __editorConverters.DateToLong(value.getTime());
        if (_tmp_2 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, _tmp_2);
        }
        if (value.getDevicePreview() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getDevicePreview());
        }
        if (value.getPreviewImage() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getPreviewImage());
        }
        // recordType and themeType are plain ints; they are the two values the filtered
        // queryCourseParams overload matches on.
        stmt.bindLong(33, value.getRecordType());
        if (value.getTextType() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getTextType());
        }
        stmt.bindLong(35, value.getIsBold());
        if (value.getDevideHPre() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getDevideHPre());
        }
        stmt.bindLong(37, value.getRotationType());
        stmt.bindLong(38, value.getThemeType());
      }
    };
    // Delete adapter: it binds only the entity's id, so all other fields of the passed entity are
    // ignored.
    this.__deletionAdapterOfCourseParamsEntity = new androidx.room.EntityDeletionOrUpdateAdapter<CourseParamsEntity>(__db) {
      @Override
      public String createQuery() {
        // An entity whose id matches no row deletes nothing and raises no error, so a stale or
        // never-inserted entity is silently skipped.
        return "DELETE FROM `table_course` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseParamsEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Update adapter: it binds all 38 columns and then the id once more for the WHERE clause, 39
    // placeholders in all.
    this.__updateAdapterOfCourseParamsEntity = new androidx.room.EntityDeletionOrUpdateAdapter<CourseParamsEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw instead of replacing anything. Because the
        // row is chosen by WHERE id, an entity whose id is not in the table changes nothing.
        return "UPDATE OR ABORT `table_course` SET `id` = ?,`borderBottomConstraint` = ?,`borderLeftConstraint` = ?,`borderRadian` = ?,`borderRightConstraint` = ?,`borderTopConstraint` = ?,`borderWidth` = ?,`haveBorder` = ?,`height` = ?,`font` = ?,`itemHeight` = ?,`itemWidth` = ?,`leftConstraint` = ?,`bottomConstraint` = ?,`rightConstraint` = ?,`topConstraint` = ?,`lineWidth` = ?,`numberOfColumn` = ?,`numnerOfLines` = ?,`maxOfColumn` = ?,`maxOfLines` = ?,`minOfColumn` = ?,`minOfLines` = ?,`noClickOfColumn` = ?,`noClickOfLines` = ?,`haveSubBorder` = ?,`imagesList` = ?,`classItemList` = ?,`name` = ?,`time` = ?,`devicePreview` = ?,`previewImage` = ?,`recordType` = ?,`textType` = ?,`isBold` = ?,`devideHPre` = ?,`rotationType` = ?,`themeType` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseParamsEntity value) {
        // Placeholders 1 to 38 follow the same order and null handling as the insert binder above,
        // so both must be kept in step.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getBorderBottomConstraint());
        stmt.bindLong(3, value.getBorderLeftConstraint());
        stmt.bindLong(4, value.getBorderRadian());
        stmt.bindLong(5, value.getBorderRightConstraint());
        stmt.bindLong(6, value.getBorderTopConstraint());
        stmt.bindLong(7, value.getBorderWidth());
        stmt.bindLong(8, value.getHaveBorder());
        stmt.bindLong(9, value.getHeight());
        stmt.bindLong(10, value.getFont());
        stmt.bindLong(11, value.getItemHeight());
        stmt.bindLong(12, value.getItemWidth());
        stmt.bindLong(13, value.getLeftConstraint());
        stmt.bindLong(14, value.getBottomConstraint());
        stmt.bindLong(15, value.getRightConstraint());
        stmt.bindLong(16, value.getTopConstraint());
        stmt.bindLong(17, value.getLineWidth());
        stmt.bindLong(18, value.getNumberOfColumn());
        stmt.bindLong(19, value.getNumnerOfLines());
        stmt.bindLong(20, value.getMaxOfColumn());
        stmt.bindLong(21, value.getMaxOfLines());
        stmt.bindLong(22, value.getMinOfColumn());
        stmt.bindLong(23, value.getMinOfLines());
        stmt.bindLong(24, value.getNoClickOfColumn());
        stmt.bindLong(25, value.getNoClickOfLines());
        stmt.bindLong(26, value.getHaveSubBorder());
        // As with insert, the converter's null result for either list becomes SQL NULL rather than
        // a bindString call.
        final String _tmp;
        _tmp = __listConverters.courseImageToJson(value.getImagesList());
        if (_tmp == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __listConverters.courseTextToJson(value.getClassItemList());
        if (_tmp_1 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_1);
        }
        if (value.getName() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getName());
        }
        final Long _tmp_2;
        _tmp_2 = __editorConverters.DateToLong(value.getTime());
        if (_tmp_2 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, _tmp_2);
        }
        if (value.getDevicePreview() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getDevicePreview());
        }
        if (value.getPreviewImage() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getPreviewImage());
        }
        stmt.bindLong(33, value.getRecordType());
        if (value.getTextType() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getTextType());
        }
        stmt.bindLong(35, value.getIsBold());
        if (value.getDevideHPre() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getDevideHPre());
        }
        stmt.bindLong(37, value.getRotationType());
        stmt.bindLong(38, value.getThemeType());
        // Placeholder 39 is the WHERE id and receives getId() again, so the SET id = ? step writes
        // a row's key back unchanged. For example, an entity with id 7 runs SET id = 7, ... WHERE
        // id = 7.
        stmt.bindLong(39, value.getId());
      }
    };
  }

  /**
   * Inserts one entity inside its own transaction and returns the row id reported by
   * insertAndReturnId. If binding or the insert throws, setTransactionSuccessful is skipped and
   * endTransaction rolls the work back.
   */
  @Override
  public long addCourseParams(final CourseParamsEntity params) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCourseParamsEntity.insertAndReturnId(params);
      // Marking success before endTransaction is what commits the write; without this call the
      // finally block would discard the insert.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every entity in the list inside one transaction. Either all matching rows go, or, if
   * any statement throws, none do. An empty list commits a transaction that changes nothing.
   */
  @Override
  public void deleteCourseParams(final List<CourseParamsEntity> list) {
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the delete statement once for each entity in the list.
      __deletionAdapterOfCourseParamsEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns LiveData over every row. The query does not run here; it runs on the database's query
   * executor when the LiveData is computed.
   */
  @Override
  public LiveData<List<CourseParamsEntity>> queryCourseParams() {
    // time DESC puts the largest time value first. SQLite sorts NULL below every number, so rows
    // without a time come last.
    final String _sql = "SELECT * FROM table_course ORDER BY time DESC";
    // The statement is acquired once and reused for every recompute. It is therefore not released
    // after each query, but only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // ComputableLiveData calls compute on the given executor and posts the result to observers;
    // calling invalidate() makes it compute again.
    return new androidx.lifecycle.ComputableLiveData<List<CourseParamsEntity>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<CourseParamsEntity> compute() {
        // The observer is created on the first compute only and kept in this field, so it is
        // registered once. addWeakObserver does not keep it alive by itself; this field does.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("table_course") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any reported change to table_course marks the list stale. invalidate() then
              // schedules compute again, which re-reads the whole table.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The finally block closes the cursor even if a column lookup or a converter throws during
        // row mapping.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Each index is looked up by name once per query rather than once per row.
          // getColumnIndexOrThrow throws if a column is missing from the result, instead of
          // letting values be read from a wrong position.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfBorderBottomConstraint = _cursor.getColumnIndexOrThrow("borderBottomConstraint");
          final int _cursorIndexOfBorderLeftConstraint = _cursor.getColumnIndexOrThrow("borderLeftConstraint");
          final int _cursorIndexOfBorderRadian = _cursor.getColumnIndexOrThrow("borderRadian");
          final int _cursorIndexOfBorderRightConstraint = _cursor.getColumnIndexOrThrow("borderRightConstraint");
          final int _cursorIndexOfBorderTopConstraint = _cursor.getColumnIndexOrThrow("borderTopConstraint");
          final int _cursorIndexOfBorderWidth = _cursor.getColumnIndexOrThrow("borderWidth");
          final int _cursorIndexOfHaveBorder = _cursor.getColumnIndexOrThrow("haveBorder");
          final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("height");
          final int _cursorIndexOfFont = _cursor.getColumnIndexOrThrow("font");
          final int _cursorIndexOfItemHeight = _cursor.getColumnIndexOrThrow("itemHeight");
          final int _cursorIndexOfItemWidth = _cursor.getColumnIndexOrThrow("itemWidth");
          final int _cursorIndexOfLeftConstraint = _cursor.getColumnIndexOrThrow("leftConstraint");
          final int _cursorIndexOfBottomConstraint = _cursor.getColumnIndexOrThrow("bottomConstraint");
          final int _cursorIndexOfRightConstraint = _cursor.getColumnIndexOrThrow("rightConstraint");
          final int _cursorIndexOfTopConstraint = _cursor.getColumnIndexOrThrow("topConstraint");
          final int _cursorIndexOfLineWidth = _cursor.getColumnIndexOrThrow("lineWidth");
          final int _cursorIndexOfNumberOfColumn = _cursor.getColumnIndexOrThrow("numberOfColumn");
          final int _cursorIndexOfNumnerOfLines = _cursor.getColumnIndexOrThrow("numnerOfLines");
          final int _cursorIndexOfMaxOfColumn = _cursor.getColumnIndexOrThrow("maxOfColumn");
          final int _cursorIndexOfMaxOfLines = _cursor.getColumnIndexOrThrow("maxOfLines");
          final int _cursorIndexOfMinOfColumn = _cursor.getColumnIndexOrThrow("minOfColumn");
          final int _cursorIndexOfMinOfLines = _cursor.getColumnIndexOrThrow("minOfLines");
          final int _cursorIndexOfNoClickOfColumn = _cursor.getColumnIndexOrThrow("noClickOfColumn");
          final int _cursorIndexOfNoClickOfLines = _cursor.getColumnIndexOrThrow("noClickOfLines");
          final int _cursorIndexOfHaveSubBorder = _cursor.getColumnIndexOrThrow("haveSubBorder");
          final int _cursorIndexOfImagesList = _cursor.getColumnIndexOrThrow("imagesList");
          final int _cursorIndexOfClassItemList = _cursor.getColumnIndexOrThrow("classItemList");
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
          // Sized from the row count. An empty table gives an empty list, never null.
          final List<CourseParamsEntity> _result = new ArrayList<CourseParamsEntity>(_cursor.getCount());
          // Each row builds a new entity, so a recompute never changes objects handed out in an
          // earlier list.
          while(_cursor.moveToNext()) {
            final CourseParamsEntity _item;
            _item = new CourseParamsEntity();
            final int _tmpId;
            // Integer columns are read with getInt and passed straight to the setters, with no
            // NULL check; only time is checked (see below).
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpBorderBottomConstraint;
            _tmpBorderBottomConstraint = _cursor.getInt(_cursorIndexOfBorderBottomConstraint);
            _item.setBorderBottomConstraint(_tmpBorderBottomConstraint);
            final int _tmpBorderLeftConstraint;
            _tmpBorderLeftConstraint = _cursor.getInt(_cursorIndexOfBorderLeftConstraint);
            _item.setBorderLeftConstraint(_tmpBorderLeftConstraint);
            final int _tmpBorderRadian;
            _tmpBorderRadian = _cursor.getInt(_cursorIndexOfBorderRadian);
            _item.setBorderRadian(_tmpBorderRadian);
            final int _tmpBorderRightConstraint;
            _tmpBorderRightConstraint = _cursor.getInt(_cursorIndexOfBorderRightConstraint);
            _item.setBorderRightConstraint(_tmpBorderRightConstraint);
            final int _tmpBorderTopConstraint;
            _tmpBorderTopConstraint = _cursor.getInt(_cursorIndexOfBorderTopConstraint);
            _item.setBorderTopConstraint(_tmpBorderTopConstraint);
            final int _tmpBorderWidth;
            _tmpBorderWidth = _cursor.getInt(_cursorIndexOfBorderWidth);
            _item.setBorderWidth(_tmpBorderWidth);
            final int _tmpHaveBorder;
            _tmpHaveBorder = _cursor.getInt(_cursorIndexOfHaveBorder);
            _item.setHaveBorder(_tmpHaveBorder);
            final int _tmpHeight;
            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
            _item.setHeight(_tmpHeight);
            final int _tmpFont;
            _tmpFont = _cursor.getInt(_cursorIndexOfFont);
            _item.setFont(_tmpFont);
            final int _tmpItemHeight;
            _tmpItemHeight = _cursor.getInt(_cursorIndexOfItemHeight);
            _item.setItemHeight(_tmpItemHeight);
            final int _tmpItemWidth;
            _tmpItemWidth = _cursor.getInt(_cursorIndexOfItemWidth);
            _item.setItemWidth(_tmpItemWidth);
            final int _tmpLeftConstraint;
            _tmpLeftConstraint = _cursor.getInt(_cursorIndexOfLeftConstraint);
            _item.setLeftConstraint(_tmpLeftConstraint);
            final int _tmpBottomConstraint;
            _tmpBottomConstraint = _cursor.getInt(_cursorIndexOfBottomConstraint);
            _item.setBottomConstraint(_tmpBottomConstraint);
            final int _tmpRightConstraint;
            _tmpRightConstraint = _cursor.getInt(_cursorIndexOfRightConstraint);
            _item.setRightConstraint(_tmpRightConstraint);
            final int _tmpTopConstraint;
            _tmpTopConstraint = _cursor.getInt(_cursorIndexOfTopConstraint);
            _item.setTopConstraint(_tmpTopConstraint);
            final int _tmpLineWidth;
            _tmpLineWidth = _cursor.getInt(_cursorIndexOfLineWidth);
            _item.setLineWidth(_tmpLineWidth);
            final int _tmpNumberOfColumn;
            _tmpNumberOfColumn = _cursor.getInt(_cursorIndexOfNumberOfColumn);
            _item.setNumberOfColumn(_tmpNumberOfColumn);
            final int _tmpNumnerOfLines;
            _tmpNumnerOfLines = _cursor.getInt(_cursorIndexOfNumnerOfLines);
            _item.setNumnerOfLines(_tmpNumnerOfLines);
            final int _tmpMaxOfColumn;
            _tmpMaxOfColumn = _cursor.getInt(_cursorIndexOfMaxOfColumn);
            _item.setMaxOfColumn(_tmpMaxOfColumn);
            final int _tmpMaxOfLines;
            _tmpMaxOfLines = _cursor.getInt(_cursorIndexOfMaxOfLines);
            _item.setMaxOfLines(_tmpMaxOfLines);
            final int _tmpMinOfColumn;
            _tmpMinOfColumn = _cursor.getInt(_cursorIndexOfMinOfColumn);
            _item.setMinOfColumn(_tmpMinOfColumn);
            final int _tmpMinOfLines;
            _tmpMinOfLines = _cursor.getInt(_cursorIndexOfMinOfLines);
            _item.setMinOfLines(_tmpMinOfLines);
            final int _tmpNoClickOfColumn;
            _tmpNoClickOfColumn = _cursor.getInt(_cursorIndexOfNoClickOfColumn);
            _item.setNoClickOfColumn(_tmpNoClickOfColumn);
            final int _tmpNoClickOfLines;
            _tmpNoClickOfLines = _cursor.getInt(_cursorIndexOfNoClickOfLines);
            _item.setNoClickOfLines(_tmpNoClickOfLines);
            final int _tmpHaveSubBorder;
            _tmpHaveSubBorder = _cursor.getInt(_cursorIndexOfHaveSubBorder);
            _item.setHaveSubBorder(_tmpHaveSubBorder);
            // The stored strings, null included, go unchanged to jsonToCourseImage and
            // jsonToCourseText. These are the read-side partners of the two ...ToJson calls in the
            // binders.
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfImagesList);
            _item.setImagesList(__listConverters.jsonToCourseImage(_tmp));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfClassItemList);
            _item.setClassItemList(__listConverters.jsonToCourseText(_tmp_1));
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final Long _tmp_2;
            // time is checked with isNull because getLong has no way to return null. A NULL column
            // reaches LongToDate as null rather than 0.
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfTime);
            }
            _item.setTime(__editorConverters.LongToDate(_tmp_2));
            final String _tmpDevicePreview;
            _tmpDevicePreview = _cursor.getString(_cursorIndexOfDevicePreview);
            _item.setDevicePreview(_tmpDevicePreview);
            final String _tmpPreviewImage;
            _tmpPreviewImage = _cursor.getString(_cursorIndexOfPreviewImage);
            _item.setPreviewImage(_tmpPreviewImage);
            final int _tmpRecordType;
            _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
            _item.setRecordType(_tmpRecordType);
            final String _tmpTextType;
            _tmpTextType = _cursor.getString(_cursorIndexOfTextType);
            _item.setTextType(_tmpTextType);
            final int _tmpIsBold;
            _tmpIsBold = _cursor.getInt(_cursorIndexOfIsBold);
            _item.setIsBold(_tmpIsBold);
            final String _tmpDevideHPre;
            _tmpDevideHPre = _cursor.getString(_cursorIndexOfDevideHPre);
            _item.setDevideHPre(_tmpDevideHPre);
            final int _tmpRotationType;
            _tmpRotationType = _cursor.getInt(_cursorIndexOfRotationType);
            _item.setRotationType(_tmpRotationType);
            final int _tmpThemeType;
            _tmpThemeType = _cursor.getInt(_cursorIndexOfThemeType);
            _item.setThemeType(_tmpThemeType);
            _result.add(_item);
          }
          // The list keeps the cursor's order, so the newest time comes first as set by the ORDER
          // BY.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the shared statement to Room when this LiveData source object is finalized; this
      // is the only release for this query's statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Looks up one row by id on the caller's own thread and returns it, or null when no row has that
   * id.
   */
  @Override
  public CourseParamsEntity queryCourseParamsById(final int id) {
    final String _sql = "SELECT * FROM table_course WHERE id = ?";
    // Acquired with room for one argument, which is bound to the only placeholder before the query
    // runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The query runs immediately and synchronously, unlike the LiveData overloads.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are resolved by name as in the list query; a missing column throws before
      // any entity is built.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfBorderBottomConstraint = _cursor.getColumnIndexOrThrow("borderBottomConstraint");
      final int _cursorIndexOfBorderLeftConstraint = _cursor.getColumnIndexOrThrow("borderLeftConstraint");
      final int _cursorIndexOfBorderRadian = _cursor.getColumnIndexOrThrow("borderRadian");
      final int _cursorIndexOfBorderRightConstraint = _cursor.getColumnIndexOrThrow("borderRightConstraint");
      final int _cursorIndexOfBorderTopConstraint = _cursor.getColumnIndexOrThrow("borderTopConstraint");
      final int _cursorIndexOfBorderWidth = _cursor.getColumnIndexOrThrow("borderWidth");
      final int _cursorIndexOfHaveBorder = _cursor.getColumnIndexOrThrow("haveBorder");
      final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("height");
      final int _cursorIndexOfFont = _cursor.getColumnIndexOrThrow("font");
      final int _cursorIndexOfItemHeight = _cursor.getColumnIndexOrThrow("itemHeight");
      final int _cursorIndexOfItemWidth = _cursor.getColumnIndexOrThrow("itemWidth");
      final int _cursorIndexOfLeftConstraint = _cursor.getColumnIndexOrThrow("leftConstraint");
      final int _cursorIndexOfBottomConstraint = _cursor.getColumnIndexOrThrow("bottomConstraint");
      final int _cursorIndexOfRightConstraint = _cursor.getColumnIndexOrThrow("rightConstraint");
      final int _cursorIndexOfTopConstraint = _cursor.getColumnIndexOrThrow("topConstraint");
      final int _cursorIndexOfLineWidth = _cursor.getColumnIndexOrThrow("lineWidth");
      final int _cursorIndexOfNumberOfColumn = _cursor.getColumnIndexOrThrow("numberOfColumn");
      final int _cursorIndexOfNumnerOfLines = _cursor.getColumnIndexOrThrow("numnerOfLines");
      final int _cursorIndexOfMaxOfColumn = _cursor.getColumnIndexOrThrow("maxOfColumn");
      final int _cursorIndexOfMaxOfLines = _cursor.getColumnIndexOrThrow("maxOfLines");
      final int _cursorIndexOfMinOfColumn = _cursor.getColumnIndexOrThrow("minOfColumn");
      final int _cursorIndexOfMinOfLines = _cursor.getColumnIndexOrThrow("minOfLines");
      final int _cursorIndexOfNoClickOfColumn = _cursor.getColumnIndexOrThrow("noClickOfColumn");
      final int _cursorIndexOfNoClickOfLines = _cursor.getColumnIndexOrThrow("noClickOfLines");
      final int _cursorIndexOfHaveSubBorder = _cursor.getColumnIndexOrThrow("haveSubBorder");
      final int _cursorIndexOfImagesList = _cursor.getColumnIndexOrThrow("imagesList");
      final int _cursorIndexOfClassItemList = _cursor.getColumnIndexOrThrow("classItemList");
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
      final CourseParamsEntity _result;
      // Only the first row is read. If several rows matched, the rest would be ignored.
      if(_cursor.moveToFirst()) {
        _result = new CourseParamsEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpBorderBottomConstraint;
        _tmpBorderBottomConstraint = _cursor.getInt(_cursorIndexOfBorderBottomConstraint);
        _result.setBorderBottomConstraint(_tmpBorderBottomConstraint);
        final int _tmpBorderLeftConstraint;
        _tmpBorderLeftConstraint = _cursor.getInt(_cursorIndexOfBorderLeftConstraint);
        _result.setBorderLeftConstraint(_tmpBorderLeftConstraint);
        final int _tmpBorderRadian;
        _tmpBorderRadian = _cursor.getInt(_cursorIndexOfBorderRadian);
        _result.setBorderRadian(_tmpBorderRadian);
        final int _tmpBorderRightConstraint;
        _tmpBorderRightConstraint = _cursor.getInt(_cursorIndexOfBorderRightConstraint);
        _result.setBorderRightConstraint(_tmpBorderRightConstraint);
        final int _tmpBorderTopConstraint;
        _tmpBorderTopConstraint = _cursor.getInt(_cursorIndexOfBorderTopConstraint);
        _result.setBorderTopConstraint(_tmpBorderTopConstraint);
        final int _tmpBorderWidth;
        _tmpBorderWidth = _cursor.getInt(_cursorIndexOfBorderWidth);
        _result.setBorderWidth(_tmpBorderWidth);
        final int _tmpHaveBorder;
        _tmpHaveBorder = _cursor.getInt(_cursorIndexOfHaveBorder);
        _result.setHaveBorder(_tmpHaveBorder);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        _result.setHeight(_tmpHeight);
        final int _tmpFont;
        _tmpFont = _cursor.getInt(_cursorIndexOfFont);
        _result.setFont(_tmpFont);
        final int _tmpItemHeight;
        _tmpItemHeight = _cursor.getInt(_cursorIndexOfItemHeight);
        _result.setItemHeight(_tmpItemHeight);
        final int _tmpItemWidth;
        _tmpItemWidth = _cursor.getInt(_cursorIndexOfItemWidth);
        _result.setItemWidth(_tmpItemWidth);
        final int _tmpLeftConstraint;
        _tmpLeftConstraint = _cursor.getInt(_cursorIndexOfLeftConstraint);
        _result.setLeftConstraint(_tmpLeftConstraint);
        final int _tmpBottomConstraint;
        _tmpBottomConstraint = _cursor.getInt(_cursorIndexOfBottomConstraint);
        _result.setBottomConstraint(_tmpBottomConstraint);
        final int _tmpRightConstraint;
        _tmpRightConstraint = _cursor.getInt(_cursorIndexOfRightConstraint);
        _result.setRightConstraint(_tmpRightConstraint);
        final int _tmpTopConstraint;
        _tmpTopConstraint = _cursor.getInt(_cursorIndexOfTopConstraint);
        _result.setTopConstraint(_tmpTopConstraint);
        final int _tmpLineWidth;
        _tmpLineWidth = _cursor.getInt(_cursorIndexOfLineWidth);
        _result.setLineWidth(_tmpLineWidth);
        final int _tmpNumberOfColumn;
        _tmpNumberOfColumn = _cursor.getInt(_cursorIndexOfNumberOfColumn);
        _result.setNumberOfColumn(_tmpNumberOfColumn);
        final int _tmpNumnerOfLines;
        _tmpNumnerOfLines = _cursor.getInt(_cursorIndexOfNumnerOfLines);
        _result.setNumnerOfLines(_tmpNumnerOfLines);
        final int _tmpMaxOfColumn;
        _tmpMaxOfColumn = _cursor.getInt(_cursorIndexOfMaxOfColumn);
        _result.setMaxOfColumn(_tmpMaxOfColumn);
        final int _tmpMaxOfLines;
        _tmpMaxOfLines = _cursor.getInt(_cursorIndexOfMaxOfLines);
        _result.setMaxOfLines(_tmpMaxOfLines);
        final int _tmpMinOfColumn;
        _tmpMinOfColumn = _cursor.getInt(_cursorIndexOfMinOfColumn);
        _result.setMinOfColumn(_tmpMinOfColumn);
        final int _tmpMinOfLines;
        _tmpMinOfLines = _cursor.getInt(_cursorIndexOfMinOfLines);
        _result.setMinOfLines(_tmpMinOfLines);
        final int _tmpNoClickOfColumn;
        _tmpNoClickOfColumn = _cursor.getInt(_cursorIndexOfNoClickOfColumn);
        _result.setNoClickOfColumn(_tmpNoClickOfColumn);
        final int _tmpNoClickOfLines;
        _tmpNoClickOfLines = _cursor.getInt(_cursorIndexOfNoClickOfLines);
        _result.setNoClickOfLines(_tmpNoClickOfLines);
        final int _tmpHaveSubBorder;
        _tmpHaveSubBorder = _cursor.getInt(_cursorIndexOfHaveSubBorder);
        _result.setHaveSubBorder(_tmpHaveSubBorder);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfImagesList);
        _result.setImagesList(__listConverters.jsonToCourseImage(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfClassItemList);
        _result.setClassItemList(__listConverters.jsonToCourseText(_tmp_1));
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfTime);
        }
        // A NULL time gives LongToDate(null), just as in the list readers.
        _result.setTime(__editorConverters.LongToDate(_tmp_2));
        final String _tmpDevicePreview;
        _tmpDevicePreview = _cursor.getString(_cursorIndexOfDevicePreview);
        _result.setDevicePreview(_tmpDevicePreview);
        final String _tmpPreviewImage;
        _tmpPreviewImage = _cursor.getString(_cursorIndexOfPreviewImage);
        _result.setPreviewImage(_tmpPreviewImage);
        final int _tmpRecordType;
        _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
        _result.setRecordType(_tmpRecordType);
        final String _tmpTextType;
        _tmpTextType = _cursor.getString(_cursorIndexOfTextType);
        _result.setTextType(_tmpTextType);
        final int _tmpIsBold;
        _tmpIsBold = _cursor.getInt(_cursorIndexOfIsBold);
        _result.setIsBold(_tmpIsBold);
        final String _tmpDevideHPre;
        _tmpDevideHPre = _cursor.getString(_cursorIndexOfDevideHPre);
        _result.setDevideHPre(_tmpDevideHPre);
        final int _tmpRotationType;
        _tmpRotationType = _cursor.getInt(_cursorIndexOfRotationType);
        _result.setRotationType(_tmpRotationType);
        final int _tmpThemeType;
        _tmpThemeType = _cursor.getInt(_cursorIndexOfThemeType);
        _result.setThemeType(_tmpThemeType);
      } else {
        // No matching row gives null, so callers must check before use.
        _result = null;
      }
      return _result;
    } finally {
      // Both the cursor and the statement are freed on every path, including exceptions. This
      // differs from the LiveData queries, which keep their statement for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Updates all passed entities in one transaction. If any update throws, the whole batch is
   * rolled back. A call with no arguments commits nothing.
   */
  @Override
  public void updateCourseParams(final CourseParamsEntity... params) {
    __db.beginTransaction();
    try {
      // Runs the update once per entity; each entity affects only the row with its own id.
      __updateAdapterOfCourseParamsEntity.handleMultiple(params);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same as the unfiltered query, but limited to rows with exactly this recordType and themeType.
   */
  @Override
  public LiveData<List<CourseParamsEntity>> queryCourseParams(final int recordType,
      final int themeType) {
    // Both filters are exact integer matches, and the order is newest time first, as in the
    // unfiltered query.
    final String _sql = "SELECT * FROM table_course WHERE recordType = ? AND themeType=? ORDER BY time DESC";
    // The two arguments are bound once, here, and stay fixed for the life of the returned
    // LiveData. Reading with another filter needs a new call and a new LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, recordType);
    _argIndex = 2;
    _statement.bindLong(_argIndex, themeType);
    return new androidx.lifecycle.ComputableLiveData<List<CourseParamsEntity>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<CourseParamsEntity> compute() {
        // As above, a single observer is created on first compute and registered weakly; this
        // field keeps it reachable.
        if (_observer == null) {
          // The observer watches the whole table, so a change to any row, even one outside this
          // filter, re-runs the query.
          _observer = new InvalidationTracker.Observer("table_course") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The cursor is closed in the finally block below after the rows are mapped; the bound
        // statement itself is kept.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfBorderBottomConstraint = _cursor.getColumnIndexOrThrow("borderBottomConstraint");
          final int _cursorIndexOfBorderLeftConstraint = _cursor.getColumnIndexOrThrow("borderLeftConstraint");
          final int _cursorIndexOfBorderRadian = _cursor.getColumnIndexOrThrow("borderRadian");
          final int _cursorIndexOfBorderRightConstraint = _cursor.getColumnIndexOrThrow("borderRightConstraint");
          final int _cursorIndexOfBorderTopConstraint = _cursor.getColumnIndexOrThrow("borderTopConstraint");
          final int _cursorIndexOfBorderWidth = _cursor.getColumnIndexOrThrow("borderWidth");
          final int _cursorIndexOfHaveBorder = _cursor.getColumnIndexOrThrow("haveBorder");
          final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("height");
          final int _cursorIndexOfFont = _cursor.getColumnIndexOrThrow("font");
          final int _cursorIndexOfItemHeight = _cursor.getColumnIndexOrThrow("itemHeight");
          final int _cursorIndexOfItemWidth = _cursor.getColumnIndexOrThrow("itemWidth");
          final int _cursorIndexOfLeftConstraint = _cursor.getColumnIndexOrThrow("leftConstraint");
          final int _cursorIndexOfBottomConstraint = _cursor.getColumnIndexOrThrow("bottomConstraint");
          final int _cursorIndexOfRightConstraint = _cursor.getColumnIndexOrThrow("rightConstraint");
          final int _cursorIndexOfTopConstraint = _cursor.getColumnIndexOrThrow("topConstraint");
          final int _cursorIndexOfLineWidth = _cursor.getColumnIndexOrThrow("lineWidth");
          final int _cursorIndexOfNumberOfColumn = _cursor.getColumnIndexOrThrow("numberOfColumn");
          final int _cursorIndexOfNumnerOfLines = _cursor.getColumnIndexOrThrow("numnerOfLines");
          final int _cursorIndexOfMaxOfColumn = _cursor.getColumnIndexOrThrow("maxOfColumn");
          final int _cursorIndexOfMaxOfLines = _cursor.getColumnIndexOrThrow("maxOfLines");
          final int _cursorIndexOfMinOfColumn = _cursor.getColumnIndexOrThrow("minOfColumn");
          final int _cursorIndexOfMinOfLines = _cursor.getColumnIndexOrThrow("minOfLines");
          final int _cursorIndexOfNoClickOfColumn = _cursor.getColumnIndexOrThrow("noClickOfColumn");
          final int _cursorIndexOfNoClickOfLines = _cursor.getColumnIndexOrThrow("noClickOfLines");
          final int _cursorIndexOfHaveSubBorder = _cursor.getColumnIndexOrThrow("haveSubBorder");
          final int _cursorIndexOfImagesList = _cursor.getColumnIndexOrThrow("imagesList");
          final int _cursorIndexOfClassItemList = _cursor.getColumnIndexOrThrow("classItemList");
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
          // An empty match gives an empty list, not null.
          final List<CourseParamsEntity> _result = new ArrayList<CourseParamsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CourseParamsEntity _item;
            _item = new CourseParamsEntity();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpBorderBottomConstraint;
            _tmpBorderBottomConstraint = _cursor.getInt(_cursorIndexOfBorderBottomConstraint);
            _item.setBorderBottomConstraint(_tmpBorderBottomConstraint);
            final int _tmpBorderLeftConstraint;
            _tmpBorderLeftConstraint = _cursor.getInt(_cursorIndexOfBorderLeftConstraint);
            _item.setBorderLeftConstraint(_tmpBorderLeftConstraint);
            final int _tmpBorderRadian;
            _tmpBorderRadian = _cursor.getInt(_cursorIndexOfBorderRadian);
            _item.setBorderRadian(_tmpBorderRadian);
            final int _tmpBorderRightConstraint;
            _tmpBorderRightConstraint = _cursor.getInt(_cursorIndexOfBorderRightConstraint);
            _item.setBorderRightConstraint(_tmpBorderRightConstraint);
            final int _tmpBorderTopConstraint;
            _tmpBorderTopConstraint = _cursor.getInt(_cursorIndexOfBorderTopConstraint);
            _item.setBorderTopConstraint(_tmpBorderTopConstraint);
            final int _tmpBorderWidth;
            _tmpBorderWidth = _cursor.getInt(_cursorIndexOfBorderWidth);
            _item.setBorderWidth(_tmpBorderWidth);
            final int _tmpHaveBorder;
            _tmpHaveBorder = _cursor.getInt(_cursorIndexOfHaveBorder);
            _item.setHaveBorder(_tmpHaveBorder);
            final int _tmpHeight;
            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
            _item.setHeight(_tmpHeight);
            final int _tmpFont;
            _tmpFont = _cursor.getInt(_cursorIndexOfFont);
            _item.setFont(_tmpFont);
            final int _tmpItemHeight;
            _tmpItemHeight = _cursor.getInt(_cursorIndexOfItemHeight);
            _item.setItemHeight(_tmpItemHeight);
            final int _tmpItemWidth;
            _tmpItemWidth = _cursor.getInt(_cursorIndexOfItemWidth);
            _item.setItemWidth(_tmpItemWidth);
            final int _tmpLeftConstraint;
            _tmpLeftConstraint = _cursor.getInt(_cursorIndexOfLeftConstraint);
            _item.setLeftConstraint(_tmpLeftConstraint);
            final int _tmpBottomConstraint;
            _tmpBottomConstraint = _cursor.getInt(_cursorIndexOfBottomConstraint);
            _item.setBottomConstraint(_tmpBottomConstraint);
            final int _tmpRightConstraint;
            _tmpRightConstraint = _cursor.getInt(_cursorIndexOfRightConstraint);
            _item.setRightConstraint(_tmpRightConstraint);
            final int _tmpTopConstraint;
            _tmpTopConstraint = _cursor.getInt(_cursorIndexOfTopConstraint);
            _item.setTopConstraint(_tmpTopConstraint);
            final int _tmpLineWidth;
            _tmpLineWidth = _cursor.getInt(_cursorIndexOfLineWidth);
            _item.setLineWidth(_tmpLineWidth);
            final int _tmpNumberOfColumn;
            _tmpNumberOfColumn = _cursor.getInt(_cursorIndexOfNumberOfColumn);
            _item.setNumberOfColumn(_tmpNumberOfColumn);
            final int _tmpNumnerOfLines;
            _tmpNumnerOfLines = _cursor.getInt(_cursorIndexOfNumnerOfLines);
            _item.setNumnerOfLines(_tmpNumnerOfLines);
            final int _tmpMaxOfColumn;
            _tmpMaxOfColumn = _cursor.getInt(_cursorIndexOfMaxOfColumn);
            _item.setMaxOfColumn(_tmpMaxOfColumn);
            final int _tmpMaxOfLines;
            _tmpMaxOfLines = _cursor.getInt(_cursorIndexOfMaxOfLines);
            _item.setMaxOfLines(_tmpMaxOfLines);
            final int _tmpMinOfColumn;
            _tmpMinOfColumn = _cursor.getInt(_cursorIndexOfMinOfColumn);
            _item.setMinOfColumn(_tmpMinOfColumn);
            final int _tmpMinOfLines;
            _tmpMinOfLines = _cursor.getInt(_cursorIndexOfMinOfLines);
            _item.setMinOfLines(_tmpMinOfLines);
            final int _tmpNoClickOfColumn;
            _tmpNoClickOfColumn = _cursor.getInt(_cursorIndexOfNoClickOfColumn);
            _item.setNoClickOfColumn(_tmpNoClickOfColumn);
            final int _tmpNoClickOfLines;
            _tmpNoClickOfLines = _cursor.getInt(_cursorIndexOfNoClickOfLines);
            _item.setNoClickOfLines(_tmpNoClickOfLines);
            final int _tmpHaveSubBorder;
            _tmpHaveSubBorder = _cursor.getInt(_cursorIndexOfHaveSubBorder);
            _item.setHaveSubBorder(_tmpHaveSubBorder);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfImagesList);
            _item.setImagesList(__listConverters.jsonToCourseImage(_tmp));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfClassItemList);
            _item.setClassItemList(__listConverters.jsonToCourseText(_tmp_1));
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final Long _tmp_2;
            // As in the other readers, only time is checked for NULL before conversion.
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfTime);
            }
            _item.setTime(__editorConverters.LongToDate(_tmp_2));
            final String _tmpDevicePreview;
            _tmpDevicePreview = _cursor.getString(_cursorIndexOfDevicePreview);
            _item.setDevicePreview(_tmpDevicePreview);
            final String _tmpPreviewImage;
            _tmpPreviewImage = _cursor.getString(_cursorIndexOfPreviewImage);
            _item.setPreviewImage(_tmpPreviewImage);
            final int _tmpRecordType;
            _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
            _item.setRecordType(_tmpRecordType);
            final String _tmpTextType;
            _tmpTextType = _cursor.getString(_cursorIndexOfTextType);
            _item.setTextType(_tmpTextType);
            final int _tmpIsBold;
            _tmpIsBold = _cursor.getInt(_cursorIndexOfIsBold);
            _item.setIsBold(_tmpIsBold);
            final String _tmpDevideHPre;
            _tmpDevideHPre = _cursor.getString(_cursorIndexOfDevideHPre);
            _item.setDevideHPre(_tmpDevideHPre);
            final int _tmpRotationType;
            _tmpRotationType = _cursor.getInt(_cursorIndexOfRotationType);
            _item.setRotationType(_tmpRotationType);
            final int _tmpThemeType;
            _tmpThemeType = _cursor.getInt(_cursorIndexOfThemeType);
            _item.setThemeType(_tmpThemeType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the statement, with its bound recordType and themeType, when this LiveData source
      // is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Same transactional delete as the list overload, but taking an array or varargs; both call
   * handleMultiple on the same delete adapter.
   */
  @Override
  public void deleteCourseParams(final CourseParamsEntity... params) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfCourseParamsEntity.handleMultiple(params);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
