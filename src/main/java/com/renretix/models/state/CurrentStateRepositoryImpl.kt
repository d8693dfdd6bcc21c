/*
 * Repository layer that forwards the subsidized-price flag query to the injected data source and
 * passes its result through unchanged.
 */
package com.renretix.models.state

import com.renretix.models.state.datasource.CurrentStateDataSource

class CurrentStateRepositoryImpl(
    private val currentStateDataSource: CurrentStateDataSource
) : CurrentStateRepository {

    override suspend fun withProductPriceSubsidized(): Boolean? =
        currentStateDataSource.withProductPriceSubsidized()

}
