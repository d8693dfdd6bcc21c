/*
 * Thrown by Generator when a service element has no CacheInfo annotation.
 */
package com.renretix.servicecore.internal.utils

class CacheException : Exception(CACHE_EXCEPTION_MESSAGE)
