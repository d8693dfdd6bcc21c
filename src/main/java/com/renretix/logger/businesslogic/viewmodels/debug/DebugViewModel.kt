/*
 * Abstract view model declaring two debug actions that subclasses implement.
 */
package com.renretix.logger.businesslogic.viewmodels.debug

import androidx.lifecycle.ViewModel

abstract class DebugViewModel : ViewModel() {
    abstract fun clearAppData()

    abstract fun clearFwf()
}
