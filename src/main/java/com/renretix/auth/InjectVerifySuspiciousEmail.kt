/*
 * Resolves a VerifySuspiciousEmail action from Koin's root scope through the given component
 * callbacks when invoked, forwarding the optional qualifier and parameters unchanged. Nothing is
 * cached, so every call performs a fresh lookup.
 */
package com.renretix.auth

import android.content.ComponentCallbacks
import com.renretix.useraccount.v1.domain.actions.VerifySuspiciousEmail
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

private class InjectVerifySuspiciousEmail(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val function: ParametersDefinition?) : (() -> VerifySuspiciousEmail) {
    override operator fun invoke(): VerifySuspiciousEmail =
        callbacks.getKoin().rootScope.get(VerifySuspiciousEmail::class, qualifier, function)
}
