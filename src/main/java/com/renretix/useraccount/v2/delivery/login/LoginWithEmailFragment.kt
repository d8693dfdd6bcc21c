/*
 * Lets the user log in with an email and password, and reacts to what LoginWithEmailViewModel
 * reports back. All listeners and observers are bound in onViewCreated, after the layout's
 * synthetic views exist. The button click sends the raw input text to the view model. Its LiveData
 * results are handled as follows: a logged-in user is greeted and the host activity is finished
 * with RESULT_OK; an error code becomes a red snackbar; a forgot-password URL opens in a browser.
 * The login button's enabled state is written from two places: the password length check and the
 * request-progress observer.
 */
package com.renretix.useraccount.v2.delivery.login

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.renretix.baseui.utils.ui.FontsUtil
import com.renretix.useraccount.R
import com.renretix.useraccount.extensions.onChange
import com.renretix.useraccount.extensions.showSnackBar
import com.renretix.useraccount.v2.delivery.greeting.GreetingPublisher
import com.renretix.useraccount.v2.domain.model.User
import kotlinx.android.synthetic.main.login_with_email_fragment.*
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@Instrumented
class LoginWithEmailFragment : Fragment(R.layout.login_with_email_fragment), TraceFieldInterface {
    /**
     * Holds the trace handed over through _nr_setTrace, as required by TraceFieldInterface.
     */
    @JvmField
    var _nr_trace: Trace? = null

    private val viewModel: LoginWithEmailViewModel by viewModel()
    private val greetingPublisher: GreetingPublisher by inject()

    override fun _nr_setTrace(trace: Trace) {
        _nr_trace = trace
    }

    private fun setupPasswordWatcher() {
        loginPasswordInput.setInputHint(R.string.login_password)

        loginPasswordInput.addPasswordChangedListener(::onPasswordChanged)
    }

    private fun setupLoginButtonListener() {
        emailLoginButton.setOnClickListener {
            // The email is taken exactly as typed, with no trimming. The password comes from the
            // custom input's getInputValue.
            viewModel.onLoginButtonClicked(getEmailFromInput(), getPasswordFromInput())
        }
    }

    private fun setupProgressIndicator() {
        // The same isRequestInProgress stream also drives the button in observeProgressIndicator,
        // so one flag controls both the spinner and the button.
        progressIndicator.toggleVisibilityByObservable(viewModel.isRequestInProgress, viewLifecycleOwner)
    }

    /**
     * Order matters only in that every view must be bound before the user can interact, so all
     * setup runs here rather than in onCreate.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupPasswordWatcher()
        setupLoginButtonListener()
        setupProgressIndicator()

        observeLoggedUser()
        observeLoginError()
        observeProgressIndicator()
        setupForgotPasswordButton()
        observeForgotPasswordUrl()
    }

    private fun setupForgotPasswordButton() {
        forgotPasswordButton.setOnClickListener { viewModel.onForgotPasswordClicked() }
    }

    private fun getEmailFromInput(): String {
        return loginEmailInput.text.toString()
    }

    private fun getPasswordFromInput(): String {
        return loginPasswordInput.getInputValue()
    }

    private fun onPasswordChanged(password: String) {
        checkPasswordLength(password)
    }

    private fun observeForgotPasswordUrl() {
        // Each new URL value opens a browser. The view model sets this value on every
        // forgot-password click.
        onChange(viewModel.forgotPasswordUrl) {
            openUrl(it)
        }
    }

    private fun openUrl(url: String) {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(browserIntent)
    }

    private fun checkPasswordLength(password: String) {
        // Re-evaluated on every password change, so the button follows the current text length.
        emailLoginButton.isEnabled = hasPasswordAppropriateLength(password)
    }

    /**
     * The minimum is inclusive. For example, "abcde" has length 5, which is below 6, so this
     * returns false and the button is disabled; "abcdef" has length 6 and returns true.
     */
    private fun hasPasswordAppropriateLength(password: String): Boolean {
        return password.length >= APPROPRIATE_PASSWORD_LENGTH
    }

    private fun observeLoggedUser() {
        onChange(viewModel.loggedUser) {
            // The greeting is published before the activity is finished, while the fragment's
            // context is still available.
            publishGreetingEvent(it)
            finishFlow()
        }
    }

    private fun publishGreetingEvent(user: User) {
        // context is nullable here and is passed on unchanged.
        greetingPublisher.publish(user, context)
    }

    private fun finishFlow() {
        // If the fragment is no longer attached, activity is null and both calls are skipped.
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    private fun observeLoginError() {
        onChange(viewModel.loginErrorCode) {
            val errorMessage = getErrorMessage(it)

            showLoginError(errorMessage)
        }
    }

    private fun getErrorMessage(code: String): String {
        // Only the exact code USR_INVALID_CREDENTIALS gets the credentials message. Any other
        // code, including the view model's UNKNOWN_ERROR fallback, gets the generic login error
        // text.
        return if (code == "USR_INVALID_CREDENTIALS")
            getString(R.string.login_multiple_input_error)
        else
            getString(R.string.irl_login_with_email_error)
    }

    private fun showLoginError(errorMessage: String) {
        emailLoginContainer.showSnackBar(createFont(), R.color.red, errorMessage)
    }

    private fun createFont(): Typeface? {
        return FontsUtil(requireContext()).regular
    }

    private fun observeProgressIndicator() {
        onChange(viewModel.isRequestInProgress) {
            // The button is disabled while a request runs. When the flag turns false, the button
            // is enabled again whatever the current password length is.
            emailLoginButton.isEnabled = !it
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    companion object {
        const val APPROPRIATE_PASSWORD_LENGTH = 6

        @JvmStatic
        fun newInstance(): LoginWithEmailFragment = LoginWithEmailFragment()
    }
}
