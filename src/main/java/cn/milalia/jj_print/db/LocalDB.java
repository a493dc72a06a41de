/*
 * Defines the app's single Room database in the file local_data.db, with abstract getters that
 * Room implements for each DAO. getInstance lazily builds the database with double-checked locking
 * on the class. The build registers nine migrations that step the schema from version 1 to 10 one
 * version at a time. Each migration runs raw SQL to add columns to existing tables or to create
 * new tables. The resulting schema has to line up with the Room entities behind the DAOs.
 */
package cn.milalia.jj_print.db;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import cn.company.lib.base.BaseApplication;
import cn.milalia.jj_print.db.user.AppStateEntityDao;
import cn.milalia.jj_print.db.user.BaseAllImageParamDao;
import cn.milalia.jj_print.db.user.CoursePatamsDao;
import cn.milalia.jj_print.db.user.EditorParamsDao;
import cn.milalia.jj_print.db.user.EditorParamsDao2;
import cn.milalia.jj_print.db.user.GoodsParamsDao;
import cn.milalia.jj_print.db.user.LabelParamsDao;
import cn.milalia.jj_print.db.user.ListParamsDao;
import cn.milalia.jj_print.db.user.PaterParamsDao;
import cn.milalia.jj_print.db.user.PaterTypeParamsDao;
import cn.milalia.jj_print.db.user.StickyNoteParamsDao;

/**
 * Room generates the concrete subclass, so this class is never instantiated directly; instances
 * come only from getInstance.
 */
public abstract class LocalDB extends RoomDatabase {

    private static final String DB = "local_data.db";
    /**
     * volatile makes the instance built under the lock visible to threads that read it through the
     * unlocked outer check.
     */
    private static volatile LocalDB INSTANCE;
    /**
     * The outer check skips locking once the database exists. The inner check stops a second
     * thread that waited on the lock from building another instance. The application context is
     * taken from BaseApplication.getInstance(), so that must already be set on the first call.
     */
    public static LocalDB getInstance() {
        if (INSTANCE == null) {
            synchronized (LocalDB.class) {
                if (INSTANCE == null) {
                // allowMainThreadQueries lets DAO calls run on the UI thread without Room
                // throwing. When an upgrade has no chain of registered migrations from the on-disk
                // version to the current one, fallbackToDestructiveMigration drops and recreates
                // the tables, and stored data is lost. Room chains the steps: a version 7 file
                // runs 7_8, then 8_9, then 9_10.
                INSTANCE = Room.databaseBuilder(BaseApplication.getInstance(), LocalDB.class, DB)
                        .allowMainThreadQueries()
                        .fallbackToDestructiveMigration()
                        .addMigrations(MIGRATION_1_2)
                        .addMigrations(MIGRATION_2_3)
                        .addMigrations(MIGRATION_3_4)
                        .addMigrations(MIGRATION_4_5)
                        .addMigrations(MIGRATION_5_6)
                        .addMigrations(MIGRATION_6_7)
                        .addMigrations(MIGRATION_7_8)
                        .addMigrations(MIGRATION_8_9)
                        .addMigrations(MIGRATION_9_10)
                        .build();
                }
            }
        }
        // After the first call this returns the same object every time, with no locking.
        return INSTANCE;
    }

    /**
     * 便签
     */
    public abstract EditorParamsDao getEditorDao();

    public abstract EditorParamsDao2 getEditorDao2();

    /**
     * 列表模版数据表
     */
    public abstract ListParamsDao getListParamsDao();

    /**
     * 表格模版数据表
     */
    public abstract CoursePatamsDao getCourseParamsDao();

    /**
     * 便笺条目
     */
    public abstract StickyNoteParamsDao getStickyNoteParamsDao();

    /**
     * 入库清单条目
     */
    public abstract GoodsParamsDao getGoodsParamsDao();

    /**
     * 便签表情
     */
    public abstract PaterTypeParamsDao getPaterTypeParamsDao();

    public abstract PaterParamsDao getPaterParamsDao();

    /**
     * 标签图
     */
    public abstract LabelParamsDao getLabelParamsDao();

    /**
     * 缓存图库数据表
     */
    public abstract BaseAllImageParamDao getBaseAllImageDao();

    public abstract AppStateEntityDao getAppStateDao();

    /**
     * Upgrades the editor table from version 1 to 2. SQLite needs a default to add a NOT NULL
     * column, and the default 0 is what every existing row receives.
     */
    private static final Migration MIGRATION_1_2 = new Migration(1,2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // SQLite's ALTER TABLE adds one column per statement, so each new column needs its own
            // execSQL call.
            database.execSQL("ALTER TABLE editor ADD COLUMN connect_type INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE editor ADD COLUMN is_scale INTEGER NOT NULL DEFAULT 0");
        }
    };

    private static final Migration MIGRATION_2_3 = new Migration(2,3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            // IF NOT EXISTS lets this statement pass if the table is already present. On open,
            // Room compares column names, types, nullability and keys with the entity, so each
            // column here must match its entity field. Unlike the other integer columns, time is
            // nullable.
            database.execSQL("CREATE TABLE IF NOT EXISTS table_list(" +
                    " id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                    "name TEXT," +
                    "headerHeight INTEGER NOT NULL DEFAULT 0," +
                    "listHeaderBg TEXT," +
                    "listHeaderCenter TEXT," +
                    "centerImgHeight INTEGER NOT NULL DEFAULT 0," +
                    "centerImgWidth INTEGER NOT NULL DEFAULT 0," +
                    "align INTEGER NOT NULL DEFAULT 0," +
                    "marginLeft INTEGER NOT NULL DEFAULT 0," +
                    "marginRight INTEGER NOT NULL DEFAULT 0," +
                    "marginTop INTEGER NOT NULL DEFAULT 0," +
                    "marginBottom INTEGER NOT NULL DEFAULT 0," +
                    "listBottomBg TEXT," +
                    "bottomHeight INTEGER NOT NULL DEFAULT 0," +
                    "innerBg TEXT," +
                    "innerLeftImg TEXT," +
                    "innerBottomImg TEXT," +
                    "innerPaddingLeft INTEGER NOT NULL DEFAULT 0," +
                    "innerPaddingRight INTEGER NOT NULL DEFAULT 0," +
                    "listTextParams TEXT," +
                    "previewImage TEXT," +
                    "isBold INTEGER NOT NULL DEFAULT 0," +
                    "textType TEXT," +
                    "time INTEGER DEFAULT 0," +
                    "recordType INTEGER NOT NULL DEFAULT 0," +
                    "itemImgWidth INTEGER NOT NULL DEFAULT 0," +
                    "itemImgHeight INTEGER NOT NULL DEFAULT 0," +
                    "rotationType INTEGER NOT NULL DEFAULT 0," +

                    "devideHPre TEXT," +
                    "devicePreview TEXT" + ")"
            );


            // The defaults of 1 for haveBorder and haveSubBorder, and of -1 for noClickOfColumn
            // and noClickOfLines, apply only to inserts that leave those columns out. The table is
            // new here, so no existing rows take them.
            database.execSQL("CREATE TABLE IF NOT EXISTS table_course(" +
                    " id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                    "name TEXT," +
                    "previewImage TEXT," +
                    "isBold INTEGER NOT NULL DEFAULT 0," +
                    "textType TEXT," +
                    "time INTEGER DEFAULT 0," +
                    "recordType INTEGER NOT NULL DEFAULT 0," +
                    "borderBottomConstraint INTEGER NOT NULL DEFAULT 0," +
                    "borderLeftConstraint INTEGER NOT NULL DEFAULT 0," +
                    "borderRadian INTEGER NOT NULL DEFAULT 0," +
                    "borderRightConstraint INTEGER NOT NULL DEFAULT 0," +
                    "borderTopConstraint INTEGER NOT NULL DEFAULT 0," +
                    "borderWidth INTEGER NOT NULL DEFAULT 0," +
                    "haveBorder INTEGER NOT NULL DEFAULT 1," +
                    "height INTEGER NOT NULL DEFAULT 0," +
                    "font INTEGER NOT NULL DEFAULT 0," +
                    "itemHeight INTEGER NOT NULL DEFAULT 0," +
                    "itemWidth INTEGER NOT NULL DEFAULT 0," +
                    "leftConstraint INTEGER NOT NULL DEFAULT 0," +
                    "bottomConstraint INTEGER NOT NULL DEFAULT 0," +
                    "rightConstraint INTEGER NOT NULL DEFAULT 0," +
                    "topConstraint INTEGER NOT NULL DEFAULT 0," +
                    "lineWidth INTEGER NOT NULL DEFAULT 0," +
                    "numberOfColumn INTEGER NOT NULL DEFAULT 0," +
                    "numnerOfLines INTEGER NOT NULL DEFAULT 0," +
                    "haveSubBorder INTEGER NOT NULL DEFAULT 1," +
                    "imagesList TEXT," +
                    "classItemList TEXT," +
                    "maxOfColumn INTEGER NOT NULL DEFAULT 0," +
                    "maxOfLines INTEGER NOT NULL DEFAULT 0," +
                    "minOfColumn INTEGER NOT NULL DEFAULT 0," +
                    "minOfLines INTEGER NOT NULL DEFAULT 0," +
                    "noClickOfColumn INTEGER NOT NULL DEFAULT -1," +
                    "noClickOfLines INTEGER NOT NULL DEFAULT -1," +
                    "rotationType INTEGER NOT NULL DEFAULT 0," +

                    "devideHPre TEXT," +
                    "devicePreview TEXT" + ")"
            );

        }
    };

    /**
     * Upgrades from version 3 to 4 by creating four tables. The two paster tables use dataId as
     * the auto-increment key and keep id as an ordinary non-null integer that defaults to 0.
     */
    private static final Migration MIGRATION_3_4 = new Migration(3,4) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            // 便签
            database.execSQL("CREATE TABLE IF NOT EXISTS table_sticky_note(" +
                    " id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                    "name TEXT," +
                    "previewImage TEXT," +
                    "isBold INTEGER NOT NULL DEFAULT 0," +
                    "textType TEXT," +
                    "time INTEGER DEFAULT 0," +
                    "recordType INTEGER NOT NULL DEFAULT 0," +
                    "rotationType INTEGER NOT NULL DEFAULT 0," +

                    "devideHPre TEXT," +
                    "devicePreview TEXT," +

                    "content TEXT," +
                    "topMargin INTEGER NOT NULL DEFAULT 0," +
                    "leftMargin INTEGER NOT NULL DEFAULT 0," +
                    "rightMargin INTEGER NOT NULL DEFAULT 0," +
                    "bottomMargin INTEGER NOT NULL DEFAULT 0," +
                    "innerBg TEXT" + ")"
            );

            // 大货入库清单包
            database.execSQL("CREATE TABLE IF NOT EXISTS table_goods(" +
                    " id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                    "name TEXT," +
                    "previewImage TEXT," +
                    "isBold INTEGER NOT NULL DEFAULT 0," +
                    "textType TEXT," +
                    "time INTEGER DEFAULT 0," +
                    "recordType INTEGER NOT NULL DEFAULT 0," +
                    "rotationType INTEGER NOT NULL DEFAULT 0," +

                    "devideHPre TEXT," +
                    "devicePreview TEXT," +

                    "mailId TEXT," +
                    "bookId TEXT," +
                    "userName TEXT," +
                    "contactNumber TEXT," +
                    "contactPlace TEXT," +
                    "returnReason TEXT," +
                    "remarks TEXT," +
                    "backGoods INTEGER NOT NULL DEFAULT 0," +
                    "changeGoods INTEGER NOT NULL DEFAULT 0" + ")"
            );

            // 表情类型
            database.execSQL("CREATE TABLE IF NOT EXISTS table_paster_type(" +
                    " dataId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                    "name TEXT," +
                    "icon TEXT," +
                    "bitmap TEXT," +
                    "downIcon TEXT," +
                    "version INTEGER NOT NULL DEFAULT 0," +
                    "id INTEGER NOT NULL DEFAULT 0" + ")"
            );

            // 表情
            database.execSQL("CREATE TABLE IF NOT EXISTS table_paster(" +
                    " dataId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                    "name TEXT," +
                    "icon TEXT," +
                    "bitmap TEXT," +
                    "sortNumber INTEGER NOT NULL DEFAULT 0," +
                    "typeId INTEGER NOT NULL DEFAULT 0," +
                    "id INTEGER NOT NULL DEFAULT 0" + ")"
            );
        }
    };


    /**
     * Upgrades from version 4 to 5 in two steps: five label columns are added to editor, then
     * table_label is created. Existing editor rows get 0 for the two integer columns and NULL for
     * the three text columns.
     */
    private static final Migration MIGRATION_4_5 = new Migration(4,5) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            // 1. editor数据表新增标签模版
            database.execSQL("ALTER TABLE editor ADD COLUMN isLabel INTEGER NOT NULL DEFAULT 0 ");
            database.execSQL("ALTER TABLE editor ADD COLUMN labelLocalId INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE editor ADD COLUMN labelDbId INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE editor ADD COLUMN labelBitmap TEXT");
            database.execSQL("ALTER TABLE editor ADD COLUMN labelBg TEXT");

            // 2. 新建标签图数据表存储标签属性
            database.execSQL("CREATE TABLE IF NOT EXISTS table_label(" +
                    " id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                    "labelName TEXT," +

                    "preview TEXT," +
                    "localId INTEGER NOT NULL DEFAULT 0," +
                    "width INTEGER NOT NULL DEFAULT 0," +
                    "height INTEGER NOT NULL DEFAULT 0," +
                    "labelWidth INTEGER NOT NULL DEFAULT 0," +
                    "recordType INTEGER NOT NULL DEFAULT 0" + ")"
            );
        }
    };

    /**
     * Upgrades from version 5 to 6 with one nullable text column on editor, so existing rows read
     * NULL.
     */
    private static final Migration MIGRATION_5_6 = new Migration(5,6) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            // 1. editor数据表新增标签模版
            database.execSQL("ALTER TABLE editor ADD COLUMN labelShowBg TEXT");

        }
    };

    /**
     * Upgrades from version 6 to 7 with two nullable text columns on editor; existing rows read
     * NULL in both.
     */
    private static final Migration MIGRATION_6_7 = new Migration(6,7) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            // 1. editor数据表新增边框
            database.execSQL("ALTER TABLE editor ADD COLUMN borderBean TEXT");
            database.execSQL("ALTER TABLE editor ADD COLUMN borderContentBitmap TEXT");

        }
    };

    /**
     * Upgrades from version 7 to 8. other_image_table is created with a nullable time column, and
     * themeType is added to five existing tables with default 0 for their current rows. Those five
     * tables must already exist, which the earlier steps in the chain ensure for upgrades starting
     * at version 1.
     */
    private static final Migration MIGRATION_7_8 = new Migration(7,8) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            // 1. 添加所有图缓存表
            database.execSQL("CREATE TABLE IF NOT EXISTS other_image_table(" +
                    " id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                    "preview TEXT," +
                    "time INTEGER DEFAULT 0," +
                    "fromType INTEGER NOT NULL DEFAULT 0," +
                    "uploadType INTEGER NOT NULL DEFAULT 0," +
                    "themeType INTEGER NOT NULL DEFAULT 0" + ")"
            );

            // 模版添加主题背景
            database.execSQL("ALTER TABLE editor ADD COLUMN themeType INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE table_course ADD COLUMN themeType INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE table_list ADD COLUMN themeType INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE table_goods ADD COLUMN themeType INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE table_sticky_note ADD COLUMN themeType INTEGER NOT NULL DEFAULT 0");
        }
    };

    /**
     * Upgrades from version 8 to 9; existing table_label rows get 0 in the new column.
     */
    private static final Migration MIGRATION_8_9 = new Migration(8,9) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            // 标签模版添加记录没有预览图条目的背景色
            database.execSQL("ALTER TABLE table_label ADD COLUMN noPreviewBg INTEGER NOT NULL DEFAULT 0");
        }
    };

    /**
     * Upgrades from version 9 to 10 by creating table_state. keyWords and content are nullable,
     * and state defaults to 0 for inserts that leave it out.
     */
    private static final Migration MIGRATION_9_10 = new Migration(9,10) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            database.execSQL("CREATE TABLE IF NOT EXISTS table_state("
            + " id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
            + " keyWords TEXT,"
            + " content TEXT,"
            + " state INTEGER NOT NULL DEFAULT 0" + ")");
        }
    };

}
