/*
 * Shows a bottom sheet with Facebook, Google and email login buttons and passes each click to a
 * view model, tagged with a fixed source string. Once the view exists, the fragment watches the
 * view model's navigation, error, progress and logged-user values. A navigation event either opens
 * the matching social provider's login screen or starts an email login screen for a result.
 * Activity results go to every social provider, whose token or failure goes back to the view
 * model, while an OK result from the email screen ends the flow at once. A logged user triggers a
 * greeting and closes the host activity with RESULT_OK.
 */
package com.renretix.useraccount.v2.delivery.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.renretix.useraccount.R
import com.renretix.useraccount.extensions.getRegularFont
import com.renretix.useraccount.extensions.onChange
import com.renretix.useraccount.extensions.showSnackBar
import com.renretix.useraccount.v2.delivery.IrlActivity
import com.renretix.useraccount.v2.delivery.SocialErrorMessageProvider
import com.renretix.useraccount.v2.delivery.greeting.GreetingPublisher
import com.renretix.useraccount.v2.delivery.linkaccount.social.provider.ActivityResultData
import com.renretix.useraccount.v2.delivery.linkaccount.social.provider.SocialLoginProviders
import com.renretix.useraccount.v2.delivery.progress.ProgressIndicator
import com.renretix.useraccount.v2.domain.model.SocialType
import com.renretix.useraccount.v2.domain.model.User
import kotlinx.android.synthetic.main.login_bottom_sheet_fragment.*
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginBottomSheetFragment : BottomSheetDialogFragment() {

    private val viewModel: LoginViewModel by viewModel()
    private val socialLoginProviders: SocialLoginProviders by inject()
    private val greetingPublisher: GreetingPublisher by inject()
    private val errorMessageProvider = SocialErrorMessageProvider()
    /**
     * Both getters read the arguments on each access. Without arguments, origin is null and
     * isFromCart is false.
     */
    private val origin get() = arguments?.getString(ORIGIN)
    private val isFromCart get() = arguments?.getBoolean(IS_FROM_CART) ?: false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.login_bottom_sheet_fragment, container, false)
    }

    /**
     * Listeners and observers are set here, not in onCreateView, because they use views from the
     * layout inflated there.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupButtonsClickListener()
        observeNavigation()
        observeError()
        observeInProgressRequest()
        observeLoggedUser()
    }

    /**
     * Every result goes to all providers without filtering by request code. The email request code
     * is then checked separately.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        postResultToAllProviders(ActivityResultData(requestCode, resultCode, data))
        handleLoginWitEmailResult(requestCode, resultCode)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The result is set before finish so the caller receives RESULT_OK. If the fragment is
     * detached, activity is null and both calls are skipped.
     */
    private fun finishFlow() {
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    private fun handleLoginWitEmailResult(requestCode: Int, resultCode: Int) {
        // Both the request code and RESULT_OK must match, so a cancelled email screen leaves the
        // sheet open.
        if (requestCode == LOGIN_WITH_EMAIL_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            finishFlow()
        }
    }

    /**
     * Only GOOGLE and FACEBOOK map to a social type. EMAIL and any other method give null.
     */
    private fun mapToSocialType(loginMethod: LoginMethod) = when (loginMethod) {
        LoginMethod.GOOGLE -> SocialType.GOOGLE
        LoginMethod.FACEBOOK -> SocialType.FACEBOOK
        else -> null
    }

    private fun observeError() {
        onChange(viewModel.errorType) { socialType ->
            showError(socialType)
        }
    }

    private fun observeInProgressRequest() {
        // The `!!` relies on this running from onViewCreated, where the view is set. Visibility
        // follows the view lifecycle, not the fragment's.
        val progressIndicator = view!!.findViewById<ProgressIndicator>(R.id.progressIndicator)

        val inProgressObservable = viewModel.isRequestInProgress
        progressIndicator.toggleVisibilityByObservable(inProgressObservable, viewLifecycleOwner)
    }

    private fun observeLoggedUser() {
        onChange(viewModel.loggedUser) { user ->
            publishGreetingEvent(user)
            // The greeting is published before finishing, while the activity is still running.
            finishFlow()
        }
    }

    private fun observeNavigation() {
        onChange(viewModel.loginNavigation) { loginMethod ->
            when (loginMethod) {
                // These two methods always map to a non-null type, so openSocialLogin receives a
                // value here.
                LoginMethod.GOOGLE, LoginMethod.FACEBOOK -> openSocialLogin(mapToSocialType(loginMethod))
                LoginMethod.EMAIL -> openLoginWithEmail()
                else -> {
                }
            }
        }
    }

    private fun openLoginWithEmail() {
        // When the fragment is detached, context is null and nothing is launched. The request code
        // is the one handleLoginWitEmailResult checks.
        context?.let {
            startActivityForResult(
                IrlActivity.getIntent(
                    context = it,
                    screen = IrlActivity.IrlScreen.LOGIN_WITH_EMAIL,
                    origin = origin,
                    isFromCart = isFromCart
                ),
                LOGIN_WITH_EMAIL_REQUEST_CODE
            )
        }
    }

    private fun openSocialLogin(socialType: SocialType?) {
        // A null type or a type with no registered provider launches nothing.
        socialType?.let {
            socialLoginProviders
                .findBy(it)
                ?.launchLoginScreen(this)
        }
    }

    private fun postResultToAllProviders(activityResultData: ActivityResultData) {
        socialLoginProviders.findAll()
            .forEach {
                // Each provider gets callbacks that forward a token or a failed social type to the
                // view model.
                it.handleResult(
                    activityResultData = activityResultData,
                    onTokenObtainingSucceeded = { token -> viewModel.onSocialTokenObtained(token) },
                    onFailedLogin = { type -> viewModel.onTokenObtainingFailed(type) }
                )
            }
    }

    private fun publishGreetingEvent(user: User) {
        greetingPublisher.publish(user, context)
    }

    private fun setupButtonsClickListener() {
        facebookLoginBtn.setOnClickListener {
            viewModel.onLoginButtonClicked(LoginMethod.FACEBOOK, BOTTOM_SHEET)
        }

        googleLoginBtn.setOnClickListener {
            viewModel.onLoginButtonClicked(LoginMethod.GOOGLE, BOTTOM_SHEET)
        }

        emailLoginBtn.setOnClickListener {
            viewModel.onLoginButtonClicked(LoginMethod.EMAIL, BOTTOM_SHEET)
        }
    }

    /**
     * requireContext throws if the fragment is no longer attached when an error arrives.
     */
    private fun showError(socialType: SocialType) {
        loginBottomSheetContainer.showSnackBar(
            font = requireContext().getRegularFont(),
            colorResource = R.color.red,
            message = errorMessageProvider.findLoginErrorMessage(socialType, requireContext())
        )
    }

    companion object {
        /**
         * Shared by openLoginWithEmail and handleLoginWitEmailResult, so both must use this same
         * value.
         */
        const val LOGIN_WITH_EMAIL_REQUEST_CODE = 56443
        private const val ORIGIN = "origin"
        private const val IS_FROM_CART = "is_from_cart"
        private const val BOTTOM_SHEET = "bottom_sheet"
        /**
         * Stores origin, which may be null, and isFromCart in the arguments read by the getters
         * above.
         */
        fun newInstance(origin: String?, isFromCart: Boolean = false): BottomSheetDialogFragment {
            return LoginBottomSheetFragment()
                .apply {
                    arguments = Bundle().apply {
                        putString(ORIGIN, origin)
                        putBoolean(IS_FROM_CART, isFromCart)
                    }
                }
        }
    }
}
