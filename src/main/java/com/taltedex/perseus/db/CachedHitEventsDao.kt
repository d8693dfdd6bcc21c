/*
 * Room access for cached hit events. Each hit is stored as one timestamp row plus key-value rows,
 * read back together as HitEvent, and deleted by timestamp.
 */
package com.taltedex.perseus.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Single

@Dao
interface CachedHitEventsDao {

    /**
     * Transaction makes the parent query and the Relation query for each HitEvent's values run
     * against one consistent snapshot.
     */
    @Query("SELECT * FROM ${HitEventTimestamp.TABLE_NAME}")
    @Transaction
    fun getHitEvents(): Single<List<HitEvent>>

    @Insert(onConflict = REPLACE)
    fun insertEventValues(tagValues: List<HitEventValues>)

    /**
     * REPLACE means a hit with an existing timestamp overwrites that row.
     */
    @Insert(onConflict = REPLACE)
    fun insertEventTimestamp(tagTimestamp: HitEventTimestamp)

    @Query("DELETE FROM ${HitEventTimestamp.TABLE_NAME}")
    fun deleteAll()

    @Query("DELETE FROM ${HitEventTimestamp.TABLE_NAME} WHERE timestamp IN (:timestamps)")
    fun deleteHits(timestamps: List<Long>)
}
