/*
 * Groups three inflated inputs for street, corner and door number in a FrameLayout, with one error
 * flag per input. Initial text and error flags come from XML attributes during init. Each error
 * setter and verifyFields updates a flag, marks the matching input, and then recomputes the shared
 * requiredFieldsError message from all three flags. Getters and change listeners work with each
 * input's text without its prefix.
 */
package com.renretix.activities.customviews.splitaddress

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.text.TextWatcher
import com.renretix.R
import com.renretix.extensions.ViewUtils
import kotlinx.android.synthetic.main.split_address_input.view.*

class SplitAddressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // One flag per input; checkFieldsErrors ORs all three, so the shared message stays visible
    // while any flag is true.
    private var streetError = false
    private var cornerError = false
    private var doorNumberError = false

    init {
        inflate(getContext(), R.layout.split_address_input, this)
        initAttributes(attrs)
    }

    // Shows requiredFieldsError when at least one flag is set and returns that same result; for
    // example, with only cornerError true the message is visible and true is returned.
    private fun checkFieldsErrors(): Boolean {
        val hasError = streetError || cornerError || doorNumberError
        ViewUtils.setVisible(requiredFieldsError, hasError)
        return hasError
    }

    // Error flags read here reach the inputs but not requiredFieldsError, which changes only
    // through checkFieldsErrors.
    private fun initAttributes(attrs: AttributeSet?) {
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.SplitAddressView, 0, 0)
        // Indices into R.styleable.SplitAddressView
        typedArray?.run {
            setStreet(getString(4))
            streetError = getBoolean(5, false)

            setCorner(getString(0))
            cornerError = getBoolean(1, false)

            setDoorNumber(getString(2))
            doorNumberError = getBoolean(3, false)

            doorNumber.setHasError(doorNumberError)
            corner.setHasError(cornerError)
            street.setHasError(streetError)
            // Recycling must come last, since the array cannot be read after it is returned.
            recycle()
        }

        // Chains keyboard actions so focus moves from street to corner to door number and finishes
        // there.
        street.setImeOptions(EditorInfo.IME_ACTION_NEXT)
        corner.setImeOptions(EditorInfo.IME_ACTION_NEXT)
        doorNumber.setImeOptions(EditorInfo.IME_ACTION_DONE)
    }

    fun getCorner(): String? = corner.textWithoutPrefix

    fun getDoorNumber(): String? = doorNumber.textWithoutPrefix

    fun getStreet(): String? = street.textWithoutPrefix

    fun setCorner(corner: String?) {
        this.corner.setText(corner)
    }

    fun setCornerHasError(hasError: Boolean) {
        cornerError = hasError
        corner.setHasError(hasError)
        checkFieldsErrors()
    }

    fun setDoorNumber(doorNumber: String?) {
        this.doorNumber.setText(doorNumber)
    }

    fun setDoorNumberHasError(hasError: Boolean) {
        doorNumberError = hasError
        doorNumber.setHasError(hasError)
        checkFieldsErrors()
    }

    // Only onTextChanged (with zero start, before and count) and afterTextChanged are forwarded,
    // both with prefix-stripped text; a null watcher leaves callbacks that do nothing.
    fun setOnCornerChangedListener(watcher: TextWatcher?) {
        this.corner.onTextChangedNoPrefix(
            { watcher?.onTextChanged(it, 0, 0, 0) },
            { watcher?.afterTextChanged(it) }
        )
    }

    fun setOnDoorNumberChangedListener(watcher: TextWatcher?) {
        this.doorNumber.onTextChangedNoPrefix(
            { watcher?.onTextChanged(it, 0, 0, 0) },
            { watcher?.afterTextChanged(it) }
        )
    }

    fun setOnStreetChangedListener(watcher: TextWatcher?) {
        this.street.onTextChangedNoPrefix(
            { watcher?.onTextChanged(it, 0, 0, 0) },
            { watcher?.afterTextChanged(it) }
        )
    }

    fun setStreet(street: String?) {
        this.street.setText(street)
    }

    fun setStreetHasError(hasError: Boolean) {
        streetError = hasError
        street.setHasError(hasError)
        checkFieldsErrors()
    }

    // An input fails when its prefix-stripped text is null, empty or whitespace; for example, a
    // street of two spaces sets streetError. Returns true only when none of the three fail.
    fun verifyFields(): Boolean {
        streetError = street.textWithoutPrefix.isNullOrBlank()
        cornerError = corner.textWithoutPrefix.isNullOrBlank()
        doorNumberError = doorNumber.textWithoutPrefix.isNullOrBlank()

        street.setHasError(streetError)
        corner.setHasError(cornerError)
        doorNumber.setHasError(doorNumberError)

        return !checkFieldsErrors()
    }
}
