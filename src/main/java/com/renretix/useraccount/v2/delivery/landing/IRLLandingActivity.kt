/*
 * Runs a phone-number landing screen. It lays out two scenes through LandingSceneCoordinator,
 * forwards taps and keyboard changes to PhoneValidationViewModel, and reacts to the view model's
 * LiveData by updating the prefix, hint, flag, WhatsApp button, progress indicator and navigation.
 * Errors reach the screen in two ways: as navigation events, or as a sticky ErrorEvent checked on
 * every resume. Both are shown in a delayed snackbar after the keyboard is closed. A successful
 * send opens PhoneValidationActivity with request code 200, and its result either finishes this
 * screen or finishes it with result -2.
 */
package com.renretix.useraccount.v2.delivery.landing

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputEditText
import com.renretix.baseui.components.views.CustomPrimaryToolbar
import com.renretix.baseui.components.views.snackbar.SnackbarBuilder
import com.renretix.baseui.deprecated.navigation.NavigationEvent
import com.renretix.baseui.utils.KeyboardUtils
import com.renretix.baseui.views.BaseMVVMActivity
import com.renretix.commons.properties.AppPlatform
import com.renretix.commons.properties.AppProperties
import com.renretix.countryselection.delivery.CountrySelectionBottomSheetFragment
import com.renretix.models.extensions.empty
import com.renretix.useraccount.R
import com.renretix.useraccount.v2.delivery.countrySelection.MobilePhoneCountryBottomSheetFragment
import com.renretix.useraccount.v2.delivery.login.LoginBottomSheetFragment
import com.renretix.useraccount.v2.delivery.phoneValidation.ErrorEvent
import com.renretix.useraccount.v2.delivery.phoneValidation.LocalizedPhone
import com.renretix.useraccount.v2.delivery.phoneValidation.Navigation
import com.renretix.useraccount.v2.delivery.phoneValidation.PhoneValidationActivity
import com.renretix.useraccount.v2.delivery.phoneValidation.PhoneValidationViewModel
import com.renretix.useraccount.v2.delivery.phoneValidation.StickyPublisher
import com.renretix.useraccount.v2.delivery.utils.setKeyboardListener
import com.renretix.useraccount.v2.domain.model.SelectableCountry
import com.renretix.useraccount.v2.infrastructure.model.PhoneValidationEvent
import java.util.Timer
import kotlin.concurrent.schedule
import kotlinx.android.synthetic.main.activity_irl_landing.*
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Reads the origin and cart-flag extras written by getIntent. It finishes with RESULT_CANCELED on
 * omit and with -2 plus a failed PhoneValidationEvent on error.
 */
class IRLLandingActivity : BaseMVVMActivity() {

    private val viewModel: PhoneValidationViewModel by viewModel()
    private val stickyPublisher: StickyPublisher by inject()
    private val appProperties: AppProperties by inject()
    /**
     * Built directly rather than injected. It holds the scene membership set up in initUI and
     * changed by the WhatsApp observer.
     */
    private val landingSceneCoordinator: LandingSceneCoordinator = LandingSceneCoordinator()

    /**
     * Read from the intent on every access. It is null when the caller passed a null origin,
     * because getIntent then skips the extra.
     */
    private val origin get() = intent.getStringExtra(ORIGIN)
    /**
     * Read from the field at each access, so a send uses whatever is typed at the moment of the
     * tap.
     */
    private val phoneNumberValue get() = findViewById<TextInputEditText>(R.id.phone_number).text.toString()
    /**
     * Defaults to false when the extra is missing.
     */
    private val isFromCart get() = intent.getBooleanExtra(IS_FROM_CART, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_irl_landing)
        // Views, the text watcher and click listeners are wired before the view model is started.
        // Observers are registered right after, and LiveData hands them the latest value once the
        // activity is started.
        initUI()
        setupFieldListeners()
        initPhoneValidationViewModel()
        observeViewModelChanges()
        setKeyboardListener()
    }

    override fun onResume() {
        // Runs on every resume, including the return from PhoneValidationActivity, so an error
        // published while this screen was hidden is shown when it comes back.
        checkErrorEvents()
        super.onResume()
    }

    private fun initPhoneValidationViewModel() {
        viewModel.start(origin, isFromCart)
    }

    private fun observeViewModelChanges() {
        observeCountryPrefix()
        observePhonePlaceHolder()
        observeCountryFlag()
        observeIfWhatsAppButtonIsEnabled()
        observeNavigation()
        observeInProgressRequest()
    }

    private fun observeInProgressRequest() {
        // The progress indicator's visibility follows inProgressRequest for the current lifecycle
        // owner.
        progressIndicator.toggleVisibilityByObservable(viewModel.inProgressRequest, currentLifecycleOwner())
    }

    private fun observeCountryPrefix() {
        viewModel.countryPrefix.observe(this, Observer { phonePrefix ->
            phone_component.findViewById<TextView>(R.id.phone_prefix).text = phonePrefix
        })
    }

    private fun observePhonePlaceHolder() {
        viewModel.phonePlaceholder.observe(this, Observer { placeholder ->
            phone_component.findViewById<TextInputEditText>(R.id.phone_number).hint = placeholder
        })
    }

    private fun observeCountryFlag() {
        viewModel.countryFlag.observe(this, Observer { flagUrl ->
            Glide.with(this).load(flagUrl).into(phone_component.findViewById<ImageView>(R.id.flag))
        })
    }

    private fun observeNavigation() {
        viewModel.navigation.observe(this, Observer { event -> navigateTo(event) })
    }

    private fun observeIfWhatsAppButtonIsEnabled() {
        viewModel.isWhatsAppButtonEnabled.observe(this, Observer { isWhatsAppEnabled ->
            if (isWhatsAppEnabled) landingSceneCoordinator.addViewsToSecondScene(send_whatsapp_btn) else
                landingSceneCoordinator.removeViewFromSecondScene(send_whatsapp_btn)
        })
    }

    private fun checkErrorEvents() {
        // When nothing is stored, let is skipped and no error is shown.
        stickyPublisher.getLastAndRemoveIt(ErrorEvent::class.java)?.let {
            showError(it.message)
        }
    }

    private fun setupFieldListeners() {
        other_method_btn.setOnClickListener { onOtherMethodsClick() }
        // Any outcome of omitting comes back through the navigation observer, where OMIT finishes
        // this screen as cancelled.
        omit_btn.setOnClickListener { viewModel.omit() }
        country_selector.setOnClickListener { viewModel.goToSelectCountry() }
        send_sms_btn.setOnClickListener {
            // isResent is false because these are first sends from this screen, not resends.
            viewModel.sendSMS(isResent = false, phoneNumberValue = phoneNumberValue)
        }
        send_whatsapp_btn.setOnClickListener {
            viewModel.sendWhatsApp(isResent = false, phoneNumberValue = phoneNumberValue)
        }
    }

    private fun onOtherMethodsClick() {
        // The view model is notified first, then the login sheet is shown directly from here.
        viewModel.loginWithOtherMethods()
        showLoginBottomSheet()
    }

    private fun showLoginBottomSheet() {
        // Reports the sheet as shown under AUTHENTICATION_OPTIONS before it is displayed.
        viewModel.onLoginBottomSheetShown(AUTHENTICATION_OPTIONS)
        val bottomSheet = LoginBottomSheetFragment.newInstance(origin, isFromCart)
        bottomSheet.show(supportFragmentManager, LOGIN_BOTTOM_SHEET_TAG)
    }

    private fun initUI() {
        setupToolbar()
        setAppropriateLogo()
        setupPhoneNumberWatcher()
        // The guideline is set before any views are registered with the scenes.
        landingSceneCoordinator.setBaseGuideLine(baseHorizontalGuideline)
        landingSceneCoordinator.addViewsToFirstScene(irlLogo, omit_btn)
        // The first scene holds the logo and omit button, and the second holds the SMS button and
        // toolbar. The WhatsApp button is added later by its observer.
        landingSceneCoordinator.addViewsToSecondScene(send_sms_btn, landingToolbar)
    }

    private fun setupPhoneNumberWatcher() {
        findViewById<TextInputEditText>(R.id.phone_number).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(phoneNumber: Editable?) {
                // Both buttons are enabled only while the text is non-empty and a country is
                // selected. For example, typing "1" before any country is chosen leaves both
                // disabled.
                send_sms_btn.isEnabled = arePhoneNumberAndCountryFilled(phoneNumber)
                send_whatsapp_btn.isEnabled = arePhoneNumberAndCountryFilled(phoneNumber)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
        })
    }

    private fun setAppropriateLogo() {
        // A platform not listed here leaves the logo from the layout unchanged.
        when (appProperties.getAppPlatform()) {
            AppPlatform.PEYA -> setLogoResource(R.drawable.ic_peya_vector)
            AppPlatform.APP24 -> setLogoResource(R.drawable.ic_app24_vector)
            AppPlatform.DOMI -> setLogoResource(R.drawable.ic_domi_vector)
        }
    }

    private fun setLogoResource(@DrawableRes logoResourceId: Int) {
        irlLogo.setImageDrawable(getDrawable(logoResourceId))
    }

    private fun arePhoneNumberAndCountryFilled(phoneNumber: Editable?) =
        (phoneNumber != null && phoneNumber.isNotEmpty() && viewModel.selectedCountry != null)

    private fun setupToolbar() {
        landingToolbar.setNavigationIconColor(R.color.white)
        landingToolbar.setNavigationClickListener (
            object : CustomPrimaryToolbar.CustomPrimaryToolbarNavigationClick {
                override fun onNavigationIconClick() {
                    // The navigation icon closes the keyboard and returns to the first scene.
                    resetLayout()
                }
            }
        )
    }

    private fun setKeyboardListener() {
        // This call passes a lambda, so it resolves to the imported utils extension and not to
        // this no-argument method.
        setKeyboardListener { isShown ->
            onKeyboardVisibilityChanged(isShown)
        }
    }

    private fun onKeyboardVisibilityChanged(isKeyboardShown: Boolean) {
        if (isKeyboardShown) {
            onKeyboardShown()
        } else {
            // When the keyboard is hidden, only the layout is reset, without calling closeKeyboard
            // again.
            resetLayout(false)
        }
    }

    private fun onKeyboardShown() {
        viewModel.onPhoneNumberClicked()
        // Showing the keyboard is treated as the start of phone entry, with null passed as the
        // validation start argument, before the second scene is shown.
        viewModel.onPhoneValidationStarted(null)
        landingSceneCoordinator.showSecondScene()
    }

    private fun navigateTo(navigationEvent: NavigationEvent<*>) {
        // Any code not listed here is ignored.
        when (navigationEvent.code) {
            Navigation.OMIT.code -> finishWithCancellation()
            Navigation.ON_LOAD_COUNTRIES_FAILED.code -> finishWithError()
            Navigation.PHONE_MOBILE_COUNTRY_SELECTION.code -> goToPhoneMobileSelectionCountry()
            // A SEND_MSG_SUCCESS event must carry a LocalizedPhone, since the data is cast to it
            // without a check.
            Navigation.SEND_MSG_SUCCESS.code -> goToCodeValidation(navigationEvent.data as LocalizedPhone)
            Navigation.SEND_MSG_ERROR_GENERIC.code,
            Navigation.SEND_MSG_ERROR_INVALID.code -> onErrorReceived(navigationEvent)
            Navigation.OPEN_USER_COUNTRY_SELECTION.code -> openUserCountrySelection()
        }
    }

    private fun openUserCountrySelection() {
        val fragment = CountrySelectionBottomSheetFragment.newInstance()
        // Not cancelable, so the user cannot dismiss it by tapping outside or pressing back.
        fragment.isCancelable = false
        fragment.show(supportFragmentManager, COUNTRY_SELECTION_BOTTOM_SHEET_TAG)
    }

    private fun goToCodeValidation(localizedPhone: LocalizedPhone) {
        val verificationIntent = PhoneValidationActivity.getIntent(
            this,
            localizedPhone
        )

        // 200: request code of the phone validation flow
        startActivityForResult(verificationIntent, 200)
    }

    private fun onErrorReceived(error: NavigationEvent<*>) {
        clearPhoneField()
        showError(error.data as String)
    }

    private fun goToPhoneMobileSelectionCountry() {
        // The field is emptied before the country picker opens, so a number typed for the previous
        // country does not remain.
        clearPhoneField()
        MobilePhoneCountryBottomSheetFragment.newInstance().show(
            supportFragmentManager,
            MOBILE_PHONE_COUNTRY_FRAGMENT_TAG
        )
    }

    private fun clearPhoneField() {
        // Setting empty text fires the watcher, which disables both send buttons.
        findViewById<TextInputEditText>(R.id.phone_number).setText(String.empty())
        findViewById<TextInputEditText>(R.id.phone_number).clearFocus()
    }

    private fun setCountry(country: SelectableCountry) {
        viewModel.setCountry(country)
    }

    private fun showError(errorMsg: String) {
        closeKeyboard()
        showSnackBarWithDelay(errorMsg, R.color.error)
    }

    private fun showSnackBarWithDelay(errorMsg: String, @ColorRes colorRes: Int) {
        // fontsUtil comes from the base activity and supplies the regular font for the snackbar.
        val snackBar = SnackbarBuilder(irlLandingRoot, colorRes, fontsUtil.regular)
        // Shown 500 ms later on the main thread, so it comes after the keyboard starts
        // closing in showError.
        irlLandingRoot.postDelayed({ snackBar.show(errorMsg) }, 500)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // 200 matches the request code used in goToCodeValidation. Other request codes go to
            // the base class.
            200 -> onFinishedFlow(resultCode)
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun onFinishedFlow(resultCode: Int) {
        when (resultCode) {
            // -2: the phone validation flow ended with an error
            -2 -> finishWithError()
            // On RESULT_OK this screen closes without setting its own result. Any result code
            // other than these two leaves it open.
            Activity.RESULT_OK -> finish()
        }
    }

    private fun closeKeyboard() = KeyboardUtils.closeKeyboard(this)

    private fun resetLayout(shouldCloseKeyboard: Boolean = true) {
        // Keyboard-driven resets pass false, because the keyboard is already hidden.
        if (shouldCloseKeyboard) closeKeyboard()
        landingSceneCoordinator.showFirstScene()
        findViewById<TextInputEditText>(R.id.phone_number).clearFocus()
    }

    private fun finishWithError() {
        // The failed validation event is published before the -2 result is set and the activity
        // finishes.
        viewModel.publishPhoneValidationResult(PhoneValidationEvent(false))
        setResult(-2)
        finish()
    }

    private fun finishWithCancellation() {
        // RESULT_CANCELED is the constant inherited from Activity.
        setResult(RESULT_CANCELED)
        finish()
    }

    companion object {
        private const val ORIGIN = "origin"
        private const val IS_FROM_CART = "is_from_cart"
        private const val MOBILE_PHONE_COUNTRY_FRAGMENT_TAG = "mobile_phone_country_tag"
        /**
         * Public so other code can look up the login sheet by this tag in the fragment manager.
         */
        const val LOGIN_BOTTOM_SHEET_TAG = "login_bottom_sheet_tag"
        private const val AUTHENTICATION_OPTIONS = "authentication_options"
        /**
         * Public for the same reason, for the country selection sheet.
         */
        const val COUNTRY_SELECTION_BOTTOM_SHEET_TAG = "country_selection_bottom_sheet_tag"

        fun getIntent(
            sourceActivity: Activity,
            origin: String?,
            fromCart: Boolean
        ): Intent = Intent(sourceActivity, IRLLandingActivity::class.java).apply {
                // The origin extra is written only when it is non-null, so the origin property
                // reads null otherwise.
                origin?.run { putExtra(ORIGIN, this) }
                putExtra(IS_FROM_CART, fromCart)
        }
    }
}
