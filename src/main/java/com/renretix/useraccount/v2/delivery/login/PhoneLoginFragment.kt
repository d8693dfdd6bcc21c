/*
 * Phone-number login screen where the user picks a country, types a number and asks for a code by
 * SMS or WhatsApp. onViewCreated wires the views, registers observers on PhoneValidationViewModel
 * and starts it last. The view model's LiveData-style outputs fill in the prefix, flag and hint,
 * and its navigation codes choose the next step. On success, PhoneValidationActivity opens for a
 * result; only RESULT_OK finishes the host activity. Errors come from navigation events, or from
 * stickyPublisher on each resume, and show as a delayed snackbar.
 */
package com.renretix.useraccount.v2.delivery.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText

import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputEditText
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.renretix.models.extensions.empty
import com.renretix.useraccount.R
import com.renretix.useraccount.extensions.getRegularFont
import com.renretix.useraccount.extensions.onChange
import com.renretix.useraccount.v2.delivery.countrySelection.MobilePhoneCountryBottomSheetFragment
import com.renretix.useraccount.v2.delivery.phoneValidation.ErrorEvent
import com.renretix.useraccount.v2.delivery.phoneValidation.Navigation
import com.renretix.useraccount.v2.delivery.utils.setKeyboardListener

import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel

@Instrumented
class PhoneLoginFragment : androidx.fragment.app.Fragment(R.layout.phone_login_fragment), com.newrelic.agent.android.api.v2.TraceFieldInterface {

    @JvmField
    var _nr_trace: Trace? = null

    /**
     * Kept so the keyboard listener can be attached here and detached again in onDestroyView.
     */
    private var rootView: View? = null

    /**
     * Stored so onDestroyView can remove the same listener instance it added.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Main-looper handler that holds the delayed snackbar posts; onDestroyView clears all of them.
     */
    private val snackBarHandler = Handler(Looper.getMainLooper())

    private val viewModel: com.renretix.useraccount.v2.delivery.phoneValidation.PhoneValidationViewModel by lazy { getViewModel() }

    private val stickyPublisher: com.renretix.useraccount.v2.delivery.phoneValidation.StickyPublisher by lazy { getKoin().get() }

    private val landingSceneCoordinator = com.renretix.useraccount.v2.delivery.landing.LandingSceneCoordinator()

    override fun _nr_setTrace(trace: Trace?) {
        _nr_trace = trace
    }

    /**
     * rootView is set before setupKeyboardListener reads it, and the guideline is set before the
     * keyboard callbacks toggle it. initViewModel runs after every observer is registered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        rootView = view
        setupToolbar()
        setupListeners()
        setupBaseGuideline()
        setupPhoneNumberWatcher()
        setupKeyboardListener()
        observeViewModelChanges()
        observeIfWhatsAppButtonIsEnabled()
        observeInProgressRequest()
        initViewModel()
    }

    /**
     * Both conditions must hold: "" gives false, and "5" with no selectedCountry also gives false.
     */
    private fun arePhoneNumberAndCountryFilled(editable: Editable?): Boolean =
        (editable.isNullOrEmpty().not() && viewModel.selectedCountry != null)

    /**
     * Runs from onResume, so a pending ErrorEvent left by another screen shows when this one
     * returns. It is taken from stickyPublisher, so it shows only once.
     */
    private fun checkErrorEvents() {
        stickyPublisher.getLastAndRemoveIt(ErrorEvent::class.java)?.let { errorEvent ->
            showError(errorEvent.message)
        }
    }

    /**
     * Setting the text to empty fires the watcher from setupPhoneNumberWatcher, which disables
     * both send buttons.
     */
    private fun clearPhoneInput() {
        requireView().findViewById<View>(R.id.phone_component).findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.phone_number).setText(
            String.empty())
        requireView().findViewById<View>(R.id.phone_component).findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.phone_number).clearFocus()
    }

    private fun closeKeyboard() {
        com.renretix.baseui.utils.KeyboardUtils.closeKeyboard(requireContext())
    }

    private fun finishFlow() {
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    /**
     * With no arguments, or with no stored value, this returns false.
     */
    private fun getIsFromCart(): Boolean {
        return arguments?.getBoolean(IS_FROM_CART) ?: false
    }

    private fun getOrigin(): String? {
        return arguments?.getString(ORIGIN)
    }

    private fun getPhoneNumberValue(): String =
        requireView().findViewById<View>(R.id.phone_component).findViewById<AppCompatEditText>(R.id.phone_number).text.toString()


    private fun goBack() {
        (activity as? androidx.activity.ComponentActivity)?.onBackPressed()
    }

    /**
     * Does nothing if the fragment has no context. The request code lets onActivityResult match
     * the result to this call.
     */
    private fun goToCodeValidation(localizedPhone: com.renretix.useraccount.v2.delivery.phoneValidation.LocalizedPhone) {
        closeKeyboard()
        context?.let { context ->
            startActivityForResult(
                com.renretix.useraccount.v2.delivery.phoneValidation.PhoneValidationActivity.getIntent(
                    context,
                    localizedPhone
                ), GO_TO_PHONE_VALIDATION
            )
        }
    }

    /**
     * The number is cleared before the sheet opens, so a number typed for one country is not kept
     * for another. This also turns the send buttons off until new text is typed.
     */
    private fun goToSelectCountry() {
        clearPhoneInput()
        MobilePhoneCountryBottomSheetFragment.newInstance()
            .show(parentFragmentManager, MOBILE_PHONE_COUNTRY_FRAGMENT_TAG)
    }

    private fun initViewModel() {
        // Passes the origin and cart flag that newInstance stored in the arguments.
        viewModel.start(getOrigin(), getIsFromCart())
        viewModel.onPhoneValidationStarted(BOTTOM_SHEET)
    }

    private fun observeCountryFlag() {
        onChange(viewModel.countryFlag) { flag ->
            Glide.with(this).load(flag).into(
                requireView().findViewById<View>(R.id.phone_component).findViewById<ImageView>(R.id.flag)
            )
        }
    }

    private fun observeCountryPrefix() {
        onChange(viewModel.countryPrefix) { phonePrefix ->
            requireView().findViewById<View>(R.id.phone_component).findViewById<TextView>(R.id.phone_prefix).text =
                phonePrefix
        }
    }

    private fun observeIfWhatsAppButtonIsEnabled() {
        onChange(viewModel.isWhatsAppButtonEnabled) { enabled ->
            requireView().findViewById<Button>(R.id.send_whatsapp_btn).visibility =
                if (enabled) View.VISIBLE else View.GONE
        }
    }

    /**
     * The progress indicator follows inProgressRequest for the life of the view, not the fragment.
     */
    private fun observeInProgressRequest() {
        requireView().findViewById<com.renretix.useraccount.v2.delivery.progress.ProgressIndicator>(R.id.progressIndicator)
            .toggleVisibilityByObservable(viewModel.inProgressRequest, viewLifecycleOwner)
    }

    /**
     * Routes by comparing the numeric code. Any code not listed here is ignored.
     */
    private fun observeNavigation() {
        onChange(viewModel.navigation) { navigationEvent ->
            when (navigationEvent.code) {
                Navigation.ON_LOAD_COUNTRIES_FAILED.code -> {
                    onLoadCountriesFailed()
                }

                Navigation.PHONE_MOBILE_COUNTRY_SELECTION.code -> {
                    goToSelectCountry()
                }

                Navigation.SEND_MSG_SUCCESS.code -> {
                    // Expects the event data to be a LocalizedPhone; the cast throws for any other
                    // type.
                    goToCodeValidation(localizedPhone = navigationEvent.data as com.renretix.useraccount.v2.delivery.phoneValidation.LocalizedPhone)
                }

                Navigation.SEND_MSG_ERROR_GENERIC.code, Navigation.SEND_MSG_ERROR_INVALID.code -> {
                    onErrorReceived(navigationEvent)
                }
            }
        }
    }

    private fun observePhonePlaceHolder() {
        onChange(viewModel.phonePlaceholder) { phonePlaceHolder ->
            requireView().findViewById<View>(R.id.phone_component).findViewById<EditText>(R.id.phone_number).hint =
                phonePlaceHolder
        }
    }

    private fun observeViewModelChanges() {
        observeCountryPrefix()
        observePhonePlaceHolder()
        observeCountryFlag()
        observeNavigation()
    }

    /**
     * Expects the event data to be the message String. The input is cleared before the error
     * shows.
     */
    private fun onErrorReceived(navigationEvent: com.renretix.baseui.deprecated.navigation.NavigationEvent<*>) {
        clearPhoneInput()
        showError(navigationEvent.data as String)
    }

    /**
     * A cancel or any other result leaves the user on this screen with the input as it was.
     */
    private fun onFinishedFlow(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            finishFlow()
        }
    }

    /**
     * toggleGuideline runs here and again in resetLayout, so each keyboard show is paired with one
     * toggle back on hide.
     */
    private fun onKeyboardShown() {
        viewModel.onPhoneNumberClicked()
        landingSceneCoordinator.toggleGuideline()
    }

    private fun onLoadCountriesFailed() {
        goBack()
    }

    private fun resetLayout() {
        landingSceneCoordinator.toggleGuideline()
        requireView().findViewById<TextInputEditText?>(R.id.phone_number)?.clearFocus()
    }

    private fun setupBaseGuideline() {
        landingSceneCoordinator.setBaseGuideLine(requireView().findViewById(R.id.baseHorizontalGuideline))
    }

    private fun setupKeyboardListener() {
        // The callback gets true when the keyboard appears and false when it hides. The returned
        // listener is kept for removal in onDestroyView.
        globalLayoutListener = rootView?.setKeyboardListener() { visible ->
            if (visible) {
                onKeyboardShown()
            } else {
                resetLayout()
            }
        }
    }

    private fun setupListeners() {
        requireView().findViewById<LinearLayout>(R.id.country_selector).setOnClickListener {
            viewModel.goToSelectCountry()
        }

        requireView().findViewById<Button>(R.id.send_sms_btn).setOnClickListener {
            // Sends the text as typed, read when the button is pressed. The prefix stays in the
            // view model's country selection.
            viewModel.sendSMS(false, phoneNumberValue = getPhoneNumberValue())
        }

        requireView().findViewById<Button>(R.id.send_whatsapp_btn).setOnClickListener {
            viewModel.sendWhatsApp(false, phoneNumberValue = getPhoneNumberValue())
        }
    }

    private fun setupPhoneNumberWatcher() {
        // Enabled state is checked again only when the text changes. Selecting a country alone
        // does not turn the buttons on.
        requireView().findViewById<TextInputEditText>(R.id.phone_number).addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    // Both buttons use the same check, so they are always enabled or disabled
                    // together.
                    requireView().findViewById<Button>(R.id.send_sms_btn).isEnabled =
                        arePhoneNumberAndCountryFilled(editable)
                    requireView().findViewById<Button>(R.id.send_whatsapp_btn).isEnabled =
                        arePhoneNumberAndCountryFilled(editable)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
    }

    private fun setupToolbar() {
        requireView().findViewById<com.renretix.baseui.components.views.CustomPrimaryToolbar>(R.id.landingToolbar).setNavigationIconColor(
            R.color.white
        )
        requireView().findViewById<com.renretix.baseui.components.views.CustomPrimaryToolbar>(R.id.landingToolbar).setNavigationClickListener(
            object :
                com.renretix.baseui.components.views.CustomPrimaryToolbar.CustomPrimaryToolbarNavigationClick {
                override fun onNavigationIconClick() {
                    goBack()
                }
            }
        )
        requireView().findViewById<com.renretix.baseui.components.views.CustomPrimaryToolbar>(R.id.landingToolbar).visibility = View.VISIBLE
    }

    /**
     * Closes the keyboard first, then schedules the message.
     */
    private fun showError(errorMsg: String) {
        closeKeyboard()
        showSnackBarWithDelay(errorMsg, R.color.error)
    }

    private fun showSnackBarWithDelay(errorMsg: String, colorResource: Int) {
        // The builder is created now against the current root view. Only show is delayed by
        // TIME_TO_SHOW_SNACKBAR, 500 ms.
        val snackBar = com.renretix.baseui.components.views.snackbar.SnackbarBuilder(
            requireView().findViewById(R.id.irlLandingRoot),
            colorResource,
            requireContext().getRegularFont()
        )
        snackBarHandler.postDelayed({
            snackBar.show(errorMsg)
        }, TIME_TO_SHOW_SNACKBAR)
    }

    /**
     * Only GO_TO_PHONE_VALIDATION is handled; results for other request codes are ignored.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            GO_TO_PHONE_VALIDATION -> {
                onFinishedFlow(resultCode)
            }
        }
    }

    /**
     * Removing the layout listener and every pending snackbar post stops them from touching this
     * view after it is gone.
     */
    override fun onDestroyView() {
        rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
        snackBarHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * Runs on every resume, including the return from PhoneValidationActivity.
     */
    override fun onResume() {
        checkErrorEvents()
        super.onResume()
    }

    companion object {

        private const val ORIGIN = "origin"
        private const val IS_FROM_CART = "is_from_cart"
        /**
         * Request code shared by goToCodeValidation and onActivityResult.
         */
        private const val GO_TO_PHONE_VALIDATION = 200
        private const val TIME_TO_SHOW_SNACKBAR = 500L
        private const val MOBILE_PHONE_COUNTRY_FRAGMENT_TAG = "mobile_phone_country_tag"
        private const val BOTTOM_SHEET = "bottom_sheet"

        /**
         * Stores origin and the cart flag under the keys that getOrigin and getIsFromCart read
         * back. A null origin is stored as null, and getOrigin returns null.
         */
        fun newInstance(origin: String?, isFromCart: Boolean = false): PhoneLoginFragment =
            PhoneLoginFragment().apply {
                arguments = Bundle().apply {
                    putString(ORIGIN, origin)
                    putBoolean(IS_FROM_CART, isFromCart)
                }
            }
    }

}
