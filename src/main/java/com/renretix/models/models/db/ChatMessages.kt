/*
 * Room row in table chat that ties one message text to an orderId. An id of 0 lets Room assign the
 * key.
 */
package com.renretix.models.models.db

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.renretix.models.extensions.empty

@Entity(tableName = "chat")
class ChatMessages(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var orderId: Long = 0L,
    var message: String = String.empty()
)
