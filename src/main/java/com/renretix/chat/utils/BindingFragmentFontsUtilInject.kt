/*
 * Supplies a FontsUtil to a binding fragment by resolving it from Koin's root scope whenever it is
 * invoked.
 */
package com.renretix.chat.utils

import android.content.ComponentCallbacks
import com.renretix.baseui.utils.ui.FontsUtil
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Provides [FontsUtil] for BindingFragment, resolved from Koin's root scope.
 */
class BindingFragmentFontsUtilInject(
  private val callbacks: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?,
) : Function0<FontsUtil> {

  override fun invoke(): FontsUtil {
    // Each call does a fresh lookup rather than caching. A null parameters value passes no
    // injection parameters to the definition.
    return callbacks.getKoin().rootScope.get(qualifier, parameters)
  }
}
