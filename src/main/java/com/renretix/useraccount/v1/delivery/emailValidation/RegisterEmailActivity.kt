/*
 * Collects an email address for registration and asks RegisterEmailViewModel to send a
 * verification code to it. Every edit re-validates the field, and the primary button is enabled
 * only when the text is non-empty and passes isValidEmail. The view model reports the outcome
 * through handleStatus. On success the screen opens CheckYourEmailActivity with the same email and
 * the app_domain extra and finishes. On failure it shows a red snackbar anchored to the input.
 * Callers must start it through getIntent, because goCheckYourEmail reads app_domain with !!.
 */
package com.renretix.useraccount.v1.delivery.emailValidation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.ProgressBar

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.renretix.baseui.components.views.CustomPrimaryToolbar
import com.renretix.baseui.utils.InputUtils
import com.renretix.models.extensions.empty
import com.renretix.useraccount.R
import com.renretix.useraccount.extensions.hideDeleteButton
import com.renretix.useraccount.extensions.isValidEmail
import com.renretix.useraccount.extensions.onDeleteButtonClicked
import com.renretix.useraccount.extensions.showDeleteButton
import com.renretix.useraccount.extensions.showDeleteButtonWithError
import com.renretix.useraccount.extensions.showError
import com.renretix.useraccount.v1.delivery.UABaseMVVMActivity
import com.renretix.useraccount.v1.delivery.UABaseViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class RegisterEmailActivity : UABaseMVVMActivity() {

    /**
     * Resolved through Koin on first access; getVM hands this same instance to the base class.
     */
    private val vm: RegisterEmailViewModel by lazy { getViewModel() }

    override fun getVM(): RegisterEmailViewModel = vm

    override fun getProgressBar(): ProgressBar = findViewById(R.id.progressBar)

    /**
     * Only the two send outcomes are acted on here; every other status is ignored.
     */
    override fun handleStatus(status: UABaseViewModel.Status) {
        when (status) {
            UABaseViewModel.Status.VERIFICATION_CODE_SENT -> goCheckYourEmail()
            UABaseViewModel.Status.VERIFICATION_CODE_FAILED_TO_SEND -> {
                showSnackbar(R.color.red, resources.getString(R.string.email_validation_error_generic), findViewById<TextInputEditText>(R.id.emailInput)
                )
            }
            else -> {
                // No need for implementation
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register_email_v1)

        val collapsingToolbar = findViewById<CustomPrimaryToolbar>(R.id.collapsingToolbar)
        collapsingToolbar.setNavigationClickListener(object : CustomPrimaryToolbar.CustomPrimaryToolbarNavigationClick {
            override fun onNavigationIconClick() {
                onBackPressed()
            }
        })

        // Validation runs after each edit, so the button state and the error always follow the
        // current text.
        findViewById<TextInputEditText>(R.id.emailInput).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
                // Not used
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
                // Not used
            }

            override fun afterTextChanged(editable: Editable?) {
                validateEmail()
            }
        })

        // The setText call below fires the watcher above, so validateEmail runs its empty-input
        // branch and disables the primary button before the focus moves back to the field.
        findViewById<TextInputEditText>(R.id.emailInput).onDeleteButtonClicked {
            findViewById<TextInputLayout>(R.id.emailInputLayout).isErrorEnabled = false
            findViewById<TextInputEditText>(R.id.emailInput).setText(String.empty())
            findViewById<TextInputEditText>(R.id.emailInput).hideDeleteButton()
            findViewById<TextInputEditText>(R.id.emailInput).requestFocus()
        }

        findViewById<Button>(R.id.primaryBtn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Sends the field's current text; the view model owns the request and the loading
                // state.
                vm.sendVerificationCode(getEmail())
            }
        })

        // Sent from onCreate, so a recreated activity sends the screen-opened event again.
        vm.sendScreenOpenedTracking()
    }

    private fun getEmail() = InputUtils.getText(findViewById<TextInputEditText>(R.id.emailInput))

    /**
     * Re-reads the email from the field instead of keeping a copy, so it uses whatever text is
     * shown when the success status arrives.
     */
    private fun goCheckYourEmail() {
        // Throws NullPointerException if the activity was started without the app_domain extra.
        startActivity(CheckYourEmailActivity.getIntent(this, getEmail(),
            intent.getStringExtra("app_domain")!!
        ))
        finish()
    }

    /**
     * The empty check comes first, so an empty field gets the empty-field message rather than the
     * format error; for example, "a@" is non-empty but fails isValidEmail, so it shows
     * login_email_error and disables the button.
     */
    private fun validateEmail() {
        // Inside with, the email string is the receiver, so the activity must be named explicitly
        // as this@RegisterEmailActivity.
        with(getEmail()) {
            when {
                isEmpty() -> {
                    findViewById<TextInputEditText>(R.id.emailInput).hideDeleteButton()
                    findViewById<TextInputLayout>(R.id.emailInputLayout)
                        .showError(getString(R.string.login_email_empty))
                    findViewById<Button>(R.id.primaryBtn).isEnabled = false
                }
                !isValidEmail() -> {
                    findViewById<TextInputEditText>(R.id.emailInput).showDeleteButtonWithError(this@RegisterEmailActivity)
                    findViewById<TextInputLayout>(R.id.emailInputLayout)
                        .showError(getString(R.string.login_email_error))
                    findViewById<Button>(R.id.primaryBtn).isEnabled = false
                }
                else -> {
                    findViewById<TextInputEditText>(R.id.emailInput).showDeleteButton(this@RegisterEmailActivity)
                    findViewById<TextInputLayout>(R.id.emailInputLayout).isErrorEnabled = false
                    findViewById<Button>(R.id.primaryBtn).isEnabled = true
                }
            }
        }
    }

    companion object {
        /**
         * Supplies the app_domain extra that goCheckYourEmail requires.
         */
        fun getIntent(activity: Activity, appDomain: String): Intent =
                Intent(activity, RegisterEmailActivity::class.java).apply {
                    putExtra("app_domain", appDomain)
                }
    }
}
