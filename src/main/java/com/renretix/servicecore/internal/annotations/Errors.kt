package com.renretix.servicecore.internal.annotations

import com.renretix.servicecore.internal.core.errors.SupportedErrors

/**
 * The errors a service method knows how to report (ApiClient.getKnownErrors).
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Errors(vararg val errors: SupportedErrors)
