/*
 * Carries a connection failure's code, HTTP category, messages and handling flag, assembled
 * through the nested Builder. Builder setters return the builder for chaining, build() hands it to
 * the secondary constructor, which copies every field, and Builder's copy constructor turns an
 * existing error back into a builder for an altered copy. The predicates test only code against
 * KnowErrors statuses, and the companion getters build a new instance on each read.
 */
package com.renretix.models.errors

import com.renretix.models.extensions.empty

class ConnectionError private constructor(){
    var errorDetail: String? = null
    var errorMessage: String? = null
    var errorCategory: String? = null
    var messages: List<String>? = null
    var httpCategory: Int = 0
    var isHandableError: Boolean = false
    var code: Int = 0

    /**
     * With the primary constructor private, this is the only way in, so every instance starts from
     * a builder; the fields stay var and can still change afterwards.
     */
    constructor(builder: ConnectionError.Builder) : this() {
        this.code = builder.code
        this.errorMessage = builder.errorMessage
        this.errorCategory = builder.errorCategory
        this.messages = builder.messages
        this.httpCategory = builder.httpCategory
        this.isHandableError = builder.isHandableError
        this.errorDetail = builder.errorDetail
    }

    /**
     * Four fields have private setters, so outside code sets them only through the with-methods;
     * errorDetail, httpCategory and isHandableError are also directly settable.
     */
    class Builder() {
        var errorDetail: String? = null
        var errorMessage: String? = null
            private set
        var errorCategory: String? = null
            private set
        var messages: List<String>? = null
            private set
        var httpCategory: Int = 0
        var isHandableError: Boolean = false
        var code: Int = 0
            private set

        /**
         * The source error is left untouched, but the messages list reference is shared rather
         * than duplicated.
         */
        constructor(copy: ConnectionError) : this() {
            this.code = copy.code
            this.errorMessage = copy.errorMessage
            this.errorCategory = copy.errorCategory
            this.messages = copy.messages
            this.httpCategory = copy.httpCategory
            this.isHandableError = copy.isHandableError
            this.errorDetail = copy.errorDetail
        }

        fun build(): ConnectionError {
            return ConnectionError(this)
        }

        fun withErrorDetail(errorDetail: String?): Builder {
            this.errorDetail = errorDetail
            return this
        }

        fun withErrorMessage(errorMessage: String?): Builder {
            this.errorMessage = errorMessage
            return this
        }

        fun withErrorCategory(errorCategory: String?): Builder {
            this.errorCategory = errorCategory
            return this
        }

        fun withMessages(messages: List<String>?): Builder {
            this.messages = messages
            return this
        }

        fun withHttpCategory(httpCategory: Int): Builder {
            this.httpCategory = httpCategory
            return this
        }

        fun withIsHandableError(isHandableError: Boolean): Builder {
            this.isHandableError = isHandableError
            return this
        }

        fun withCode(code: Int): Builder {
            this.code = code
            return this
        }
    }

    /**
     * Checks code, not httpCategory, so an error with code 404 and httpCategory 0 still counts as
     * not found.
     */
    fun isNotFound(): Boolean {
        return KnowErrors.HTTP_NOT_FOUND == code
    }

    fun isUnauthorized(): Boolean {
        return KnowErrors.HTTP_UNAUTHORIZED == code
    }

    fun isUnavailableError(): Boolean {
        return KnowErrors.HTTP_UNAVAILABLE == code
    }

    companion object {
        /**
         * Code 3 with the message from String.empty().
         */
        val default: ConnectionError get() {
            return ConnectionError.Builder().withErrorMessage(String.empty()).withCode(3).build()
        }


        val customError: ConnectionError
            get() {
                return ConnectionError.Builder().withErrorMessage("CUSTOM_SERVICE_ERROR").withCode(100).build()
            }


    }

}
