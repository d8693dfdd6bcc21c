/*
 * Runs three authentication requests (login, registration and email verification) and reports each
 * result through callbacks supplied by the caller. Every method follows the same path: it builds a
 * Single from an AuthClient proxy, wraps it in a PeYaSingleDisposable together with the error
 * handler and both Schedulers, and passes that wrapper to scheduler.execute. The scheduler, error
 * handler and Schedulers come from RepositoryImpl and are shared by all three calls. The calls are
 * independent of one another and need no particular order.
 */
package com.renretix.useraccount.v1.infrastructure.repositories

import com.renretix.models.apidata.UserLoginDT
import com.renretix.models.apidata.auth.RegisterUserRequest
import com.renretix.models.errors.ConnectionError
import com.renretix.models.results.LoginUserResult
import com.renretix.models.results.auth.RegisterUserResponse
import com.renretix.models.results.auth.VerifyEmailResponse
import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.implementations.RepositoryImpl
import com.renretix.servicecore.internal.rx.PeYaSingleDisposable
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import com.renretix.useraccount.v1.infrastructure.apiClients.AuthClient
import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * The constructor forwards four of its five dependencies to RepositoryImpl, which exposes them
 * below as scheduler, errorHandler, ioScheduler and threadScheduler; only apiClient is kept as a
 * field of this class.
 */
class AuthRepository(
    scheduler: TaskScheduler,
    private val apiClient: ApiClient,
    errorHandler: ErrorHandler,
    ioScheduler: Scheduler,
    threadScheduler: Scheduler
) : RepositoryImpl(
    scheduler,
    errorHandler,
    ioScheduler,
    threadScheduler
) {

    /**
     * The error and executeAnyway callbacks default to null, and the wrapper lambdas below turn a
     * null callback into a no-op, so leaving out error means failures are never reported back to
     * the caller.
     */
    fun login(
        userDto: UserLoginDT,
        success: (LoginUserResult) -> Unit,
        error: ((Throwable, ConnectionError, Boolean) -> Unit)? = null,
        executeAnyway: (() -> Unit)? = null
    ) {
        // create is called on every login, given both the AuthClient type and the login method
        // reference; the leading true is passed through to login as is.
        val result = apiClient.create(AuthClient::class, AuthClient::login).login(true, userDto)
        // The three lambdas are passed by position as success, error and the final callback, ahead
        // of the named Scheduler arguments, so their order must be kept.
        scheduler.execute(
            PeYaSingleDisposable(
                result,
                errorHandler,
                { response -> success(response) },
                { err, connectionError, hasInternetConnection ->
                    error?.invoke(
                        err,
                        connectionError,
                        hasInternetConnection
                    )
                },
                { executeAnyway?.invoke() },
                ioScheduler = ioScheduler,
                threadScheduler = threadScheduler
            )
        )
    }

    fun register(
        userDto: RegisterUserRequest,
        success: (RegisterUserResponse) -> Unit,
        error: ((Throwable, ConnectionError, Boolean) -> Unit)? = null,
        executeAnyway: (() -> Unit)? = null
    ) {
        // The explicit Single<RegisterUserResponse> type fixes the response type that the success
        // lambda below receives.
        val result: Single<RegisterUserResponse> =
            apiClient.create(AuthClient::class, AuthClient::register).register(userDto)
        scheduler.execute(
            PeYaSingleDisposable(
                result,
                errorHandler,
                { response -> success(response) },
                { err, connectionError, hasInternetConnection ->
                    error?.invoke(
                        err,
                        connectionError,
                        hasInternetConnection
                    )
                },
                { executeAnyway?.invoke() },
                ioScheduler = ioScheduler,
                threadScheduler = threadScheduler
            )
        )
    }

    /**
     * Same flow as login; the email string goes to AuthClient.verifyEmail unchanged, with no check
     * for an empty or malformed value.
     */
    fun verifyEmail(
        email: String,
        success: (VerifyEmailResponse) -> Unit,
        error: ((Throwable, ConnectionError, Boolean) -> Unit)? = null,
        executeAnyway: (() -> Unit)? = null
    ) {
        val result =
            apiClient.create(AuthClient::class, AuthClient::verifyEmail).verifyEmail(email)
        // The success lambda declares its parameter as VerifyEmailResponse, which matches the
        // response type of the Single built above.
        scheduler.execute(
            PeYaSingleDisposable(
                result,
                errorHandler,
                { response: VerifyEmailResponse -> success(response) },
                { err, connectionError, hasInternetConnection ->
                    error?.invoke(
                        err,
                        connectionError,
                        hasInternetConnection
                    )
                },
                { executeAnyway?.invoke() },
                ioScheduler = ioScheduler,
                threadScheduler = threadScheduler
            )
        )
    }
}
