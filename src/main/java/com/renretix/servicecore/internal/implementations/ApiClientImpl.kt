/*
 * Builds Retrofit service proxies from the builder the generator returns for an annotated element,
 * and reads the known errors the generator associates with that element.
 */
package com.renretix.servicecore.internal.implementations

import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.servicecore.internal.core.errors.SupportedErrors
import com.renretix.servicecore.internal.utils.Generator
import kotlin.jvm.java
import kotlin.reflect.KAnnotatedElement
import kotlin.reflect.KClass

internal class ApiClientImpl(private val generator: Generator) : ApiClient {

    /**
     * Each call builds a new Retrofit from the generator's builder for method, then creates the
     * proxy from the service's Java class.
     */
    override fun <T : Any, R : KAnnotatedElement> create(service: KClass<T>, method: R): T {
        return try {
            val builder = generator.provideRetrofit(method)
            val retrofit = builder.build()
            retrofit.create(service.java)
        } catch (e: Exception) {
            throw e
        }
    }

    /**
     * Returns an empty set when the generator reports no known errors for the element.
     */
    override fun getKnownErrors(annotatedElement: KAnnotatedElement): Set<SupportedErrors> {
        return generator.getKnownErrors(annotatedElement)
                ?.errors
                ?.toMutableSet() ?: mutableSetOf()
    }
}
