package com.renretix.models.state

/**
 * The app's current state as the features read it.
 */
interface CurrentStateRepository {
    suspend fun withProductPriceSubsidized(): Boolean?
}
