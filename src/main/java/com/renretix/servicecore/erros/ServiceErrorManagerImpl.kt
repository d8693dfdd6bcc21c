package com.renretix.servicecore.erros

import com.renretix.models.errors.KnowErrors
import com.renretix.models.errors.ServiceError
import com.renretix.servicecore.internal.core.errors.toWSError
import com.renretix.servicecore.internal.model.WSError
import com.renretix.servicecore.internal.utils.NoNetworkException
import java.io.IOException
import java.net.UnknownHostException
import retrofit2.HttpException

/**
 * HTTP failures keep their status as both codes and the server's error code as message; no network
 * gives APP_NO_NETWORK, other I/O failures APP_UNAVAILABLE_CONNECTION, anything else
 * APP_UNHANDLED_ERROR.
 */
class ServiceErrorManagerImpl : ServiceErrorManager {

    override fun process(throwable: Throwable): ServiceError = when (throwable) {
        is HttpException -> ServiceError(
            throwable.code(),
            throwable.code(),
            throwable.toWSError<WSError>(WSError::class.java).code
        )
        is NoNetworkException, is UnknownHostException ->
            ServiceError(KnowErrors.APP_NO_NETWORK, KnowErrors.APP_NO_NETWORK, throwable.message)
        is IOException ->
            ServiceError(KnowErrors.APP_UNAVAILABLE_CONNECTION, KnowErrors.APP_UNAVAILABLE_CONNECTION, throwable.message)
        else -> ServiceError(KnowErrors.APP_UNHANDLED_ERROR, KnowErrors.APP_UNHANDLED_ERROR, throwable.message)
    }
}
