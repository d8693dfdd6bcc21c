/*
 * Runs the first screen of a login flow. It shows the brand logo, hides the host activity's
 * toolbar and wires its buttons and observers to LoginViewModel. A social button click goes to the
 * view model, whose loginNavigation value opens the legals screen in place of this one. A later
 * legalsEvents value routes by method to a social provider, the phone login screen or an email
 * activity started for a result. Activity results reach every social provider, whose callbacks
 * feed the view model again, and a loggedUser value publishes a greeting and closes the host
 * activity with RESULT_OK. Origin and isFromCart come from the arguments and are passed on to each
 * next screen.
 */
package com.renretix.useraccount.v2.delivery.landing

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.renretix.baseui.components.views.CustomPrimaryToolbar
import com.renretix.commons.properties.AppPlatform
import com.renretix.commons.properties.AppProperties
import com.renretix.useraccount.R
import com.renretix.useraccount.extensions.onChange
import com.renretix.useraccount.extensions.replaceFragment
import com.renretix.useraccount.extensions.setSingleClickListener
import com.renretix.useraccount.v2.delivery.IrlActivity
import com.renretix.useraccount.v2.delivery.greeting.GreetingPublisher
import com.renretix.useraccount.v2.delivery.legal.proactive.ProactiveLegalsFragment
import com.renretix.useraccount.v2.delivery.linkaccount.social.provider.ActivityResultData
import com.renretix.useraccount.v2.delivery.linkaccount.social.provider.SocialLoginProviders
import com.renretix.useraccount.v2.delivery.login.LoginBottomSheetFragmentV2
import com.renretix.useraccount.v2.delivery.login.LoginMethod
import com.renretix.useraccount.v2.delivery.login.LoginViewModel
import com.renretix.useraccount.v2.delivery.login.PhoneLoginFragment
import com.renretix.useraccount.v2.delivery.phoneValidation.PhoneValidationViewModel
import com.renretix.useraccount.v2.delivery.progress.ProgressIndicator
import com.renretix.useraccount.v2.delivery.snackbar.FeedbackSnackBar
import com.renretix.useraccount.v2.domain.model.User
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@Instrumented
class IRLLandingFragmentV2 : Fragment(R.layout.irl_landing_fragment_v2), TraceFieldInterface {

    @JvmField
    var _nr_trace: Trace? = null

    // Receives the New Relic trace attached to this fragment
    override fun _nr_setTrace(trace: Trace?) {
        _nr_trace = trace
    }

    public override fun onStart() {
        super.onStart()
    }

    public override fun onStop() {
        super.onStop()
    }

    /**
     * Koin creates these view models the first time they are read, scoped to this fragment.
     */
    private val phoneValidationViewModel: PhoneValidationViewModel by viewModel()
    private val loginViewModel: LoginViewModel by viewModel()
    /**
     * These are injected lazily, so each one is resolved on first use.
     */
    private val socialLoginProviders: SocialLoginProviders by inject()
    private val appProperties: AppProperties by inject()
    private val greetingPublisher: GreetingPublisher by inject()
    private val feedbackSnackBar: FeedbackSnackBar by inject()

    /**
     * This reads the arguments again on every access and is false when there are no arguments or
     * no such key.
     */
    private val isFromCart: Boolean
        get() = arguments?.getBoolean(IS_FROM_CART) ?: false

    private val origin: String?
        get() = arguments?.getString(ORIGIN)

    /**
     * Every result is offered to all social providers first, whatever its request code. Only then
     * is it checked for the email request.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val activityResult = ActivityResultData(requestCode, resultCode, data)
        postResultToAllProviders(activityResult)
        handleLoginWitEmailResult(requestCode, resultCode)
    }

    /**
     * Most helpers call requireView(), so they must run here and not before the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setAppropriateLogo()
        hideToolbar()

        setupListeners()
        setupButtonsClickListener()
        observeNavigation()
        observeError()
        observeLoggedUser()
        observeLegalEvents()
        setupProgressIndicator()
    }

    private fun handleLoginWitEmailResult(requestCode: Int, resultCode: Int) {
        // Only a successful email login ends the flow. A cancelled email activity leaves this
        // landing screen shown.
        if (requestCode == LOGIN_WITH_EMAIL_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            finishFlow()
        }
    }

    private fun postResultToAllProviders(activityResult: ActivityResultData) {
        // A token from any provider goes to loginViewModel.onSocialTokenObtained, and a failure
        // goes to onTokenObtainingFailed.
        socialLoginProviders.postResultToAllProviders(
            activityResult,
            { accessToken -> loginViewModel.onSocialTokenObtained(accessToken) },
            { error -> loginViewModel.onTokenObtainingFailed(error) }
        )
    }

    private fun hideToolbar() {
        // The toolbar belongs to the host activity. Nothing happens when the fragment is detached
        // or the activity has no such view.
        activity?.findViewById<CustomPrimaryToolbar>(R.id.collapsingToolbar)?.visibility = View.GONE
    }

    private fun observeError() {
        // Each errorType value shows a snackbar anchored to this screen's root layout.
        onChange(loginViewModel.errorType) { socialType ->
            feedbackSnackBar.showSocialError(requireView().findViewById<ConstraintLayout>(R.id.irlLandingRoot), socialType)
        }
    }

    private fun observeLegalEvents() {
        // Google and Facebook go to their provider, phone replaces this screen, and email starts
        // an activity. Any other origin is ignored.
        onChange(loginViewModel.legalsEvents) { legalsAccepted ->
            when (legalsAccepted.origin) {
                LoginMethod.GOOGLE, LoginMethod.FACEBOOK -> openOnlySocialLogin(legalsAccepted.origin)
                LoginMethod.PHONE -> openPhoneLogin()
                LoginMethod.EMAIL -> {
                    openLoginWithEmail()
                }

                else -> Unit
            }
        }
    }

    private fun openLoginWithEmail() {
        // With no activity attached, nothing is launched. The email screen's result comes back to
        // onActivityResult under LOGIN_WITH_EMAIL_REQUEST_CODE.
        activity?.let {
            startActivityForResult(
                IrlActivity.getIntent(
                    it,
                    IrlActivity.IrlScreen.LOGIN_WITH_EMAIL,
                    origin,
                    isFromCart
                ), LOGIN_WITH_EMAIL_REQUEST_CODE
            )
        }
    }

    private fun openOnlySocialLogin(loginMethod: LoginMethod) {
        // If the method has no social type, nothing is launched. The provider is given this
        // fragment, so its result comes back through onActivityResult.
        loginMethod.toSocialType()?.let {
            socialLoginProviders.launchLoginScreen(it, this)
        }
    }

    private fun observeLoggedUser() {
        // The greeting is published before finishFlow closes the activity, while the context is
        // still available.
        onChange(loginViewModel.loggedUser) { loggedUser ->
            publishGreetingEvent(loggedUser)
            finishFlow()
        }
    }

    private fun openPhoneLogin() {
        val fragment = PhoneLoginFragment.newInstance(origin, isFromCart)
        // This replaces the fragment in the parent manager and forwards the same origin and cart
        // flag.
        parentFragmentManager.replaceFragment(fragment)
    }

    private fun observeNavigation() {
        onChange(loginViewModel.loginNavigation) { loginMethod ->
            openLegals(loginMethod)
        }
    }

    /**
     * The origin parameter here is the LoginMethod passed to the legals screen, and it hides the
     * origin string property.
     */
    private fun openLegals(origin: LoginMethod) {
        val fragment = ProactiveLegalsFragment.newInstance(origin)
        parentFragmentManager.replaceFragment(fragment)
    }

    private fun publishGreetingEvent(user: User) {
        greetingPublisher.publish(user, context)
    }

    private fun setAppropriateLogo() {
        // Platforms other than these three keep the image set in the layout.
        when (appProperties.getAppPlatform()) {
            AppPlatform.PEYA -> setLogoResource(R.drawable.ic_peya_vector)
            AppPlatform.APP24 -> setLogoResource(R.drawable.ic_app24_vector)
            AppPlatform.DOMI -> setLogoResource(R.drawable.ic_domi_vector)
            else -> Unit
        }
    }

    private fun setLogoResource(logo: Int) {
        requireView().findViewById<AppCompatImageView>(R.id.irlLogoV2).setImageDrawable(
            AppCompatResources.getDrawable(requireContext(), logo)
        )
    }

    private fun setupButtonsClickListener() {
        // Both social buttons send SOCIAL_LOGIN with their method. The next step arrives through
        // loginNavigation.
        requireView().findViewById<Button>(R.id.facebookLoginBtn).setSingleClickListener {
            loginViewModel.onLoginButtonClicked(LoginMethod.FACEBOOK, SOCIAL_LOGIN)
        }
        requireView().findViewById<Button>(R.id.googleLoginBtn).setSingleClickListener {
            loginViewModel.onLoginButtonClicked(LoginMethod.GOOGLE, SOCIAL_LOGIN)
        }
    }

    private fun setupListeners() {
        // "Other method" opens the login bottom sheet. The omit text cancels the whole flow.
        requireView().findViewById<Button>(R.id.other_method_btn).setSingleClickListener {
            onOtherMethodsClick()
        }
        requireView().findViewById<TextView>(R.id.omit_btn).setSingleClickListener {
            cancelFlow()
        }
    }

    private fun setupProgressIndicator() {
        // The indicator observes through viewLifecycleOwner, so observing stops when this view is
        // destroyed.
        requireView().findViewById<ProgressIndicator>(R.id.progressIndicator)
            .toggleVisibilityByObservable(loginViewModel.isRequestInProgress, viewLifecycleOwner)
    }

    private fun showLoginBottomSheet() {
        // PHONE is reported to the phone view model before the sheet is shown with this fragment's
        // manager under LOGIN_BOTTOM_SHEET_TAG.
        phoneValidationViewModel.onLoginBottomSheetShown(PHONE)
        LoginBottomSheetFragmentV2.newInstance(origin, isFromCart).show(
            requireFragmentManager(),
            LOGIN_BOTTOM_SHEET_TAG
        )
    }

    private fun onOtherMethodsClick() {
        // The view model is told first, and then the bottom sheet opens.
        phoneValidationViewModel.loginWithOtherMethods()
        showLoginBottomSheet()
    }

    private fun cancelFlow() {
        phoneValidationViewModel.omit()
        // This sets RESULT_CANCELED and then finishes. It does nothing when no activity is
        // attached.
        activity?.run {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    private fun finishFlow() {
        // This sets RESULT_OK before finishing, so the caller sees the result.
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    companion object {
        private const val IS_FROM_CART = "is_from_cart"
        private const val ORIGIN = "origin"
        const val LOGIN_BOTTOM_SHEET_TAG = "login_bottom_sheet_tag_v2"
        const val SOCIAL_LOGIN = "social_login"
        const val PHONE = "phone"
        /**
         * Both the launch and the check use this one constant, so they always match.
         */
        const val LOGIN_WITH_EMAIL_REQUEST_CODE = 56443

        /**
         * The values are stored in the arguments bundle. The fragment keeps that bundle when it is
         * recreated, and the isFromCart and origin getters read it back.
         */
        fun newInstance(origin: String?, isFromCart: Boolean): IRLLandingFragmentV2 {
            val args = Bundle().apply {
                putString(ORIGIN, origin)
                putBoolean(IS_FROM_CART, isFromCart)
            }
            return IRLLandingFragmentV2().apply { arguments = args }
        }
    }

}
