package com.renretix.models.models.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * A text the user searched for in a vertical. A uid of 0 lets Room generate the key on insert.
 */
@Entity
class RecentlySearchText(
    var text: String?,
    var updatedDate: Date,
    var userId: Long,
    var vertical: String?
) {
    @PrimaryKey(autoGenerate = true)
    var uid: Int = 0
}
