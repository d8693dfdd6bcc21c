package com.renretix.models.models.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * A text the user searched for inside one shop. An id of 0 lets Room generate the key on insert.
 */
@Entity(tableName = "shoprecentlysearch")
class ShopRecentlySearch(
    var text: String,
    var updatedDate: Date,
    var userId: Long,
    var shopId: Long
) {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
