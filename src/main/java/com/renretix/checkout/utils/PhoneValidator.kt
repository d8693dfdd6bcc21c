/*
 * Checks a phone string against rules picked by country code, for Argentina, Uruguay, Chile and
 * Bolivia, and accepts any other or null code. validatePhone is the only entry point, and it turns
 * any exception thrown by a country check into false.
 */
package com.renretix.checkout.utils

import com.renretix.model.utils.ARGENTINA_CODE
import com.renretix.model.utils.BOLIVIA_CODE
import com.renretix.model.utils.CHILE_CODE
import com.renretix.model.utils.URUGUAY_CODE

object PhoneValidator {

    fun validatePhone(phone: String, country: String?): Boolean {
        return try {
            when (country) {
                ARGENTINA_CODE -> validateArgentinianPhone(phone)
                URUGUAY_CODE -> validateUruguayanPhone(phone)
                CHILE_CODE -> validateChileanPhone(phone)
                BOLIVIA_CODE -> validateBolivianPhone(phone)
                else -> true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    private fun tryParseLong(value: String): Boolean {
        return try {
            value.toLong()
            true
        } catch (e: NumberFormatException) {
            false
        }
    }

    private fun validateArgentinianPhone(phone: String): Boolean =
        phone.length == 10 && tryParseLong(phone)

    private fun validateBolivianPhone(phone: String): Boolean =
        phone.length == 8 && tryParseLong(phone)

    /**
     * Only the length and the first character are checked, so "912345678" passes and the remaining
     * characters are never parsed.
     */
    private fun validateChileanPhone(phone: String): Boolean {
        return try {
            (phone.length == 9 && Character.getNumericValue(phone[0]) == 9)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    private fun validateUruguayanPhone(phone: String): Boolean {
        val codes = arrayListOf("091", "092", "093", "094", "095", "096", "097", "098", "099")
        // substring runs before the length check, so a phone shorter than three characters throws
        // here and validatePhone returns false; "099123456" passes all three checks.
        val phoneCode = phone.substring(0, 3)
        return phone.length == 9 && codes.contains(phoneCode) && tryParseLong(phone)
    }
}
