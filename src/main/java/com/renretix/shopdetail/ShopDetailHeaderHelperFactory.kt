/*
 * Holds a Koin scope plus lookup options and yields ShopHeaderHelper only when invoked, so the
 * helper is created lazily.
 */
package com.renretix.shopdetail

import com.renretix.shopdetail.header.ShopHeaderHelper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Resolves [ShopHeaderHelper] from the given Koin scope when invoked.
 */
internal class ShopDetailHeaderHelperFactory(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : Function0<ShopHeaderHelper> {
    /**
     * Every invocation performs a fresh scope lookup.
     */
    override fun invoke(): ShopHeaderHelper =
        scope.get(ShopHeaderHelper::class, qualifier, parameters)
}
