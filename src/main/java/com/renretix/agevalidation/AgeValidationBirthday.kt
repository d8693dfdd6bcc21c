/*
 * Shows a birthday entry form inside an AlertDialog, checks the typed date and stores it in the
 * session. The view inflates its own layout and is set as the dialog content. showModal opens the
 * dialog and tracks the load, the mask callback enables or disables the accept button, and
 * validateDate parses, range-checks, saves and closes. The state object decides adulthood from the
 * saved birthday, and the result goes to the callback given to setCallback. validateDate and the
 * dismiss listener share the closingDialogInside flag so each close is tracked once, with the
 * right location.
 */
package com.renretix.agevalidation

import android.app.AlertDialog
import android.content.Context
import android.text.InputType
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import com.google.android.material.textfield.TextInputEditText
import com.renretix.R
import com.renretix.baseui.components.views.edittext.mask_watcher.MaskCallback
import com.renretix.baseui.components.views.edittext.mask_watcher.MaskWatcher
import com.renretix.baseui.utils.KeyboardUtils
import com.renretix.handlers.gtmtracking.gtmhandlers.ModalsGTMHandler
import com.renretix.models.models.Session
import com.renretix.utils.toDDMMYYYY
import kotlinx.android.synthetic.main.age_validation_layout.*
import kotlinx.android.synthetic.main.age_validation_layout.view.*
import java.text.ParseException
import java.util.Calendar
import java.util.Date

class AgeValidationBirthday(context: Context, var session: Session, val state: AgeValidationStateBirthday) : FrameLayout(context), MaskCallback, BasicAgeValidation {

    companion object {
        /**
         * Ten characters long; onTextChanged enables the accept button only when the text reaches
         * exactly this length.
         */
        const val DATE_MASK = "##/##/####"
    }

    private var ageValidateCallback: AgeValidateCallback? = null
    private val view: View = inflate(context, R.layout.age_validation_layout, this)
    private val dialog = AlertDialog.Builder(context).setView(view).create()
    /**
     * Set just before validateDate cancels the dialog so the dismiss listener skips the
     * outside-close event; the listener resets it to false after every dismissal.
     */
    private var closingDialogInside = false
    /**
     * Chooses which modal-loaded event trackModalOpened sends, so set it through
     * setFromRepeatOrder before calling showModal.
     */
    private var repeatOrder = false

    init {
        edittext.inputType = InputType.TYPE_CLASS_DATETIME
        edittext.addTextChangedListener(MaskWatcher(DATE_MASK, this))
        buttonAccept.setOnClickListener { validateDate() }

        // Any dismissal not started by validateDate is tracked as a close from outside and also
        // hides the keyboard.
        dialog.setOnDismissListener {
            if (!closingDialogInside) {
                trackModalClosed(AgeValidationTrackingType.CLOSE.value, AgeValidationTrackingType.OUTSIDE.value)
                closeKeyboard(edittext.editText)
            }
            closingDialogInside = false
        }

        // Accept starts disabled until onTextChanged sees a full-length date.
        buttonAccept.setBackgroundResource(R.drawable.rounded_button_disabled)
        buttonAccept.isEnabled = false
    }

    private fun closeKeyboard(editText: TextInputEditText) {
        KeyboardUtils.closeKeyboardSpecificEditText(editText)
    }

    private fun showKeyboard() {
        KeyboardUtils.openKeyboard(context)
    }

    private fun trackModalClosed(action: String, clickLocation: String) =
            ModalsGTMHandler.getInstance().modalClosedEvent(AgeValidationTrackingType.AGE_VALIDATION.value, action, clickLocation)

    private fun trackModalOpened() {
        if (repeatOrder) {
            ModalsGTMHandler.getInstance().modalLoadedEvent(AgeValidationTrackingType.REPEAT.value)
        } else {
            ModalsGTMHandler.getInstance().modalLoadedEvent(AgeValidationTrackingType.AGE_VALIDATION.value)
        }
    }

    private fun validateDate() {
        val dateString = edittext.text.toString()
        if (dateString.isEmpty()) {
            edittext.setErrorMessage(context.resources.getString(R.string.birthday_empty))
        } else {
            try {
                // A date that parses but fails the range check and any exception thrown while
                // saving or parsing both show the same birthday error.
                if (validateString(dateString)) {
                    val date = dateString.toDDMMYYYY()
                    session.userBirthday = date
                    // isAdultUser reads the session birthday stored just above, and may replace it
                    // with an adult birthday from the user profile.
                    ageValidateCallback?.onAcceptAgeDateClicked(state.isAdultUser())
                    if (state.isAdultUser()) {
                        trackModalClosed(AgeValidationTrackingType.COMPLETED_ADULT.value, AgeValidationTrackingType.SUBMIT.value)
                    } else {
                        trackModalClosed(AgeValidationTrackingType.COMPLETED_UNDERAGE.value, AgeValidationTrackingType.SUBMIT.value)
                    }
                    // Must be set before cancel, because cancelling leads to the dismiss listener,
                    // which reads this flag.
                    closingDialogInside = true
                    closeKeyboard(edittext.editText)
                    dialog.cancel()
                } else {
                    edittext.setErrorMessage(context.resources.getString(R.string.birthday_error))
                }
            } catch (e: Exception) {
                edittext.setErrorMessage(context.resources.getString(R.string.birthday_error))
            }
        }
    }

    private fun validateString(birthdayString: String): Boolean {
        var res = false
        try {
            val calendar = Calendar.getInstance()
            val birtday = birthdayString.toDDMMYYYY()
            if (birtday != null) {
                calendar.time = birtday

                val stringDateYear = calendar.get(Calendar.YEAR)

                // Accepts years from state.minimumYear, 1900, through the year the state object
                // was created, and rejects any instant after now. A year of 1899 fails the year
                // test, and a later day in the current year passes it but fails isDateValid.
                val isYearValid = state.minimumYear <= stringDateYear && state.currentYear >= stringDateYear
                val isDateValid = birtday.time <= Date().time

                if (isYearValid && isDateValid) {
                    res = true
                }
            }

        } catch (ignored: ParseException) {
        }
        return res
    }

    override fun onTextChanged() {
        // Clears any shown message on each edit; a partial nine-character entry keeps accept
        // disabled.
        edittext.setNeutralMessage(null)
        if (edittext.text.length == DATE_MASK.length) {
            buttonAccept.isEnabled = true
            buttonAccept.setBackgroundResource(R.drawable.rounded_button_red)
        } else {
            buttonAccept.setBackgroundResource(R.drawable.rounded_button_disabled)
            buttonAccept.isEnabled = false

        }
    }

    override fun setCallback(callback: AgeValidateCallback) {
        ageValidateCallback = callback
    }

    override fun setFromRepeatOrder(fromRepeatOrder: Boolean) {
        repeatOrder = fromRepeatOrder
    }

    override fun showModal(@StringRes subtitle: Int) {
        view.textViewSubtitle.setText(subtitle)
        dialog.show()
        // Focus comes before opening the keyboard so typing goes to the date field.
        edittext.requestFocus()
        showKeyboard()
        trackModalOpened()
    }
}
