/*
 * Converts a ConnectionError into a ServerError: a null error message becomes an empty code, and
 * null messages become an empty list.
 */
package com.renretix.vouchers.domain.model

import com.renretix.models.errors.ConnectionError

data class ServerError(
    val code: String,
    val messages: List<String> = ArrayList()
) {
    companion object {
        fun parse(connectionError: ConnectionError): ServerError {
            val code = connectionError.errorMessage ?: ""
            val messages = connectionError.messages ?: ArrayList()
            return ServerError(code, messages)
        }
    }
}
