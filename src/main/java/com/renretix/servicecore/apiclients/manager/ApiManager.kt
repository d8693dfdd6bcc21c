package com.renretix.servicecore.apiclients.manager

import com.renretix.models.errors.ServiceError
import kotlinx.coroutines.Deferred

interface ApiManager {

    /**
     * Runs deferred; a failure reaches errorHandler as a ServiceError, and completionHandler runs
     * after either outcome.
     */
    fun <T> call(
        deferred: Deferred<T>,
        errorHandler: ((ServiceError) -> Unit)? = null,
        completionHandler: (() -> Unit)? = null,
        successHandler: (T) -> Unit
    )
}
