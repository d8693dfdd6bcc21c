/*
 * Resolves an EmailValidationGTMHandler from Koin's root scope through the given component
 * callbacks when invoked, forwarding the optional qualifier and parameters unchanged. Nothing is
 * cached here, so each call performs a fresh lookup.
 */
package com.renretix.auth

import android.content.ComponentCallbacks
import com.renretix.useraccount.v1.delivery.utils.tracking.EmailValidationGTMHandler
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

private class InjectEmailValidationGTMHandler(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val function: ParametersDefinition?) : (() -> EmailValidationGTMHandler) {
    override operator fun invoke(): EmailValidationGTMHandler = callbacks.getKoin().rootScope.get(EmailValidationGTMHandler::class, qualifier, function)
}
