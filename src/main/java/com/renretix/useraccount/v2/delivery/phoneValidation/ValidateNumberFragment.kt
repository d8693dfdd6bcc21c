/*
 * Runs a four-digit verification-code screen for a phone number passed in through the fragment
 * arguments. Each digit field sends its index and text to the view model, and the view model's
 * per-digit LiveData is written back into the fields. Every such update checks whether the code is
 * complete and, if it is, asks the view model to validate it. Focus moves forward from one field
 * to the next as digits are typed, and a sixty-second countdown keeps the resend button disabled.
 * Navigation events from the view model open the login-method search, finish the activity, show a
 * snackbar, or post a sticky error and go back.
 */
package com.renretix.useraccount.v2.delivery.phoneValidation

import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.renretix.baseui.components.views.edittext.LabeledEditText
import com.renretix.baseui.deprecated.navigation.NavigationEvent
import com.renretix.baseui.utils.view.ActivityUtils
import com.renretix.commons.util.extensions.getActivityCompat
import com.renretix.useraccount.R
import com.renretix.useraccount.v2.delivery.progress.ProgressIndicator
import com.renretix.useraccount.v2.delivery.register.FindLoginMethodsFragment
import com.renretix.useraccount.v2.delivery.snackbar.FeedbackSnackBar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ValidateNumberFragment : Fragment(R.layout.validate_number_fragment_v2){

    private val phoneValidationViewModel by viewModel<PhoneValidationViewModel>()
    private val stickyPublisher: StickyPublisher by inject()

    /**
     * Resolved on first access through requireView(), so it must not be read before the view
     * exists; the list order (digit_1 to digit_4) is the index used with the view model's digits.
     */
    private val digitFields: List<LabeledEditText> by lazy {
        listOf(
                requireView().findViewById(R.id.digit_1),
                requireView().findViewById(R.id.digit_2),
                requireView().findViewById(R.id.digit_3),
                requireView().findViewById(R.id.digit_4)
        )
    }

    //region Dependencies
    private val feedbackSnackBar: FeedbackSnackBar by inject()
    //endregion

    companion object {
        // With a 1_000 ms tick interval, this gives about sixty onTick calls before onFinish
        // re-enables the resend button.
        private const val COOL_DOWN_MILLIS = 60_000L

        // Stores the phone under the "localizedPhone" key, which is the same key
        // getLocalizedPhoneFromArguments reads back in onViewCreated.
        fun newInstance(localizedPhone: LocalizedPhone): ValidateNumberFragment {
            val fragment = ValidateNumberFragment()
            val args = Bundle()
            args.putSerializable("localizedPhone", localizedPhone)
            fragment.arguments = args
            return fragment
        }
    }

    //region Lifecycle
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Order matters here: setupLocalizedPhone must run before setNumberLabel, because the
        // label reads getFullPhoneNumber from the view model. initCodeCoolDown runs on every view
        // creation, so resend starts out disabled.
        super.onViewCreated(view, savedInstanceState)
        setupLocalizedPhone()
        setupListeners()
        setNumberLabel()
        initCodeValidation()
        initCodeCoolDown()
        observeInProgressRequest()
        initialFocus()
        observeNavigation()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }
    //endregion

    //region Initializers
    private fun setupLocalizedPhone() {
        // Missing arguments throw PhoneNumberNotFoundException; a stored value of another type
        // would fail this cast instead.
        val localizedPhone = getLocalizedPhoneFromArguments() as LocalizedPhone
        phoneValidationViewModel.apply {
            setCountry(localizedPhone.country)
            phoneNumber.value = localizedPhone.phoneNumber
        }
    }

    private fun getLocalizedPhoneFromArguments() = arguments?.getSerializable("localizedPhone") ?: throw PhoneNumberNotFoundException()

    private fun setupListeners() {
        requireView().findViewById<TextView>(R.id.resend_code_btn).setOnClickListener { phoneValidationViewModel.resend() }
        setupDigitListeners()
        observeDigits()
    }

    private fun setupDigitListeners() {
        // The index passed here is the position in digitFields and the key the view model uses to
        // update its matching digit.
        digitFields.forEachIndexed { index: Int, view: LabeledEditText ->
            view.editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) = Unit
                // Fires on every edit, including text set by observeDigits, and forwards the
                // current text for this field's index.
                override fun afterTextChanged(editable: Editable?) = phoneValidationViewModel.onDigitChange(index, editable.toString())
                override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) = Unit
            })
        }
    }

    private fun observeDigits() {
        phoneValidationViewModel.digits.forEachIndexed { index, liveData ->
            liveData.observe(viewLifecycleOwner, Observer {
                // Mirrors the view model's value for this index into the matching field.
                digitFields[index].setText(it)
                // Runs after every digit update, so validation starts as soon as the last missing
                // digit arrives, whatever order the digits were filled in.
                checkCodeCompletion()
            })
        }
    }
    //endregion

    //region Private Functions
    private fun initCodeValidation() {
        // Fields are switched to numeric input and centred before the focus-advancing watchers are
        // attached.
        initInputProperties()
        // Moves focus to the next digit once the current one has been filled
        val firstDigit = requireView().findViewById<LabeledEditText>(R.id.digit_1)
        val secondDigit = requireView().findViewById<LabeledEditText>(R.id.digit_2)
        // Focus moves digit_1 to digit_2, digit_2 to digit_3 and digit_3 to digit_4 on any
        // non-empty text; clearing a field does not move focus back, and digit_4 has no forward
        // step.
        firstDigit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                editable?.let {
                    if (it.isNotEmpty()) {
                        secondDigit.requestFocus()
                    }
                }
            }
        })
        val thirdDigit = requireView().findViewById<LabeledEditText>(R.id.digit_3)
        secondDigit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                editable?.let {
                    if (it.isNotEmpty()) {
                        thirdDigit.requestFocus()
                    }
                }
            }
        })
        val fourthDigit = requireView().findViewById<LabeledEditText>(R.id.digit_4)
        thirdDigit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                editable?.let {
                    if (it.isNotEmpty()) {
                        fourthDigit.requestFocus()
                    }
                }
            }
        })
    }

    private fun initialFocus() {
        requireView().findViewById<LabeledEditText>(R.id.digit_1).requestFocus()
    }

    private fun initInputProperties() {
        val digit1 = requireView().findViewById<LabeledEditText>(R.id.digit_1)
        digit1.setInputType(InputType.TYPE_CLASS_NUMBER)
        val digit2 = requireView().findViewById<LabeledEditText>(R.id.digit_2)
        digit2.setInputType(InputType.TYPE_CLASS_NUMBER)

        val digit3 = requireView().findViewById<LabeledEditText>(R.id.digit_3)
        digit3.setInputType(InputType.TYPE_CLASS_NUMBER)

        val digit4 = requireView().findViewById<LabeledEditText>(R.id.digit_4)
        digit4.inputType = InputType.TYPE_CLASS_NUMBER

        // Centres the typed digit inside each single-character box.
        requireView().findViewById<LabeledEditText>(R.id.digit_1).editText.gravity = Gravity.CENTER
        requireView().findViewById<LabeledEditText>(R.id.digit_2).editText.gravity = Gravity.CENTER
        requireView().findViewById<LabeledEditText>(R.id.digit_3).editText.gravity = Gravity.CENTER
        requireView().findViewById<LabeledEditText>(R.id.digit_4).editText.gravity = Gravity.CENTER
    }

    private fun observeNavigation() {
        phoneValidationViewModel.navigation.observe(viewLifecycleOwner, Observer { navigation(it) })
    }

    fun navigation(event: NavigationEvent<*>) {
        // Events are matched on their numeric code; a code not listed here is ignored. Error
        // branches cast event.data to String, so those events must carry a String payload.
        when (event.code) {
            Navigation.ON_NON_ASSOCIATED_USER.code -> goToFindLoginMethods()
            Navigation.ON_LOGIN_SUCCESS.code -> finishFlow()
            Navigation.CODE_ERROR_412.code, Navigation.GENERIC_ERROR.code -> showError(event.data as String)
            Navigation.SEND_MSG_ERROR_GENERIC.code, Navigation.CODE_ERROR_409.code, Navigation.CODE_ERROR_500.code -> forwardErrorToLandingPage(event.data as String)
            // After a reset, focus goes back to the first digit so the user can type the code
            // again.
            Navigation.CODE_RESET.code -> initialFocus()
            // A successful resend starts a new sixty-second cool-down.
            Navigation.RESEND_MSG_SUCCESS.code -> initCodeCoolDown()
        }
    }

    private fun initCodeCoolDown() {
        requireView().findViewById<TextView>(R.id.resend_code_btn).isEnabled = false
        requireView().findViewById<TextView>(R.id.resend_code_btn).setTextColor(resources.getColor(R.color.disable_red))
        // The timer is not tied to the view lifecycle, so both callbacks first check that the view
        // still exists before touching the button.
        object: CountDownTimer(COOL_DOWN_MILLIS, 1_000) {
            override fun onFinish() {
               if (view?.findViewById<TextView>(R.id.resend_code_btn) != null) {
                   requireView().findViewById<TextView>(R.id.resend_code_btn).setTextColor(resources.getColor(R.color.red))
                   requireView().findViewById<TextView>(R.id.resend_code_btn).isEnabled = true
                   requireView().findViewById<TextView>(R.id.resend_code_btn).text = getString(R.string.validate_number_resend_btn)
               }
            }
            override fun onTick(millisUntilFinished: Long) {
                if (view?.findViewById<TextView>(R.id.resend_code_btn) != null) {
                    requireView().findViewById<TextView>(R.id.resend_code_btn).text = getString(R.string.validate_number_resend_countdown, formatSeconds(millisUntilFinished))
                }
            }
        }.start()
    }

    private fun formatSeconds(millisUntilFinished: Long): String {
        // Integer division truncates, so 5_400 ms becomes 5 seconds and yields "00:05". The
        // minutes part is fixed at "00", so the countdown is shown in seconds only.
        val seconds = millisUntilFinished / 1000
        return "00:" + String.format("%02d", seconds)
    }

    private fun setNumberLabel() {
        val builder = SpannableStringBuilder(getString(R.string.validate_number_text))
        // The start index is captured before appending, so the bold span covers the separating
        // space plus the full phone number; for a prefix of length 20, the span starts at index 20
        // and runs to the end.
        val phoneNumberStartIndex: Int = builder.length
        builder.append(" ").append(phoneValidationViewModel.getFullPhoneNumber())
        builder.setSpan(
                StyleSpan(Typeface.BOLD), phoneNumberStartIndex, builder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        requireView().findViewById<TextView>(R.id.text).text = builder
    }

    private fun finishFlow() {
        // Tells the calling activity that login succeeded before closing the whole flow.
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    private fun goToFindLoginMethods() {
        // Shows FindLoginMethodsFragment in R.id.fragment_container through ActivityUtils.
        ActivityUtils.addFragmentToActivity(requireFragmentManager(), FindLoginMethodsFragment.newInstance(), R.id.fragment_container, true)
    }

    private fun checkCodeCompletion() {
        // Validation is only requested once the view model reports every digit as filled.
        if (phoneValidationViewModel.isCodeCompleted()) phoneValidationViewModel.validateCode()
    }

    /**
     * Shows the message in a snackbar anchored to the screen's root container; the user stays on
     * this screen.
     */
    private fun showError(errorMsg: String) = feedbackSnackBar.showError(requireView().findViewById<ConstraintLayout>(R.id.validateNumberContainer), errorMsg)

    private fun forwardErrorToLandingPage(errorMsg: String?) {
        // A null message skips posting the ErrorEvent, but the screen still navigates back.
        errorMsg?.apply { stickyPublisher.postSticky(ErrorEvent(this)) }
        getActivityCompat()?.onBackPressed()
    }

    private fun observeInProgressRequest() {
        // Ties the progress indicator's visibility to the view model's in-progress flag for as
        // long as the view lifecycle is active.
        requireView().findViewById<ProgressIndicator>(R.id.progressIndicator).toggleVisibilityByObservable(phoneValidationViewModel.inProgressRequest, viewLifecycleOwner)
    }

    //endregion
}
