/*
 * An exception type for a missing validation token, with no message.
 */
package com.renretix.useraccount.v2.domain.exceptions

class ValidationTokenNotFoundException : Exception()
