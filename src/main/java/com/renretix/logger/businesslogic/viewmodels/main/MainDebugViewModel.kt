/*
 * Declares the debug screen's view model contract, whose single operation clears data.
 */
package com.renretix.logger.businesslogic.viewmodels.main

import androidx.lifecycle.ViewModel

abstract class MainDebugViewModel : ViewModel() {

    /**
     * Implementations decide what is cleared and where it is stored.
     */
    abstract fun clearData()
}
