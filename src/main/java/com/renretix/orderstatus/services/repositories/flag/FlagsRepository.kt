/*
 * Declares the flag reads used by order status, plus a switch that chooses mock or network
 * answers.
 */
package com.renretix.orderstatus.services.repositories.flag

interface FlagsRepository {
    suspend fun isChatEnable(): Boolean
    suspend fun isCourierOrderStatusEnabled(): Boolean
    suspend fun isErrorConnectionEnabled(): Boolean
    suspend fun isNewVerticalsReview(): Boolean
    fun enableMockMode(enableMockMode : Boolean)
}
