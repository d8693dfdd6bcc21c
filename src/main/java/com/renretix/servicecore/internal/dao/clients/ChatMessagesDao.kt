/*
 * Room DAO for chat rows keyed by order id: get reads an order's messages and insert adds one,
 * both only once subscribed, while clearData deletes them synchronously.
 */
package com.renretix.servicecore.internal.dao.clients

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.renretix.models.models.db.ChatMessages
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface ChatMessagesDao {

    @Query("DELETE FROM chat WHERE orderId=:orderId")
    fun clearData(orderId: Long)

    @Query("SELECT * FROM chat WHERE orderId=:orderId")
    fun get(orderId: Long): Single<List<ChatMessages>>

    @Insert
    fun insert(chatMessages: ChatMessages): Completable
}
