package com.renretix.global

import android.content.Context
import com.renretix.servicecore.internal.core.errors.ErrorUIHandler

class ErrorUIHandlerImpl(context: Context) : ErrorUIHandler {

    override fun showError(message: String) {
        TODO("not implemented")
    }

    override fun show500Error() {
        TODO("not implemented")
    }

    override fun showError(message: Int) {
        TODO("not implemented")
    }

    override fun unavailableErrorNavigation() {
        TODO("not implemented")
    }
}
