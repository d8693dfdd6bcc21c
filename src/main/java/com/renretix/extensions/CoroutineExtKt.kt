package com.renretix.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/**
 * Fire and forget on the IO dispatcher, as the service layer's launchSilent; a failure is swallowed.
 */
fun launchSilent(
    context: CoroutineContext = Dispatchers.IO,
    block: suspend CoroutineScope.() -> Unit
) = com.renretix.servicecore.internal.extensions.launchSilent(context, block)

suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
    kotlinx.coroutines.withContext(context, block)

/**
 * Runs block on the receiver context, e.g. Dispatchers.Main.withContext { ... }.
 */
@JvmName("withReceiverContext")
suspend fun <T> CoroutineContext.withContext(block: suspend CoroutineScope.() -> T): T =
    kotlinx.coroutines.withContext(this, block)
