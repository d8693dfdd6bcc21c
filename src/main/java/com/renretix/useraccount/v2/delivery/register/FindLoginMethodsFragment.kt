/*
 * Shows an email entry screen that checks the text on each change and enables the next button only
 * for a valid address. A click hands the typed email to the view model, whose lookup drives three
 * LiveData streams that the fragment observes: progress, error and navigation. A navigation event
 * replaces this fragment with the registration, password-link or social-link screen. The
 * destination gets the email the view model stored on success, not the current input text. All
 * view lookups go through requireView, so they work only between view creation and destruction.
 */
package com.renretix.useraccount.v2.delivery.register

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.renretix.baseui.utils.ui.FontsUtil
import com.renretix.models.extensions.empty
import com.renretix.useraccount.R
import com.renretix.useraccount.extensions.hideDeleteButton
import com.renretix.useraccount.extensions.isValidEmail
import com.renretix.useraccount.extensions.onChange
import com.renretix.useraccount.extensions.onDeleteButtonClicked
import com.renretix.useraccount.extensions.showDeleteButton
import com.renretix.useraccount.extensions.showDeleteButtonWithError
import com.renretix.useraccount.extensions.showError
import com.renretix.useraccount.extensions.showSnackBar
import com.renretix.useraccount.v2.delivery.exception.EmailNotFoundException
import com.renretix.useraccount.v2.delivery.linkaccount.password.LinkPasswordAccountFragment
import com.renretix.useraccount.v2.delivery.linkaccount.social.presentation.LinkSocialAccountFragment
import com.renretix.useraccount.v2.delivery.utils.replaceFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class FindLoginMethodsFragment : Fragment(R.layout.find_by_email_fragment) {

    /**
     * Resolved lazily through Koin's viewModel delegate, so it is first created on the first
     * access in onViewCreated.
     */
    val viewModel: FindLoginMethodsViewModel by viewModel()

    /**
     * Observers and listeners are registered here because the view exists from this point on; the
     * screen-loaded tracking call comes last, after all wiring is done.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupEmailInputListener()
        setupClearEmailInput()
        observeProgressIndicator()
        observeErrors()
        observeNavigation()
        requireView().findViewById<Button>(R.id.findLoginMethodsButton).setOnClickListener {
            onNextButtonClicked()
        }
        viewModel.onViewStarted()
    }

    private fun observeErrors() {
        // Any error update shows the same generic snackbar; the cause of the failed lookup is not
        // shown to the user.
        onChange(viewModel.isThereAnError) {
            showError()
        }
    }

    private fun observeNavigation() {
        onChange(viewModel.linkAccountNavigation) {
            // Each event type maps to one destination; only the social event carries data, the
            // list of social method names.
            when (it) {
                is GoToRegistration -> {
                    goToRegisterByPassword()
                }
                is GoToLinkPasswordAccount -> {
                    goToLinkPasswordAccount()
                }
                is GoToLinkSocialAccount -> {
                    goToLinkSocialAccount(it)
                }
            }
        }
    }

    private fun onNextButtonClicked() {
        // Sends the raw input text; the button is enabled only while validateEmail last saw a
        // valid address.
        val email = getEmailFromInput()
        viewModel.onNextButtonClicked(email)
    }

    private fun setupEmailInputListener() {
        requireView().findViewById<TextInputEditText>(R.id.loginMethodsEmailInput).addTextChangedListener(object : TextWatcher {
            // Validation runs after each edit, including programmatic ones such as the clear
            // action's setText.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    validateEmail(it.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    private fun validateEmail(email: String) {
        // Cases are checked in order: empty text shows the empty-email message, a valid address
        // clears the error, and anything else shows the format error; only the valid case enables
        // the button. Before the first edit the button keeps whatever state the layout gives it.
        when {
            email.isEmpty() -> {
                hideDeleteButton()
                showEmailInputError(getString(R.string.login_email_empty))
                enableNextButton(false)
            }
            email.isValidEmail() -> {
                showDeleteButton()
                requireView().findViewById<TextInputLayout>(R.id.loginMethodsEmailContainer).isErrorEnabled = false
                enableNextButton(true)
            }
            else -> {
                requireView().findViewById<TextInputEditText>(R.id.loginMethodsEmailInput).showDeleteButtonWithError(requireContext())
                showEmailInputError(getString(R.string.login_email_error))
                enableNextButton(false)
            }
        }
    }

    private fun setupClearEmailInput() {
        requireView().findViewById<TextInputEditText>(R.id.loginMethodsEmailInput).onDeleteButtonClicked {
            requireView().findViewById<TextInputLayout>(R.id.loginMethodsEmailContainer).isErrorEnabled = false
            // Setting empty text fires the text watcher, so validateEmail runs with an empty
            // string and disables the next button.
            requireView().findViewById<TextInputEditText>(R.id.loginMethodsEmailInput).setText(String.empty())
            hideDeleteButton()
            // Focus is returned to the input so the user can type again right after clearing.
            requireView().findViewById<TextInputEditText>(R.id.loginMethodsEmailInput).requestFocus()
        }
    }

    private fun showEmailInputError(text: String) {
        requireView().findViewById<TextInputLayout>(R.id.loginMethodsEmailContainer).showError(text)
    }

    private fun showDeleteButton() {
        requireView().findViewById<TextInputEditText>(R.id.loginMethodsEmailInput).showDeleteButton(requireContext())
    }

    private fun hideDeleteButton() {
        requireView().findViewById<TextInputEditText>(R.id.loginMethodsEmailInput).hideDeleteButton()
    }

    private fun enableNextButton(enabled: Boolean) {
        requireView().findViewById<Button>(R.id.findLoginMethodsButton).isEnabled = enabled
    }

    private fun goToRegisterByPassword() {
        // Each navigation helper reads the email from the view model and throws if none was
        // stored.
        replaceFragment(CompleteInfoFragment.newInstance(getEmailOrThrow()))
    }

    private fun goToLinkPasswordAccount() {
        replaceFragment(LinkPasswordAccountFragment.newInstance(getEmailOrThrow()))
    }

    private fun goToLinkSocialAccount(goToLinkSocialAccount: GoToLinkSocialAccount) {
        replaceFragment(LinkSocialAccountFragment.newInstance(getEmailOrThrow(), goToLinkSocialAccount.socialAccounts))
    }

    private fun replaceFragment(fragment: Fragment) {
        requireFragmentManager().replaceFragment(fragment)
    }

    private fun getEmailFromInput(): String {
        return requireView().findViewById<TextInputEditText>(R.id.loginMethodsEmailInput).text.toString()
    }

    private fun getEmailOrThrow(): String {
        // Uses the email the view model stored when the lookup succeeded, so edits made during the
        // request do not change the destination's email.
        return viewModel.userEmail.value ?: throw EmailNotFoundException()
    }

    private fun observeProgressIndicator() {
        onChange(viewModel.isRequestInProgress) {
            // True shows the progress bar, false removes it from the layout with GONE rather than
            // just hiding it.
            if (it) {
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
            } else {
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            }
        }
    }

    private fun showError() {
        requireView().findViewById<ConstraintLayout>(R.id.findLoginMethodsContainer).showSnackBar(createFont(), R.color.red, getString(R.string.error_generic))
    }

    private fun createFont(): Typeface? {
        return FontsUtil(requireContext()).regular
    }

    companion object {
        @JvmStatic
        fun newInstance() = FindLoginMethodsFragment()
    }
}
