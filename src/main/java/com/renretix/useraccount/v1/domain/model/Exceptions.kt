/*
 * Exceptions with no message, cause or fields; they carry nothing but their type.
 */
package com.renretix.useraccount.v1.domain.model

class UnauthorizedException : Exception()

class NullCountryException : Exception()

class CannotVerifyEmailException : Exception()
