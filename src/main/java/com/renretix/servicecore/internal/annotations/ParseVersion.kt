package com.renretix.servicecore.internal.annotations

/**
 * The Gson version (GsonBuilder.setVersion) the response of a service method is parsed with.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ParseVersion(val version: Double = 1.0)
