/*
 * An enum naming two validation methods, phone number and email.
 */
package com.renretix.useraccount.v2.domain.model

enum class ValidationMethod {
    PHONE_NUMBER,
    EMAIL
}
