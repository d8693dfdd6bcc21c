package com.renretix.models.state.datasource

/**
 * Where CurrentStateRepository reads the current state from.
 */
interface CurrentStateDataSource {
    suspend fun withProductPriceSubsidized(): Boolean?
}
