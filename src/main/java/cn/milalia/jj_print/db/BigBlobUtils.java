/*
 * Reads one column of the editor row with the given id as a string, first asking for its length
 * and then fetching values over 1 MiB in 1 MiB SUBSTR slices, or smaller ones in a single query;
 * each query's cursor is read and closed by getCursorFirst.
 */
package cn.milalia.jj_print.db;

import android.database.Cursor;

public class BigBlobUtils {
    /**
     * Returns column 0 of the first row, or "" for a null or empty cursor, closing the cursor
     * either way.
     */
    private static String getCursorFirst(Cursor cursor) {
        if (cursor == null) return "";
        if (cursor.getCount() > 0 && cursor.moveToFirst()) {
            String res = cursor.getString(0);
            cursor.close();
            return res;
        }
        cursor.close();
        return "";
    }
    public static String readColValue(int id,String colName){
        String length = getCursorFirst(LocalDB.getInstance().query("SELECT LENGTH("+colName+") AS LEN FROM editor WHERE id = ?",new Object[]{id}));

        // LENGTH() yields NULL when the column value is NULL
        if (length == null || length.isEmpty()) return "";

        long totalSize =Long.parseLong(length);
        long MB = 1024 * 1024;
        // Rounds up, so a length of 2,500,000 gives 2 full slices plus 1 partial, making 3.
        long sliceCount = totalSize / MB;
        if (totalSize % MB != 0) sliceCount++;

        StringBuilder value = new StringBuilder();
        //根据二进制长度，判断读取的次数
        if (sliceCount > 1) {
            // SUBSTR is 1-based, so offsets 0, 1048576, ... become start positions 1, 1048577,
            // ....
            for (int i = 0, index = i * 1024 * 1024; i < sliceCount; index = (++i) * 1024 * 1024) {
                String part = getCursorFirst(LocalDB.getInstance().query("SELECT SUBSTR(" + colName + ", " + (index + 1) + ", 1048576) AS "+colName+" FROM editor WHERE id = ?",new Object[]{id}));
                value.append(part);
            }
        } else value.append(getCursorFirst(LocalDB.getInstance().query("SELECT " + colName + " FROM editor WHERE id = ?",new Object[]{id})));
        return value.toString();
    }


}
