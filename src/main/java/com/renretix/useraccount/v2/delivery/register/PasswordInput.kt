/*
 * A password field that inflates its own layout and adds an eye icon that switches the text
 * between masked and plain, and it lets callers read the value, set the hint and show errors. The
 * click handler, the icon choice and the masking all depend on one state: whether the edit text
 * has a transformation method. The icon's visibility changes only inside a watcher added through
 * addPasswordChangedListener.
 */
package com.renretix.useraccount.v2.delivery.register

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.renretix.baseui.extensions.setVisible
import com.renretix.useraccount.R
import com.renretix.useraccount.extensions.showError

/**
 * Allows a Password input to be used in a clear way.
 *
 * Support functionalities:
 *
 * - Indicate 'hide' and 'show' password
 * - Show or hide eye icon depending on showing or hiding the password before
 * - Define and clean errors for an input field
 *
 */
class PasswordInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    private val passwordInput: TextInputEditText
    private val passwordContainer: TextInputLayout
    private val passwordIcon: ImageView

    init {
        // Inflating with this view as the root attaches the layout's children here, so the lookups
        // below search inside this view.
        val view = inflate(context, R.layout.password_input_view, this)

        passwordInput = view.findViewById(R.id.passwordInput)
        passwordContainer = view.findViewById(R.id.passwordContainer)
        passwordIcon = view.findViewById(R.id.passwordIcon)

        // This runs after the views are assigned, because it registers a listener on passwordIcon.
        setupPasswordVisibilityIndicator()
    }

    private val passwordInputLength
        get() = passwordInput.text?.length ?: 0

    /**
     * True when no transformation method is set, which is when the characters are shown unmasked.
     */
    private val isPasswordVisibilityHidden
        get() = passwordInput.transformationMethod == null

    private fun relocatePasswordCursor() {
        // Puts the caret after the last character; with null text the length is 0, so the caret
        // goes to the start.
        passwordInput.setSelection(passwordInputLength)
    }

    private fun setSeePasswordIcon(@DrawableRes resource: Int) {
        passwordIcon.setImageResource(resource)
    }

    private fun setupPasswordVisibilityIndicator() {
        // toggleIcon must read the state before togglePasswordVisibility flips it, so the icon is
        // chosen from the old state. For example, plain text picks eye_invisible, and then the
        // text becomes masked.
        passwordIcon.setOnClickListener {
            toggleIcon()
            togglePasswordVisibility()
            relocatePasswordCursor()
        }
    }

    private fun toggleIcon() {
        if (isPasswordVisibilityHidden) {
            setSeePasswordIcon(R.drawable.eye_invisible)
        } else {
            setSeePasswordIcon(R.drawable.eye_visible)
        }
    }

    private fun togglePasswordVisibility() {
        // Plain text (null) is masked with a new PasswordTransformationMethod; masked text becomes
        // plain.
        passwordInput.transformationMethod =
            if (isPasswordVisibilityHidden) PasswordTransformationMethod() else null
    }

    private fun togglePasswordVisibilityIndicator(password: String) {
        // Shows the eye icon only while the field holds at least one character.
        passwordIcon.setVisible(password.isNotEmpty())
    }

    /**
     * Notify value changed
     */
    fun addPasswordChangedListener(onChanged: (String) -> Unit) {
        // Each call adds another watcher, and each watcher updates the icon's visibility before
        // passing the new text on.
        passwordInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                togglePasswordVisibilityIndicator(editable.toString())
                onChanged(editable.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                /* no-op */
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                /* no-op */
            }
        })
    }

    fun clearErrorsInput() {
        // Turning error display off on the container removes any error it shows.
        passwordContainer.isErrorEnabled = false
    }

    /**
     * Allows to use inputValue
     */
    fun getInputValue(): String {
        return passwordInput.text.toString()
    }

    /**
     * set Title/Hint used in the input
     */
    fun setInputHint(@StringRes stringId: Int) {
        passwordInput.setHint(stringId)
    }

    /**
     * Show error in the Input
     */
    fun showError(message: String) {
        passwordContainer.showError(message)
    }
}
