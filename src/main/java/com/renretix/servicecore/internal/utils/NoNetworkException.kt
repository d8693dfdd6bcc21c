/*
 * Unchecked exception with no message and no cause.
 */
package com.renretix.servicecore.internal.utils

class NoNetworkException : RuntimeException()
