/*
 * Connects a TermsAndConditionsDataManager to the UI and builds the clickable status text.
 * getTermsAndConditions and postTermsAndConditions store the caller's callback and register this
 * component with the data manager. The data manager's callbacks are then forwarded to that stored
 * callback. getTextToShow picks an accepted or pending message and makes two phrases in it
 * clickable. Those phrases route clicks to a TermsAndConditionsCallbackClick with the model.
 */
package com.renretix.presenters.terms.api

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.res.ResourcesCompat

import com.renretix.R
import com.renretix.models.extensions.empty
import com.renretix.models.models.payment.TermsAndConditionsModel
import com.renretix.models.utils.DateFormatter

class TermsAndConditionsComponent(private val termsAndConditionsDataManager: TermsAndConditionsDataManager,
                                  val context: Context) : TermsAndConditionsDataManager.Callback {

    /**
     * This is shared by get and post. Each call overwrites it, so when both are in flight, both
     * results go to whichever callback was set last.
     */
    var dataManagerCallback: TermsAndConditionsDataManager.Callback? = null

    fun getTermsAndConditions(callback: TermsAndConditionsDataManager.Callback) {
        dataManagerCallback = callback
        termsAndConditionsDataManager.getTermsAndConditions(this)
    }

    /**
     * Returns the message with the two link phrases styled red, without underline, in the regular
     * font.
     */
    fun getTextToShow(result: TermsAndConditionsModel?,
                      callback: TermsAndConditionsCallbackClick): SpannableString {
        var text: String = String.empty()
        if(result != null) {
            // The accepted text is used only when the latest version is approved. A null model and
            // an unapproved model both get the pending text.
            text = if(result.haveLatestVersionAproved) {
                // acceptedDate must be non-null when approved, or !! throws. The date is
                // reformatted to the dd/MM/yyyy pattern and put into the resource's placeholder.
                String.format(context.resources.getString(R.string.terms_and_conditions_accepted), DateFormatter.formatStringDate(result.acceptedDate!!, "dd/MM/yyyy"))
            } else {
                context.resources.getString(R.string.terms_and_conditions_pending)
            }
        } else {
            text = context.resources.getString(R.string.terms_and_conditions_pending)
        }

        val typeface = Typeface.create(ResourcesCompat.getFont(context, R.font.muli_regular), Typeface.NORMAL)
        val spannableString = SpannableString(text)
        val termsAndCondClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                // When the model is null, the links are still drawn but clicking them does
                // nothing.
                if(result != null) callback.termsAndConditionsClicked(result)
            }
            override fun updateDrawState(textPaint: TextPaint) {
                super.updateDrawState(textPaint)
                textPaint.isUnderlineText = false
                textPaint.typeface = typeface
                textPaint.color = Color.RED
            }
        }
        val policyClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                if(result != null) callback.policyClicked(result)
            }
            override fun updateDrawState(textPaint: TextPaint) {
                super.updateDrawState(textPaint)
                textPaint.isUnderlineText = false
                textPaint.typeface = typeface
                textPaint.color = Color.RED
            }
        }

        // Only the text is lowercased, because the constants are already lowercase, so "Términos y
        // Condiciones" still matches. Both string resources must contain both phrases, or indexOf
        // gives -1.
        val firstPosition = text.toLowerCase().indexOf(termsLink)
        val secondPosition = text.toLowerCase().indexOf(policyLink)

        // The end index is the start plus the phrase length. For example, a match at 10 covers 10
        // to 32 for the 22-character terms phrase.
        spannableString.setSpan(termsAndCondClickableSpan, firstPosition, firstPosition + termsLink.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(policyClickableSpan, secondPosition, secondPosition + policyLink.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    override fun onTermsAndConditionsFail() {
        dataManagerCallback?.onTermsAndConditionsFail()
    }

    override fun onTermsAndConditionsSuccess(result: TermsAndConditionsModel?) {
        dataManagerCallback?.onTermsAndConditionsSuccess(result)
    }

    fun postTermsAndConditions(callback: TermsAndConditionsDataManager.Callback) {
        dataManagerCallback = callback
        termsAndConditionsDataManager.postTermsAndConditions(this)
    }

    /**
     * An unavailable service is reported to the caller as an ordinary failure.
     */
    override fun processUnavailableError() {
        dataManagerCallback?.onTermsAndConditionsFail()
    }

    companion object {
        // Phrases in the displayed text that become clickable links
        const val policyLink = "políticas y tratamiento"
        const val termsLink = "términos y condiciones"
    }

}
