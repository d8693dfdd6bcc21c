package com.renretix.useraccount.v1.domain.model

/**
 * Validation names as the server sends them, upper-cased.
 */
enum class ValidationMethod {
    PHONE_NUMBER,
    EMAIL
}
