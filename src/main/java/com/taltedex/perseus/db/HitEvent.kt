/*
 * Joins one cached timestamp row with every HitEventValues row that shares its timestamp. Room
 * fills both fields when a DAO query returns HitEvent.
 */
package com.taltedex.perseus.db

import androidx.room.Embedded
import androidx.room.Relation

class HitEvent {
    @Embedded
    var eventTimestamp: HitEventTimestamp? = null

    @Relation(
        parentColumn = TIMESTAMP_COLUMN,
        entityColumn = TIMESTAMP_COLUMN
    )
    var eventValues: List<HitEventValues> = mutableListOf()

    companion object {
        private const val TIMESTAMP_COLUMN = "timestamp"
    }

}
