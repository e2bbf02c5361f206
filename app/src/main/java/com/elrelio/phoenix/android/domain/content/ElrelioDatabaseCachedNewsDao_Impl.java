/*
 * Implements the cached-news DAO over a Room database. The constructor prepares an insert adapter,
 * a delete adapter, an update adapter and a shared DELETE-all statement. Each write method runs
 * its statement inside a transaction that commits only if no exception is thrown. The three read
 * methods bind their argument into a pooled query and map every column of the news table into a
 * CachedNewsBean in one fixed constructor order. Each read closes its cursor and releases its
 * query in a finally block, and the placeholder indexes must stay in step with the column lists in
 * the SQL.
 */
package com.elrelio.phoenix.android.domain.content;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elrelio.phoenix.android.domain.bean.news.CachedNewsBean;

import java.util.ArrayList;
import java.util.List;

public final class ElrelioDatabaseCachedNewsDao_Impl implements ElrelioDatabase.CachedNewsDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertionAdapterOfCachedNewsBean;

  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfCachedNewsBean;

  public final EntityDeletionOrUpdateAdapter __updateAdapterOfCachedNewsBean;

  /**
   * Reusable DELETE statement that deleteAll acquires and must hand back after use.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ElrelioDatabaseCachedNewsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholders 1 to 9 are bound in the column order of the INSERT: key, id, order, json, type,
    // comments, likes, liked and shared_by.
    this.__insertionAdapterOfCachedNewsBean = new EntityInsertionAdapter<CachedNewsBean>(__db) {
      @Override
      public String createQuery() {
        // An mKey of 0 is sent as NULL through nullif(?, 0), and any other key is inserted as
        // given. OR ABORT makes a constraint conflict throw instead of replacing the row.
        return "INSERT OR ABORT INTO `news`(`key`,`id`,`order`,`json`,`type`,`comments`,`likes`,`liked`,`shared_by`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CachedNewsBean value) {
        stmt.bindLong(1, value.mKey);
        // A null id is bound as SQL NULL rather than passed to bindString.
        if (value.mId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.mId);
        }
        stmt.bindLong(3, value.mOrder);
        if (value.mJson == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.mJson);
        }
        stmt.bindLong(5, value.mType);
        stmt.bindLong(6, value.mComments);
        stmt.bindLong(7, value.mLikes);
        final int _tmp;
        // Booleans are stored as 1 or 0, and the readers turn any nonzero value back into true.
        _tmp = value.mLiked ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.mSharedBy == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.mSharedBy);
        }
      }
    };
    this.__deletionAdapterOfCachedNewsBean = new EntityDeletionOrUpdateAdapter<CachedNewsBean>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on key alone, so a bean whose key no row has deletes nothing.
        return "DELETE FROM `news` WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CachedNewsBean value) {
        stmt.bindLong(1, value.mKey);
      }
    };
    this.__updateAdapterOfCachedNewsBean = new EntityDeletionOrUpdateAdapter<CachedNewsBean>(__db) {
      @Override
      public String createQuery() {
        // key appears both in SET and in WHERE, so the row is found by the bean's current key and
        // its key value stays the same.
        return "UPDATE OR ABORT `news` SET `key` = ?,`id` = ?,`order` = ?,`json` = ?,`type` = ?,`comments` = ?,`likes` = ?,`liked` = ?,`shared_by` = ? WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CachedNewsBean value) {
        stmt.bindLong(1, value.mKey);
        if (value.mId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.mId);
        }
        stmt.bindLong(3, value.mOrder);
        if (value.mJson == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.mJson);
        }
        stmt.bindLong(5, value.mType);
        stmt.bindLong(6, value.mComments);
        stmt.bindLong(7, value.mLikes);
        final int _tmp;
        _tmp = value.mLiked ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.mSharedBy == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.mSharedBy);
        }
        // Parameter 10 fills the WHERE clause with the same key bound at 1.
        stmt.bindLong(10, value.mKey);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears every row, including those with a negative order that getAll skips.
        final String _query = "DELETE FROM news";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole list in one transaction. If any row fails under OR ABORT, the exception
   * skips setTransactionSuccessful, and endTransaction rolls back the rows already inserted in
   * this call.
   */
  @Override
  public void insertAll(List<CachedNewsBean> news) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCachedNewsBean.insert(news);
      __db.setTransactionSuccessful();
    } finally {
      // Commits only if the transaction was marked successful and rolls back otherwise; being in
      // finally, it runs on every path.
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row whose key equals the bean's mKey; the bean's other fields play no part.
   */
  @Override
  public void delete(CachedNewsBean news) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCachedNewsBean.handle(news);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites all nine columns of the row that has the bean's key; an OR ABORT conflict throws and
   * rolls the transaction back.
   */
  @Override
  public void update(CachedNewsBean news) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCachedNewsBean.handle(news);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns the first row whose id matches the pattern, or null when none does. A null id binds
   * NULL, and LIKE NULL matches no row, so that case also returns null.
   */
  @Override
  public CachedNewsBean getFromId(String id) {
    final String _sql = "SELECT * FROM news WHERE id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Each column index is looked up by name once before reading, and a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
      final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
      final int _cursorIndexOfSharedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "shared_by");
      final CachedNewsBean _result;
      // Only the first row is read, and further matches are ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        final String _tmpJson;
        _tmpJson = _cursor.getString(_cursorIndexOfJson);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final int _tmpComments;
        _tmpComments = _cursor.getInt(_cursorIndexOfComments);
        final int _tmpLikes;
        _tmpLikes = _cursor.getInt(_cursorIndexOfLikes);
        final boolean _tmpLiked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLiked);
        _tmpLiked = _tmp != 0;
        final String _tmpSharedBy;
        _tmpSharedBy = _cursor.getString(_cursorIndexOfSharedBy);
        // The constructor takes its arguments in a different order from the columns: type, json,
        // id, order, shared_by, liked, likes, comments. Swapping two int arguments here would
        // still compile but would fill the wrong fields.
        _result = new CachedNewsBean(_tmpType,_tmpJson,_tmpId,_tmpOrder,_tmpSharedBy,_tmpLiked,_tmpLikes,_tmpComments);
        // The key is not a constructor argument, so it is set afterward; without this line the
        // bean would not carry its row key for a later update or delete.
        _result.mKey = _cursor.getLong(_cursorIndexOfKey);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are freed on every path, including when a column lookup
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * For example, rows with order 2, -1 and 0 come back as the beans with order 0 and then 2. An
   * empty table, or one where every order is negative, gives an empty list, never null.
   */
  @Override
  public List<CachedNewsBean> getAll() {
    final String _sql = "SELECT * FROM news WHERE `order` > -1 ORDER BY `order`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
      final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
      final int _cursorIndexOfSharedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "shared_by");
      // The capacity equals the matched row count, so adding every row needs no resizing.
      final List<CachedNewsBean> _result = new ArrayList<CachedNewsBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CachedNewsBean _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        final String _tmpJson;
        _tmpJson = _cursor.getString(_cursorIndexOfJson);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final int _tmpComments;
        _tmpComments = _cursor.getInt(_cursorIndexOfComments);
        final int _tmpLikes;
        _tmpLikes = _cursor.getInt(_cursorIndexOfLikes);
        final boolean _tmpLiked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLiked);
        _tmpLiked = _tmp != 0;
        final String _tmpSharedBy;
        _tmpSharedBy = _cursor.getString(_cursorIndexOfSharedBy);
        _item = new CachedNewsBean(_tmpType,_tmpJson,_tmpId,_tmpOrder,_tmpSharedBy,_tmpLiked,_tmpLikes,_tmpComments);
        _item.mKey = _cursor.getLong(_cursorIndexOfKey);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same mapping as getFromId but matches shared_by with LIKE. A row whose shared_by is
   * NULL never matches, and when several rows match only the first is returned.
   */
  @Override
  public CachedNewsBean getFromSharedId(String sharedId) {
    final String _sql = "SELECT * FROM news WHERE shared_by LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sharedId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sharedId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
      final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
      final int _cursorIndexOfSharedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "shared_by");
      final CachedNewsBean _result;
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        final String _tmpJson;
        _tmpJson = _cursor.getString(_cursorIndexOfJson);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final int _tmpComments;
        _tmpComments = _cursor.getInt(_cursorIndexOfComments);
        final int _tmpLikes;
        _tmpLikes = _cursor.getInt(_cursorIndexOfLikes);
        final boolean _tmpLiked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLiked);
        _tmpLiked = _tmp != 0;
        final String _tmpSharedBy;
        _tmpSharedBy = _cursor.getString(_cursorIndexOfSharedBy);
        // The argument order is the same as in getFromId and getAll; all three must change
        // together if the CachedNewsBean constructor changes.
        _result = new CachedNewsBean(_tmpType,_tmpJson,_tmpId,_tmpOrder,_tmpSharedBy,_tmpLiked,_tmpLikes,_tmpComments);
        _result.mKey = _cursor.getLong(_cursorIndexOfKey);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
