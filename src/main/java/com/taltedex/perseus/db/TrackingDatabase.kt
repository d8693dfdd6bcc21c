/*
 * Room database declaring both hit tables at schema version 1 and exposing their DAO.
 */
package com.taltedex.perseus.db

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [
        HitEventTimestamp::class,
        HitEventValues::class
    ],
    version = 1
)
abstract class TrackingDatabase : RoomDatabase() {
    abstract fun cachedHitEventsDao(): CachedHitEventsDao
}
