/*
 * Holds a single error message string, with no code or other fields.
 */
package com.renretix.useraccount.v2.delivery.phoneValidation

internal data class ErrorEvent(
    val message: String
)
