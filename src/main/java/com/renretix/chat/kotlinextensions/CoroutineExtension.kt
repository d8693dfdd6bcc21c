/*
 * Runs work on the IO dispatcher in a new scope created per call. The coroutines are not children
 * of the caller's scope, so they keep running if the caller is cancelled.
 */
package com.renretix.chat.kotlinextensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Suspends until the block finishes, and rethrows any exception from the block through await.
 */
suspend fun <T> asyncAwaitIO(block: suspend CoroutineScope.() -> T) : T =
    CoroutineScope(Dispatchers.IO).async { block() }.await()

fun <T> asyncIO(block: suspend CoroutineScope.() -> T): Deferred<T> = CoroutineScope(context = Dispatchers.IO).async {
    block()
}

// Returns the supervisor job of the scope, not the launched job
fun launchIO(block: suspend CoroutineScope.() -> Unit): Job {
    val supervisor = SupervisorJob()
    val crScope = CoroutineScope(supervisor + Dispatchers.IO)
    crScope.launch { block() }
    // The supervisor is the launched coroutine's parent, so cancelling it cancels the block.
    return supervisor
}
