/*
 * Enum with two constants, DEFAULT and CUSTOM.
 */
package com.renretix.servicecore.internal.core.errors

enum class ErrorParse {
    DEFAULT,
    CUSTOM
}
