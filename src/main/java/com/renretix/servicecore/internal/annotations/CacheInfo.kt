package com.renretix.servicecore.internal.annotations

/**
 * How long the response of a service method is cached: lifeTimeCache in seconds while online,
 * lifeTimeOffline in days while offline. Zero caches nothing.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class CacheInfo(val lifeTimeCache: Int = 0, val lifeTimeOffline: Int = 0)
