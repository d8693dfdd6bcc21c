/*
 * Declares the four flag reads answered remotely, each suspending until its result is known.
 */
package com.renretix.orderstatus.services.repositories.flag

interface FlagNetworkDataSource {
    suspend fun isErrorConnectionEnabled(): Boolean
    suspend fun isChatEnabled(): Boolean
    suspend fun isCourierOrderStatusEnabled(): Boolean
    suspend fun isNewVerticalsReview(): Boolean
}
