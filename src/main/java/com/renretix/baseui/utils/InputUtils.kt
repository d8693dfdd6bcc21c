package com.renretix.baseui.utils

import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout

/**
 * Reading input fields and formatting or checking what was typed.
 */
object InputUtils {

    private const val AMERICAN_EXPRESS = "AMERICAN_EXPRESS"
    private const val DINERS = "DINERS"

    @JvmStatic
    fun getText(editText: EditText): String = editText.text.toString()

    @JvmStatic
    fun getHint(editText: EditText): String? = editText.hint?.toString()

    /**
     * The typed text with the prefix removed from its start, when it starts with it.
     */
    @JvmStatic
    fun getTextWithoutPrefix(editText: EditText, prefix: String?): String =
        if (prefix.isNullOrEmpty()) getText(editText) else getText(editText).removePrefix(prefix)

    @JvmStatic
    fun setText(textView: TextView, text: String?) {
        // Equal text is not set again: a two-way binding would come back here without end.
        if (textView.text.toString() == text.orEmpty()) return
        textView.text = text
    }

    @JvmStatic
    fun setHint(inputLayout: TextInputLayout, hint: String?) {
        inputLayout.hint = hint
    }

    /**
     * Groups the digits of a card number as the brand prints them (American Express 4-6-5, Diners
     * 4-6-4, others by four), each group followed by a space.
     */
    @JvmStatic
    fun defaultCreditCardFormat(number: String, type: String): String {
        val groups = when (type) {
            AMERICAN_EXPRESS -> intArrayOf(4, 6, 5)
            DINERS -> intArrayOf(4, 6, 4)
            else -> IntArray((number.length + 3) / 4) { 4 }
        }
        val formatted = StringBuilder()
        var start = 0
        for (size in groups) {
            if (start >= number.length) break
            val end = minOf(start + size, number.length)
            formatted.append(number, start, end).append(' ')
            start = end
        }
        return formatted.append(number.substring(start)).toString()
    }

    /**
     * Chilean RUT: the body's modulo-11 check digit (0-9 or K) must match the last character.
     * Dots and the hyphen are ignored.
     */
    @JvmStatic
    fun isValidRUT(rut: String): Boolean {
        val clean = rut.replace(".", "").replace("-", "").uppercase()
        if (clean.length < 2 || !clean.dropLast(1).all { it.isDigit() }) return false
        var sum = 0
        var factor = 2
        for (digit in clean.dropLast(1).reversed()) {
            sum += (digit - '0') * factor
            factor = if (factor == 7) 2 else factor + 1
        }
        val check = when (val value = 11 - sum % 11) {
            11 -> '0'
            10 -> 'K'
            else -> '0' + value
        }
        return clean.last() == check
    }
}
