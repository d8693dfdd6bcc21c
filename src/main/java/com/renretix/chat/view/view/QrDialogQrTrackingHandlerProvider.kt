/*
 * Wraps a Koin lookup as a function value, so QrTrackingHandler is resolved lazily from the root
 * scope, passing the stored qualifier and parameter factory.
 */
package com.renretix.chat.view.view

import android.content.ComponentCallbacks
import com.renretix.chat.data.usecase.event.QrTrackingHandler
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

// Resolves QrTrackingHandler from the Koin root scope when invoked.
internal class QrDialogQrTrackingHandlerProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val function: (() -> DefinitionParameters)?) : () -> QrTrackingHandler {
    override fun invoke(): QrTrackingHandler {
        // Every call repeats the lookup, so the Koin definition alone decides whether the handler
        // is shared.
        return callbacks.getKoin().rootScope.get(QrTrackingHandler::class, qualifier, function)
    }
}
