/*
 * Receives a ConnectionError, either as a service failure or as an unavailable service.
 */
package com.renretix.baseui.deprecated.dialog.error

import com.renretix.models.errors.ConnectionError

interface ErrorManagerCallback {

    fun serviceDidFail(error: ConnectionError)

    fun serviceUnavailable(error: ConnectionError)
}
