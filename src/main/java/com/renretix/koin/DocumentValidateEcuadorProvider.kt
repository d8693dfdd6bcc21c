/*
 * Koin factory that creates a DocumentValidateEcuador with no dependencies; it reads neither the
 * scope nor the definition parameters.
 */
package com.renretix.koin

import com.renretix.utils.documentvalidate.DocumentValidateEcuador


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DocumentValidateEcuadorProvider : Function2<Scope, DefinitionParameters, DocumentValidateEcuador> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters) = DocumentValidateEcuador()
}
