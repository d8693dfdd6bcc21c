/*
 * Lets a String be checked as an email address by delegating to WebValidator.isValidEmail.
 */
package com.renretix.useraccount.extensions

import com.renretix.utils.WebValidator

fun String.isValidEmail(): Boolean = WebValidator.isValidEmail(this)
