/*
 * Wraps a Koin scope, qualifier and parameters as a function that resolves ShopUtils from that
 * scope each time it is invoked, deferring the lookup until needed.
 */
package com.renretix.activities.customviews.infocard

import com.renretix.utils.ShopUtils

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal class ShopUtilsGetter(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ShopUtils {

    override fun invoke(): ShopUtils = scope.get(
        ShopUtils::class,
        qualifier,
        parameters
    )
}
