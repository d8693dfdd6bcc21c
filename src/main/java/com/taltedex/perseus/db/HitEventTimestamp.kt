/*
 * Parent row of a cached hit. Its creation time in milliseconds is the primary key, so hits
 * created in the same millisecond collide.
 */
package com.taltedex.perseus.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = HitEventTimestamp.TABLE_NAME)
data class HitEventTimestamp(
    @PrimaryKey
    val timestamp: Long = System.currentTimeMillis()
) {
    companion object {
        const val TABLE_NAME = "tracking_perseus_events"
    }
}
