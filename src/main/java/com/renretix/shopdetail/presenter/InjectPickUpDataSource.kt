/*
 * Lets callers obtain PickUpDataSource lazily from a Koin scope by invoking this function, which
 * forwards its stored qualifier and parameters to every lookup.
 */
package com.renretix.shopdetail.presenter

import com.renretix.models.shop.datasource.PickUpDataSource
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class InjectPickUpDataSource(
        private val scope: Scope,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?
) : Function0<PickUpDataSource> {
    override fun invoke(): PickUpDataSource = this.scope.get(PickUpDataSource::class, this.qualifier, this.parameters)
}
