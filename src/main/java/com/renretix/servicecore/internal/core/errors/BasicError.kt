/*
 * An error given as its message, code and cause, all as strings.
 */
package com.renretix.servicecore.internal.core.errors

interface BasicError {

    fun message(): String

    fun code(): String

    fun cause(): String
}
