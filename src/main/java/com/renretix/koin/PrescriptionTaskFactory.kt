/*
 * Builds a PrescriptionTask for Koin, passing it the ConnectionManagerProvider resolved from the
 * scope that the definition lambda supplies to invoke, once per call.
 */
package com.renretix.koin

import com.renretix.prescription.PrescriptionTask
import com.renretix.services.core.connection.ConnectionManagerProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PrescriptionTaskFactory : Function2<Scope, DefinitionParameters, PrescriptionTask> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PrescriptionTask {
        return PrescriptionTask(scope.get<ConnectionManagerProvider>())
    }
}
