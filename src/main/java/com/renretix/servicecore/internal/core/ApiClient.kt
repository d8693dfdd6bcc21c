/*
 * Contract for building a service of type T for an annotated method, and for reporting which
 * SupportedErrors an annotated element declares.
 */
package com.renretix.servicecore.internal.core

import com.renretix.servicecore.internal.core.errors.SupportedErrors
import kotlin.reflect.KAnnotatedElement
import kotlin.reflect.KClass

interface ApiClient {

    fun <T : Any, R : KAnnotatedElement> create(service: KClass<T>, method: R): T

    fun getKnownErrors(annotatedElement: KAnnotatedElement): Set<SupportedErrors>
}
