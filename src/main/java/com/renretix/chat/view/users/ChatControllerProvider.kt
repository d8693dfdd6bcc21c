/*
 * Resolves a ChatController on demand from the Koin root scope, using the callbacks' Koin instance
 * with the given qualifier and parameters.
 */
package com.renretix.chat.view.users

import android.content.ComponentCallbacks
import com.renretix.chat.data.manager.ChatController
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ChatControllerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> ChatController {

    override fun invoke(): ChatController = with(callbacks) {
        // Each invoke does a fresh lookup, so whether the same instance returns depends on the
        // Koin definition.
        getKoin().rootScope.get(ChatController::class, qualifier, parameters)
    }
}
