package com.renretix.useraccount.v2.delivery.phoneValidation

import com.google.gson.Gson
import com.renretix.servicecore.internal.model.WSError

import retrofit2.HttpException

/**
 * Converts [HttpException] errorBody into a [WSError] in order to get the error code.
 */
class HttpExceptionMapper(private val gson: Gson) {
    /**
     * Gson returns null for an absent error body, so callers then get a null code.
     */
    private fun parseHttpException(error: HttpException): WSError? {
        return gson.fromJson(error.response()?.errorBody()?.string(), WSError::class.java)
    }

    /**
     * Any throwable that is not an HttpException yields null instead of a code.
     */
    fun getErrorCode(error: Throwable): String? {
        return if (error is HttpException) {
            parseHttpException(error)?.code
        } else {
            null
        }
    }
}
