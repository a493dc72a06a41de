/*
 * Maps sticker records between PasterEntity objects and the table_paster table of a Room database.
 * The constructor builds an insert adapter, plus delete and update adapters keyed on dataId rather
 * than id. Every write method runs one of these inside a transaction on __db, so a batch either
 * applies fully or is rolled back. Reads build each entity from its six non-key columns through
 * the constructor and then set dataId separately.
 */
package cn.milalia.jj_print.db.user;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;

import cn.milalia.jj_print.db.entity.PasterEntity;

import java.util.ArrayList;
import java.util.List;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PaterParamsDao_Impl implements PaterParamsDao {
  private final RoomDatabase __db;

  /**
   * Its statement is INSERT OR REPLACE, so a row that already holds the same dataId is replaced
   * rather than causing a failure.
   */
  private final EntityInsertionAdapter<PasterEntity> __insertionAdapterOfPasterEntity;

  /**
   * Matches rows on dataId only; the entity's id field plays no part in which row is deleted.
   */
  private final EntityDeletionOrUpdateAdapter<PasterEntity> __deletionAdapterOfPasterEntity;

  private final EntityDeletionOrUpdateAdapter<PasterEntity> __updateAdapterOfPasterEntity;

  public PaterParamsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPasterEntity = new EntityInsertionAdapter<PasterEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores a dataId of 0 as NULL, so the database chooses the key for new
        // stickers. id is a separate column written exactly as given.
        return "INSERT OR REPLACE INTO `table_paster`(`dataId`,`id`,`icon`,`name`,`typeId`,`bitmap`,`sortNumber`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PasterEntity value) {
        stmt.bindLong(1, value.getDataId());
        stmt.bindLong(2, value.getId());
        // bindString does not accept null, so null icon, name and bitmap values are each bound as
        // SQL NULL.
        if (value.getIcon() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIcon());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        stmt.bindLong(5, value.getTypeId());
        if (value.getBitmap() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBitmap());
        }
        stmt.bindLong(7, value.getSortNumber());
      }
    };
    this.__deletionAdapterOfPasterEntity = new EntityDeletionOrUpdateAdapter<PasterEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `table_paster` WHERE `dataId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PasterEntity value) {
        stmt.bindLong(1, value.getDataId());
      }
    };
    this.__updateAdapterOfPasterEntity = new EntityDeletionOrUpdateAdapter<PasterEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw, which leaves the enclosing transaction
        // unmarked, so it rolls back.
        return "UPDATE OR ABORT `table_paster` SET `dataId` = ?,`id` = ?,`icon` = ?,`name` = ?,`typeId` = ?,`bitmap` = ?,`sortNumber` = ? WHERE `dataId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PasterEntity value) {
        stmt.bindLong(1, value.getDataId());
        stmt.bindLong(2, value.getId());
        if (value.getIcon() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIcon());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        stmt.bindLong(5, value.getTypeId());
        if (value.getBitmap() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBitmap());
        }
        stmt.bindLong(7, value.getSortNumber());
        // Parameter 8 is the WHERE key, so the updated row is the one holding the entity's current
        // dataId, and setting dataId to that same value keeps the key.
        stmt.bindLong(8, value.getDataId());
      }
    };
  }

  @Override
  public void addPaster(PasterEntity... paster) {
    __db.beginTransaction();
    try {
      // All stickers are inserted in one transaction, so if the third of five fails, the first two
      // are rolled back as well. No row ids are returned from here.
      __insertionAdapterOfPasterEntity.insert(paster);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePaster(List<PasterEntity> paster) {
    __db.beginTransaction();
    try {
      // Performs the same delete as the varargs overload but takes a List; an empty list deletes
      // nothing.
      __deletionAdapterOfPasterEntity.handleMultiple(paster);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int getPasterCount(int typeId) {
    // COUNT(*) always yields one row, so the else branch runs only for an unexpected empty cursor.
    // For example, three stickers with typeId 4 give 3, and none give 0.
    final String _sql = "SELECT COUNT(*) FROM table_paster WHERE typeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, typeId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PasterEntity> queryPaster() {
    // There is no ORDER BY, so rows arrive in whatever order SQLite scans them;
    // queryPasterByTypeId is the query that sorts.
    final String _sql = "SELECT * FROM table_paster";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfDataId = _cursor.getColumnIndexOrThrow("dataId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("typeId");
      final int _cursorIndexOfBitmap = _cursor.getColumnIndexOrThrow("bitmap");
      final int _cursorIndexOfSortNumber = _cursor.getColumnIndexOrThrow("sortNumber");
      // The list is sized from the cursor's row count, so it does not have to grow while being
      // filled.
      final List<PasterEntity> _result = new ArrayList<PasterEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        PasterEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpIcon;
        _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        final String _tmpBitmap;
        _tmpBitmap = _cursor.getString(_cursorIndexOfBitmap);
        final int _tmpSortNumber;
        _tmpSortNumber = _cursor.getInt(_cursorIndexOfSortNumber);
        // The constructor takes every column except dataId, so dataId is set afterwards; without
        // it the entity would lack the key that update and delete match on.
        _item = new PasterEntity(_tmpId,_tmpIcon,_tmpName,_tmpTypeId,_tmpBitmap,_tmpSortNumber);
        final int _tmpDataId;
        _tmpDataId = _cursor.getInt(_cursorIndexOfDataId);
        _item.setDataId(_tmpDataId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PasterEntity> queryPasterByTypeId(int typeId) {
    // Returns the rows of one type ordered by sortNumber ascending; for example, sortNumber values
    // 2, 0, 1 come back as 0, 1, 2, and rows with equal sortNumber have no defined order.
    final String _sql = "SELECT * FROM table_paster WHERE typeId = ? ORDER BY sortNumber ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, typeId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are looked up by name, so a missing column throws instead of filling a field from
      // the wrong one.
      final int _cursorIndexOfDataId = _cursor.getColumnIndexOrThrow("dataId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("typeId");
      final int _cursorIndexOfBitmap = _cursor.getColumnIndexOrThrow("bitmap");
      final int _cursorIndexOfSortNumber = _cursor.getColumnIndexOrThrow("sortNumber");
      final List<PasterEntity> _result = new ArrayList<PasterEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        PasterEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpIcon;
        _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        final String _tmpBitmap;
        _tmpBitmap = _cursor.getString(_cursorIndexOfBitmap);
        final int _tmpSortNumber;
        _tmpSortNumber = _cursor.getInt(_cursorIndexOfSortNumber);
        _item = new PasterEntity(_tmpId,_tmpIcon,_tmpName,_tmpTypeId,_tmpBitmap,_tmpSortNumber);
        final int _tmpDataId;
        _tmpDataId = _cursor.getInt(_cursorIndexOfDataId);
        _item.setDataId(_tmpDataId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updatePaster(PasterEntity... paster) {
    __db.beginTransaction();
    try {
      // Each entity is updated by its dataId; an entity whose dataId matches no row changes
      // nothing and raises no error.
      __updateAdapterOfPasterEntity.handleMultiple(paster);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePaster(PasterEntity... paster) {
    __db.beginTransaction();
    try {
      // Deletes every given sticker by dataId inside one transaction, so a failure rolls back the
      // whole batch.
      __deletionAdapterOfPasterEntity.handleMultiple(paster);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
