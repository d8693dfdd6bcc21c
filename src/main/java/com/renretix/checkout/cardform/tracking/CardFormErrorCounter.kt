/*
 * Counts card form validation errors per kind for tracking. Each increment bumps a private counter
 * and copies its new value into the errors map under a fixed key. getErrorCount sums the counters,
 * while getErrors reports only the kinds seen at least once as a comma-separated "key:count"
 * string. Empty-field errors come in through countEmptyError by field id, and invalid-value errors
 * come in through the internal sum methods. The getSingle helpers build a one-count string without
 * touching any state.
 */
package com.renretix.checkout.cardform.tracking

import com.renretix.models.extensions.default

internal class CardFormErrorCounter {

    private var missingNumber = Int.default()
    private var invalidNumber = Int.default()
    private var missingExpirationDate = Int.default()
    private var invalidExpiryDate = Int.default()
    private var missingName = Int.default()
    private var invalidName = Int.default()
    private var missingRut = Int.default()
    private var invalidRut = Int.default()
    private var missingCvv = Int.default()
    private var invalidCvv = Int.default()

    /**
     * Holds only the kinds counted at least once, keyed by the companion constants; once present,
     * an entry equals its counter.
     */
    private val errors: MutableMap<String, Int> = mutableMapOf()

    private fun sumMissingCvv() {
        missingCvv++
        errors[MISSING_CVV] = missingCvv
    }

    private fun sumMissingExpirationDate() {
        missingExpirationDate++
        errors[MISSING_EXPIRY_DATE] = missingExpirationDate
    }

    private fun sumMissingName() {
        missingName++
        errors[MISSING_NAME] = missingName
    }

    private fun sumMissingNumber() {
        missingNumber++
        errors[MISSING_NUMBER] = missingNumber
    }

    private fun sumMissingRut() {
        missingRut++
        errors[MISSING_RUT] = missingRut
    }

    /**
     * Maps a field id to its missing-value counter. Any other id, including one that differs only
     * in case, is dropped without a count.
     */
    internal fun countEmptyError(field: String) {
        when(field) {
            "card.expiration.field" -> {
                sumMissingExpirationDate()
            }
            "card.number.field" -> {
                sumMissingNumber()
            }
            "holder.name.field" -> {
                sumMissingName()
            }
            "rut.field" -> {
                sumMissingRut()
            }
            "cvv.field" -> {
                sumMissingCvv()
            }
        }
    }

    /**
     * Adds all ten counters, including kinds never incremented. For example, two missing CVV
     * errors and one invalid name give 3 when every counter starts at zero.
     */
    internal fun getErrorCount() =
        missingNumber +
            invalidNumber +
            missingExpirationDate +
            invalidExpiryDate +
            missingName +
            invalidName +
            missingRut +
            invalidRut +
            missingCvv +
            invalidCvv

    /**
     * Entries appear in insertion order, because mutableOptions-style mutableMapOf keeps it, so
     * each kind is placed by its first occurrence. For example, missing_cvv twice then
     * invalid_name once gives "missing_cvv:2,invalid_name:1". With no errors, "(not set)" is
     * returned.
     */
    internal fun getErrors() = if (!errors.isEmpty()) {
        errors.map { "${it.key}:${it.value}" }.joinToString(",")
    } else {
        "(not set)"
    }

    internal fun sumInvalidCvv() {
        invalidCvv++
        errors[INVALID_CVV] = invalidCvv
    }

    internal fun sumInvalidExpiryDate() {
        invalidExpiryDate++
        errors[INVALID_EXPIRY_DATE] = invalidExpiryDate
    }

    internal fun sumInvalidName() {
        invalidName++
        errors[INVALID_NAME] = invalidName
    }

    internal fun sumInvalidNumber() {
        invalidNumber++
        errors[INVALID_NUMBER] = invalidNumber
    }

    internal fun sumInvalidRut() {
        invalidRut++
        errors[INVALID_RUT] = invalidRut
    }

    /**
     * Each getSingle method returns a fixed "key:1" string for reporting one error by itself,
     * independent of the counters.
     */
    internal fun getSingleInvalidCvv() = "$INVALID_CVV:1"

    internal fun getSingleInvalidExpiryDate() = "$INVALID_EXPIRY_DATE:1"

    internal fun getSingleInvalidName() = "$INVALID_NAME:1"

    internal fun getSingleInvalidNumber() = "$INVALID_NUMBER:1"

    internal fun getSingleInvalidRut() = "$INVALID_RUT:1"

    internal fun getSingleInvalidType() = "$INVALID_TYPE:1"

    internal fun getSingleMissingName() = "$MISSING_NAME:1"

    internal fun getSingleMissingNumber() = "$MISSING_NUMBER:1"

    internal fun getSingleMissingRut() = "$MISSING_RUT:1"

    internal fun getSinglenMissingCvv() = "$MISSING_CVV:1"

    companion object {
        const val MISSING_NUMBER: String = "missing_number"
        const val INVALID_NUMBER: String = "invalid_number"
        const val MISSING_EXPIRY_DATE: String = "missing_expiry_date"
        const val INVALID_EXPIRY_DATE: String = "invalid_expiry_date"
        const val MISSING_NAME: String = "missing_name"
        const val INVALID_NAME: String = "invalid_name"
        const val MISSING_RUT: String = "missing_RUT"
        const val INVALID_RUT: String = "invalid_RUT"
        const val MISSING_CVV: String = "missing_cvv"
        const val INVALID_CVV: String = "invalid_cvv"
        const val INVALID_TYPE: String = "invalid_type"
    }
}
