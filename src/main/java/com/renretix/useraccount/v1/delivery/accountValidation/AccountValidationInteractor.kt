/*
 * Shows the outcome of phone validation as a long custom toast, and starts the phone validation
 * confirmation screen from the injected Context. Both message methods inflate the same layout and
 * change only its message text before handing it to showToast.
 */
package com.renretix.useraccount.v1.delivery.accountValidation

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.renretix.useraccount.R
import com.renretix.useraccount.v1.delivery.phoneValidation.ValidationConfirmationActivity

class AccountValidationInteractor(private val context: Context) {

    private fun showToast(toastView: View) {
        // The toast is built on the application context, not directly on the injected context.
        Toast(context.applicationContext).apply {
            // The toast is pinned to the bottom and stretched to full width, with zero x and y
            // offsets.
            this.setGravity(Gravity.BOTTOM or Gravity.FILL_HORIZONTAL, 0, 0)
            duration = Toast.LENGTH_LONG
            view = toastView
            show()
        }
    }

    fun showPhoneValidationSuccessMessage() {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // No parent is given, so the layout's root layout parameters are not applied.
        val layout = layoutInflater.inflate(R.layout.toast_success_v1, null)
        val text = layout.findViewById<View>(R.id.message) as TextView
        text.text = context.getString(R.string.validate_number_success)
        showToast(layout)
    }

    fun showPhoneValidationErrorMessage() {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // This reuses the success layout; only the message string differs from the success toast.
        val layout = layoutInflater.inflate(R.layout.toast_success_v1, null)
        val text = layout.findViewById<View>(R.id.message) as TextView
        text.text = context.getString(R.string.validate_number_error_exception)
        showToast(layout)
    }

    fun triggerPhoneValidationFlow(origin: String) {
        val validateNumberIntent = ValidationConfirmationActivity.getIntent(context, origin).apply {
            // Starting an activity from a non-Activity Context requires FLAG_ACTIVITY_NEW_TASK.
            // This assignment replaces any flags that getIntent may already have set.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(validateNumberIntent)
    }

}
