/*
 * Renders the checkout row for terms and conditions: a checkbox plus a text in which chosen
 * phrases become tappable links. bind hands the model to the base class and then calls
 * internalBinding. That method wires the checkbox to TermsAndConditionsViewModel, hides the
 * checkbox and reports acceptance when the terms were already approved, and sets the text. The
 * text comes from a string resource, formatted with the accepted date when one is given. Each
 * ClickableString is then matched inside it, ignoring case, and gets a span that runs its action
 * with the hosting activity.
 */
package com.renretix.checkout.view.customviews

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import com.renretix.baseui.components.views.BaseDataBindingComponent
import com.renretix.baseui.extensions.getActivity
import com.renretix.checkout.R
import com.renretix.checkout.businesslogic.viewmodels.TermsAndConditionsViewModel
import com.renretix.checkout.databinding.CheckoutTermsAndConditionsRowBinding
import com.renretix.checkout.view.uimodels.ClickableString
import com.renretix.checkout.view.uimodels.TermsAndConditionsItemConfiguration
import org.koin.core.KoinComponent
import java.util.Locale

class TermsAndConditionsCheckoutComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseDataBindingComponent<TermsAndConditionsItemConfiguration, TermsAndConditionsItemConfiguration, CheckoutTermsAndConditionsRowBinding>(
    context,
    attrs,
    defStyle
), KoinComponent {
    /**
     * Resolved from Koin's root scope while the view is being constructed. Every checkbox change
     * and every approval is reported to this view model.
     */
    private val viewModel: TermsAndConditionsViewModel = getKoin().rootScope.get()

    init {
        // Fills the parent's width and wraps its content's height.
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        defaultConfiguration()
    }

    override fun inflateLayout(from: LayoutInflater): CheckoutTermsAndConditionsRowBinding = CheckoutTermsAndConditionsRowBinding.inflate(from, this, true)

    override fun bind(model: TermsAndConditionsItemConfiguration) {
        super.bind(model)
        internalBinding(model)
    }

    private fun internalBinding(model: TermsAndConditionsItemConfiguration) {
        // The listener reads isChecked after the click has toggled the box, so the view model
        // receives the new state.
        binding.checkbox.setOnClickListener { _ ->
            viewModel.updateCheckoutStateTermsAndConditions(binding.checkbox.isChecked)
        }

        // When the terms are already approved, the user never sees the checkbox, and acceptance is
        // pushed to the view model right away. This call repeats on every bind.
        if (model.termsAndConditionsApproved) {
            binding.checkbox.visibility = View.GONE
            viewModel.updateCheckoutStateTermsAndConditions(true)
        } else {
            binding.checkbox.visibility = View.VISIBLE
        }

        binding.textView.text = getTextWithTermsAndConditionsClickableStrings(
                model.termsAndConditionsTextToShow,
                model.termsAndConditionsClickableLinks,
                model.acceptedDate
            )
        binding.textView.visibility = View.VISIBLE
        // Without LinkMovementMethod the spans would still be drawn, but taps on them would never
        // reach onClick.
        binding.textView.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun getTextWithTermsAndConditionsClickableStrings(
        termsAndConditionsText: Int,
        clickableStringList: List<ClickableString>,
        termsAndConditionsDateAccepted: String
    ): SpannableString {
        // A non-empty date means the resource is used as a format string, with the date filling
        // its placeholder. An empty date means the resource text is used as it is.
        val text =
            if (termsAndConditionsDateAccepted.isNotEmpty()) {
                String.format(context.resources.getString(termsAndConditionsText), termsAndConditionsDateAccepted)
            } else {
                context.resources.getString(termsAndConditionsText)
            }

        val spannable = SpannableString(text)
        if (clickableStringList.isNotEmpty()) {
            clickableStringList.forEach { clickableString -> setSpan(clickableString, spannable, text) }
        }
        return spannable
    }

    /**
     * Adds one link span to the spannable for the given ClickableString. The position is found in
     * textToShow, which must be the same text the spannable was built from.
     */
    private fun setSpan(clickableString: ClickableString, spanableString: SpannableString, textToShow: String) {
        // The font is loaded again for each ClickableString.
        val font = ResourcesCompat.getFont(context, R.font.muli_regular)
        val typeface = Typeface.create(font, Typeface.NORMAL)
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(clickeableTextView: View) {
                clickableString.action(context.getActivity())
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.typeface = typeface
                // A fixed colour is applied no matter what the theme is, and the underline is
                // turned off.
                ds.color = -0x10000
            }
        }
        // Locate the clickable text ignoring case
        val clickableText = context.getString(clickableString.clickableText).lowercase(Locale.getDefault())
        // The match uses lowercased copies, but the indices it finds are applied to the original
        // spannable. This works when lowercasing keeps the text the same length.
        val textToShow = textToShow.lowercase(Locale.getDefault())
        // Only the first occurrence gets the link. For example, if the phrase appears at index 12
        // and again at index 40, only characters 12 onward for the phrase's length become
        // clickable.
        val start = textToShow.indexOf(clickableText)
        // If the phrase is not in the text, no span is added and no error is raised.
        if (start < 0) return
        spanableString.setSpan(
            clickableSpan,
            start,
            start + clickableText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
