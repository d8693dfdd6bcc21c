package com.renretix.koin

import com.renretix.utils.documentvalidate.DocumentValidateColombia


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DocumentValidateColombiaProvider : Function2<Scope, DefinitionParameters, DocumentValidateColombia> {

    /**
     * Unlike the other country validators here, this one needs a CompanyDocumentValidator resolved from the
     * scope.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = DocumentValidateColombia(
        companyDocumentValidator = scope.get()
    )
}
