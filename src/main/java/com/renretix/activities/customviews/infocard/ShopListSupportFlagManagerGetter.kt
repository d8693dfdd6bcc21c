/*
 * Wraps a Koin scope, qualifier and parameters as a function that resolves
 * ShopListSupportFlagManager from that scope on each call, so the lookup happens at call time
 * rather than at construction.
 */
package com.renretix.activities.customviews.infocard

import com.renretix.shoplist.businesslogic.managers.ShopListSupportFlagManager

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal class ShopListSupportFlagManagerGetter(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ShopListSupportFlagManager {

    override fun invoke(): ShopListSupportFlagManager = scope.get(
        ShopListSupportFlagManager::class,
        qualifier,
        parameters
    )
}
