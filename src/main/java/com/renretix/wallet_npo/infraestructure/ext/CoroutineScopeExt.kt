/*
 * Launches a coroutine in this scope and sends any exception it fails with to a caller-supplied
 * callback instead of the default handler.
 */
package com.renretix.wallet_npo.infraestructure.ext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.launchCatching(
    block: suspend CoroutineScope.() -> Unit,
    exceptionHandler: (Throwable) -> Unit
) {
    launch(CoroutineExceptionHandler { _, exception ->
        exceptionHandler(exception)
    }) {
        block()
    }
}
