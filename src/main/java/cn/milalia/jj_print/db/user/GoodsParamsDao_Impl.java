/*
 * Stores and reads goods parameter records in the table_goods table of a Room database. The
 * constructor builds three statement adapters: one for insert-or-replace, one for delete by id and
 * one for update by id. Each write method runs its adapter inside one database transaction, so a
 * batch is applied whole or not at all. The two list queries return LiveData that reruns its query
 * on the database's query executor whenever table_goods is reported changed, while the lookup by
 * id runs once, on the calling thread. A shared converter turns the entity's time value into a
 * nullable long column and back.
 */
package cn.milalia.jj_print.db.user;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.milalia.jj_print.db.convert.EditorConverters;
import cn.milalia.jj_print.db.entity.GoodsParamsEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class GoodsParamsDao_Impl implements GoodsParamsDao {
    /**
     * Supplies transactions, cursors, the query executor and the invalidation tracker to every
     * method here; set once in the constructor.
     */
    private final RoomDatabase __db;

    /**
     * Builds the INSERT OR REPLACE statement and binds all twenty columns of an entity; used only
     * by addGoodsParams.
     */
    private final EntityInsertionAdapter __insertionAdapterOfGoodsParamsEntity;

    /**
     * Binds just the entity's id into a DELETE; shared by both deleteGoodsParams overloads.
     */
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfGoodsParamsEntity;

    /**
     * Binds every column, then the id again for the WHERE clause; used by updateGoodsParams.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfGoodsParamsEntity;

    /**
     * Converts the entity's time to a nullable Long on the write path (DateToLong) and back on the
     * read path (LongToDate), so both directions must stay consistent for stored times to read
     * back correctly.
     */
    private final EditorConverters __editorConverters = new EditorConverters();

    /**
     * The adapters only hold statement text and binding rules; no SQL runs until a DAO method
     * calls them.
     */
    public GoodsParamsDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfGoodsParamsEntity = new EntityInsertionAdapter<GoodsParamsEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores NULL instead of an id of 0, so a new entity still carrying 0
                // gets a key chosen by the database; OR REPLACE makes an entity whose id matches
                // an existing row overwrite that row instead of failing.
                return "INSERT OR REPLACE INTO `table_goods`(`id`,`mailId`,`bookId`,`userName`,`contactNumber`,`contactPlace`,`returnReason`,`backGoods`,`changeGoods`,`remarks`,`name`,`time`,`devicePreview`,`previewImage`,`recordType`,`textType`,`isBold`,`devideHPre`,`rotationType`,`themeType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GoodsParamsEntity value) {
                // Placeholders are 1-based and follow the column list above, so adding or
                // reordering a column means shifting every later index here and in the update
                // binder. Each nullable string binds SQL NULL explicitly.
                stmt.bindLong(1, value.getId());
                if (value.getMailId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getMailId());
                }
                if (value.getBookId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getBookId());
                }
                if (value.getUserName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getUserName());
                }
                if (value.getContactNumber() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getContactNumber());
                }
                if (value.getContactPlace() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getContactPlace());
                }
                if (value.getReturnReason() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getReturnReason());
                }
                // backGoods and changeGoods are read as primitive ints, so they are always stored
                // as a number, never NULL.
                stmt.bindLong(8, value.getBackGoods());
                stmt.bindLong(9, value.getChangeGoods());
                if (value.getRemarks() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getRemarks());
                }
                if (value.getName() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getName());
                }
                // When the converter yields null the column gets NULL rather than a number.
                Long _tmp;
                _tmp = __editorConverters.DateToLong(value.getTime());
                if (_tmp == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, _tmp);
                }
                if (value.getDevicePreview() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getDevicePreview());
                }
                if (value.getPreviewImage() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getPreviewImage());
                }
                stmt.bindLong(15, value.getRecordType());
                if (value.getTextType() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getTextType());
                }
                stmt.bindLong(17, value.getIsBold());
                if (value.getDevideHPre() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getDevideHPre());
                }
                stmt.bindLong(19, value.getRotationType());
                stmt.bindLong(20, value.getThemeType());
            }
        };
        this.__deletionAdapterOfGoodsParamsEntity = new EntityDeletionOrUpdateAdapter<GoodsParamsEntity>(__db) {
            @Override
            public String createQuery() {
                // Only the id is compared, so the other fields of a passed entity need not match
                // the stored row.
                return "DELETE FROM `table_goods` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GoodsParamsEntity value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfGoodsParamsEntity = new EntityDeletionOrUpdateAdapter<GoodsParamsEntity>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint failure stop the statement with an error; an entity
                // whose id matches no row changes nothing.
                return "UPDATE OR ABORT `table_goods` SET `id` = ?,`mailId` = ?,`bookId` = ?,`userName` = ?,`contactNumber` = ?,`contactPlace` = ?,`returnReason` = ?,`backGoods` = ?,`changeGoods` = ?,`remarks` = ?,`name` = ?,`time` = ?,`devicePreview` = ?,`previewImage` = ?,`recordType` = ?,`textType` = ?,`isBold` = ?,`devideHPre` = ?,`rotationType` = ?,`themeType` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GoodsParamsEntity value) {
                stmt.bindLong(1, value.getId());
                if (value.getMailId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getMailId());
                }
                if (value.getBookId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getBookId());
                }
                if (value.getUserName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getUserName());
                }
                if (value.getContactNumber() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getContactNumber());
                }
                if (value.getContactPlace() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getContactPlace());
                }
                if (value.getReturnReason() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getReturnReason());
                }
                stmt.bindLong(8, value.getBackGoods());
                stmt.bindLong(9, value.getChangeGoods());
                if (value.getRemarks() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getRemarks());
                }
                if (value.getName() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getName());
                }
                Long _tmp;
                _tmp = __editorConverters.DateToLong(value.getTime());
                if (_tmp == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, _tmp);
                }
                if (value.getDevicePreview() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getDevicePreview());
                }
                if (value.getPreviewImage() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getPreviewImage());
                }
                stmt.bindLong(15, value.getRecordType());
                if (value.getTextType() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getTextType());
                }
                stmt.bindLong(17, value.getIsBold());
                if (value.getDevideHPre() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getDevideHPre());
                }
                stmt.bindLong(19, value.getRotationType());
                stmt.bindLong(20, value.getThemeType());
                // Position 21 is the WHERE id; because position 1 binds the same id, an update
                // never moves a row to a different key.
                stmt.bindLong(21, value.getId());
            }
        };
    }

    /**
     * Returns what insertAndReturnId gives back, the row id the insert produced, which lets a
     * caller who passed id 0 learn the key the database assigned.
     */
    @Override
    public long addGoodsParams(GoodsParamsEntity goodsParamsEntity) {
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfGoodsParamsEntity.insertAndReturnId(goodsParamsEntity);
            // Marking success before endTransaction is what commits; if the insert throws, this
            // line is skipped and endTransaction rolls the insert back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * All entities in the list are deleted in one transaction, so a failure on any of them leaves
     * the table unchanged; an empty list deletes nothing.
     */
    @Override
    public void deleteGoodsParams(List<GoodsParamsEntity> goodsParamsEntitys) {
        __db.beginTransaction();
        try {
            __deletionAdapterOfGoodsParamsEntity.handleMultiple(goodsParamsEntitys);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns LiveData of every goods row, newest time first; rows whose time is NULL come last
     * because SQLite orders NULL below any number.
     */
    @Override
    public LiveData<List<GoodsParamsEntity>> queryGoodsParams() {
        final String _sql = "SELECT * FROM table_goods ORDER BY time DESC";
        // The statement has no arguments. It is kept for the life of the LiveData, reused on every
        // recompute, and released only in finalize below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // ComputableLiveData runs compute on the query executor when the LiveData becomes active
        // and again after each invalidate call, then posts the result to observers.
        return new ComputableLiveData<List<GoodsParamsEntity>>(__db.getQueryExecutor()) {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<GoodsParamsEntity> compute() {
                // Created on the first compute only, so later recomputes do not register a second
                // observer.
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("table_goods") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    // Registered weakly, so the tracker does not keep this LiveData alive; any
                    // change to table_goods calls invalidate and schedules a fresh compute.
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                // The cursor reflects the table at this moment; later writes reach observers only
                // through the next invalidate and recompute.
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Indexes are looked up by name, so the table's column order does not matter;
                    // a missing column throws IllegalArgumentException instead of yielding
                    // misplaced data.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfMailId = _cursor.getColumnIndexOrThrow("mailId");
                    final int _cursorIndexOfBookId = _cursor.getColumnIndexOrThrow("bookId");
                    final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
                    final int _cursorIndexOfContactNumber = _cursor.getColumnIndexOrThrow("contactNumber");
                    final int _cursorIndexOfContactPlace = _cursor.getColumnIndexOrThrow("contactPlace");
                    final int _cursorIndexOfReturnReason = _cursor.getColumnIndexOrThrow("returnReason");
                    final int _cursorIndexOfBackGoods = _cursor.getColumnIndexOrThrow("backGoods");
                    final int _cursorIndexOfChangeGoods = _cursor.getColumnIndexOrThrow("changeGoods");
                    final int _cursorIndexOfRemarks = _cursor.getColumnIndexOrThrow("remarks");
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
                    // Presized to the row count; an empty table yields an empty list, not null.
                    final List<GoodsParamsEntity> _result = new ArrayList<GoodsParamsEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final GoodsParamsEntity _item;
                        _item = new GoodsParamsEntity();
                        // getInt reads a NULL column as 0 and getString reads it as null, so a
                        // NULL in an int column arrives as 0.
                        _item.setId(_cursor.getInt(_cursorIndexOfId));
                        _item.setMailId(_cursor.getString(_cursorIndexOfMailId));
                        _item.setBookId(_cursor.getString(_cursorIndexOfBookId));
                        _item.setUserName(_cursor.getString(_cursorIndexOfUserName));
                        _item.setContactNumber(_cursor.getString(_cursorIndexOfContactNumber));
                        _item.setContactPlace(_cursor.getString(_cursorIndexOfContactPlace));
                        _item.setReturnReason(_cursor.getString(_cursorIndexOfReturnReason));
                        _item.setBackGoods(_cursor.getInt(_cursorIndexOfBackGoods));
                        _item.setChangeGoods(_cursor.getInt(_cursorIndexOfChangeGoods));
                        _item.setRemarks(_cursor.getString(_cursorIndexOfRemarks));
                        _item.setName(_cursor.getString(_cursorIndexOfName));
                        final Long _tmp;
                        // Checked explicitly because getLong would read NULL as 0; passing null
                        // keeps a missing time distinct from 0.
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

            // Returns the shared statement to Room's pool only when this object is
            // garbage-collected, since every recompute needs it.
            @Override
            protected void finalize() {
                _statement.release();
            }
        }.getLiveData();
    }

    /**
     * Same live query as above but limited to rows whose recordType and themeType both equal the
     * arguments; for example, (1, 2) yields only rows with recordType 1 and themeType 2, newest
     * first.
     */
    @Override
    public LiveData<List<GoodsParamsEntity>> queryGoodsParams(int recordType, int themeType) {
        final String _sql = "SELECT * FROM table_goods WHERE recordType = ?  AND themeType=? ORDER BY time DESC";
        // Both arguments are bound once here, before the LiveData exists; every recompute reuses
        // these values, so a different filter needs a new call.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Index 1 is the first ? (recordType) and index 2 the second (themeType); swapping them
        // would filter on the wrong columns.
        _statement.bindLong(_argIndex, recordType);
        _argIndex = 2;
        _statement.bindLong(_argIndex, themeType);
        return new ComputableLiveData<List<GoodsParamsEntity>>(__db.getQueryExecutor()) {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<GoodsParamsEntity> compute() {
                // Same one-time observer registration as in the unfiltered query.
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("table_goods") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                // The cursor is closed after each compute, while the statement survives until
                // finalize.
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfMailId = _cursor.getColumnIndexOrThrow("mailId");
                    final int _cursorIndexOfBookId = _cursor.getColumnIndexOrThrow("bookId");
                    final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
                    final int _cursorIndexOfContactNumber = _cursor.getColumnIndexOrThrow("contactNumber");
                    final int _cursorIndexOfContactPlace = _cursor.getColumnIndexOrThrow("contactPlace");
                    final int _cursorIndexOfReturnReason = _cursor.getColumnIndexOrThrow("returnReason");
                    final int _cursorIndexOfBackGoods = _cursor.getColumnIndexOrThrow("backGoods");
                    final int _cursorIndexOfChangeGoods = _cursor.getColumnIndexOrThrow("changeGoods");
                    final int _cursorIndexOfRemarks = _cursor.getColumnIndexOrThrow("remarks");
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
                    final List<GoodsParamsEntity> _result = new ArrayList<GoodsParamsEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final GoodsParamsEntity _item;
                        _item = new GoodsParamsEntity();
                        _item.setId(_cursor.getInt(_cursorIndexOfId));
                        _item.setMailId(_cursor.getString(_cursorIndexOfMailId));
                        _item.setBookId(_cursor.getString(_cursorIndexOfBookId));
                        _item.setUserName(_cursor.getString(_cursorIndexOfUserName));
                        _item.setContactNumber(_cursor.getString(_cursorIndexOfContactNumber));
                        _item.setContactPlace(_cursor.getString(_cursorIndexOfContactPlace));
                        _item.setReturnReason(_cursor.getString(_cursorIndexOfReturnReason));
                        _item.setBackGoods(_cursor.getInt(_cursorIndexOfBackGoods));
                        _item.setChangeGoods(_cursor.getInt(_cursorIndexOfChangeGoods));
                        _item.setRemarks(_cursor.getString(_cursorIndexOfRemarks));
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
     * Runs synchronously on the calling thread and, unlike the LiveData queries, is not refreshed
     * when the table changes.
     */
    @Override
    public GoodsParamsEntity queryGoodsParamsById(int id) {
        final String _sql = "SELECT * FROM table_goods WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfMailId = _cursor.getColumnIndexOrThrow("mailId");
            final int _cursorIndexOfBookId = _cursor.getColumnIndexOrThrow("bookId");
            final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
            final int _cursorIndexOfContactNumber = _cursor.getColumnIndexOrThrow("contactNumber");
            final int _cursorIndexOfContactPlace = _cursor.getColumnIndexOrThrow("contactPlace");
            final int _cursorIndexOfReturnReason = _cursor.getColumnIndexOrThrow("returnReason");
            final int _cursorIndexOfBackGoods = _cursor.getColumnIndexOrThrow("backGoods");
            final int _cursorIndexOfChangeGoods = _cursor.getColumnIndexOrThrow("changeGoods");
            final int _cursorIndexOfRemarks = _cursor.getColumnIndexOrThrow("remarks");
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
            final GoodsParamsEntity _result;
            // Only the first row is read, so any further matching rows would be ignored.
            if(_cursor.moveToFirst()) {
                _result = new GoodsParamsEntity();
                _result.setId(_cursor.getInt(_cursorIndexOfId));
                _result.setMailId(_cursor.getString(_cursorIndexOfMailId));
                _result.setBookId(_cursor.getString(_cursorIndexOfBookId));
                _result.setUserName(_cursor.getString(_cursorIndexOfUserName));
                _result.setContactNumber(_cursor.getString(_cursorIndexOfContactNumber));
                _result.setContactPlace(_cursor.getString(_cursorIndexOfContactPlace));
                _result.setReturnReason(_cursor.getString(_cursorIndexOfReturnReason));
                _result.setBackGoods(_cursor.getInt(_cursorIndexOfBackGoods));
                _result.setChangeGoods(_cursor.getInt(_cursorIndexOfChangeGoods));
                _result.setRemarks(_cursor.getString(_cursorIndexOfRemarks));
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
                // No row with that id gives null, so callers must check before using the result.
                _result = null;
            }
            return _result;
        } finally {
            // Both the cursor and this one-shot statement are released even when reading throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Varargs form of the list delete, with the same single transaction and matching by id only.
     */
    @Override
    public void deleteGoodsParams(GoodsParamsEntity... goodsParamsEntitys) {
        __db.beginTransaction();
        try {
            __deletionAdapterOfGoodsParamsEntity.handleMultiple(goodsParamsEntitys);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Updates each given entity by its id inside one transaction; the changed-row count from
     * handleMultiple is discarded, so callers cannot tell whether any id matched.
     */
    @Override
    public void updateGoodsParams(GoodsParamsEntity... goodsParamsEntitys) {
        __db.beginTransaction();
        try {
            __updateAdapterOfGoodsParamsEntity.handleMultiple(goodsParamsEntitys);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
