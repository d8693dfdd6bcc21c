/*
 * Declares a Throwable subtype with no message, cause or fields.
 */
package com.renretix.auth

class NoCountryException : Throwable()
