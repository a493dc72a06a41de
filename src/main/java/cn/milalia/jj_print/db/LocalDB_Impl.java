/*
 * Sets up the app's local Room database: it creates ten tables, checks their shape after each
 * migration, hands out one cached DAO per accessor, and can wipe every row in one transaction.
 * RoomOpenHelper drives the delegate built in createOpenHelper, calling createAllTables for a new
 * file, validateMigration after upgrades, and onCreate and onOpen to pass those events to
 * registered callbacks. The ten table names are written out in the CREATE, DROP and DELETE
 * statements, the validation blocks and the invalidation tracker, and all of these lists have to
 * agree. Each DAO gets this database object as its constructor argument and is kept in a volatile
 * field that is filled under this instance's monitor.
 */
package cn.milalia.jj_print.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import cn.milalia.jj_print.db.user.AppStateEntityDao;
import cn.milalia.jj_print.db.user.AppStateEntityDao_Impl;
import cn.milalia.jj_print.db.user.BaseAllImageParamDao;
import cn.milalia.jj_print.db.user.BaseAllImageParamDao_Impl;
import cn.milalia.jj_print.db.user.CoursePatamsDao;
import cn.milalia.jj_print.db.user.CoursePatamsDao_Impl;
import cn.milalia.jj_print.db.user.EditorParamsDao;
import cn.milalia.jj_print.db.user.EditorParamsDao2;
import cn.milalia.jj_print.db.user.EditorParamsDao2_Impl;
import cn.milalia.jj_print.db.user.EditorParamsDao_Impl;
import cn.milalia.jj_print.db.user.GoodsParamsDao;
import cn.milalia.jj_print.db.user.GoodsParamsDao_Impl;
import cn.milalia.jj_print.db.user.LabelParamsDao;
import cn.milalia.jj_print.db.user.LabelParamsDao_Impl;
import cn.milalia.jj_print.db.user.ListParamsDao;
import cn.milalia.jj_print.db.user.ListParamsDao_Impl;
import cn.milalia.jj_print.db.user.PaterParamsDao;
import cn.milalia.jj_print.db.user.PaterParamsDao_Impl;
import cn.milalia.jj_print.db.user.PaterTypeParamsDao;
import cn.milalia.jj_print.db.user.PaterTypeParamsDao_Impl;
import cn.milalia.jj_print.db.user.StickyNoteParamsDao;
import cn.milalia.jj_print.db.user.StickyNoteParamsDao_Impl;

import java.util.HashMap;
import java.util.HashSet;


/**
 * Concrete subclass of LocalDB that supplies the open helper, the invalidation tracker and the DAO
 * accessors declared by the parent.
 */
@SuppressWarnings("unchecked")
public final class LocalDB_Impl extends LocalDB {
  /**
   * Each DAO field starts null and is assigned at most once, inside its getter's synchronized
   * block; volatile lets a thread on the unlocked fast path see the finished object rather than a
   * stale null.
   */
  private volatile EditorParamsDao _editorParamsDao;

  private volatile ListParamsDao _listParamsDao;

  private volatile CoursePatamsDao _coursePatamsDao;

  private volatile StickyNoteParamsDao _stickyNoteParamsDao;

  private volatile GoodsParamsDao _goodsParamsDao;

  private volatile PaterTypeParamsDao _paterTypeParamsDao;

  private volatile PaterParamsDao _paterParamsDao;

  private volatile LabelParamsDao _labelParamsDao;

  private volatile BaseAllImageParamDao _baseAllImageParamDao;

  private volatile AppStateEntityDao _appStateEntityDao;

  /**
   * Cached the same way as the other ten, although the schema here has only ten tables, so this
   * second editor DAO has no table name of its own in the lists below.
   */
  private volatile EditorParamsDao2 _editorParamsDao2;

  /**
   * Empties all ten tables but keeps their definitions, then compacts the database file; the table
   * list must match createAllTables or the missing tables keep their rows.
   */
  @Override
  public void clearAllTables() {
    // Rejects calls from the main thread, because the deletes, checkpoint and VACUUM below block
    // on disk I/O.
    super.assertNotMainThread();
    // Getting the writable database may first open the file, which can run createAllTables or
    // migrations and validation before any DELETE executes.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Runs the ten DELETEs as one unit, so a failure partway through, such as an error on the
      // sixth table, leaves the first five tables still holding their rows.
      super.beginTransaction();
      // No table declares a foreign key (every foreign-key set in validateMigration is empty), so
      // the order of these deletes has no effect on the result.
      _db.execSQL("DELETE FROM `editor`");
      _db.execSQL("DELETE FROM `table_list`");
      _db.execSQL("DELETE FROM `table_course`");
      _db.execSQL("DELETE FROM `table_sticky_note`");
      _db.execSQL("DELETE FROM `table_goods`");
      _db.execSQL("DELETE FROM `table_paster_type`");
      _db.execSQL("DELETE FROM `table_paster`");
      _db.execSQL("DELETE FROM `table_label`");
      _db.execSQL("DELETE FROM `other_image_table`");
      _db.execSQL("DELETE FROM `table_state`");
      // Reached only if every DELETE returned normally; without this mark, endTransaction discards
      // all the deletions.
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction is closed on both the success path and the exception
      // path; if the mark above was never set, this rolls back.
      super.endTransaction();
      // A full write-ahead-log checkpoint copies the logged changes into the main file before
      // VACUUM rebuilds it; the returned cursor is only a side effect and is closed at once so it
      // does not hold a reference.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so if the caller had an outer transaction
      // open, endTransaction only closed the inner level and compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Builds the low-level SQLite helper whose callback is a RoomOpenHelper; Room calls this once
   * when the database object is built, and all later opens go through the returned helper.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 10; on open, RoomOpenHelper compares this with the
    // file's stored version to choose between create, migrate and plain open.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(10) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Table editor: only id is a key, and columns declared NOT NULL must get a value on every
        // insert, while TEXT columns and show_time may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `editor` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text_list` TEXT, `image_list` TEXT, `edit_text` TEXT, `preview_image` TEXT, `show_time` INTEGER, `recode_type` INTEGER NOT NULL, `connect_type` INTEGER NOT NULL, `is_scale` INTEGER NOT NULL, `isLabel` INTEGER NOT NULL, `labelLocalId` INTEGER NOT NULL, `labelDbId` INTEGER NOT NULL, `labelBitmap` TEXT, `labelBg` TEXT, `borderBean` TEXT, `labelShowBg` TEXT, `borderContentBitmap` TEXT, `themeType` INTEGER NOT NULL)");
        // The list layout table ends with the same eight columns (name through themeType, preceded
        // here by time and the preview fields) that the course, sticky-note and goods tables also
        // carry.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_list` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `headerHeight` INTEGER NOT NULL, `listHeaderBg` TEXT, `listHeaderCenter` TEXT, `centerImgHeight` INTEGER NOT NULL, `centerImgWidth` INTEGER NOT NULL, `align` INTEGER NOT NULL, `marginLeft` INTEGER NOT NULL, `marginRight` INTEGER NOT NULL, `marginTop` INTEGER NOT NULL, `marginBottom` INTEGER NOT NULL, `listBottomBg` TEXT, `bottomHeight` INTEGER NOT NULL, `innerBg` TEXT, `innerLeftImg` TEXT, `innerBottomImg` TEXT, `innerPaddingLeft` INTEGER NOT NULL, `innerPaddingRight` INTEGER NOT NULL, `listTextParams` TEXT, `itemImgWidth` INTEGER NOT NULL, `itemImgHeight` INTEGER NOT NULL, `name` TEXT, `time` INTEGER, `devicePreview` TEXT, `previewImage` TEXT, `recordType` INTEGER NOT NULL, `textType` TEXT, `isBold` INTEGER NOT NULL, `devideHPre` TEXT, `rotationType` INTEGER NOT NULL, `themeType` INTEGER NOT NULL)");
        // The widest table, with 38 columns; validateMigration sizes its expected-column map for
        // exactly that count.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_course` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `borderBottomConstraint` INTEGER NOT NULL, `borderLeftConstraint` INTEGER NOT NULL, `borderRadian` INTEGER NOT NULL, `borderRightConstraint` INTEGER NOT NULL, `borderTopConstraint` INTEGER NOT NULL, `borderWidth` INTEGER NOT NULL, `haveBorder` INTEGER NOT NULL, `height` INTEGER NOT NULL, `font` INTEGER NOT NULL, `itemHeight` INTEGER NOT NULL, `itemWidth` INTEGER NOT NULL, `leftConstraint` INTEGER NOT NULL, `bottomConstraint` INTEGER NOT NULL, `rightConstraint` INTEGER NOT NULL, `topConstraint` INTEGER NOT NULL, `lineWidth` INTEGER NOT NULL, `numberOfColumn` INTEGER NOT NULL, `numnerOfLines` INTEGER NOT NULL, `maxOfColumn` INTEGER NOT NULL, `maxOfLines` INTEGER NOT NULL, `minOfColumn` INTEGER NOT NULL, `minOfLines` INTEGER NOT NULL, `noClickOfColumn` INTEGER NOT NULL, `noClickOfLines` INTEGER NOT NULL, `haveSubBorder` INTEGER NOT NULL, `imagesList` TEXT, `classItemList` TEXT, `name` TEXT, `time` INTEGER, `devicePreview` TEXT, `previewImage` TEXT, `recordType` INTEGER NOT NULL, `textType` TEXT, `isBold` INTEGER NOT NULL, `devideHPre` TEXT, `rotationType` INTEGER NOT NULL, `themeType` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_sticky_note` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT, `topMargin` INTEGER NOT NULL, `leftMargin` INTEGER NOT NULL, `rightMargin` INTEGER NOT NULL, `bottomMargin` INTEGER NOT NULL, `innerBg` TEXT, `name` TEXT, `time` INTEGER, `devicePreview` TEXT, `previewImage` TEXT, `recordType` INTEGER NOT NULL, `textType` TEXT, `isBold` INTEGER NOT NULL, `devideHPre` TEXT, `rotationType` INTEGER NOT NULL, `themeType` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_goods` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mailId` TEXT, `bookId` TEXT, `userName` TEXT, `contactNumber` TEXT, `contactPlace` TEXT, `returnReason` TEXT, `backGoods` INTEGER NOT NULL, `changeGoods` INTEGER NOT NULL, `remarks` TEXT, `name` TEXT, `time` INTEGER, `devicePreview` TEXT, `previewImage` TEXT, `recordType` INTEGER NOT NULL, `textType` TEXT, `isBold` INTEGER NOT NULL, `devideHPre` TEXT, `rotationType` INTEGER NOT NULL, `themeType` INTEGER NOT NULL)");
        // Here the auto-increment key is dataId, while id is an ordinary NOT NULL integer with no
        // unique index, so two rows may hold the same id value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_paster_type` (`dataId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `icon` TEXT, `name` TEXT, `version` INTEGER NOT NULL, `bitmap` TEXT, `downIcon` TEXT)");
        // Same key layout as table_paster_type: dataId is the row key and id and typeId are plain
        // integers with no index or foreign key linking the two tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_paster` (`dataId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `icon` TEXT, `name` TEXT, `typeId` INTEGER NOT NULL, `bitmap` TEXT, `sortNumber` INTEGER NOT NULL)");
        // Stores label sizes as NOT NULL integers; preview and labelName are the only nullable
        // columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_label` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `labelName` TEXT, `localId` INTEGER NOT NULL, `preview` TEXT, `recordType` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `labelWidth` INTEGER NOT NULL, `noPreviewBg` INTEGER NOT NULL)");
        // Holds image records whose time column may be null while fromType, uploadType and
        // themeType are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `other_image_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `preview` TEXT, `fromType` INTEGER NOT NULL, `time` INTEGER, `uploadType` INTEGER NOT NULL, `themeType` INTEGER NOT NULL)");
        // A small key/state table: keyWords and content are nullable text, state is a required
        // integer.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_state` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `keyWords` TEXT, `state` INTEGER NOT NULL, `content` TEXT)");
        // Room's bookkeeping table, which records the schema identity string that RoomOpenHelper
        // checks when the file is opened.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // A fixed primary key with INSERT OR REPLACE keeps a single row, so recreating tables
        // overwrites the stored identity instead of adding another row; the string must equal the
        // first hash passed to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"e3873951de579c4a9e033dee46f7a56a\")");
      }

      // Used when Room rebuilds the schema from scratch; it drops only the ten app tables, leaving
      // room_master_table for createAllTables to overwrite.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `editor`");
        _db.execSQL("DROP TABLE IF EXISTS `table_list`");
        _db.execSQL("DROP TABLE IF EXISTS `table_course`");
        _db.execSQL("DROP TABLE IF EXISTS `table_sticky_note`");
        _db.execSQL("DROP TABLE IF EXISTS `table_goods`");
        _db.execSQL("DROP TABLE IF EXISTS `table_paster_type`");
        _db.execSQL("DROP TABLE IF EXISTS `table_paster`");
        _db.execSQL("DROP TABLE IF EXISTS `table_label`");
        _db.execSQL("DROP TABLE IF EXISTS `other_image_table`");
        _db.execSQL("DROP TABLE IF EXISTS `table_state`");
      }

      // Runs after createAllTables on a new file and forwards the event to each registered
      // callback in list order; if no callbacks were registered the list is null and nothing runs.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any creation or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open handle and starts invalidation tracking before user callbacks run, so a
        // callback that queries or observes tables already finds the tracker set up.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after migrations and compares, table by table, the schema this class expects with
      // what the file actually contains; the first mismatch throws, so a migration that misses a
      // column stops the open instead of leaving later queries to fail.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // TableInfo.Column takes name, declared type, a not-null flag and the column's position in
        // the primary key, where 0 means it is not part of the key; the map's initial size equals
        // the 18 columns of editor.
        final HashMap<String, TableInfo.Column> _columnsEditor = new HashMap<String, TableInfo.Column>(18);
        // Position 1 marks id as the first and only primary-key column, matching INTEGER PRIMARY
        // KEY in the CREATE statement.
        _columnsEditor.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsEditor.put("text_list", new TableInfo.Column("text_list", "TEXT", false, 0));
        _columnsEditor.put("image_list", new TableInfo.Column("image_list", "TEXT", false, 0));
        _columnsEditor.put("edit_text", new TableInfo.Column("edit_text", "TEXT", false, 0));
        _columnsEditor.put("preview_image", new TableInfo.Column("preview_image", "TEXT", false, 0));
        // show_time is nullable (notNull false) because its CREATE column lacks NOT NULL, unlike
        // recode_type just below.
        _columnsEditor.put("show_time", new TableInfo.Column("show_time", "INTEGER", false, 0));
        _columnsEditor.put("recode_type", new TableInfo.Column("recode_type", "INTEGER", true, 0));
        _columnsEditor.put("connect_type", new TableInfo.Column("connect_type", "INTEGER", true, 0));
        _columnsEditor.put("is_scale", new TableInfo.Column("is_scale", "INTEGER", true, 0));
        _columnsEditor.put("isLabel", new TableInfo.Column("isLabel", "INTEGER", true, 0));
        _columnsEditor.put("labelLocalId", new TableInfo.Column("labelLocalId", "INTEGER", true, 0));
        _columnsEditor.put("labelDbId", new TableInfo.Column("labelDbId", "INTEGER", true, 0));
        _columnsEditor.put("labelBitmap", new TableInfo.Column("labelBitmap", "TEXT", false, 0));
        _columnsEditor.put("labelBg", new TableInfo.Column("labelBg", "TEXT", false, 0));
        _columnsEditor.put("borderBean", new TableInfo.Column("borderBean", "TEXT", false, 0));
        _columnsEditor.put("labelShowBg", new TableInfo.Column("labelShowBg", "TEXT", false, 0));
        _columnsEditor.put("borderContentBitmap", new TableInfo.Column("borderContentBitmap", "TEXT", false, 0));
        _columnsEditor.put("themeType", new TableInfo.Column("themeType", "INTEGER", true, 0));
        // editor declares no foreign keys or indices, so both expected sets are empty, and any
        // index added to the real table would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysEditor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEditor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEditor = new TableInfo("editor", _columnsEditor, _foreignKeysEditor, _indicesEditor);
        // Reads the actual column, key and index details of editor from the open file for
        // comparison.
        final TableInfo _existingEditor = TableInfo.read(_db, "editor");
        // TableInfo equality compares name, columns, foreign keys and indices; the exception text
        // shows the expected and found layouts so the differing column can be spotted.
        if (! _infoEditor.equals(_existingEditor)) {
          throw new IllegalStateException("Migration didn't properly handle editor(cn.milalia.jj_print.db.entity.EditorParamsEntity).\n"
                  + " Expected:\n" + _infoEditor + "\n"
                  + " Found:\n" + _existingEditor);
        }
        // Expected layout of table_list, 31 columns; each entry must match the CREATE statement by
        // name, type and NOT NULL, or validation throws even when the real table is correct.
        final HashMap<String, TableInfo.Column> _columnsListParamsEntity = new HashMap<String, TableInfo.Column>(31);
        _columnsListParamsEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsListParamsEntity.put("headerHeight", new TableInfo.Column("headerHeight", "INTEGER", true, 0));
        _columnsListParamsEntity.put("listHeaderBg", new TableInfo.Column("listHeaderBg", "TEXT", false, 0));
        _columnsListParamsEntity.put("listHeaderCenter", new TableInfo.Column("listHeaderCenter", "TEXT", false, 0));
        _columnsListParamsEntity.put("centerImgHeight", new TableInfo.Column("centerImgHeight", "INTEGER", true, 0));
        _columnsListParamsEntity.put("centerImgWidth", new TableInfo.Column("centerImgWidth", "INTEGER", true, 0));
        _columnsListParamsEntity.put("align", new TableInfo.Column("align", "INTEGER", true, 0));
        _columnsListParamsEntity.put("marginLeft", new TableInfo.Column("marginLeft", "INTEGER", true, 0));
        _columnsListParamsEntity.put("marginRight", new TableInfo.Column("marginRight", "INTEGER", true, 0));
        _columnsListParamsEntity.put("marginTop", new TableInfo.Column("marginTop", "INTEGER", true, 0));
        _columnsListParamsEntity.put("marginBottom", new TableInfo.Column("marginBottom", "INTEGER", true, 0));
        _columnsListParamsEntity.put("listBottomBg", new TableInfo.Column("listBottomBg", "TEXT", false, 0));
        _columnsListParamsEntity.put("bottomHeight", new TableInfo.Column("bottomHeight", "INTEGER", true, 0));
        _columnsListParamsEntity.put("innerBg", new TableInfo.Column("innerBg", "TEXT", false, 0));
        _columnsListParamsEntity.put("innerLeftImg", new TableInfo.Column("innerLeftImg", "TEXT", false, 0));
        _columnsListParamsEntity.put("innerBottomImg", new TableInfo.Column("innerBottomImg", "TEXT", false, 0));
        _columnsListParamsEntity.put("innerPaddingLeft", new TableInfo.Column("innerPaddingLeft", "INTEGER", true, 0));
        _columnsListParamsEntity.put("innerPaddingRight", new TableInfo.Column("innerPaddingRight", "INTEGER", true, 0));
        _columnsListParamsEntity.put("listTextParams", new TableInfo.Column("listTextParams", "TEXT", false, 0));
        _columnsListParamsEntity.put("itemImgWidth", new TableInfo.Column("itemImgWidth", "INTEGER", true, 0));
        _columnsListParamsEntity.put("itemImgHeight", new TableInfo.Column("itemImgHeight", "INTEGER", true, 0));
        _columnsListParamsEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsListParamsEntity.put("time", new TableInfo.Column("time", "INTEGER", false, 0));
        _columnsListParamsEntity.put("devicePreview", new TableInfo.Column("devicePreview", "TEXT", false, 0));
        _columnsListParamsEntity.put("previewImage", new TableInfo.Column("previewImage", "TEXT", false, 0));
        _columnsListParamsEntity.put("recordType", new TableInfo.Column("recordType", "INTEGER", true, 0));
        _columnsListParamsEntity.put("textType", new TableInfo.Column("textType", "TEXT", false, 0));
        _columnsListParamsEntity.put("isBold", new TableInfo.Column("isBold", "INTEGER", true, 0));
        _columnsListParamsEntity.put("devideHPre", new TableInfo.Column("devideHPre", "TEXT", false, 0));
        _columnsListParamsEntity.put("rotationType", new TableInfo.Column("rotationType", "INTEGER", true, 0));
        _columnsListParamsEntity.put("themeType", new TableInfo.Column("themeType", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysListParamsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesListParamsEntity = new HashSet<TableInfo.Index>(0);
        // Only the table name and these three collections take part in the comparison below.
        final TableInfo _infoListParamsEntity = new TableInfo("table_list", _columnsListParamsEntity, _foreignKeysListParamsEntity, _indicesListParamsEntity);
        final TableInfo _existingListParamsEntity = TableInfo.read(_db, "table_list");
        if (! _infoListParamsEntity.equals(_existingListParamsEntity)) {
          throw new IllegalStateException("Migration didn't properly handle table_list(cn.milalia.jj_print.db.entity.ListParamsEntity).\n"
                  + " Expected:\n" + _infoListParamsEntity + "\n"
                  + " Found:\n" + _existingListParamsEntity);
        }
        // Expected layout of table_course, 38 columns, including the odd column name
        // numnerOfLines, which must be kept exactly as spelled in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsCourseParamsEntity = new HashMap<String, TableInfo.Column>(38);
        _columnsCourseParamsEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCourseParamsEntity.put("borderBottomConstraint", new TableInfo.Column("borderBottomConstraint", "INTEGER", true, 0));
        _columnsCourseParamsEntity.put("borderLeftConstraint", new TableInfo.Column("borderLeftConstraint", "INTEGER", true, 0));
        _columnsCourseParamsEntity.put("borderRadian", new TableInfo.Column("borderRadian", "INTEGER", true, 0));
        _columnsCourseParamsEntity.put("borderRightConstraint", new TableInfo.Column("borderRightConstraint", "INTEGER", true, 0));
        _columnsCourseParamsEntity.put("borderTopConstraint", new TableInfo.Column("borderTopConstraint", "INTEGER", true, 0));
        _columnsCourseParamsEntity.put("borderWidth", new TableInfo.Column("borderWidth", "INTEGER", true, 0));
        _columnsCourseParamsEntity.put("haveBorder", new TableInfo.Column("haveBorder", "INTEGER", true, 0));
        _columnsCourseParamsEntity.put("height", new TableInfo.Column("height", "INTEGER", true, 0));
        _columnsCourseParamsEntity.put("font", new TableInfo.Column("font", "INTEGER", true, 0));
        _columnsCourseParamsEntity.put("itemHeight", new TableInfo.Column("itemHeight", "INTEGER", true, 0));
        _columnsCourseParamsEntity.put("itemWidth", new TableInfo.Column("itemWidth", "INTEGER", true, 0));
        _columnsCourseParamsEntity.put("leftConstraint", new TableInfo.Column("leftConstraint", "INTEGER", true, 0));
        _columnsCourseParamsEntity.put("bottomConstraint", new TableInfo.Column("bottomConstraint", "INTEGER", true, 0));
        _columnsCourseParamsEntity.put("rightConstraint", new TableInfo.Column("rightConstraint", "INTEGER", true, 0));
        _columnsCourseParamsEntity.put("topConstraint", new TableInfo.Column("topConstraint", "INTEGER", true, 0));
        _columnsCourseParamsEntity.put("lineWidth", new TableInfo.Column("lineWidth", "INTEGER", true, 0));
        _columnsCourseParamsEntity.put("numberOfColumn", new TableInfo.Column("numberOfColumn", "INTEGER", true, 0));
        _columnsCourseParamsEntity.put("numnerOfLines", new TableInfo.Column("numnerOfLines", "INTEGER", true, 0));
        _columnsCourseParamsEntity.put("maxOfColumn", new TableInfo.Column("maxOfColumn", "INTEGER", true, 0));
        _columnsCourseParamsEntity.put("maxOfLines", new TableInfo.Column("maxOfLines", "INTEGER", true, 0));
        _columnsCourseParamsEntity.put("minOfColumn", new TableInfo.Column("minOfColumn", "INTEGER", true, 0));
        _columnsCourseParamsEntity.put("minOfLines", new TableInfo.Column("minOfLines", "INTEGER", true, 0));
        _columnsCourseParamsEntity.put("noClickOfColumn", new TableInfo.Column("noClickOfColumn", "INTEGER", true, 0));
        _columnsCourseParamsEntity.put("noClickOfLines", new TableInfo.Column("noClickOfLines", "INTEGER", true, 0));
        _columnsCourseParamsEntity.put("haveSubBorder", new TableInfo.Column("haveSubBorder", "INTEGER", true, 0));
        _columnsCourseParamsEntity.put("imagesList", new TableInfo.Column("imagesList", "TEXT", false, 0));
        _columnsCourseParamsEntity.put("classItemList", new TableInfo.Column("classItemList", "TEXT", false, 0));
        _columnsCourseParamsEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        // time is the one nullable INTEGER in this table, matching the CREATE statement where it
        // has no NOT NULL.
        _columnsCourseParamsEntity.put("time", new TableInfo.Column("time", "INTEGER", false, 0));
        _columnsCourseParamsEntity.put("devicePreview", new TableInfo.Column("devicePreview", "TEXT", false, 0));
        _columnsCourseParamsEntity.put("previewImage", new TableInfo.Column("previewImage", "TEXT", false, 0));
        _columnsCourseParamsEntity.put("recordType", new TableInfo.Column("recordType", "INTEGER", true, 0));
        _columnsCourseParamsEntity.put("textType", new TableInfo.Column("textType", "TEXT", false, 0));
        _columnsCourseParamsEntity.put("isBold", new TableInfo.Column("isBold", "INTEGER", true, 0));
        _columnsCourseParamsEntity.put("devideHPre", new TableInfo.Column("devideHPre", "TEXT", false, 0));
        _columnsCourseParamsEntity.put("rotationType", new TableInfo.Column("rotationType", "INTEGER", true, 0));
        _columnsCourseParamsEntity.put("themeType", new TableInfo.Column("themeType", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCourseParamsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCourseParamsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCourseParamsEntity = new TableInfo("table_course", _columnsCourseParamsEntity, _foreignKeysCourseParamsEntity, _indicesCourseParamsEntity);
        final TableInfo _existingCourseParamsEntity = TableInfo.read(_db, "table_course");
        if (! _infoCourseParamsEntity.equals(_existingCourseParamsEntity)) {
          throw new IllegalStateException("Migration didn't properly handle table_course(cn.milalia.jj_print.db.entity.CourseParamsEntity).\n"
                  + " Expected:\n" + _infoCourseParamsEntity + "\n"
                  + " Found:\n" + _existingCourseParamsEntity);
        }
        // Expected layout of table_sticky_note, 17 columns.
        final HashMap<String, TableInfo.Column> _columnsStickyNoteParamsEntity = new HashMap<String, TableInfo.Column>(17);
        _columnsStickyNoteParamsEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsStickyNoteParamsEntity.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsStickyNoteParamsEntity.put("topMargin", new TableInfo.Column("topMargin", "INTEGER", true, 0));
        _columnsStickyNoteParamsEntity.put("leftMargin", new TableInfo.Column("leftMargin", "INTEGER", true, 0));
        _columnsStickyNoteParamsEntity.put("rightMargin", new TableInfo.Column("rightMargin", "INTEGER", true, 0));
        _columnsStickyNoteParamsEntity.put("bottomMargin", new TableInfo.Column("bottomMargin", "INTEGER", true, 0));
        _columnsStickyNoteParamsEntity.put("innerBg", new TableInfo.Column("innerBg", "TEXT", false, 0));
        _columnsStickyNoteParamsEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsStickyNoteParamsEntity.put("time", new TableInfo.Column("time", "INTEGER", false, 0));
        _columnsStickyNoteParamsEntity.put("devicePreview", new TableInfo.Column("devicePreview", "TEXT", false, 0));
        _columnsStickyNoteParamsEntity.put("previewImage", new TableInfo.Column("previewImage", "TEXT", false, 0));
        _columnsStickyNoteParamsEntity.put("recordType", new TableInfo.Column("recordType", "INTEGER", true, 0));
        _columnsStickyNoteParamsEntity.put("textType", new TableInfo.Column("textType", "TEXT", false, 0));
        _columnsStickyNoteParamsEntity.put("isBold", new TableInfo.Column("isBold", "INTEGER", true, 0));
        _columnsStickyNoteParamsEntity.put("devideHPre", new TableInfo.Column("devideHPre", "TEXT", false, 0));
        _columnsStickyNoteParamsEntity.put("rotationType", new TableInfo.Column("rotationType", "INTEGER", true, 0));
        _columnsStickyNoteParamsEntity.put("themeType", new TableInfo.Column("themeType", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStickyNoteParamsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStickyNoteParamsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStickyNoteParamsEntity = new TableInfo("table_sticky_note", _columnsStickyNoteParamsEntity, _foreignKeysStickyNoteParamsEntity, _indicesStickyNoteParamsEntity);
        final TableInfo _existingStickyNoteParamsEntity = TableInfo.read(_db, "table_sticky_note");
        if (! _infoStickyNoteParamsEntity.equals(_existingStickyNoteParamsEntity)) {
          throw new IllegalStateException("Migration didn't properly handle table_sticky_note(cn.milalia.jj_print.db.entity.StickyNoteParamsEntity).\n"
                  + " Expected:\n" + _infoStickyNoteParamsEntity + "\n"
                  + " Found:\n" + _existingStickyNoteParamsEntity);
        }
        // Expected layout of table_goods, 20 columns; the contact and id fields are nullable TEXT
        // while backGoods and changeGoods are required integers.
        final HashMap<String, TableInfo.Column> _columnsGoodsParamsEntity = new HashMap<String, TableInfo.Column>(20);
        _columnsGoodsParamsEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsGoodsParamsEntity.put("mailId", new TableInfo.Column("mailId", "TEXT", false, 0));
        _columnsGoodsParamsEntity.put("bookId", new TableInfo.Column("bookId", "TEXT", false, 0));
        _columnsGoodsParamsEntity.put("userName", new TableInfo.Column("userName", "TEXT", false, 0));
        _columnsGoodsParamsEntity.put("contactNumber", new TableInfo.Column("contactNumber", "TEXT", false, 0));
        _columnsGoodsParamsEntity.put("contactPlace", new TableInfo.Column("contactPlace", "TEXT", false, 0));
        _columnsGoodsParamsEntity.put("returnReason", new TableInfo.Column("returnReason", "TEXT", false, 0));
        _columnsGoodsParamsEntity.put("backGoods", new TableInfo.Column("backGoods", "INTEGER", true, 0));
        _columnsGoodsParamsEntity.put("changeGoods", new TableInfo.Column("changeGoods", "INTEGER", true, 0));
        _columnsGoodsParamsEntity.put("remarks", new TableInfo.Column("remarks", "TEXT", false, 0));
        _columnsGoodsParamsEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsGoodsParamsEntity.put("time", new TableInfo.Column("time", "INTEGER", false, 0));
        _columnsGoodsParamsEntity.put("devicePreview", new TableInfo.Column("devicePreview", "TEXT", false, 0));
        _columnsGoodsParamsEntity.put("previewImage", new TableInfo.Column("previewImage", "TEXT", false, 0));
        _columnsGoodsParamsEntity.put("recordType", new TableInfo.Column("recordType", "INTEGER", true, 0));
        _columnsGoodsParamsEntity.put("textType", new TableInfo.Column("textType", "TEXT", false, 0));
        _columnsGoodsParamsEntity.put("isBold", new TableInfo.Column("isBold", "INTEGER", true, 0));
        _columnsGoodsParamsEntity.put("devideHPre", new TableInfo.Column("devideHPre", "TEXT", false, 0));
        _columnsGoodsParamsEntity.put("rotationType", new TableInfo.Column("rotationType", "INTEGER", true, 0));
        _columnsGoodsParamsEntity.put("themeType", new TableInfo.Column("themeType", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGoodsParamsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGoodsParamsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGoodsParamsEntity = new TableInfo("table_goods", _columnsGoodsParamsEntity, _foreignKeysGoodsParamsEntity, _indicesGoodsParamsEntity);
        final TableInfo _existingGoodsParamsEntity = TableInfo.read(_db, "table_goods");
        if (! _infoGoodsParamsEntity.equals(_existingGoodsParamsEntity)) {
          throw new IllegalStateException("Migration didn't properly handle table_goods(cn.milalia.jj_print.db.entity.GoodsParamsEntity).\n"
                  + " Expected:\n" + _infoGoodsParamsEntity + "\n"
                  + " Found:\n" + _existingGoodsParamsEntity);
        }
        // Expected layout of table_paster_type, 7 columns, with dataId at key position 1 and id at
        // 0.
        final HashMap<String, TableInfo.Column> _columnsPasterTypeEntity = new HashMap<String, TableInfo.Column>(7);
        // dataId, not id, is the primary key here, so a migration that made id the key would fail
        // this check.
        _columnsPasterTypeEntity.put("dataId", new TableInfo.Column("dataId", "INTEGER", true, 1));
        _columnsPasterTypeEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
        _columnsPasterTypeEntity.put("icon", new TableInfo.Column("icon", "TEXT", false, 0));
        _columnsPasterTypeEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsPasterTypeEntity.put("version", new TableInfo.Column("version", "INTEGER", true, 0));
        _columnsPasterTypeEntity.put("bitmap", new TableInfo.Column("bitmap", "TEXT", false, 0));
        _columnsPasterTypeEntity.put("downIcon", new TableInfo.Column("downIcon", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPasterTypeEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPasterTypeEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPasterTypeEntity = new TableInfo("table_paster_type", _columnsPasterTypeEntity, _foreignKeysPasterTypeEntity, _indicesPasterTypeEntity);
        final TableInfo _existingPasterTypeEntity = TableInfo.read(_db, "table_paster_type");
        if (! _infoPasterTypeEntity.equals(_existingPasterTypeEntity)) {
          throw new IllegalStateException("Migration didn't properly handle table_paster_type(cn.milalia.jj_print.db.entity.PasterTypeEntity).\n"
                  + " Expected:\n" + _infoPasterTypeEntity + "\n"
                  + " Found:\n" + _existingPasterTypeEntity);
        }
        // Expected layout of table_paster, 7 columns, with the same dataId key scheme as the type
        // table.
        final HashMap<String, TableInfo.Column> _columnsPasterEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsPasterEntity.put("dataId", new TableInfo.Column("dataId", "INTEGER", true, 1));
        _columnsPasterEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
        _columnsPasterEntity.put("icon", new TableInfo.Column("icon", "TEXT", false, 0));
        _columnsPasterEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsPasterEntity.put("typeId", new TableInfo.Column("typeId", "INTEGER", true, 0));
        _columnsPasterEntity.put("bitmap", new TableInfo.Column("bitmap", "TEXT", false, 0));
        _columnsPasterEntity.put("sortNumber", new TableInfo.Column("sortNumber", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPasterEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPasterEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPasterEntity = new TableInfo("table_paster", _columnsPasterEntity, _foreignKeysPasterEntity, _indicesPasterEntity);
        final TableInfo _existingPasterEntity = TableInfo.read(_db, "table_paster");
        if (! _infoPasterEntity.equals(_existingPasterEntity)) {
          throw new IllegalStateException("Migration didn't properly handle table_paster(cn.milalia.jj_print.db.entity.PasterEntity).\n"
                  + " Expected:\n" + _infoPasterEntity + "\n"
                  + " Found:\n" + _existingPasterEntity);
        }
        // Expected layout of table_label, 9 columns, with every integer column required.
        final HashMap<String, TableInfo.Column> _columnsLabelParamEntity = new HashMap<String, TableInfo.Column>(9);
        _columnsLabelParamEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsLabelParamEntity.put("labelName", new TableInfo.Column("labelName", "TEXT", false, 0));
        _columnsLabelParamEntity.put("localId", new TableInfo.Column("localId", "INTEGER", true, 0));
        _columnsLabelParamEntity.put("preview", new TableInfo.Column("preview", "TEXT", false, 0));
        _columnsLabelParamEntity.put("recordType", new TableInfo.Column("recordType", "INTEGER", true, 0));
        _columnsLabelParamEntity.put("width", new TableInfo.Column("width", "INTEGER", true, 0));
        _columnsLabelParamEntity.put("height", new TableInfo.Column("height", "INTEGER", true, 0));
        _columnsLabelParamEntity.put("labelWidth", new TableInfo.Column("labelWidth", "INTEGER", true, 0));
        _columnsLabelParamEntity.put("noPreviewBg", new TableInfo.Column("noPreviewBg", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLabelParamEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLabelParamEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLabelParamEntity = new TableInfo("table_label", _columnsLabelParamEntity, _foreignKeysLabelParamEntity, _indicesLabelParamEntity);
        final TableInfo _existingLabelParamEntity = TableInfo.read(_db, "table_label");
        if (! _infoLabelParamEntity.equals(_existingLabelParamEntity)) {
          throw new IllegalStateException("Migration didn't properly handle table_label(cn.milalia.jj_print.db.entity.LabelParamEntity).\n"
                  + " Expected:\n" + _infoLabelParamEntity + "\n"
                  + " Found:\n" + _existingLabelParamEntity);
        }
        // Expected layout of other_image_table, 6 columns.
        final HashMap<String, TableInfo.Column> _columnsBaseAllImageEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsBaseAllImageEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsBaseAllImageEntity.put("preview", new TableInfo.Column("preview", "TEXT", false, 0));
        _columnsBaseAllImageEntity.put("fromType", new TableInfo.Column("fromType", "INTEGER", true, 0));
        _columnsBaseAllImageEntity.put("time", new TableInfo.Column("time", "INTEGER", false, 0));
        _columnsBaseAllImageEntity.put("uploadType", new TableInfo.Column("uploadType", "INTEGER", true, 0));
        _columnsBaseAllImageEntity.put("themeType", new TableInfo.Column("themeType", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBaseAllImageEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBaseAllImageEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBaseAllImageEntity = new TableInfo("other_image_table", _columnsBaseAllImageEntity, _foreignKeysBaseAllImageEntity, _indicesBaseAllImageEntity);
        final TableInfo _existingBaseAllImageEntity = TableInfo.read(_db, "other_image_table");
        if (! _infoBaseAllImageEntity.equals(_existingBaseAllImageEntity)) {
          throw new IllegalStateException("Migration didn't properly handle other_image_table(cn.milalia.jj_print.db.entity.BaseAllImageEntity).\n"
                  + " Expected:\n" + _infoBaseAllImageEntity + "\n"
                  + " Found:\n" + _existingBaseAllImageEntity);
        }
        // Expected layout of table_state, 4 columns; this is the last check, so reaching the end
        // without an exception means all ten tables matched.
        final HashMap<String, TableInfo.Column> _columnsAppStateEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsAppStateEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsAppStateEntity.put("keyWords", new TableInfo.Column("keyWords", "TEXT", false, 0));
        _columnsAppStateEntity.put("state", new TableInfo.Column("state", "INTEGER", true, 0));
        _columnsAppStateEntity.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppStateEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppStateEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppStateEntity = new TableInfo("table_state", _columnsAppStateEntity, _foreignKeysAppStateEntity, _indicesAppStateEntity);
        final TableInfo _existingAppStateEntity = TableInfo.read(_db, "table_state");
        if (! _infoAppStateEntity.equals(_existingAppStateEntity)) {
          throw new IllegalStateException("Migration didn't properly handle table_state(cn.milalia.jj_print.db.entity.AppStateEntity).\n"
                  + " Expected:\n" + _infoAppStateEntity + "\n"
                  + " Found:\n" + _existingAppStateEntity);
        }
      }
    }, "e3873951de579c4a9e033dee46f7a56a", "8e483ee36d7b29b11b464d4125f41799");
    // Ties the database name and the RoomOpenHelper callback to the application context; a null
    // name here gives the in-memory database of the underlying SQLite helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    // The factory from the configuration builds the actual helper, so Room only sees SQLite
    // through the callback installed above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Returns one shared AppStateEntityDao; the unlocked check serves every call after the first,
   * and the synchronized block handles the race on first use.
   */
  @Override
  public AppStateEntityDao getAppStateDao() {
    // Fast path: once the volatile field is set, no lock is taken.
    if (_appStateEntityDao != null) {
      return _appStateEntityDao;
    } else {
      // The monitor is this database object, shared by every DAO getter, so first calls to
      // different getters also wait on each other briefly.
      synchronized(this) {
        // Checked again under the lock: if two threads both saw null, the first one creates the
        // DAO and the second one finds it set and returns the same object.
        if(_appStateEntityDao == null) {
          _appStateEntityDao = new AppStateEntityDao_Impl(this);
        }
        return _appStateEntityDao;
      }
    }
  }

  /**
   * Same lazy single-instance pattern, for the DAO working with image records.
   */
  @Override
  public BaseAllImageParamDao getBaseAllImageDao() {
    if (_baseAllImageParamDao != null) {
      return _baseAllImageParamDao;
    } else {
      synchronized(this) {
        if(_baseAllImageParamDao == null) {
          // The DAO is built around this database, so it uses the same open helper and
          // transactions as clearAllTables.
          _baseAllImageParamDao = new BaseAllImageParamDao_Impl(this);
        }
        return _baseAllImageParamDao;
      }
    }
  }

  /**
   * Lazily creates and caches the course DAO; repeated calls return the same instance.
   */
  @Override
  public CoursePatamsDao getCourseParamsDao() {
    if (_coursePatamsDao != null) {
      return _coursePatamsDao;
    } else {
      synchronized(this) {
        if(_coursePatamsDao == null) {
          _coursePatamsDao = new CoursePatamsDao_Impl(this);
        }
        return _coursePatamsDao;
      }
    }
  }

  /**
   * Lazily creates and caches the first editor DAO.
   */
  @Override
  public EditorParamsDao getEditorDao() {
    if (_editorParamsDao != null) {
      return _editorParamsDao;
    } else {
      synchronized(this) {
        if(_editorParamsDao == null) {
          _editorParamsDao = new EditorParamsDao_Impl(this);
        }
        return _editorParamsDao;
      }
    }
  }

  /**
   * Lazily creates and caches the second editor DAO in its own field, separate from getEditorDao's
   * instance.
   */
  @Override
  public EditorParamsDao2 getEditorDao2() {
    if (_editorParamsDao2 != null) {
      return _editorParamsDao2;
    } else {
      synchronized(this) {
        if(_editorParamsDao2 == null) {
          _editorParamsDao2 = new EditorParamsDao2_Impl(this);
        }
        return _editorParamsDao2;
      }
    }
  }

  /**
   * Lazily creates and caches the goods DAO.
   */
  @Override
  public GoodsParamsDao getGoodsParamsDao() {
    if (_goodsParamsDao != null) {
      return _goodsParamsDao;
    } else {
      synchronized(this) {
        if(_goodsParamsDao == null) {
          _goodsParamsDao = new GoodsParamsDao_Impl(this);
        }
        return _goodsParamsDao;
      }
    }
  }

  /**
   * Lazily creates and caches the label DAO.
   */
  @Override
  public LabelParamsDao getLabelParamsDao() {
    if (_labelParamsDao != null) {
      return _labelParamsDao;
    } else {
      synchronized(this) {
        if(_labelParamsDao == null) {
          _labelParamsDao = new LabelParamsDao_Impl(this);
        }
        return _labelParamsDao;
      }
    }
  }

  /**
   * Lazily creates and caches the list DAO.
   */
  @Override
  public ListParamsDao getListParamsDao() {
    if (_listParamsDao != null) {
      return _listParamsDao;
    } else {
      synchronized(this) {
        if(_listParamsDao == null) {
          _listParamsDao = new ListParamsDao_Impl(this);
        }
        return _listParamsDao;
      }
    }
  }

  /**
   * Lazily creates and caches the DAO whose name begins with Pater; its field is separate from the
   * type DAO below.
   */
  @Override
  public PaterParamsDao getPaterParamsDao() {
    if (_paterParamsDao != null) {
      return _paterParamsDao;
    } else {
      synchronized(this) {
        if(_paterParamsDao == null) {
          _paterParamsDao = new PaterParamsDao_Impl(this);
        }
        return _paterParamsDao;
      }
    }
  }

  /**
   * Lazily creates and caches the Pater type DAO.
   */
  @Override
  public PaterTypeParamsDao getPaterTypeParamsDao() {
    if (_paterTypeParamsDao != null) {
      return _paterTypeParamsDao;
    } else {
      synchronized(this) {
        if(_paterTypeParamsDao == null) {
          _paterTypeParamsDao = new PaterTypeParamsDao_Impl(this);
        }
        return _paterTypeParamsDao;
      }
    }
  }

  /**
   * Lazily creates and caches the sticky-note DAO, the last of the eleven accessors.
   */
  @Override
  public StickyNoteParamsDao getStickyNoteParamsDao() {
    if (_stickyNoteParamsDao != null) {
      return _stickyNoteParamsDao;
    } else {
      synchronized(this) {
        if(_stickyNoteParamsDao == null) {
          _stickyNoteParamsDao = new StickyNoteParamsDao_Impl(this);
        }
        return _stickyNoteParamsDao;
      }
    }
  }

  /**
   * Lists the tables whose changes are tracked so observers are told which tables changed after a
   * write; onOpen starts this tracker on each opened database.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The same ten names as createAllTables, and a table left out here would still work for reads
    // and writes but send no change notices.
    return new InvalidationTracker(this, "editor","table_list","table_course","table_sticky_note","table_goods","table_paster_type","table_paster","table_label","other_image_table","table_state");
  }
}
