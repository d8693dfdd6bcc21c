/*
 * Answers every flag check with a fixed true, with no network call and no real suspension.
 */
package com.renretix.orderstatus.services.repositories.flag

class FlagMockDataSourceImpl : FlagMockDataSource {
    override suspend fun isErrorConnectionEnabled(): Boolean = true
    override fun isChatEnabled(): Boolean = true
    override fun isCourierOrderStatusEnabled(): Boolean = true
    override fun isNewVerticalsReview(): Boolean = true
}
