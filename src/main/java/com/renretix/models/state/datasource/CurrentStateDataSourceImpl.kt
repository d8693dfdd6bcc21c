/*
 * Answers the subsidized-price query by reading isFwfPriceSubsidizedProduct from the injected
 * CurrentState on each call.
 */
package com.renretix.models.state.datasource

import com.renretix.models.models.shopping.CurrentState

class CurrentStateDataSourceImpl(
    private val currentState: CurrentState
) : CurrentStateDataSource {

    override suspend fun withProductPriceSubsidized(): Boolean =
        currentState.isFwfPriceSubsidizedProduct

}
