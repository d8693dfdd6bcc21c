/*
 * Wraps a Koin lookup as a function value, so FontsUtil is resolved from the root scope only when
 * invoked, with the stored qualifier and parameters.
 */
package com.renretix.chat.view.view

import android.content.ComponentCallbacks
import com.renretix.baseui.utils.ui.FontsUtil
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

// Resolves FontsUtil from the Koin root scope when invoked.
class ConnectionErrorDialogFontsUtilProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val function: (() -> DefinitionParameters)?) : () -> FontsUtil {
    override fun invoke(): FontsUtil {
        // Every call repeats the lookup, so the Koin definition alone decides whether instances
        // are shared.
        return callbacks.getKoin().rootScope.get(FontsUtil::class, qualifier, function)
    }
}
