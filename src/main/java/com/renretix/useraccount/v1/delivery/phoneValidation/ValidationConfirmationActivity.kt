/*
 * Shows a non-cancelable confirmation dialog as soon as the activity is created, and either button
 * finishes the activity. Accept starts PhoneValidationActivity with the same origin; cancel
 * publishes a failed PhoneValidationEvent on the RxBus. Each step goes to the view model's
 * tracking methods together with the origin.
 */
package com.renretix.useraccount.v1.delivery.phoneValidation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.renretix.useraccount.R
import com.renretix.useraccount.v1.infrastructure.RxBus
import com.renretix.useraccount.v1.infrastructure.model.PhoneValidationEvent
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Asks the user to validate the phone number before going on. Accepting opens the phone validation
 * flow; cancelling ends the pending validation with a failed [PhoneValidationEvent].
 */
class ValidationConfirmationActivity : AppCompatActivity() {

    private val viewModel: ValidationConfirmationViewModel by viewModel()
    private val rxBus: RxBus by inject()
    /**
     * Lazy, so the intent is read on first use; a missing extra becomes an empty string rather
     * than null.
     */
    private val origin: String by lazy { intent.getStringExtra(ORIGIN).orEmpty() }
    private var confirmationDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracked only on first creation, so recreating the activity from saved state does not
        // count the dialog again.
        if (savedInstanceState == null) {
            viewModel.trackShowConfirmationDialog(origin)
        }
        confirmationDialog = AlertDialog.Builder(this)
            .setTitle(R.string.phone_validation_confirmation_title)
            .setMessage(R.string.phone_validation_confirmation_message)
            .setCancelable(false)
            .setPositiveButton(R.string.phone_validation_confirmation_accept) { _, _ ->
                viewModel.trackConfirmationDialogAccepted(origin)
                // Forwards the origin unchanged to the validation screen before this activity
                // finishes.
                startActivity(PhoneValidationActivity.getIntent(this, origin))
                finish()
            }
            .setNegativeButton(R.string.phone_validation_confirmation_cancel) { _, _ ->
                viewModel.trackConfirmationDialogCancelled(origin)
                rxBus.send(PhoneValidationEvent(false))
                finish()
            }
            .show()
    }

    override fun onDestroy() {
        // Dismissing here keeps the dialog from outliving its window when the activity is
        // destroyed, including on recreation, where onCreate builds a new one.
        confirmationDialog?.dismiss()
        confirmationDialog = null
        super.onDestroy()
    }

    companion object {
        private const val ORIGIN = "origin"

        fun getIntent(context: Context, origin: String): Intent =
            Intent(context, ValidationConfirmationActivity::class.java).putExtra(ORIGIN, origin)
    }
}
