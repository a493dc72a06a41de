/*
 * Stores, changes, removes and reads paster type rows in table_paster_type through a Room
 * database. The constructor builds three statement adapters on the same database. Each write
 * method wraps one adapter call in a transaction. The two read methods run a query, copy each
 * cursor row into a PasterTypeEntity and close the cursor before returning. dataId is the column
 * that deletes and updates match on, while queryPasterTypeById matches id instead.
 */
package cn.milalia.jj_print.db.user;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.milalia.jj_print.db.entity.PasterTypeEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PaterTypeParamsDao_Impl implements PaterTypeParamsDao {
  // Database shared by all three adapters and both queries; every transaction and cursor opened
  // here goes through it.
  private final RoomDatabase __db;

  // Writes one entity as a row and replaces on conflict; only addPasterType uses it.
  private final EntityInsertionAdapter __insertionAdapterOfPasterTypeEntity;

  // Deletes the row whose dataId equals the entity's dataId; both deletePasterType overloads share
  // it.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPasterTypeEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPasterTypeEntity;

  public PaterTypeParamsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPasterTypeEntity = new EntityInsertionAdapter<PasterTypeEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a dataId of 0 into NULL, so an entity whose dataId is still 0 is not
        // stored with 0 as its key, while dataId 5 is written as 5; OR REPLACE lets an insert that
        // conflicts with an existing row overwrite it instead of failing.
        return "INSERT OR REPLACE INTO `table_paster_type`(`dataId`,`id`,`icon`,`name`,`version`,`bitmap`,`downIcon`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PasterTypeEntity value) {
        // Placeholders are numbered from 1 in the column order of the query above; each text field
        // binds NULL explicitly when its getter returns null.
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
        stmt.bindLong(5, value.getVersion());
        if (value.getBitmap() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBitmap());
        }
        if (value.getDownIcon() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDownIcon());
        }
      }
    };
    this.__deletionAdapterOfPasterTypeEntity = new EntityDeletionOrUpdateAdapter<PasterTypeEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `table_paster_type` WHERE `dataId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PasterTypeEntity value) {
        stmt.bindLong(1, value.getDataId());
      }
    };
    this.__updateAdapterOfPasterTypeEntity = new EntityDeletionOrUpdateAdapter<PasterTypeEntity>(__db) {
      @Override
      public String createQuery() {
        // dataId appears twice: placeholder 1 sets it and placeholder 8 selects the row, so a row
        // is rewritten in place under its existing dataId; an entity whose dataId matches no row
        // changes nothing, and OR ABORT stops the statement on a constraint conflict.
        return "UPDATE OR ABORT `table_paster_type` SET `dataId` = ?,`id` = ?,`icon` = ?,`name` = ?,`version` = ?,`bitmap` = ?,`downIcon` = ? WHERE `dataId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PasterTypeEntity value) {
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
        stmt.bindLong(5, value.getVersion());
        if (value.getBitmap() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBitmap());
        }
        if (value.getDownIcon() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDownIcon());
        }
        // Binds the WHERE placeholder; an unbound placeholder is NULL and would match no row.
        stmt.bindLong(8, value.getDataId());
      }
    };
  }

  @Override
  public long addPasterType(PasterTypeEntity pasterType) {
    // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction rolls
    // the insert back.
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the inserted row.
      long _result = __insertionAdapterOfPasterTypeEntity.insertAndReturnId(pasterType);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePasterType(List<PasterTypeEntity> pasterType) {
    __db.beginTransaction();
    try {
      // Each entity is deleted in turn inside this one transaction, so a failure partway undoes
      // the earlier deletes; an empty list commits with no change.
      __deletionAdapterOfPasterTypeEntity.handleMultiple(pasterType);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PasterTypeEntity> queryPasterType() {
    // Rows come back in ascending dataId order.
    final String _sql = "SELECT * FROM table_paster_type ORDER BY dataId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfDataId = _cursor.getColumnIndexOrThrow("dataId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfBitmap = _cursor.getColumnIndexOrThrow("bitmap");
      final int _cursorIndexOfDownIcon = _cursor.getColumnIndexOrThrow("downIcon");
      // Sized from the cursor's row count; an empty table yields an empty list, not null.
      final List<PasterTypeEntity> _result = new ArrayList<PasterTypeEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PasterTypeEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpIcon;
        _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final String _tmpBitmap;
        _tmpBitmap = _cursor.getString(_cursorIndexOfBitmap);
        final String _tmpDownIcon;
        _tmpDownIcon = _cursor.getString(_cursorIndexOfDownIcon);
        // The constructor takes no dataId, so dataId is read separately and set afterwards.
        _item = new PasterTypeEntity(_tmpId,_tmpIcon,_tmpName,_tmpVersion,_tmpBitmap,_tmpDownIcon);
        final int _tmpDataId;
        _tmpDataId = _cursor.getInt(_cursorIndexOfDataId);
        _item.setDataId(_tmpDataId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PasterTypeEntity queryPasterTypeById(int id) {
    // Matches the id column, not dataId; if several rows share the id, only the first row the
    // cursor returns is used.
    final String _sql = "SELECT * FROM table_paster_type WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfDataId = _cursor.getColumnIndexOrThrow("dataId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfBitmap = _cursor.getColumnIndexOrThrow("bitmap");
      final int _cursorIndexOfDownIcon = _cursor.getColumnIndexOrThrow("downIcon");
      final PasterTypeEntity _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpIcon;
        _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final String _tmpBitmap;
        _tmpBitmap = _cursor.getString(_cursorIndexOfBitmap);
        final String _tmpDownIcon;
        _tmpDownIcon = _cursor.getString(_cursorIndexOfDownIcon);
        _result = new PasterTypeEntity(_tmpId,_tmpIcon,_tmpName,_tmpVersion,_tmpBitmap,_tmpDownIcon);
        final int _tmpDataId;
        _tmpDataId = _cursor.getInt(_cursorIndexOfDataId);
        _result.setDataId(_tmpDataId);
      } else {
        // When no row has this id, the method returns null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updatePasterType(PasterTypeEntity... pasterType) {
    __db.beginTransaction();
    try {
      // All updates share one transaction, so they are committed together or not at all.
      __updateAdapterOfPasterTypeEntity.handleMultiple(pasterType);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePasterType(PasterTypeEntity... pasterType) {
    __db.beginTransaction();
    try {
      // Same delete as the list overload, taking the entities as varargs.
      __deletionAdapterOfPasterTypeEntity.handleMultiple(pasterType);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
