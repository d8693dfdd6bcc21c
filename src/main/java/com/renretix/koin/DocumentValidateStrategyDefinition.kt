/*
 * Koin definition that assembles a DocumentValidateStrategy from five validators, each resolved by
 * type from the calling scope: the Ecuador, Colombia, República Dominicana and Bolivia variants
 * plus the default one. Every one of those five types needs its own registered definition, because
 * any lookup that fails makes the whole strategy unresolvable. The definition parameters are
 * ignored.
 */
package com.renretix.koin

import com.renretix.utils.documentvalidate.DocumentValidateBolivia
import com.renretix.utils.documentvalidate.DocumentValidateColombia
import com.renretix.utils.documentvalidate.DocumentValidateDefault
import com.renretix.utils.documentvalidate.DocumentValidateEcuador
import com.renretix.utils.documentvalidate.DocumentValidateRepublicaDominicana
import com.renretix.utils.documentvalidate.DocumentValidateStrategy
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DocumentValidateStrategyDefinition : Function2<Scope, DefinitionParameters, DocumentValidateStrategy> {
    override fun invoke(scope: Scope, params: DefinitionParameters): DocumentValidateStrategy =
        DocumentValidateStrategy(
            scope.get<DocumentValidateEcuador>(),
            scope.get<DocumentValidateColombia>(),
            scope.get<DocumentValidateRepublicaDominicana>(),
            scope.get<DocumentValidateBolivia>(),
            scope.get<DocumentValidateDefault>(),
        )
}
