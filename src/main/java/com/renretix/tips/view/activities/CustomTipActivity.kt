/*
 * Lets the user type a custom tip amount, keeps the currency symbol at the front of the amount
 * field and hands each edited value to CustomTipViewModel. The TextWatcher made in onCreate calls
 * addSymbol after every edit; addSymbol rewrites the field and keeps what it wrote in current.
 * Back press and the toolbar's navigation icon both call the view model's cancel action before
 * leaving, and any acceptAction event closes the screen. The keyboard is requested on resume and
 * hidden on pause.
 */
package com.renretix.tips.view.activities

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.renretix.baseui.components.views.CustomPrimaryToolbar
import com.renretix.baseui.views.BaseMVVMActivity
import com.renretix.models.extensions.empty
import com.renretix.tips.R
import com.renretix.tips.businesslogic.viewmodels.CustomTipViewModel
import com.renretix.tips.databinding.ActivityCustomTipBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class CustomTipActivity : BaseMVVMActivity(), CustomPrimaryToolbar.CustomPrimaryToolbarNavigationClick {
    private val customTipViewModel: CustomTipViewModel by viewModel()
    private lateinit var binding: ActivityCustomTipBinding
    /**
     * Last text addSymbol wrote into the field; when an edit yields exactly this text, addSymbol
     * leaves the field alone and returns the text with its symbol still in it.
     */
    private var current: String = String.empty()

    /**
     * The symbol is passed in once, when onCreate registers the watcher, so later changes to the
     * view model's symbol do not reach it.
     */
    private fun getAmountTextWatcher(currencySymbol: String): TextWatcher =
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable) {
                customTipViewModel.updateAmount(addSymbol(this, editable.toString(), currencySymbol))
            }
        }

    // Strips currency symbol characters from the input and shows the amount prefixed with the symbol
    private fun addSymbol(textWatcher: TextWatcher, text: String, currencySymbol: String): String {
        var mText = text
        if (text != current) {
            // The watcher is removed before setText so the field's own rewrite does not re-enter
            // afterTextChanged; it is added back once the text and caret are set.
            binding.amountEditText.removeTextChangedListener(textWatcher)
            // Drops every character that occurs anywhere in currencySymbol, not only a leading
            // prefix: with "$", editing "$5" to "$57" gives mText "57" and current "$57".
            mText = text.filterNot {
                currencySymbol.indexOf(it) >= 0
            }
            current = currencySymbol + mText
            binding.amountEditText.setText(current)
            // Puts the caret after the last digit so the next keystroke appends to the amount.
            binding.amountEditText.setSelection(current.length)
            binding.amountEditText.addTextChangedListener(textWatcher)
            // The hint is set again on each rewrite, using the view model's symbol and its min and
            // max amounts.
            binding.amountEditText.setNeutralMessage(getString(R.string.tips_custom_form_neutral_message, customTipViewModel.currencySymbol, customTipViewModel.minAmount, customTipViewModel.maxAmount))
        }
        return mText
    }

    override fun onBackPressed() {
        // Cancels in the view model before super finishes the activity.
        customTipViewModel.onCancelAction()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_custom_tip)
        binding.lifecycleOwner = this
        binding.viewModel = customTipViewModel

        // Only digits are accepted from the keyboard; the symbol comes from addSymbol.
        binding.amountEditText.setInputType(InputType.TYPE_CLASS_NUMBER)
        binding.amountEditText.addTextChangedListener(getAmountTextWatcher(customTipViewModel.currencySymbol))
        binding.customPrimaryToolbar.setNavigationClickListener(this)

        // Any emission closes the screen, whatever its value.
        customTipViewModel.acceptAction.observe(this, Observer {
            finish()
        })
    }

    override fun onNavigationIconClick() {
        onBackPressed()
    }

    private fun hideKeyboard() {
        try {
            findViewById<View>(android.R.id.content)?.let { view ->
                (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showNumericKeyboard() {
        try {
            val manager = (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
            manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            // Requests the keyboard for the amount field, then moves focus to it.
            manager.showSoftInput(binding.amountEditText, 0)
            binding.amountEditText.getFocus()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Hides the keyboard when the screen leaves the foreground; onResume requests it again.
     */
    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    override fun onResume() {
        super.onResume()
        showNumericKeyboard()
    }
}
