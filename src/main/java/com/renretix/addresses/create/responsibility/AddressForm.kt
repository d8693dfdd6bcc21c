/*
 * A link in a chain of address forms: get walks from this form through next until one accepts the
 * country and optional city. That form then serves validation, field lookup, change listeners and
 * the built address.
 */
package com.renretix.addresses.create.responsibility

import androidx.databinding.ObservableBoolean

import com.renretix.addresses.create.fileds.Fields
import com.renretix.addresses.create.fileds.FormField
import com.renretix.models.extensions.notNull
import com.renretix.models.models.location.Address
import com.renretix.models.models.location.City
import com.renretix.models.models.location.Country
import com.renretix.utils.AddressFormErrors

interface AddressForm {

    var sendFormEnable: ObservableBoolean

    fun next(): AddressForm?

    fun addFieldChangeListener(listener: () -> Unit)

    fun accept(country: Country, city: City?): Boolean

    fun valid(): Boolean

    fun validateField(field: FormField)

    fun hasField(fieldType: Fields): Int

    fun hasFieldAndNotHidden(fieldType: Fields): Int

    fun getField(fieldType: Fields): FormField?

    fun enablePerFieldValidation(enable: Boolean)

    fun hasAllRequiredFieldsEmpty(): Boolean

    /**
     * Returns the first form, starting here, whose accept is true, or null once next runs out;
     * next() is read twice, so it must give the same node on each call.
     */
    fun get(country: Country, city: City?): AddressForm? {
        return if (this.accept(country, city)) {
            this
        } else if (next().notNull()) {
            next()!!.get(country, city)
        } else {
            null
        }
    }

    val address: Address

    var formErrorsCounter: AddressFormErrors?
}
