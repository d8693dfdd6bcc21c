/*
 * Carries checkout error details in four nullable fields, which the factory fills by copying them
 * from a ConnectionError.
 */
package com.renretix.checkout.businesslogic.entities

import com.renretix.models.errors.ConnectionError

class ErrorResult {
    var message: String? = null
    var messageList: List<String>? = null
    var errorCategory: String? = null
    var errorDetail: String? = null

    companion object {
        @JvmStatic
        fun convertConnectionErrorToErrorResult(connectionError: ConnectionError): ErrorResult {
            return ErrorResult().apply {
                message = connectionError.errorMessage
                messageList = connectionError.messages
                errorCategory = connectionError.errorCategory
                errorDetail = connectionError.errorDetail
            }
        }
    }
}
