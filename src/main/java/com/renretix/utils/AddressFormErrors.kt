/*
 * Tallies address-form validation errors per field, together with a running total. setError is the
 * usual entry point: it bumps the matching field counter and also the total, so a field type
 * without its own counter still raises the total. Unparselable addresses are counted apart and
 * never added to the total.
 */
package com.renretix.utils

import com.renretix.addresses.create.fileds.Fields
import com.renretix.addresses.create.fileds.FormField

class AddressFormErrors {

    var errorsQuantityTotal = 0
        /**
         * Only code in the same module can write the total, while every per-field counter is
         * publicly writable.
         */
        internal set

    var errorsQuantityTelephone = 0

    var errorsQuantityStreet = 0

    var errorsQuantityNumber = 0

    var errorsQuantityReferencePoint = 0

    var errorsQuantityArea = 0

    var errorsQuantityReferenceDetails = 0

    var errorsQuantityTUnparselableAddress = 0

    fun addErrorsQuantityTotal() {
        errorsQuantityTotal++
    }

    fun setError(field: FormField, hasError: Boolean) {
        if (hasError) {
            when (field.fieldsType) {
                Fields.STREET -> errorsQuantityStreet++
                Fields.NUMBER -> errorsQuantityNumber++
                Fields.CORNER -> errorsQuantityReferencePoint++
                Fields.NEIGHBORHOOD -> errorsQuantityArea++
                Fields.NOTES -> errorsQuantityReferenceDetails++
                Fields.PHONE -> errorsQuantityTelephone++
                else -> {}
            }

            // This runs for any erroring field, including those that fall into the else branch.
            addErrorsQuantityTotal()
        }
    }

    fun unparselableAddressIncrease() {
        errorsQuantityTUnparselableAddress++
    }
}
