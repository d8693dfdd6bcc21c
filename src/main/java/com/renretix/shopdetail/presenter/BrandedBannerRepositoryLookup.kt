/*
 * Provides a BrandedBannerRepository on demand. Each call to invoke asks the Koin scope for it
 * with the qualifier and parameters captured at construction.
 */
package com.renretix.shopdetail.presenter

import com.renretix.ncr_banners.businesslogic.repositories.BrandedBannerRepository
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal class BrandedBannerRepositoryLookup(private val scope: Scope, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : Function0<BrandedBannerRepository> {
    /**
     * A null qualifier or null parameters are passed to scope.get unchanged.
     */
    override fun invoke(): BrandedBannerRepository = scope.get(BrandedBannerRepository::class, qualifier, parameters)
}
