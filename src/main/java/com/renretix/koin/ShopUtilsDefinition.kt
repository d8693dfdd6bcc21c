/*
 * Koin factory function that creates ShopUtils from the scope's Context and models Session, passed
 * in that order. The definition parameters are unused.
 */
package com.renretix.koin

import android.content.Context
import com.renretix.models.models.Session
import com.renretix.utils.ShopUtils
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ShopUtilsDefinition : Function2<Scope, DefinitionParameters, ShopUtils> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): ShopUtils {
        return ShopUtils(scope.get<Context>(), scope.get<Session>())
    }
}
