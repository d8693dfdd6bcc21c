/*
 * Shows the account's email and a Facebook and a Google button, whose visibility follows the types
 * the view model emits. Observers are attached before the view model is initialised with the
 * social account names from the arguments. The navigation output launches the matching provider's
 * login screen. onActivityResult hands each result to both providers, and a token goes back to the
 * view model with the email. A logged user finishes the host activity with RESULT_OK.
 */
package com.renretix.useraccount.v2.delivery.linkaccount.social.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.renretix.useraccount.R
import com.renretix.useraccount.v2.delivery.linkaccount.social.provider.ActivityResultData
import com.renretix.useraccount.v2.domain.model.SocialType

/**
 * Links the validated phone to the existing account of [EMAIL] through one of its social logins.
 */
class LinkSocialAccountFragment : Fragment(R.layout.link_social_account_fragment) {

    internal val viewModel: LinkSocialAccountViewModel by lazy(InjectLinkSocialAccountViewModel(this, null, null))
    private val facebookLoginProvider by lazy(InjectFacebookLoginProvider(this, null, null))
    private val googleLoginProvider by lazy(InjectGoogleLoginProvider(this, null, null))
    private val greetingPublisher by lazy(InjectGreetingPublisher(this, null, null))

    private val email: String get() = requireArguments().getString(EMAIL).orEmpty()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.linkSocialEmail).text = email
        val buttons = mapOf(
            SocialType.FACEBOOK to view.findViewById<View>(R.id.linkFacebookButton),
            SocialType.GOOGLE to view.findViewById<View>(R.id.linkGoogleButton)
        )
        // Each listener receives the whole map entry, type and button, together with this
        // fragment.
        buttons.entries.forEach { it.value.setOnClickListener(SocialButtonClickListener(it, this)) }
        // A type missing from the emitted list hides its button with GONE; an empty list hides
        // both buttons.
        viewModel.socialButtons.observe(viewLifecycleOwner, Observer { types ->
            buttons.forEach { (type, button) -> button.visibility = if (type in types) View.VISIBLE else View.GONE }
        })
        viewModel.navigation.observe(viewLifecycleOwner, Observer {
            // Any other SocialType value launches nothing.
            when (it) {
                SocialType.FACEBOOK -> facebookLoginProvider.launchLoginScreen(this)
                SocialType.GOOGLE -> googleLoginProvider.launchLoginScreen(this)
                else -> Unit
            }
        })
        val error = view.findViewById<TextView>(R.id.linkSocialError)
        // One observer is shared by both error streams; it ignores the emitted type and always
        // shows the generic error text.
        val showError = Observer<SocialType> {
            error.text = getString(R.string.generic_error)
            error.visibility = View.VISIBLE
        }
        viewModel.errorType.observe(viewLifecycleOwner, showError)
        viewModel.tokenObtainingError.observe(viewLifecycleOwner, showError)
        viewModel.loggedUser.observe(viewLifecycleOwner, Observer {
            greetingPublisher.publish(it, context)
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        })
        // getStringArrayList returns null when the key is absent, and orEmpty turns that into an
        // empty list.
        viewModel.init(requireArguments().getStringArrayList(SOCIAL_ACCOUNTS).orEmpty())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val result = ActivityResultData(requestCode, resultCode, data)
        // Every result goes to both providers, so each provider's handleResult decides whether the
        // result answers its own request.
        listOf(facebookLoginProvider, googleLoginProvider).forEach {
            it.handleResult(
                result,
                { token -> viewModel.onSuccessfulTokenObtained(email, token) },
                { tokenError -> viewModel.onTokenObtainingFailed(tokenError) }
            )
        }
    }

    companion object {
        private const val EMAIL = "email"
        private const val SOCIAL_ACCOUNTS = "socialAccounts"

        fun newInstance(email: String, socialAccounts: List<String>) = LinkSocialAccountFragment().apply {
            // Wrapped in an ArrayList, the list type that getStringArrayList in onViewCreated
            // reads back.
            arguments = bundleOf(EMAIL to email, SOCIAL_ACCOUNTS to ArrayList(socialAccounts))
        }
    }
}
