/*
 * Shows a two-button age question in an AlertDialog and reports the answer. Either button calls
 * validateDate, which stores the answer in the session, notifies the callback, logs a completion
 * event and cancels the dialog. A dismiss without a button press logs a close from outside
 * instead. setFromRepeatOrder should be called before showModal, since showModal reads repeatOrder
 * when it logs the open.
 */
package com.renretix.agevalidation

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.StringRes

import com.renretix.R
import com.renretix.agevalidation.AgeValidationTrackingType.OUTSIDE
import com.renretix.agevalidation.AgeValidationTrackingType.SUBMIT
import com.renretix.handlers.gtmtracking.gtmhandlers.ModalsGTMHandler
import com.renretix.models.models.Session

class AgeValidationBinary(
    context: Context,
    val session: Session,
    val state: AgeValidationStateBinary
) : FrameLayout(context), BasicAgeValidation {

    /**
     * With this as root, View.inflate attaches the layout to this FrameLayout and returns it, so
     * view is this layout and the dialog shows it.
     */
    private val view: View = View.inflate(context, R.layout.age_validation_layout_binary, this)
    private val dialog: AlertDialog
    private var ageValidateCallback: AgeValidateCallback? = null
    private var repeatOrder = false
    /**
     * Set by validateDate just before cancel so the dismiss listener skips the outside-close
     * event, then reset by that listener.
     */
    private var closingDialogInside = false
    private var adultUser: Boolean? = null

    override fun setCallback(callback: AgeValidateCallback) {
        ageValidateCallback = callback
    }

    override fun setFromRepeatOrder(fromRepeatOrder: Boolean) {
        repeatOrder = fromRepeatOrder
    }

    override fun showModal(@StringRes subtitle: Int) {
        view.findViewById<TextView>(R.id.textViewSubtitle).setText(subtitle)
        dialog.show()
        trackModalOpened()
    }

    init {

        view.findViewById<Button>(R.id.buttonAdult).setOnClickListener { validateDate(true) }
        view.findViewById<Button>(R.id.buttonNoAdult).setOnClickListener { validateDate(false) }

        dialog = AlertDialog.Builder(context).setView(view).create()

        dialog.setOnDismissListener {
            if (!closingDialogInside) trackModalClosed(
                AgeValidationTrackingType.CLOSE.value,
                OUTSIDE.value
            )
            closingDialogInside = false
        }
    }

    private fun trackModalOpened() {
        when {
            // The open event is typed REPEAT or AGE_VALIDATION depending on repeatOrder, while
            // close events are always typed AGE_VALIDATION.
            repeatOrder -> ModalsGTMHandler.getInstance().modalLoadedEvent(AgeValidationTrackingType.REPEAT.value)
            else -> ModalsGTMHandler.getInstance()
                .modalLoadedEvent(AgeValidationTrackingType.AGE_VALIDATION.value)
        }
    }

    private fun trackModalClosed(action: String, clickLocation: String) {
        ModalsGTMHandler.getInstance().modalClosedEvent(
            AgeValidationTrackingType.AGE_VALIDATION.value,
            action,
            clickLocation
        )
    }

    fun validateDate(isAdult: Boolean) {
        adultUser = isAdult
        session.setUserAgeValidationBinary(adultUser)
        // The callback and the event use state.isAdultUser(), not isAdult, so they follow what
        // state reports after the session write.
        ageValidateCallback?.onAcceptAgeDateClicked(state.isAdultUser())
        if (state.isAdultUser()) trackModalClosed(
            AgeValidationTrackingType.COMPLETED_ADULT.value,
            SUBMIT.value
        )
        else trackModalClosed(AgeValidationTrackingType.COMPLETED_UNDERAGE.value, SUBMIT.value)
        closingDialogInside = true
        // cancel also dismisses the dialog, so the dismiss listener runs and clears
        // closingDialogInside.
        dialog.cancel()
    }
}
