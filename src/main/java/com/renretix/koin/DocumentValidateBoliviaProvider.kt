/*
 * Koin factory that creates a DocumentValidateBolivia with no dependencies; it reads neither the
 * scope nor the definition parameters.
 */
package com.renretix.koin

import com.renretix.utils.documentvalidate.DocumentValidateBolivia


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DocumentValidateBoliviaProvider : Function2<Scope, DefinitionParameters, DocumentValidateBolivia> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters) = DocumentValidateBolivia()
}
