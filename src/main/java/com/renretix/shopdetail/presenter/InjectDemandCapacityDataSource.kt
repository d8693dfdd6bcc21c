/*
 * Turns a Koin lookup of DemandCapacityDataSource into a no-argument function; each invocation
 * asks the stored scope again, passing the optional qualifier and parameters through unchanged.
 */
package com.renretix.shopdetail.presenter

import com.renretix.detail.businesslogic.datasource.DemandCapacityDataSource
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class InjectDemandCapacityDataSource(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<DemandCapacityDataSource> {
    override fun invoke(): DemandCapacityDataSource = this.scope.get(DemandCapacityDataSource::class, this.qualifier, this.parameters)
}
