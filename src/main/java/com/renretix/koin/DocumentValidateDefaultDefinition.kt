/*
 * Koin definition producing a DocumentValidateDefault that wraps the CompanyDocumentValidator
 * resolved from the calling scope; the definition parameters are never read, so callers cannot
 * pass a different validator at injection time.
 */
package com.renretix.koin

import com.renretix.utils.documentvalidate.DocumentValidateDefault
import com.renretix.utils.documentvalidate.validator.CompanyDocumentValidator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DocumentValidateDefaultDefinition : Function2<Scope, DefinitionParameters, DocumentValidateDefault> {
    override fun invoke(scope: Scope, params: DefinitionParameters): DocumentValidateDefault =
        DocumentValidateDefault(
            scope.get<CompanyDocumentValidator>(),
        )
}
