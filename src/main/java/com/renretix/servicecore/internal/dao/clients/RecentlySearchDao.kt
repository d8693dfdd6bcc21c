/*
 * Room DAO for users' recent search texts; delete and update match rows by primary key, and each
 * call acts only when subscribed.
 */
package com.renretix.servicecore.internal.dao.clients

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.renretix.models.models.db.RecentlySearchText
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface RecentlySearchDao {

    @Insert
    fun insert(item: RecentlySearchText): Completable

    @Delete
    fun delete(item: RecentlySearchText): Completable

    @Update
    fun update(item: RecentlySearchText): Completable

    /**
     * Returns at most the six most recently updated texts; a null vertical matches no row, since =
     * NULL is never true in SQL.
     */
    @Query("SELECT * FROM recentlysearchtext WHERE userId=:uid AND vertical=:vertical ORDER BY updatedDate DESC LIMIT 6")
    fun getRecentlySearchText(uid: Long, vertical: String?): Single<List<RecentlySearchText>>

    @Query("SELECT * FROM recentlysearchtext WHERE text=:text AND userId=:uid")
    fun getSearchByText(text: String?, uid: Long): Single<RecentlySearchText>
}
