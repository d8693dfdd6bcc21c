/*
 * Wraps a deferred Koin lookup of GreetingPublisher in a plain function type, so callers obtain
 * the publisher only when they call it.
 */
package com.renretix.useraccount.v2.delivery.linkaccount.password

import android.content.ComponentCallbacks
import com.renretix.useraccount.v2.delivery.greeting.GreetingPublisher
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [GreetingPublisher] from Koin's root scope when invoked.
 */
class GreetingPublisherProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> GreetingPublisher {
    /**
     * Resolution happens on every invoke, not at construction, and the stored qualifier and
     * parameters are passed through unchanged.
     */
    override fun invoke(): GreetingPublisher = callbacks.getKoin().get(
        qualifier = qualifier,
        parameters = parameters
    )
}
