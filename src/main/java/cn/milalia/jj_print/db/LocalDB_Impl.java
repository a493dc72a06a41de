package cn.milalia.jj_print.db;

import androidx.room.d;
import androidx.room.f;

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

import unnamed.fy1;
import unnamed.qx1;
import unnamed.rx1;

/**
 * Database class for LocalDB. It creates and checks ten tables, clears them, and hands out one
 * instance of each of its eleven DAO types.
 */
@SuppressWarnings("unchecked")
public final class LocalDB_Impl extends LocalDB {
  /**
   * Each DAO field is filled lazily and at most once per database object. volatile is required for
   * the double-checked read in the getters: without it, another thread could see a non-null
   * reference before the constructor's writes become visible.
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

  private volatile EditorParamsDao2 _editorParamsDao2;

  /**
   * Empties every entity table but keeps the schema. The table list here must match
   * createAllTables, dropAllTables and createInvalidationTracker. A table added elsewhere but not
   * here would survive a clear.
   */
  @Override
  public void clearAllTables() {
    // This throws when called on the main thread. The deletes, the checkpoint and the VACUUM below
    // are all blocking disk work.
    super.assertNotMainThread();
    final qx1 _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All ten deletes share one transaction. If any of them throws, setTransactionSuccessful is
      // never reached and endTransaction rolls back the earlier deletes, so the tables are cleared
      // together or not at all.
      super.beginTransaction();
      // DELETE does not reset AUTOINCREMENT counters. Ids issued after a clear keep climbing above
      // the highest id ever used; they do not restart at 1. room_master_table is not in this list
      // and keeps its row.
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
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction has ended, so the emptied tables are copied from
      // the write-ahead log into the main file. The returned cursor is closed at once because only
      // the side effect is wanted. Because this is in finally, it also runs after a failed DELETE
      // has been rolled back.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller already holds an outer
      // transaction, endTransaction above leaves it open, and this check skips the VACUUM instead
      // of letting it throw.
      if (!_db.inTransaction()) {
        // VACUUM rebuilds the file so that pages freed by the deletes are given back. On a large
        // file this is slow, which is one more reason the method must stay off the main thread.
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected rx1 createOpenHelper(androidx.room.a configuration) {
    // The anonymous callback carries the whole schema. createAllTables, dropAllTables and
    // validateMigration must describe the same ten tables with the same columns. A column changed
    // in one of them and not in validateMigration makes the open throw.
    final f _openHelper = new f(configuration, new f.a(10) {
      @Override
      public void createAllTables(qx1 _db) {
        // Every table here has an INTEGER PRIMARY KEY AUTOINCREMENT key, so SQLite never reuses an
        // id, even after its row is deleted. In this table only show_time is a nullable INTEGER.
        // Every other INTEGER column is NOT NULL, so the matching fields cannot be stored as null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `editor` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text_list` TEXT, `image_list` TEXT, `edit_text` TEXT, `preview_image` TEXT, `show_time` INTEGER, `recode_type` INTEGER NOT NULL, `connect_type` INTEGER NOT NULL, `is_scale` INTEGER NOT NULL, `isLabel` INTEGER NOT NULL, `labelLocalId` INTEGER NOT NULL, `labelDbId` INTEGER NOT NULL, `labelBitmap` TEXT, `labelBg` TEXT, `borderBean` TEXT, `labelShowBg` TEXT, `borderContentBitmap` TEXT, `themeType` INTEGER NOT NULL)");
        // time is the only nullable INTEGER here. The trailing block of columns from name to
        // themeType recurs unchanged in table_course, table_sticky_note and table_goods.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_list` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `headerHeight` INTEGER NOT NULL, `listHeaderBg` TEXT, `listHeaderCenter` TEXT, `centerImgHeight` INTEGER NOT NULL, `centerImgWidth` INTEGER NOT NULL, `align` INTEGER NOT NULL, `marginLeft` INTEGER NOT NULL, `marginRight` INTEGER NOT NULL, `marginTop` INTEGER NOT NULL, `marginBottom` INTEGER NOT NULL, `listBottomBg` TEXT, `bottomHeight` INTEGER NOT NULL, `innerBg` TEXT, `innerLeftImg` TEXT, `innerBottomImg` TEXT, `innerPaddingLeft` INTEGER NOT NULL, `innerPaddingRight` INTEGER NOT NULL, `listTextParams` TEXT, `itemImgWidth` INTEGER NOT NULL, `itemImgHeight` INTEGER NOT NULL, `name` TEXT, `time` INTEGER, `devicePreview` TEXT, `previewImage` TEXT, `recordType` INTEGER NOT NULL, `textType` TEXT, `isBold` INTEGER NOT NULL, `devideHPre` TEXT, `rotationType` INTEGER NOT NULL, `themeType` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_course` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `borderBottomConstraint` INTEGER NOT NULL, `borderLeftConstraint` INTEGER NOT NULL, `borderRadian` INTEGER NOT NULL, `borderRightConstraint` INTEGER NOT NULL, `borderTopConstraint` INTEGER NOT NULL, `borderWidth` INTEGER NOT NULL, `haveBorder` INTEGER NOT NULL, `height` INTEGER NOT NULL, `font` INTEGER NOT NULL, `itemHeight` INTEGER NOT NULL, `itemWidth` INTEGER NOT NULL, `leftConstraint` INTEGER NOT NULL, `bottomConstraint` INTEGER NOT NULL, `rightConstraint` INTEGER NOT NULL, `topConstraint` INTEGER NOT NULL, `lineWidth` INTEGER NOT NULL, `numberOfColumn` INTEGER NOT NULL, `numnerOfLines` INTEGER NOT NULL, `maxOfColumn` INTEGER NOT NULL, `maxOfLines` INTEGER NOT NULL, `minOfColumn` INTEGER NOT NULL, `minOfLines` INTEGER NOT NULL, `noClickOfColumn` INTEGER NOT NULL, `noClickOfLines` INTEGER NOT NULL, `haveSubBorder` INTEGER NOT NULL, `imagesList` TEXT, `classItemList` TEXT, `name` TEXT, `time` INTEGER, `devicePreview` TEXT, `previewImage` TEXT, `recordType` INTEGER NOT NULL, `textType` TEXT, `isBold` INTEGER NOT NULL, `devideHPre` TEXT, `rotationType` INTEGER NOT NULL, `themeType` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_sticky_note` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT, `topMargin` INTEGER NOT NULL, `leftMargin` INTEGER NOT NULL, `rightMargin` INTEGER NOT NULL, `bottomMargin` INTEGER NOT NULL, `innerBg` TEXT, `name` TEXT, `time` INTEGER, `devicePreview` TEXT, `previewImage` TEXT, `recordType` INTEGER NOT NULL, `textType` TEXT, `isBold` INTEGER NOT NULL, `devideHPre` TEXT, `rotationType` INTEGER NOT NULL, `themeType` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_goods` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mailId` TEXT, `bookId` TEXT, `userName` TEXT, `contactNumber` TEXT, `contactPlace` TEXT, `returnReason` TEXT, `backGoods` INTEGER NOT NULL, `changeGoods` INTEGER NOT NULL, `remarks` TEXT, `name` TEXT, `time` INTEGER, `devicePreview` TEXT, `previewImage` TEXT, `recordType` INTEGER NOT NULL, `textType` TEXT, `isBold` INTEGER NOT NULL, `devideHPre` TEXT, `rotationType` INTEGER NOT NULL, `themeType` INTEGER NOT NULL)");
        // In both paster tables the key is dataId. id is an ordinary NOT NULL column with no
        // unique index, so several rows may carry the same id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_paster_type` (`dataId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `icon` TEXT, `name` TEXT, `version` INTEGER NOT NULL, `bitmap` TEXT, `downIcon` TEXT)");
        // typeId has no foreign key to table_paster_type. Rows here are neither checked against
        // the type rows nor removed along with them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_paster` (`dataId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `icon` TEXT, `name` TEXT, `typeId` INTEGER NOT NULL, `bitmap` TEXT, `sortNumber` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_label` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `labelName` TEXT, `localId` INTEGER NOT NULL, `preview` TEXT, `recordType` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `labelWidth` INTEGER NOT NULL, `noPreviewBg` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `other_image_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `preview` TEXT, `fromType` INTEGER NOT NULL, `time` INTEGER, `uploadType` INTEGER NOT NULL, `themeType` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_state` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `keyWords` TEXT, `state` INTEGER NOT NULL, `content` TEXT)");
        // room_master_table is created but never dropped or cleared by this class.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id overwrites the row instead of failing when this runs
        // on a file that already has it. The hash literal is the same as the first string passed
        // after the callback at the end of createOpenHelper; change the two together.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"e3873951de579c4a9e033dee46f7a56a\")");
      }

      @Override
      public void dropAllTables(qx1 _db) {
        // Only the ten entity tables are dropped; room_master_table stays in place. IF EXISTS lets
        // this run on a file that lacks some of them.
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

      @Override
      protected void onCreate(qx1 _db) {
        // mCallbacks may be null when none were registered. The size is read once, before the loop
        // starts.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(qx1 _db) {
        // mDatabase is assigned before the invalidation tracker and the callbacks run, so both see
        // the opened database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(qx1 _db) {
        // Each block builds the expected shape of one table and compares it with what _db holds.
        // The first mismatch throws with both shapes in the message, and the tables after it are
        // not checked. The map capacity equals the column count, which is 18 here.
        final HashMap<String, fy1.a> _columnsEditor = new HashMap<String, fy1.a>(18);
        // The boolean is true exactly for the columns declared NOT NULL in createAllTables. The
        // last argument is 1 only for the key column. Keep both in step with the CREATE statement.
        _columnsEditor.put("id", new fy1.a("id", "INTEGER", true, 1));
        _columnsEditor.put("text_list", new fy1.a("text_list", "TEXT", false, 0));
        _columnsEditor.put("image_list", new fy1.a("image_list", "TEXT", false, 0));
        _columnsEditor.put("edit_text", new fy1.a("edit_text", "TEXT", false, 0));
        _columnsEditor.put("preview_image", new fy1.a("preview_image", "TEXT", false, 0));
        _columnsEditor.put("show_time", new fy1.a("show_time", "INTEGER", false, 0));
        _columnsEditor.put("recode_type", new fy1.a("recode_type", "INTEGER", true, 0));
        _columnsEditor.put("connect_type", new fy1.a("connect_type", "INTEGER", true, 0));
        _columnsEditor.put("is_scale", new fy1.a("is_scale", "INTEGER", true, 0));
        _columnsEditor.put("isLabel", new fy1.a("isLabel", "INTEGER", true, 0));
        _columnsEditor.put("labelLocalId", new fy1.a("labelLocalId", "INTEGER", true, 0));
        _columnsEditor.put("labelDbId", new fy1.a("labelDbId", "INTEGER", true, 0));
        _columnsEditor.put("labelBitmap", new fy1.a("labelBitmap", "TEXT", false, 0));
        _columnsEditor.put("labelBg", new fy1.a("labelBg", "TEXT", false, 0));
        _columnsEditor.put("borderBean", new fy1.a("borderBean", "TEXT", false, 0));
        _columnsEditor.put("labelShowBg", new fy1.a("labelShowBg", "TEXT", false, 0));
        _columnsEditor.put("borderContentBitmap", new fy1.a("borderContentBitmap", "TEXT", false, 0));
        _columnsEditor.put("themeType", new fy1.a("themeType", "INTEGER", true, 0));
        // Both sets are empty because the tables declare no foreign keys and no indices. An index
        // added to the SQL must also be added here.
        final HashSet<fy1.b> _foreignKeysEditor = new HashSet<fy1.b>(0);
        final HashSet<fy1.d> _indicesEditor = new HashSet<fy1.d>(0);
        final fy1 _infoEditor = new fy1("editor", _columnsEditor, _foreignKeysEditor, _indicesEditor);
        final fy1 _existingEditor = fy1.read(_db, "editor");
        if (! _infoEditor.equals(_existingEditor)) {
          // The entity class appears only as text in this message, so renaming the class does not
          // update it.
          throw new IllegalStateException("Migration didn't properly handle editor(cn.milalia.jj_print.db.entity.EditorParamsEntity).\n"
                  + " Expected:\n" + _infoEditor + "\n"
                  + " Found:\n" + _existingEditor);
        }
        // table_list has 31 columns, and the capacity matches that count.
        final HashMap<String, fy1.a> _columnsListParamsEntity = new HashMap<String, fy1.a>(31);
        _columnsListParamsEntity.put("id", new fy1.a("id", "INTEGER", true, 1));
        _columnsListParamsEntity.put("headerHeight", new fy1.a("headerHeight", "INTEGER", true, 0));
        _columnsListParamsEntity.put("listHeaderBg", new fy1.a("listHeaderBg", "TEXT", false, 0));
        _columnsListParamsEntity.put("listHeaderCenter", new fy1.a("listHeaderCenter", "TEXT", false, 0));
        _columnsListParamsEntity.put("centerImgHeight", new fy1.a("centerImgHeight", "INTEGER", true, 0));
        _columnsListParamsEntity.put("centerImgWidth", new fy1.a("centerImgWidth", "INTEGER", true, 0));
        _columnsListParamsEntity.put("align", new fy1.a("align", "INTEGER", true, 0));
        _columnsListParamsEntity.put("marginLeft", new fy1.a("marginLeft", "INTEGER", true, 0));
        _columnsListParamsEntity.put("marginRight", new fy1.a("marginRight", "INTEGER", true, 0));
        _columnsListParamsEntity.put("marginTop", new fy1.a("marginTop", "INTEGER", true, 0));
        _columnsListParamsEntity.put("marginBottom", new fy1.a("marginBottom", "INTEGER", true, 0));
        _columnsListParamsEntity.put("listBottomBg", new fy1.a("listBottomBg", "TEXT", false, 0));
        _columnsListParamsEntity.put("bottomHeight", new fy1.a("bottomHeight", "INTEGER", true, 0));
        _columnsListParamsEntity.put("innerBg", new fy1.a("innerBg", "TEXT", false, 0));
        _columnsListParamsEntity.put("innerLeftImg", new fy1.a("innerLeftImg", "TEXT", false, 0));
        _columnsListParamsEntity.put("innerBottomImg", new fy1.a("innerBottomImg", "TEXT", false, 0));
        _columnsListParamsEntity.put("innerPaddingLeft", new fy1.a("innerPaddingLeft", "INTEGER", true, 0));
        _columnsListParamsEntity.put("innerPaddingRight", new fy1.a("innerPaddingRight", "INTEGER", true, 0));
        _columnsListParamsEntity.put("listTextParams", new fy1.a("listTextParams", "TEXT", false, 0));
        _columnsListParamsEntity.put("itemImgWidth", new fy1.a("itemImgWidth", "INTEGER", true, 0));
        _columnsListParamsEntity.put("itemImgHeight", new fy1.a("itemImgHeight", "INTEGER", true, 0));
        _columnsListParamsEntity.put("name", new fy1.a("name", "TEXT", false, 0));
        _columnsListParamsEntity.put("time", new fy1.a("time", "INTEGER", false, 0));
        _columnsListParamsEntity.put("devicePreview", new fy1.a("devicePreview", "TEXT", false, 0));
        _columnsListParamsEntity.put("previewImage", new fy1.a("previewImage", "TEXT", false, 0));
        _columnsListParamsEntity.put("recordType", new fy1.a("recordType", "INTEGER", true, 0));
        _columnsListParamsEntity.put("textType", new fy1.a("textType", "TEXT", false, 0));
        _columnsListParamsEntity.put("isBold", new fy1.a("isBold", "INTEGER", true, 0));
        _columnsListParamsEntity.put("devideHPre", new fy1.a("devideHPre", "TEXT", false, 0));
        _columnsListParamsEntity.put("rotationType", new fy1.a("rotationType", "INTEGER", true, 0));
        _columnsListParamsEntity.put("themeType", new fy1.a("themeType", "INTEGER", true, 0));
        final HashSet<fy1.b> _foreignKeysListParamsEntity = new HashSet<fy1.b>(0);
        final HashSet<fy1.d> _indicesListParamsEntity = new HashSet<fy1.d>(0);
        final fy1 _infoListParamsEntity = new fy1("table_list", _columnsListParamsEntity, _foreignKeysListParamsEntity, _indicesListParamsEntity);
        final fy1 _existingListParamsEntity = fy1.read(_db, "table_list");
        if (! _infoListParamsEntity.equals(_existingListParamsEntity)) {
          throw new IllegalStateException("Migration didn't properly handle table_list(cn.milalia.jj_print.db.entity.ListParamsEntity).\n"
                  + " Expected:\n" + _infoListParamsEntity + "\n"
                  + " Found:\n" + _existingListParamsEntity);
        }
        // table_course has 38 columns, the widest table here. numnerOfLines is spelled the same
        // way in the CREATE statement, and the two spellings must keep matching.
        final HashMap<String, fy1.a> _columnsCourseParamsEntity = new HashMap<String, fy1.a>(38);
        _columnsCourseParamsEntity.put("id", new fy1.a("id", "INTEGER", true, 1));
        _columnsCourseParamsEntity.put("borderBottomConstraint", new fy1.a("borderBottomConstraint", "INTEGER", true, 0));
        _columnsCourseParamsEntity.put("borderLeftConstraint", new fy1.a("borderLeftConstraint", "INTEGER", true, 0));
        _columnsCourseParamsEntity.put("borderRadian", new fy1.a("borderRadian", "INTEGER", true, 0));
        _columnsCourseParamsEntity.put("borderRightConstraint", new fy1.a("borderRightConstraint", "INTEGER", true, 0));
        _columnsCourseParamsEntity.put("borderTopConstraint", new fy1.a("borderTopConstraint", "INTEGER", true, 0));
        _columnsCourseParamsEntity.put("borderWidth", new fy1.a("borderWidth", "INTEGER", true, 0));
        _columnsCourseParamsEntity.put("haveBorder", new fy1.a("haveBorder", "INTEGER", true, 0));
        _columnsCourseParamsEntity.put("height", new fy1.a("height", "INTEGER", true, 0));
        _columnsCourseParamsEntity.put("font", new fy1.a("font", "INTEGER", true, 0));
        _columnsCourseParamsEntity.put("itemHeight", new fy1.a("itemHeight", "INTEGER", true, 0));
        _columnsCourseParamsEntity.put("itemWidth", new fy1.a("itemWidth", "INTEGER", true, 0));
        _columnsCourseParamsEntity.put("leftConstraint", new fy1.a("leftConstraint", "INTEGER", true, 0));
        _columnsCourseParamsEntity.put("bottomConstraint", new fy1.a("bottomConstraint", "INTEGER", true, 0));
        _columnsCourseParamsEntity.put("rightConstraint", new fy1.a("rightConstraint", "INTEGER", true, 0));
        _columnsCourseParamsEntity.put("topConstraint", new fy1.a("topConstraint", "INTEGER", true, 0));
        _columnsCourseParamsEntity.put("lineWidth", new fy1.a("lineWidth", "INTEGER", true, 0));
        _columnsCourseParamsEntity.put("numberOfColumn", new fy1.a("numberOfColumn", "INTEGER", true, 0));
        _columnsCourseParamsEntity.put("numnerOfLines", new fy1.a("numnerOfLines", "INTEGER", true, 0));
        _columnsCourseParamsEntity.put("maxOfColumn", new fy1.a("maxOfColumn", "INTEGER", true, 0));
        _columnsCourseParamsEntity.put("maxOfLines", new fy1.a("maxOfLines", "INTEGER", true, 0));
        _columnsCourseParamsEntity.put("minOfColumn", new fy1.a("minOfColumn", "INTEGER", true, 0));
        _columnsCourseParamsEntity.put("minOfLines", new fy1.a("minOfLines", "INTEGER", true, 0));
        _columnsCourseParamsEntity.put("noClickOfColumn", new fy1.a("noClickOfColumn", "INTEGER", true, 0));
        _columnsCourseParamsEntity.put("noClickOfLines", new fy1.a("noClickOfLines", "INTEGER", true, 0));
        _columnsCourseParamsEntity.put("haveSubBorder", new fy1.a("haveSubBorder", "INTEGER", true, 0));
        _columnsCourseParamsEntity.put("imagesList", new fy1.a("imagesList", "TEXT", false, 0));
        _columnsCourseParamsEntity.put("classItemList", new fy1.a("classItemList", "TEXT", false, 0));
        _columnsCourseParamsEntity.put("name", new fy1.a("name", "TEXT", false, 0));
        _columnsCourseParamsEntity.put("time", new fy1.a("time", "INTEGER", false, 0));
        _columnsCourseParamsEntity.put("devicePreview", new fy1.a("devicePreview", "TEXT", false, 0));
        _columnsCourseParamsEntity.put("previewImage", new fy1.a("previewImage", "TEXT", false, 0));
        _columnsCourseParamsEntity.put("recordType", new fy1.a("recordType", "INTEGER", true, 0));
        _columnsCourseParamsEntity.put("textType", new fy1.a("textType", "TEXT", false, 0));
        _columnsCourseParamsEntity.put("isBold", new fy1.a("isBold", "INTEGER", true, 0));
        _columnsCourseParamsEntity.put("devideHPre", new fy1.a("devideHPre", "TEXT", false, 0));
        _columnsCourseParamsEntity.put("rotationType", new fy1.a("rotationType", "INTEGER", true, 0));
        _columnsCourseParamsEntity.put("themeType", new fy1.a("themeType", "INTEGER", true, 0));
        final HashSet<fy1.b> _foreignKeysCourseParamsEntity = new HashSet<fy1.b>(0);
        final HashSet<fy1.d> _indicesCourseParamsEntity = new HashSet<fy1.d>(0);
        final fy1 _infoCourseParamsEntity = new fy1("table_course", _columnsCourseParamsEntity, _foreignKeysCourseParamsEntity, _indicesCourseParamsEntity);
        final fy1 _existingCourseParamsEntity = fy1.read(_db, "table_course");
        if (! _infoCourseParamsEntity.equals(_existingCourseParamsEntity)) {
          throw new IllegalStateException("Migration didn't properly handle table_course(cn.milalia.jj_print.db.entity.CourseParamsEntity).\n"
                  + " Expected:\n" + _infoCourseParamsEntity + "\n"
                  + " Found:\n" + _existingCourseParamsEntity);
        }
        final HashMap<String, fy1.a> _columnsStickyNoteParamsEntity = new HashMap<String, fy1.a>(17);
        _columnsStickyNoteParamsEntity.put("id", new fy1.a("id", "INTEGER", true, 1));
        _columnsStickyNoteParamsEntity.put("content", new fy1.a("content", "TEXT", false, 0));
        _columnsStickyNoteParamsEntity.put("topMargin", new fy1.a("topMargin", "INTEGER", true, 0));
        _columnsStickyNoteParamsEntity.put("leftMargin", new fy1.a("leftMargin", "INTEGER", true, 0));
        _columnsStickyNoteParamsEntity.put("rightMargin", new fy1.a("rightMargin", "INTEGER", true, 0));
        _columnsStickyNoteParamsEntity.put("bottomMargin", new fy1.a("bottomMargin", "INTEGER", true, 0));
        _columnsStickyNoteParamsEntity.put("innerBg", new fy1.a("innerBg", "TEXT", false, 0));
        _columnsStickyNoteParamsEntity.put("name", new fy1.a("name", "TEXT", false, 0));
        _columnsStickyNoteParamsEntity.put("time", new fy1.a("time", "INTEGER", false, 0));
        _columnsStickyNoteParamsEntity.put("devicePreview", new fy1.a("devicePreview", "TEXT", false, 0));
        _columnsStickyNoteParamsEntity.put("previewImage", new fy1.a("previewImage", "TEXT", false, 0));
        _columnsStickyNoteParamsEntity.put("recordType", new fy1.a("recordType", "INTEGER", true, 0));
        _columnsStickyNoteParamsEntity.put("textType", new fy1.a("textType", "TEXT", false, 0));
        _columnsStickyNoteParamsEntity.put("isBold", new fy1.a("isBold", "INTEGER", true, 0));
        _columnsStickyNoteParamsEntity.put("devideHPre", new fy1.a("devideHPre", "TEXT", false, 0));
        _columnsStickyNoteParamsEntity.put("rotationType", new fy1.a("rotationType", "INTEGER", true, 0));
        _columnsStickyNoteParamsEntity.put("themeType", new fy1.a("themeType", "INTEGER", true, 0));
        final HashSet<fy1.b> _foreignKeysStickyNoteParamsEntity = new HashSet<fy1.b>(0);
        final HashSet<fy1.d> _indicesStickyNoteParamsEntity = new HashSet<fy1.d>(0);
        final fy1 _infoStickyNoteParamsEntity = new fy1("table_sticky_note", _columnsStickyNoteParamsEntity, _foreignKeysStickyNoteParamsEntity, _indicesStickyNoteParamsEntity);
        final fy1 _existingStickyNoteParamsEntity = fy1.read(_db, "table_sticky_note");
        if (! _infoStickyNoteParamsEntity.equals(_existingStickyNoteParamsEntity)) {
          throw new IllegalStateException("Migration didn't properly handle table_sticky_note(cn.milalia.jj_print.db.entity.StickyNoteParamsEntity).\n"
                  + " Expected:\n" + _infoStickyNoteParamsEntity + "\n"
                  + " Found:\n" + _existingStickyNoteParamsEntity);
        }
        final HashMap<String, fy1.a> _columnsGoodsParamsEntity = new HashMap<String, fy1.a>(20);
        _columnsGoodsParamsEntity.put("id", new fy1.a("id", "INTEGER", true, 1));
        _columnsGoodsParamsEntity.put("mailId", new fy1.a("mailId", "TEXT", false, 0));
        _columnsGoodsParamsEntity.put("bookId", new fy1.a("bookId", "TEXT", false, 0));
        _columnsGoodsParamsEntity.put("userName", new fy1.a("userName", "TEXT", false, 0));
        _columnsGoodsParamsEntity.put("contactNumber", new fy1.a("contactNumber", "TEXT", false, 0));
        _columnsGoodsParamsEntity.put("contactPlace", new fy1.a("contactPlace", "TEXT", false, 0));
        _columnsGoodsParamsEntity.put("returnReason", new fy1.a("returnReason", "TEXT", false, 0));
        _columnsGoodsParamsEntity.put("backGoods", new fy1.a("backGoods", "INTEGER", true, 0));
        _columnsGoodsParamsEntity.put("changeGoods", new fy1.a("changeGoods", "INTEGER", true, 0));
        _columnsGoodsParamsEntity.put("remarks", new fy1.a("remarks", "TEXT", false, 0));
        _columnsGoodsParamsEntity.put("name", new fy1.a("name", "TEXT", false, 0));
        _columnsGoodsParamsEntity.put("time", new fy1.a("time", "INTEGER", false, 0));
        _columnsGoodsParamsEntity.put("devicePreview", new fy1.a("devicePreview", "TEXT", false, 0));
        _columnsGoodsParamsEntity.put("previewImage", new fy1.a("previewImage", "TEXT", false, 0));
        _columnsGoodsParamsEntity.put("recordType", new fy1.a("recordType", "INTEGER", true, 0));
        _columnsGoodsParamsEntity.put("textType", new fy1.a("textType", "TEXT", false, 0));
        _columnsGoodsParamsEntity.put("isBold", new fy1.a("isBold", "INTEGER", true, 0));
        _columnsGoodsParamsEntity.put("devideHPre", new fy1.a("devideHPre", "TEXT", false, 0));
        _columnsGoodsParamsEntity.put("rotationType", new fy1.a("rotationType", "INTEGER", true, 0));
        _columnsGoodsParamsEntity.put("themeType", new fy1.a("themeType", "INTEGER", true, 0));
        final HashSet<fy1.b> _foreignKeysGoodsParamsEntity = new HashSet<fy1.b>(0);
        final HashSet<fy1.d> _indicesGoodsParamsEntity = new HashSet<fy1.d>(0);
        final fy1 _infoGoodsParamsEntity = new fy1("table_goods", _columnsGoodsParamsEntity, _foreignKeysGoodsParamsEntity, _indicesGoodsParamsEntity);
        final fy1 _existingGoodsParamsEntity = fy1.read(_db, "table_goods");
        if (! _infoGoodsParamsEntity.equals(_existingGoodsParamsEntity)) {
          throw new IllegalStateException("Migration didn't properly handle table_goods(cn.milalia.jj_print.db.entity.GoodsParamsEntity).\n"
                  + " Expected:\n" + _infoGoodsParamsEntity + "\n"
                  + " Found:\n" + _existingGoodsParamsEntity);
        }
        final HashMap<String, fy1.a> _columnsPasterTypeEntity = new HashMap<String, fy1.a>(7);
        // dataId, not id, holds the key position here, matching the CREATE statement for
        // table_paster_type.
        _columnsPasterTypeEntity.put("dataId", new fy1.a("dataId", "INTEGER", true, 1));
        _columnsPasterTypeEntity.put("id", new fy1.a("id", "INTEGER", true, 0));
        _columnsPasterTypeEntity.put("icon", new fy1.a("icon", "TEXT", false, 0));
        _columnsPasterTypeEntity.put("name", new fy1.a("name", "TEXT", false, 0));
        _columnsPasterTypeEntity.put("version", new fy1.a("version", "INTEGER", true, 0));
        _columnsPasterTypeEntity.put("bitmap", new fy1.a("bitmap", "TEXT", false, 0));
        _columnsPasterTypeEntity.put("downIcon", new fy1.a("downIcon", "TEXT", false, 0));
        final HashSet<fy1.b> _foreignKeysPasterTypeEntity = new HashSet<fy1.b>(0);
        final HashSet<fy1.d> _indicesPasterTypeEntity = new HashSet<fy1.d>(0);
        final fy1 _infoPasterTypeEntity = new fy1("table_paster_type", _columnsPasterTypeEntity, _foreignKeysPasterTypeEntity, _indicesPasterTypeEntity);
        final fy1 _existingPasterTypeEntity = fy1.read(_db, "table_paster_type");
        if (! _infoPasterTypeEntity.equals(_existingPasterTypeEntity)) {
          throw new IllegalStateException("Migration didn't properly handle table_paster_type(cn.milalia.jj_print.db.entity.PasterTypeEntity).\n"
                  + " Expected:\n" + _infoPasterTypeEntity + "\n"
                  + " Found:\n" + _existingPasterTypeEntity);
        }
        final HashMap<String, fy1.a> _columnsPasterEntity = new HashMap<String, fy1.a>(7);
        // The layout is the same as table_paster_type, except that typeId and sortNumber replace
        // version and downIcon.
        _columnsPasterEntity.put("dataId", new fy1.a("dataId", "INTEGER", true, 1));
        _columnsPasterEntity.put("id", new fy1.a("id", "INTEGER", true, 0));
        _columnsPasterEntity.put("icon", new fy1.a("icon", "TEXT", false, 0));
        _columnsPasterEntity.put("name", new fy1.a("name", "TEXT", false, 0));
        _columnsPasterEntity.put("typeId", new fy1.a("typeId", "INTEGER", true, 0));
        _columnsPasterEntity.put("bitmap", new fy1.a("bitmap", "TEXT", false, 0));
        _columnsPasterEntity.put("sortNumber", new fy1.a("sortNumber", "INTEGER", true, 0));
        final HashSet<fy1.b> _foreignKeysPasterEntity = new HashSet<fy1.b>(0);
        final HashSet<fy1.d> _indicesPasterEntity = new HashSet<fy1.d>(0);
        final fy1 _infoPasterEntity = new fy1("table_paster", _columnsPasterEntity, _foreignKeysPasterEntity, _indicesPasterEntity);
        final fy1 _existingPasterEntity = fy1.read(_db, "table_paster");
        if (! _infoPasterEntity.equals(_existingPasterEntity)) {
          throw new IllegalStateException("Migration didn't properly handle table_paster(cn.milalia.jj_print.db.entity.PasterEntity).\n"
                  + " Expected:\n" + _infoPasterEntity + "\n"
                  + " Found:\n" + _existingPasterEntity);
        }
        final HashMap<String, fy1.a> _columnsLabelParamEntity = new HashMap<String, fy1.a>(9);
        _columnsLabelParamEntity.put("id", new fy1.a("id", "INTEGER", true, 1));
        _columnsLabelParamEntity.put("labelName", new fy1.a("labelName", "TEXT", false, 0));
        _columnsLabelParamEntity.put("localId", new fy1.a("localId", "INTEGER", true, 0));
        _columnsLabelParamEntity.put("preview", new fy1.a("preview", "TEXT", false, 0));
        _columnsLabelParamEntity.put("recordType", new fy1.a("recordType", "INTEGER", true, 0));
        _columnsLabelParamEntity.put("width", new fy1.a("width", "INTEGER", true, 0));
        _columnsLabelParamEntity.put("height", new fy1.a("height", "INTEGER", true, 0));
        _columnsLabelParamEntity.put("labelWidth", new fy1.a("labelWidth", "INTEGER", true, 0));
        _columnsLabelParamEntity.put("noPreviewBg", new fy1.a("noPreviewBg", "INTEGER", true, 0));
        final HashSet<fy1.b> _foreignKeysLabelParamEntity = new HashSet<fy1.b>(0);
        final HashSet<fy1.d> _indicesLabelParamEntity = new HashSet<fy1.d>(0);
        final fy1 _infoLabelParamEntity = new fy1("table_label", _columnsLabelParamEntity, _foreignKeysLabelParamEntity, _indicesLabelParamEntity);
        final fy1 _existingLabelParamEntity = fy1.read(_db, "table_label");
        if (! _infoLabelParamEntity.equals(_existingLabelParamEntity)) {
          throw new IllegalStateException("Migration didn't properly handle table_label(cn.milalia.jj_print.db.entity.LabelParamEntity).\n"
                  + " Expected:\n" + _infoLabelParamEntity + "\n"
                  + " Found:\n" + _existingLabelParamEntity);
        }
        // The map name follows the entity class, but the table name is other_image_table.
        final HashMap<String, fy1.a> _columnsBaseAllImageEntity = new HashMap<String, fy1.a>(6);
        _columnsBaseAllImageEntity.put("id", new fy1.a("id", "INTEGER", true, 1));
        _columnsBaseAllImageEntity.put("preview", new fy1.a("preview", "TEXT", false, 0));
        _columnsBaseAllImageEntity.put("fromType", new fy1.a("fromType", "INTEGER", true, 0));
        _columnsBaseAllImageEntity.put("time", new fy1.a("time", "INTEGER", false, 0));
        _columnsBaseAllImageEntity.put("uploadType", new fy1.a("uploadType", "INTEGER", true, 0));
        _columnsBaseAllImageEntity.put("themeType", new fy1.a("themeType", "INTEGER", true, 0));
        final HashSet<fy1.b> _foreignKeysBaseAllImageEntity = new HashSet<fy1.b>(0);
        final HashSet<fy1.d> _indicesBaseAllImageEntity = new HashSet<fy1.d>(0);
        final fy1 _infoBaseAllImageEntity = new fy1("other_image_table", _columnsBaseAllImageEntity, _foreignKeysBaseAllImageEntity, _indicesBaseAllImageEntity);
        final fy1 _existingBaseAllImageEntity = fy1.read(_db, "other_image_table");
        if (! _infoBaseAllImageEntity.equals(_existingBaseAllImageEntity)) {
          throw new IllegalStateException("Migration didn't properly handle other_image_table(cn.milalia.jj_print.db.entity.BaseAllImageEntity).\n"
                  + " Expected:\n" + _infoBaseAllImageEntity + "\n"
                  + " Found:\n" + _existingBaseAllImageEntity);
        }
        final HashMap<String, fy1.a> _columnsAppStateEntity = new HashMap<String, fy1.a>(4);
        _columnsAppStateEntity.put("id", new fy1.a("id", "INTEGER", true, 1));
        _columnsAppStateEntity.put("keyWords", new fy1.a("keyWords", "TEXT", false, 0));
        _columnsAppStateEntity.put("state", new fy1.a("state", "INTEGER", true, 0));
        _columnsAppStateEntity.put("content", new fy1.a("content", "TEXT", false, 0));
        final HashSet<fy1.b> _foreignKeysAppStateEntity = new HashSet<fy1.b>(0);
        final HashSet<fy1.d> _indicesAppStateEntity = new HashSet<fy1.d>(0);
        final fy1 _infoAppStateEntity = new fy1("table_state", _columnsAppStateEntity, _foreignKeysAppStateEntity, _indicesAppStateEntity);
        final fy1 _existingAppStateEntity = fy1.read(_db, "table_state");
        if (! _infoAppStateEntity.equals(_existingAppStateEntity)) {
          throw new IllegalStateException("Migration didn't properly handle table_state(cn.milalia.jj_print.db.entity.AppStateEntity).\n"
                  + " Expected:\n" + _infoAppStateEntity + "\n"
                  + " Found:\n" + _existingAppStateEntity);
        }
      }
    }, "e3873951de579c4a9e033dee46f7a56a", "8e483ee36d7b29b11b464d4125f41799");
    // _openHelper is passed as the callback, which attaches the schema hooks above to the helper
    // created next.
    final rx1.b _sqliteConfig = rx1.b.builder(configuration.b)
        .name(configuration.c)
        .callback(_openHelper)
        .build();
    final rx1 _helper = configuration.a.create(_sqliteConfig);
    return _helper;
  }

  /**
   * The fast path reads the volatile field without locking. The null re-check inside the lock
   * stops two threads that both saw null from each building its own instance. Every getter locks
   * on this object, so creating one DAO briefly blocks the creation of any other.
   */
  @Override
  public AppStateEntityDao getAppStateDao() {
    if (_appStateEntityDao != null) {
      return _appStateEntityDao;
    } else {
      synchronized(this) {
        if(_appStateEntityDao == null) {
          _appStateEntityDao = new AppStateEntityDao_Impl(this);
        }
        return _appStateEntityDao;
      }
    }
  }

  /**
   * Uses the same lazy, locked creation as getAppStateDao.
   */
  @Override
  public BaseAllImageParamDao getBaseAllImageDao() {
    if (_baseAllImageParamDao != null) {
      return _baseAllImageParamDao;
    } else {
      synchronized(this) {
        if(_baseAllImageParamDao == null) {
          _baseAllImageParamDao = new BaseAllImageParamDao_Impl(this);
        }
        return _baseAllImageParamDao;
      }
    }
  }

  /**
   * Uses the same lazy, locked creation as getAppStateDao.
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
   * Uses the same lazy, locked creation as getAppStateDao.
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
   * Uses the same lazy, locked creation as getAppStateDao. This is a separate instance from the
   * one returned by getEditorDao.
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

  @Override
  protected d createInvalidationTracker() {
    // Lists the ten entity tables by name. Keep this list in step with createAllTables whenever a
    // table is added or renamed.
    return new d(this, "editor","table_list","table_course","table_sticky_note","table_goods","table_paster_type","table_paster","table_label","other_image_table","table_state");
  }
}
