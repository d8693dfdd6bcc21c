/*
 * Creates an UploadUserPhotoTask for injection, using the ConnectionManagerProvider taken from the
 * Koin scope.
 */
package com.renretix.koin

import com.renretix.loyalties.tasks.UploadUserPhotoTask
import com.renretix.services.core.connection.ConnectionManagerProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UploadUserPhotoTaskDefinition :
    Function2<Scope, DefinitionParameters, UploadUserPhotoTask> {
    /**
     * The parameters argument is unused, so nothing passed at resolution time reaches the task.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UploadUserPhotoTask {
        return UploadUserPhotoTask(scope.get<ConnectionManagerProvider>())
    }
}
