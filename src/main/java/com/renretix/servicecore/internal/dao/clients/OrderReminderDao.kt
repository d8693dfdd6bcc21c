/*
 * Room DAO for orderreminderviewmodel rows: insert replaces conflicting reminders, clearData
 * empties the table synchronously, and get re-emits the full table on each change.
 */
package com.renretix.servicecore.internal.dao.clients

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.renretix.models.models.db.OrderReminder
import io.reactivex.Completable
import io.reactivex.Observable

@Dao
interface OrderReminderDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg item: OrderReminder): Completable

    @Query("DELETE FROM orderreminderviewmodel")
    fun clearData()

    @Query("SELECT * FROM orderreminderviewmodel")
    fun get(): Observable<List<OrderReminder>>
}
