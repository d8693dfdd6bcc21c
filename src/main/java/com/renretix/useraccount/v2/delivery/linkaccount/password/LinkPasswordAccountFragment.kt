/*
 * Shows the account's email, and on the link button sends that email with the typed password to
 * the view model. It observes four view-model outputs: progress, error code, forgot-password URL
 * and logged user. A logged user is passed to the greeting publisher, the host activity's result
 * is set to OK, and that activity is finished. Every observer is tied to viewLifecycleOwner, so it
 * stops when the view is destroyed.
 */
package com.renretix.useraccount.v2.delivery.linkaccount.password

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.renretix.useraccount.R
import com.renretix.useraccount.v2.delivery.register.PasswordInput

/**
 * Links the validated phone to the existing account of [EMAIL] by asking for its password.
 */
class LinkPasswordAccountFragment : Fragment(R.layout.link_password_account_fragment) {

    /**
     * lazy runs the provider on first access, which happens in onViewCreated when the LiveData
     * outputs are observed.
     */
    private val viewModel: LinkPasswordAccountViewModel by lazy(LinkPasswordAccountViewModelProvider(this, null, null))
    private val greetingPublisher by lazy(GreetingPublisherProvider(this, null, null))

    /**
     * Read on each access: requireArguments throws if no arguments were set, and a missing email
     * becomes an empty string.
     */
    private val email: String get() = requireArguments().getString(EMAIL).orEmpty()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val passwordInput = view.findViewById<PasswordInput>(R.id.linkPasswordInput)
        val error = view.findViewById<TextView>(R.id.linkPasswordError)
        view.findViewById<TextView>(R.id.linkPasswordEmail).text = email
        view.findViewById<Button>(R.id.linkPasswordButton).setOnClickListener {
            viewModel.onLinkButtonClicked(email, passwordInput.getInputValue())
        }
        view.findViewById<Button>(R.id.linkForgotPasswordButton).setOnClickListener { viewModel.onForgotPasswordClicked() }
        viewModel.isRequestInProgress.observe(viewLifecycleOwner, Observer {
            // true shows the progress bar, and false removes it from the layout with GONE.
            view.findViewById<View>(R.id.progressBar).visibility = if (it) View.VISIBLE else View.GONE
        })
        viewModel.linkedErrorCode.observe(viewLifecycleOwner, Observer {
            // A wrong password reads as the email login says it; any other code, the generic message.
            error.text = getString(if (it == "USR_INVALID_CREDENTIALS") R.string.login_multiple_input_error else R.string.generic_error)
            error.visibility = View.VISIBLE
        })
        viewModel.forgotPasswordUrl.observe(viewLifecycleOwner, Observer {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
        })
        viewModel.loggedUser.observe(viewLifecycleOwner, Observer {
            greetingPublisher.publish(it, context)
            // setResult comes before finish so the caller receives RESULT_OK; activity is accessed
            // null-safely because it can be null when the fragment is not attached.
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        })
    }

    companion object {
        private const val EMAIL = "email"

        fun newInstance(email: String) = LinkPasswordAccountFragment().apply { arguments = bundleOf(EMAIL to email) }
    }
}
