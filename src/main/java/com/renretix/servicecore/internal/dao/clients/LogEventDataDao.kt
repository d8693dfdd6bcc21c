/*
 * Room DAO for EventData log rows: it inserts one row or a list, clears the whole table
 * synchronously, and offers one Observable per event type that re-emits when the table changes.
 */
package com.renretix.servicecore.internal.dao.clients

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.renretix.models.models.db.EventData
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * The debug log: each getter reads one type of EventData (EXCEPTION, TRACKING, SERVICE, FWF),
 * newest first.
 */
@Dao
interface LogEventDataDao {

    @Insert
    fun insert(eventData: List<EventData>): Completable

    @Insert
    fun insert(eventData: EventData): Completable

    @Query("DELETE FROM EventData")
    fun clearData()

    /**
     * The type values enter the SQL through string templates, so EventData's constants must be
     * compile-time constants for the annotation to accept them.
     */
    @Query("SELECT * FROM EventData WHERE type = ${EventData.EXCEPTION} ORDER BY date DESC")
    fun getExceptionsData(): Observable<List<EventData>>

    @Query("SELECT * FROM EventData WHERE type = ${EventData.TRACKING} ORDER BY date DESC")
    fun getEventData(): Observable<List<EventData>>

    @Query("SELECT * FROM EventData WHERE type = ${EventData.SERVICE} ORDER BY date DESC")
    fun getRequestsData(): Observable<List<EventData>>

    @Query("SELECT * FROM EventData WHERE type = ${EventData.FWF} ORDER BY date DESC")
    fun getFwfData(): Observable<List<EventData>>
}
