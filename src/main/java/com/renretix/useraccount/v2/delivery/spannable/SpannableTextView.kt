/*
 * A text view that turns chosen words of its text into underlined, coloured, clickable links.
 * Callers call addClickableSpan once per word, which sets spans on the spannableText field, and
 * then call applySpans to show that text and enable link clicks. Spans set after applySpans stay
 * unseen until applySpans runs again.
 */
package com.renretix.useraccount.v2.delivery.spannable

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView

open class SpannableTextView(context: Context, attributeSet: AttributeSet) : AppCompatTextView(context, attributeSet) {

    /**
     * Holds a copy of the view's current text; spans are set on this copy, and applySpans later
     * shows it in place of the current text.
     */
    private var spannableText = SpannableString.valueOf(text)

    /**
     * Builds a span that runs the given callback on click and draws its text in the given colour,
     * underlined.
     */
    private fun createClickableSpan(
        color: Int,
        onSpanClick: () -> Unit
    ) = object : ClickableSpan() {
        override fun onClick(widget: View) {
            onSpanClick()
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isUnderlineText = true
        }
    }

    /**
     * Only the first occurrence of word gets a span; if word is absent, nothing happens. For text
     * "Accept terms" and word "terms", the span covers indices 7 to 12.
     */
    fun addClickableSpan(word: String, onSpanClick: () -> Unit, @ColorInt color: Int) {
        // When the view's text has changed since the field was built, the field is rebuilt from
        // the current text, so spans added for the older text are not kept.
        if (spannableText.toString() != text.toString()) spannableText = SpannableString.valueOf(text)
        val startIndexOfLink = text.indexOf(word)
        if (startIndexOfLink == -1) return
        val endIndexOfLink = startIndexOfLink + word.length
        if (endIndexOfLink == -1) return

        // Spans from earlier calls stay on the field, so several words can be linked before one
        // applySpans.
        spannableText.setSpan(
            createClickableSpan(color, onSpanClick),
            startIndexOfLink,
            endIndexOfLink,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
    }

    fun applySpans() {
        setText(spannableText)
        // Clicks on ClickableSpan text are only handled once a LinkMovementMethod is set.
        movementMethod = LinkMovementMethod.getInstance()
    }
}
