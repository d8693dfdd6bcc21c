/*
 * One key-value pair of a hit, linked by timestamp. An id of 0 lets Room generate the key.
 */
package com.taltedex.perseus.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class HitEventValues(
    val timestamp: Long,
    val key: String,
    val value: String,
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0
)
