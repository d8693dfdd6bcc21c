/*
 * Gives subclasses helpers that build a service proxy of type S from ApiClient for an annotated
 * method and run a call on it, either turning a Deferred into a suspending Response via ApiManager
 * or wrapping a direct result as Success.
 */
package com.renretix.servicecore.apiclients.base

import com.renretix.models.response.Response
import com.renretix.servicecore.apiclients.manager.ApiManager
import com.renretix.servicecore.erros.ServiceErrorManager
import com.renretix.servicecore.internal.core.ApiClient
import kotlin.coroutines.resume
import kotlin.reflect.KAnnotatedElement
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class BaseApiClient(protected val apiClient: ApiClient,
                             private val apiManager: ApiManager,
                             protected val serviceErrorManager: ServiceErrorManager) {

    protected suspend inline fun <reified S : Any, R : Any>  fetch(
            method: KAnnotatedElement,
            block: S.() -> Deferred<R>): Response<R> {
        // Builds the service, lets block start its Deferred, then suspends until ApiManager
        // reports Failed or Success.
        return apiClient.get<S>(method).block().invoke()
    }

    protected inline fun <reified S : Any> ApiClient.get(method: KAnnotatedElement): S {
        return create(S::class, method)
    }

    // Bridges the callback based ApiManager into a suspending call.
    protected suspend fun <T: Any> Deferred<T>.invoke(): Response<T> = suspendCancellableCoroutine { cont ->
            apiManager.call(this, { cont.resume(Response.Failed(it)) }) { cont.resume(Response.Success(it)) }
    }

    protected inline fun <reified S : Any, R : Any> suspendFetch(
            method: KAnnotatedElement,
            block: S.() -> R): Response<R> {
        val service = apiClient.get<S>(method)
        // No error path here: block's value is always wrapped as Success, and any exception it
        // throws propagates to the caller.
        return Response.Success(service.block())
    }
}
