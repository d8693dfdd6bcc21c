/*
 * Builds an AgeValidationDataSourceImp for Koin from one dependency resolved out of the calling
 * scope; the definition parameters go unused.
 */
package com.renretix.koin

import com.renretix.agevalidation.AgeValidationDataSourceImp
import com.renretix.agevalidation.AgeValidationInstanceMaker


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AgeValidationDataSourceImpProvider : Function2<Scope, DefinitionParameters, AgeValidationDataSourceImp> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): AgeValidationDataSourceImp {
        // Creation fails at this call if the scope cannot resolve an AgeValidationInstanceMaker.
        val ageValidationInstanceMaker = scope.get<AgeValidationInstanceMaker>()

        return AgeValidationDataSourceImp(ageValidationInstanceMaker)
    }
}
