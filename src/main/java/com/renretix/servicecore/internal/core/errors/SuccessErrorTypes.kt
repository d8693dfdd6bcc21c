package com.renretix.servicecore.internal.core.errors

/**
 * Error name prefixes and error types of [SupportedErrors].
 */
object SuccessErrorTypes {
    const val USR = "USR"
    const val RVW = "RVW"
    const val RST = "RST"
    const val ORD = "ORD"

    const val GLOBAL = 0
    const val ERROR_100 = 100
}
