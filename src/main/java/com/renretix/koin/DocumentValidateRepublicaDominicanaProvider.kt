/*
 * Koin factory that creates a DocumentValidateRepublicaDominicana with no dependencies; it reads
 * neither the scope nor the definition parameters on any call.
 */
package com.renretix.koin

import com.renretix.utils.documentvalidate.DocumentValidateRepublicaDominicana


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DocumentValidateRepublicaDominicanaProvider : Function2<Scope, DefinitionParameters, DocumentValidateRepublicaDominicana> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters) = DocumentValidateRepublicaDominicana()
}
