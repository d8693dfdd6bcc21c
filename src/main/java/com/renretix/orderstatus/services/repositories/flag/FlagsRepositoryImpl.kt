/*
 * Routes each flag read to the network or the mock source, chosen by one mutable field that
 * enableMockMode sets. Until that method is called, every read goes to the network source. After
 * enableMockMode(true), all four reads return true from the mock.
 */
package com.renretix.orderstatus.services.repositories.flag

class FlagsRepositoryImpl(
    private val flagNetworkDataSource: FlagNetworkDataSource,
    private val flagMockDataSource: FlagMockDataSource,
) : FlagsRepository {

    /**
     * Read on every call, so a change takes effect from the next read; it starts false.
     */
    private var isMockMode = false

    override fun enableMockMode(enableMockMode: Boolean) {
        isMockMode = enableMockMode
    }

    override suspend fun isErrorConnectionEnabled(): Boolean {
        // This branch tests the negated field, unlike the other three, but picks the same source
        // for each mode.
        return if (!isMockMode) {
            flagNetworkDataSource.isErrorConnectionEnabled()
        } else {
            flagMockDataSource.isErrorConnectionEnabled()
        }
    }

    override suspend fun isChatEnable(): Boolean {
        return if (isMockMode) {
            flagMockDataSource.isChatEnabled()
        } else {
            flagNetworkDataSource.isChatEnabled()
        }
    }

    override suspend fun isCourierOrderStatusEnabled(): Boolean {
        return if (isMockMode) {
            flagMockDataSource.isCourierOrderStatusEnabled()
        } else {
            flagNetworkDataSource.isCourierOrderStatusEnabled()
        }
    }

    override suspend fun isNewVerticalsReview(): Boolean {
        return if (isMockMode) {
            flagMockDataSource.isNewVerticalsReview()
        } else {
            flagNetworkDataSource.isNewVerticalsReview()
        }
    }
}
