package com.renretix.services.core

/**
 * Names a legacy service interface and the base URL its Retrofit client is built on.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ServiceInfo(val name: String = "", val url: String = WebClient.WS3)
