/*
 * Function-style lookup for BrandedBannerTracking. Each invocation resolves it from the stored
 * Koin scope using the qualifier and parameters given when this object was built.
 */
package com.renretix.shopdetail.presenter

import com.renretix.ncr_banners.businesslogic.tracking.BrandedBannerTracking
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class BrandedBannerTrackingLookup(private val scope: Scope, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : Function0<BrandedBannerTracking> {
    override fun invoke(): BrandedBannerTracking = scope.get(BrandedBannerTracking::class, qualifier, parameters)
}
