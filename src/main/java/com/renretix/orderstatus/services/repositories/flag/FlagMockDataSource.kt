/*
 * Declares the flag reads answered locally; only the connection-error check is a suspend function.
 */
package com.renretix.orderstatus.services.repositories.flag

interface FlagMockDataSource {
    suspend fun isErrorConnectionEnabled(): Boolean
    fun isChatEnabled(): Boolean
    fun isCourierOrderStatusEnabled(): Boolean
    fun isNewVerticalsReview(): Boolean
}
