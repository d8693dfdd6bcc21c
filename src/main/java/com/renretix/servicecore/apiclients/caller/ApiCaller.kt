package com.renretix.servicecore.apiclients.caller

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Awaits a Deferred call and reports its outcome on the main thread: success or error, then finish.
 */
class ApiCaller {

    fun <T> call(
        deferred: Deferred<T>,
        onSuccess: (T) -> Unit,
        onError: (Throwable) -> Unit,
        onFinish: (() -> Unit)? = null
    ): Job = GlobalScope.launch(Dispatchers.Main) {
        try {
            onSuccess(deferred.await())
        } catch (e: Throwable) {
            onError(e)
        } finally {
            onFinish?.invoke()
        }
    }
}
