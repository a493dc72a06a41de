/*
 * Collects the SQLite table names as string constants. The migrations in LocalDB spell these same
 * names as literals in their SQL rather than using the constants.
 */
package cn.milalia.jj_print.db;

/**
 * 数据库表名
 */
public final class DBTableName {

    /** 笔记表 */
    public static final String TABLE_EDITOR = "editor";

    /** 列表表 */
    public static final String TABLE_LIST = "table_list";

    /** 表格表 */
    public static final String TABLE_COURSE = "table_course";

    /** 大货包便笺 */
    public static final String TABLE_STICKY_NOTE = "table_sticky_note";

    /** 大货包入库清单 */
    public static final String TABLE_GOODS = "table_goods";

    /** 表情类型 */
    public static final String TABLE_PASTER_TYPE = "table_paster_type";

    /** 表情 */
    public static final String TABLE_PASTER = "table_paster";

    /** 标签模板 */
    public static final String TABLE_LABEL = "table_label";

    /** Other全部图库 */
    public static final String TABLE_ALL_OTHER_IMAGE = "other_image_table";

    /**
     * Names the table that MIGRATION_9_10 in LocalDB creates.
     */
    public static final String TABLE_STATE = "table_state";
}
