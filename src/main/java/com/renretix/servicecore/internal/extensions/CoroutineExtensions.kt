/*
 * Coroutine helpers: launchSilent starts a job in GlobalScope, tied to no lifecycle and returning
 * no Job to cancel, and withContext passes straight through to the library's withContext.
 */
package com.renretix.servicecore.internal.extensions

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Fire and forget on the IO dispatcher; a failure in block is swallowed.
 */
fun launchSilent(
    context: CoroutineContext = Dispatchers.IO,
    block: suspend CoroutineScope.() -> Unit
) {
    // The handler is added to whatever context is passed and prints the failure's stack trace.
    GlobalScope.launch(context + CoroutineExceptionHandler { _, e -> e.printStackTrace() }, block = block)
}

suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
    kotlinx.coroutines.withContext(context, block)
