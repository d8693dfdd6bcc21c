/*
 * An exception type named for a missing country, with no message.
 */
package com.renretix.useraccount.v2.domain.model

class NullCountryException : Exception()
