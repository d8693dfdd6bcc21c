/*
 * Bridges ApiManager to ApiCaller, turning each failure into a ServiceError before the error
 * handler sees it.
 */
package com.renretix.servicecore.apiclients.manager

import com.renretix.models.errors.ServiceError
import com.renretix.servicecore.apiclients.caller.ApiCaller
import com.renretix.servicecore.erros.ServiceErrorManager
import kotlinx.coroutines.Deferred

class ApiManagerImpl(
    private val apiCaller: ApiCaller,
    private val serviceErrorManager: ServiceErrorManager
) : ApiManager {

    override fun <T> call(
        deferred: Deferred<T>,
        errorHandler: ((ServiceError) -> Unit)?,
        completionHandler: (() -> Unit)?,
        successHandler: (T) -> Unit
    ) {
        // With no errorHandler, the safe call skips process entirely, so the failure is not
        // converted or reported. completionHandler still runs after either outcome.
        apiCaller.call(
            deferred,
            successHandler,
            { errorHandler?.invoke(serviceErrorManager.process(it)) },
            completionHandler
        )
    }
}
