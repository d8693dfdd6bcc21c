package com.renretix.servicecore.internal.annotations

import com.renretix.servicecore.internal.utils.UrlProvider

/**
 * Picks the base URL of a service method: type names one of the ServiceProperties hosts.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ServiceInfo(val type: UrlProvider.Type = UrlProvider.Type.WS1, val name: String = "")
