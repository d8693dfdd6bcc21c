/*
 * Takes a coupon code typed by the user, passes it to AddCouponViewModel to be reserved and closes
 * with the reserved coupon's value as its result. The field's text watcher enables the add button
 * only while the code length is in range. The field's clear action resets the screen. After the
 * button is pressed, the view model's successMessage and errorMessage LiveData drive what happens
 * next: success finishes with RESULT_OK and an error shows a red tooltip.
 */
package com.renretix.vouchers.delivery.addcoupon

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import androidx.annotation.ColorRes
import androidx.lifecycle.Observer
import com.renretix.baseui.components.tooltip.Tooltip
import com.renretix.baseui.components.views.CustomPrimaryToolbar
import com.renretix.baseui.components.views.edittext.LabeledEditText
import com.renretix.baseui.utils.KeyboardUtils
import com.renretix.baseui.views.BaseMVVMActivity
import com.renretix.vouchers.R
import com.renretix.vouchers.domain.model.Coupon
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddCouponActivity : BaseMVVMActivity(), CustomPrimaryToolbar.CustomPrimaryToolbarNavigationClick {

    private val vm: AddCouponViewModel by viewModel()

    private fun getPressClearListener(): LabeledEditText.LabeledEditTextListener = object : LabeledEditText.LabeledEditTextListener {
        override fun onPressClear() = resetState()
    }

    private fun getTextWatcher(): TextWatcher = object : TextWatcher {

        override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
            // Both bounds are inclusive. For example, 2 characters disable the button, 3 to 60
            // enable it and 61 disable it again.
            findViewById<Button>(R.id.buttonAddCoupon).isEnabled = text.length in MIN_TEXT_LENGTH..MAX_TEXT_LENGTH
            // Emptying the field also removes any error shown on it.
            if (text.isEmpty()) findViewById<LabeledEditText>(R.id.editTextCouponCode).clearError()
        }

        override fun afterTextChanged(s: Editable) {}

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    }

    /**
     * Puts the coupon's value under COUPON_VALUE in the result Intent with RESULT_OK before
     * finishing, so the calling screen receives it.
     */
    private fun reserveSuccessful(coupon: Coupon) {
        val data = Intent()
        data.putExtra(COUPON_VALUE, coupon.value)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /**
     * Runs when the field's clear control is pressed. Focus moves to the container before the
     * keyboard is hidden, so the field is no longer focused.
     */
    private fun resetState() {
        findViewById<Button>(R.id.buttonAddCoupon).isEnabled = false
        findViewById<LabeledEditText>(R.id.editTextCouponCode).setText("")
        findViewById<RelativeLayout>(R.id.container).requestFocus()
        KeyboardUtils.hideKeyboard(findViewById<LabeledEditText>(R.id.editTextCouponCode).editText)
    }

    private fun setUpCouponTextField() {
        findViewById<LabeledEditText>(R.id.editTextCouponCode).apply {
            // The text class carries the no-suggestions and caps flags; AllCaps below uppercases
            // typed and pasted text alike.
            setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS)
            setLabeledEditTextListener(getPressClearListener())
            setFilters(arrayOf(InputFilter.AllCaps()))
            addTextChangedListener(getTextWatcher())
        }
    }

    private fun showError(message: String?) {

        // A null or empty server message falls back to the generic coupon error string.
        val text = if (message.isNullOrEmpty()) {
            getString(R.string.str_error_coupon_general_error)
        } else {
            message
        }

        showTooltip(text, R.color.red)
    }

    private fun showTooltip(message: String, @ColorRes color: Int) {
        // Anchored above tooltipReference, the tooltip fades in over 300 ms, stays for 7 seconds
        // and ignores touches, so it only goes away on its own.
        Tooltip(this).anchor(findViewById<View>(R.id.tooltipReference), Tooltip.Position.TOP)
            .content(message)
            .animate(Tooltip.Animation.FADE, TOOLTIP_ANIMATION_DURATION)
            .dismissAfter(TOOLTIP_TIME_IN_SCREEN)
            .wrapContent(TOOLTIP_WRAP_CONTENT)
            .noTip()
            .setColor(color)
            .dismissOnTouch(TOOLTIP_TOUCH_DISMISSABLE)
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_add_coupon)

        findViewById<CustomPrimaryToolbar>(R.id.collapsing_toolbar).setNavigationIcon(R.drawable.ic_close_black)
        findViewById<CustomPrimaryToolbar>(R.id.collapsing_toolbar).setNavigationClickListener(this)

        setUpCouponTextField()

        findViewById<Button>(R.id.buttonAddCoupon).setOnClickListener(View.OnClickListener {
            KeyboardUtils.hideKeyboard(findViewById<LabeledEditText>(R.id.editTextCouponCode).editText)
            vm.addCouponCode(findViewById<LabeledEditText>(R.id.editTextCouponCode).text)
        })

        // Both observers are tied to this activity's lifecycle, so posted values arrive only while
        // it is started.
        vm.errorMessage.observe(this, Observer(::showError))

        vm.successMessage.observe(this, Observer { reserveSuccessful(it) })

    }

    /**
     * Closing from the toolbar sets no result, so the caller gets the default RESULT_CANCELED and
     * no coupon value.
     */
    override fun onNavigationIconClick() {
        finish()
    }

    companion object {
        private const val TOOLTIP_WRAP_CONTENT = false
        private const val TOOLTIP_TOUCH_DISMISSABLE = false
        private const val TOOLTIP_ANIMATION_DURATION = 300L
        private const val TOOLTIP_TIME_IN_SCREEN = 7000L
        private const val MIN_TEXT_LENGTH = 3
        private const val MAX_TEXT_LENGTH = 60
        /**
         * Public extra key that callers use to read the reserved coupon's value.
         */
        const val COUPON_VALUE = "COUPON_VALUE"
    }

}
