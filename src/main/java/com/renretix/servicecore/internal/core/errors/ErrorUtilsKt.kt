/*
 * Extension functions that decode an HttpException's error body into a WSError using a
 * caller-given class. The result is cast through the reified type T. handleTypedError calls
 * show500Error when there is no body. toWSError parses an empty JSON object in that case instead.
 * Any exception while reading, parsing or casting is printed and replaced by a default WSError.
 */
@file:JvmName("ErrorUtilsKt")

package com.renretix.servicecore.internal.core.errors

import com.google.gson.Gson
import com.renretix.servicecore.internal.model.WSError
import retrofit2.HttpException
import java.io.IOException

/**
 * Fallback text used when the body cannot be read, so Gson parses an empty object rather than
 * null.
 */
const val EMPTY_JSON = "{}"

@Throws(IOException::class, NullPointerException::class)
internal inline fun <reified T : BasicError> HttpException.handleTypedError(errorUiHandler: ErrorUIHandler, clazz: Class<*>): WSError{
    var errorWs: WSError
    if (response()?.errorBody() != null) {
        try {
            val errorString = response()?.errorBody()?.string() ?: EMPTY_JSON
            // clazz must produce an object that is both a T and a WSError. If not, the cast
            // throws, the catch below handles it, and a default WSError is returned.
            errorWs = Gson().fromJson(errorString, clazz) as T as WSError
        } catch (e: Exception) {
            e.printStackTrace()
            errorWs = WSError()
        }
    } else {
        errorWs = WSError()
        errorUiHandler.show500Error()
    }
    return errorWs
}

internal inline fun <reified T : BasicError> HttpException.toWSError(clazz: Class<*>): WSError =
    try {
        // The body is read here with no null check first, so a missing body is parsed as
        // EMPTY_JSON.
        val errorBody = this.response()?.errorBody()?.string() ?: EMPTY_JSON
        Gson().fromJson(errorBody, clazz) as T as WSError
    } catch (e: Exception) {
        e.printStackTrace()
        WSError()
    }
