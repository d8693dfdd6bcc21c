/*
 * Koin factory that returns a new CompanyDocumentValidator from its no-argument constructor on
 * each call, reading nothing from the scope or parameters.
 */
package com.renretix.koin

import com.renretix.utils.documentvalidate.validator.CompanyDocumentValidator


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CompanyDocumentValidatorProvider : Function2<Scope, DefinitionParameters, CompanyDocumentValidator> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters) = CompanyDocumentValidator()
}
