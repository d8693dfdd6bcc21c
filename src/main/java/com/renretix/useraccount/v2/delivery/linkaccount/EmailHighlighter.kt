/*
 * Bolds the first occurrence of an email inside a sentence and returns the result as a Spannable.
 */
package com.renretix.useraccount.v2.delivery.linkaccount

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan

class EmailHighlighter {

    fun boldOnlyEmail(statement: String, email: String): Spannable {
        // For example, statement "Hi xy!" and email "xy" give a start of 3 and an end of 5.
        val spanStartIndex = statement.indexOf(email)
        val spanEndIndex = spanStartIndex + email.length
        return SpannableString.valueOf(statement).apply {
            setSpan(StyleSpan(Typeface.BOLD), spanStartIndex, spanEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
