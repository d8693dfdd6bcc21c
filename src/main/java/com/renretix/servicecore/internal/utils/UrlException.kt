/*
 * Thrown by Generator when a service element has no ServiceInfo annotation.
 */
package com.renretix.servicecore.internal.utils

class UrlException : Exception(URL_EXCEPTION_MESSAGE)
