package com.renretix.global

import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.renretix.R
import com.renretix.activities.ServiceNotAvailableActivity
import com.renretix.servicecore.internal.core.errors.ErrorUIHandler
import com.renretix.utils.Preferences

/**
 * Shows the service errors as short toasts and opens the unavailable-service screen. The context
 * is the application's, so the screen starts in a new task.
 */
class ErrorUIHandlerImpl(private val context: Context) : ErrorUIHandler {

    override fun showError(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun show500Error() {
        showError(R.string.service_error_500)
    }

    override fun showError(message: Int) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun unavailableErrorNavigation() {
        // Cleared by the screen's "Try again"; while it shows, later 503s open no second one.
        if (Preferences.isShowingError503) return
        Preferences.isShowingError503 = true
        context.startActivity(
            Intent(context, ServiceNotAvailableActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
