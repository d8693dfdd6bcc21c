package com.renretix.models.models.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.renretix.models.extensions.empty

/**
 * An order to remind the user of. An id of 0 lets Room generate the key on insert.
 */
@Entity(tableName = "orderreminderviewmodel")
class OrderReminder(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var orderId: Long = 0L,
    var shopName: String = String.empty(),
    var deeplink: String = String.empty()
)
