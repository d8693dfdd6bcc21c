/*
 * Room DAO for table_vertical: insert saves a list and replaces rows that conflict, clearData
 * empties the table on the calling thread, and getVerticals re-emits the whole table whenever it
 * changes.
 */
package com.renretix.servicecore.internal.dao.clients

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.renretix.models.models.db.vertical.VerticalEntity
import io.reactivex.Completable
import io.reactivex.Observable

@Dao
interface VerticalDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(verticals: List<VerticalEntity>): Completable

    @Query("DELETE FROM table_vertical")
    fun clearData()

    @Query("SELECT * FROM table_vertical")
    fun getVerticals(): Observable<List<VerticalEntity>>
}
