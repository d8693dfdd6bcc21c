/*
 * Each check returns false for null or empty input, and the email and name checks trim before
 * matching.
 */
package com.renretix.utils

import android.util.Patterns
import android.widget.EditText

/**
 * Format checks for the values that the forms send.
 */
object WebValidator {

    private const val MIN_PASSWORD_LENGTH = 6
    /**
     * Letters of any script, spaces, apostrophes and hyphens are allowed, so "O'Neil-Díaz" matches
     * and any digit fails.
     */
    private val NAME_PATTERN = "[\\p{L} '-]+".toRegex()

    @JvmStatic
    fun isValidEmail(email: String?): Boolean =
        !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()

    @JvmStatic
    fun isValidEmail(field: EditText): Boolean = isValidEmail(field.text.toString())

    /**
     * Counts length after trimming, so " abc12 " counts 5, which is under the minimum of 6.
     */
    @JvmStatic
    fun isValidPassword(password: String?): Boolean = (password?.trim()?.length ?: 0) >= MIN_PASSWORD_LENGTH

    @JvmStatic
    fun isValidNameOrLastname(name: String?): Boolean = !name.isNullOrBlank() && NAME_PATTERN.matches(name.trim())

    /**
     * Not trimmed, unlike the email and name checks.
     */
    @JvmStatic
    fun isValidURL(url: String?): Boolean = !url.isNullOrEmpty() && Patterns.WEB_URL.matcher(url).matches()
}
