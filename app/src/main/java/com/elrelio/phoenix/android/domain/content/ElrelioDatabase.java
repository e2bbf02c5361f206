/*
 * Declares a Room database at schema version 1 with a single table of cached news beans, and the
 * DAO whose methods insert, update, delete and look up those rows.
 */
package com.elrelio.phoenix.android.domain.content;

import androidx.room.Dao;
import androidx.room.Database;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RoomDatabase;
import androidx.room.Update;

import com.elrelio.phoenix.android.domain.bean.news.CachedNewsBean;

import java.util.List;

@Database(entities = {CachedNewsBean.class}, version = 1)
public abstract class ElrelioDatabase extends RoomDatabase {

    public abstract CachedNewsDao cachedNewsDao();

    @Dao
    public interface CachedNewsDao {
        @Insert(onConflict = OnConflictStrategy.ABORT)
        void insertAll(List<CachedNewsBean> news);

        @Delete
        void delete(CachedNewsBean news);

        @Update(onConflict = OnConflictStrategy.ABORT)
        void update(CachedNewsBean news);

        @Query("DELETE FROM news")
        void deleteAll();

        /**
         * LIKE treats % and _ in the argument as wildcards and matches ASCII letters
         * case-insensitively; only one bean is returned even if several rows match.
         */
        @Query("SELECT * FROM news WHERE id LIKE :id")
        CachedNewsBean getFromId(String id);

        /**
         * Rows with order -1 or lower are left out, and the rest come back in ascending order.
         */
        @Query("SELECT * FROM news WHERE `order` > -1 ORDER BY `order`")
        List<CachedNewsBean> getAll();

        @Query("SELECT * FROM news WHERE shared_by LIKE :sharedId")
        CachedNewsBean getFromSharedId(String sharedId);

    }
}
