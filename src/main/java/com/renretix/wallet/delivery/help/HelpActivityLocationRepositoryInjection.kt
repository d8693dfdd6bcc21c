/*
 * Defers lookup of a LocationDataRepository to Koin's root scope, passing along the stored
 * qualifier and parameter factory. Each invoke is a new lookup, so whether the same instance comes
 * back depends on the Koin definition.
 */
package com.renretix.wallet.delivery.help

import android.content.ComponentCallbacks
import com.renretix.models.location.repositories.LocationDataRepository
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class HelpActivityLocationRepositoryInjection(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> DefinitionParameters)?) :
    Function0<LocationDataRepository> {
    override fun invoke(): LocationDataRepository = with(callbacks) { getKoin().rootScope.get(qualifier, parameters) }
}
