/*
 * Room DAO for recent searches within a shop: it inserts, deletes and updates one entry, and reads
 * all entries of one user in one shop, newest update first, with no limit on their number.
 */
package com.renretix.servicecore.internal.dao.clients

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.renretix.models.models.db.ShopRecentlySearch
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface ShopRecentlySearchDao {

    @Insert
    fun insert(item: ShopRecentlySearch): Completable

    @Delete
    fun delete(item: ShopRecentlySearch): Completable

    @Update
    fun update(item: ShopRecentlySearch): Completable

    @Query("SELECT * FROM shoprecentlysearch WHERE userId=:userId AND shopId=:shopId ORDER BY updatedDate DESC")
    fun getShopRecentlySearch(userId: Long, shopId: Long): Single<List<ShopRecentlySearch>>
}
