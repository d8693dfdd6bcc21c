/*
 * Contract for handling a Throwable, with an ErrorManagerCallback to report to.
 */
package com.renretix.baseui.deprecated.interfaces

import com.renretix.baseui.deprecated.dialog.error.ErrorManagerCallback

interface ErrorManagerI {

    fun manageError(throwable: Throwable, callback: ErrorManagerCallback)
}
