/*
 * Shows the phone number being validated, collects a four-digit code and holds the resend button
 * behind a 60-second cooldown. onAttach takes the host as PhoneValidationContract, and
 * initViewModel gets a view model scoped to the activity. onViewCreated then sets the label, wires
 * the digit fields and starts the first cooldown. Changes to the digit LiveData start validation
 * once the code is complete, and navigation events from the view model report success, show
 * errors, refocus the first digit or restart the cooldown. The companion's adapters give
 * LabeledEditText two-way data binding on its "text" attribute.
 */
package com.renretix.useraccount.v1.delivery.phoneValidation

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.renretix.baseui.components.views.edittext.LabeledEditText
import com.renretix.baseui.components.views.snackbar.SnackbarBuilder
import com.renretix.baseui.deprecated.navigation.NavigationEvent
import com.renretix.baseui.utils.KeyboardUtils
import com.renretix.baseui.views.BaseMVVMFragment
import com.renretix.useraccount.R
import com.renretix.useraccount.databinding.ValidateNumberFragmentV1Binding

import kotlinx.android.synthetic.main.component_four_digit_code_v1.*
import kotlinx.android.synthetic.main.validate_number_fragment_v1.*
import org.koin.android.ext.android.inject

class ValidateNumberFragment : BaseMVVMFragment<ValidateNumberFragmentV1Binding>() {

    /**
     * Assigned in onAttach, which throws ClassCastException if the host does not implement the
     * contract.
     */
    private lateinit var activityContract: PhoneValidationContract
    /**
     * Being lateinit, it must be assigned by initViewModel before onCreateView and onViewCreated
     * read it, or those reads throw.
     */
    private lateinit var vm: PhoneValidationViewModel
    private val vmFactory: PhoneValidationViewModelFactory by inject()
    /**
     * Keeps the running timer so a restart or onDestroyView can cancel it, and is null when no
     * timer exists.
     */
    private var cooldownTimer: CountDownTimer? = null


    companion object {
        /**
         * Total cooldown; the timer ticks every 1000 ms, so the label counts down once per second.
         */
        private const val COOLDOWN_MILLIS = 60000L

        /**
         * Data binding calls this to read the view's current text when the listener below reports
         * a change.
         */
        @InverseBindingAdapter(attribute = "text")
        @JvmStatic
        fun getText(view: LabeledEditText): String = view.text

        /**
         * Each change fires listener.onChange, after which data binding pulls the value through
         * getText into the bound property. Every call adds another watcher and none is ever
         * removed.
         */
        @BindingAdapter("textAttrChanged")
        @JvmStatic
        fun setListener(view: LabeledEditText, listener: InverseBindingListener) {
            view.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    listener.onChange()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // Not implemented
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Not implemented
                }
            })
        }
    }

    /**
     * Cancelling the previous timer first keeps two countdowns from writing to the button at once
     * when event 14 arrives during a cooldown.
     */
    private fun initCodeCooldown() {
        resend_code_btn.isEnabled = false
        resend_code_btn.setTextColor(resources.getColor(R.color.disable_red))
        cooldownTimer?.cancel()
        cooldownTimer = object : CountDownTimer(COOLDOWN_MILLIS, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The synthetic view can be null once the view is gone, so the update is skipped
                // in that case.
                resend_code_btn?.let {
                    it.text = getString(
                        R.string.validate_number_resend_countdown,
                        formatSeconds(millisUntilFinished)
                    )
                }
            }

            override fun onFinish() {
                resend_code_btn?.let {
                    resend_code_btn.setTextColor(resources.getColor(R.color.red))
                    resend_code_btn.isEnabled = true
                    resend_code_btn.text = getString(R.string.validate_number_resend_btn)
                }
            }
        }.start()
    }

    /**
     * Integer division truncates, so 42500 ms gives 42 and "00:42", and 999 ms gives "00:00".
     * Minutes are always "00", which fits every value below COOLDOWN_MILLIS.
     */
    private fun formatSeconds(millis: Long): String {
        val seconds = millis / 1000
        return "00:${"%02d".format(seconds)}"
    }

    private fun initCodeValidation() {
        initInputProperties()
        // Focus only moves forward when a field gains text, so clearing a digit does not move
        // back. digit_4 gets no such watcher.
        digit_1.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty()) digit_2.requestFocus()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Not implemented
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Not implemented
            }
        })

        digit_2.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty()) digit_3.requestFocus()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Not implemented
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Not implemented
            }
        })

        digit_3.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty()) digit_4.requestFocus()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Not implemented
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Not implemented
            }
        })

        // This guard keeps the same complete code from being sent twice. LiveData redelivers
        // current values, for example to each of the four observers on registration, and each
        // delivery would otherwise start validation. It is cleared when any digit becomes
        // incomplete, so typing the same code again revalidates it.
        var lastCompletedCode: String? = null
        val fieldsObserver = Observer<String> {
            if (vm.codeIsComplete()) {
                val code = listOf(
                    vm.firstDigit.value,
                    vm.secondDigit.value,
                    vm.thirdDigit.value,
                    vm.fourthDigit.value
                ).joinToString("")
                if (code != lastCompletedCode) {
                    lastCompletedCode = code
                    KeyboardUtils.closeKeyboard(context)
                    vm.validateCode()
                }
            } else {
                lastCompletedCode = null
            }
        }

        // One observer serves all four digits, so a change to any of them rechecks the whole code.
        vm.firstDigit.observe(viewLifecycleOwner, fieldsObserver)
        vm.secondDigit.observe(viewLifecycleOwner, fieldsObserver)
        vm.thirdDigit.observe(viewLifecycleOwner, fieldsObserver)
        vm.fourthDigit.observe(viewLifecycleOwner, fieldsObserver)
    }

    private fun initInputProperties() {
        digit_1.inputType = InputType.TYPE_CLASS_NUMBER
        digit_2.inputType = InputType.TYPE_CLASS_NUMBER
        digit_3.inputType = InputType.TYPE_CLASS_NUMBER
        digit_4.inputType = InputType.TYPE_CLASS_NUMBER
        digit_1.editText.gravity = Gravity.CENTER
        digit_2.editText.gravity = Gravity.CENTER
        digit_3.editText.gravity = Gravity.CENTER
        digit_4.editText.gravity = Gravity.CENTER
    }

    /**
     * Yields the label text, a space and the full number, and bolds the part from the space to the
     * end. For example, a 20-character label gives a bold span starting at 20.
     */
    private fun setNumberLabel() {
        val validateNumberText = SpannableStringBuilder(getString(R.string.validate_number_text))
        val boldStart = validateNumberText.length
        validateNumberText.append(" ")
        validateNumberText.append(vm.getFullPhoneNumber())
        validateNumberText.setSpan(
            StyleSpan(Typeface.BOLD),
            boldStart,
            validateNumberText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        text.text = validateNumberText
    }

    override fun getLayout(): Int = R.layout.validate_number_fragment_v1

    override fun initializeInjector() {
        // Dependencies are resolved through Koin
    }

    /**
     * Scoping to the activity lets every fragment of that activity share the view model. Without
     * an activity, it throws ClassCastException with the invalid_activity message.
     */
    override fun initViewModel() {
        vm = activity?.let {
            getViewModel(PhoneValidationViewModel::class.java,ViewModelProvider(it, vmFactory))
        } ?: throw ClassCastException(
            getString(R.string.invalid_activity)
        )
    }

    /**
     * Codes not listed here are ignored. For the error codes, the cast throws if the event's data
     * is not a String.
     */
    override fun navigation(it: NavigationEvent<*>) {
        when (it.code) {
            3 -> activityContract.onValidationSuccess()

            // These events carry the error message to show
            4, 5, 6, 9, 11 -> showError(it.data as String)

            10 -> digit_1.requestFocus()

            14 -> initCodeCooldown()
        }
    }

    private fun showError(errorMsg: String) {
        SnackbarBuilder(binding.root, R.color.red, fontsUtil.regular).show(errorMsg)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.activityContract = (context as PhoneValidationContract)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Using the view lifecycle stops bound LiveData from updating views after onDestroyView.
        binding.vm = vm
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        // Stops tick and finish callbacks from running against a destroyed view.
        cooldownTimer?.cancel()
        cooldownTimer = null
        super.onDestroyView()
    }

    /**
     * Order matters: the label and observers need vm, the cooldown starts as soon as the screen
     * first shows, and focus goes to the first digit last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setNumberLabel()
        initCodeValidation()
        initCodeCooldown()
        digit_1.requestFocus()
    }
}
