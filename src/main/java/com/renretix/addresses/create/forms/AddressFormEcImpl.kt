/*
 * Builds the address form used for Ecuador. newInstance assembles a prefilled list of fields with
 * Ecuador-specific labels for number, corner and apartment, and passes it with an optional next
 * form to the base class. accept claims the form only for the Ecuador country code, ignoring the
 * city. No address getter is declared here, so reading the entered address relies on the inherited
 * one.
 */
package com.renretix.addresses.create.forms

import com.renretix.R
import com.renretix.addresses.create.AddressContextWrapper
import com.renretix.addresses.create.fileds.Fields
import com.renretix.addresses.create.fileds.FormField
import com.renretix.addresses.create.responsibility.AddressForm
import com.renretix.model.utils.ECUADOR_CODE
import com.renretix.models.extensions.empty
import com.renretix.models.models.location.Address
import com.renretix.models.models.location.City
import com.renretix.models.models.location.Country
import com.renretix.models.models.location.Street

class AddressFormEcImpl(
    contextWrapper: AddressContextWrapper,
    fields: List<FormField>,
    nextPile: AddressForm? = null
) : AddressFormBaseImpl(contextWrapper, fields, nextPile) {

    companion object {
        fun newInstance(
            contextWrapper: AddressContextWrapper,
            street: Street?,
            address: Address? = null,
            hideAreaAndCity: Boolean = false,
            nextPile: AddressForm? = null
        ): AddressFormEcImpl {
            // Saved address values win, then the street lookup for STREET and NUMBER, then empty
            // text. Unlike the Dominican form, this one adds a CORNER field and has no NOTES
            // field.
            val fields: MutableList<FormField> = arrayListOf()
            fields += FormField(Fields.ALIAS, R.string.new_location_alias, address?.alias ?: String.empty(), required = false, isHidden = false)
            fields += FormField(Fields.STREET, R.string.new_location_street, address?.street ?: street?.name ?: String.empty(), isHidden = false)
            fields += FormField(Fields.NUMBER, R.string.new_location_number_ec, address?.doorNumber ?: street?.number ?: String.empty(), maxLength = 100, isHidden = false)
            fields += FormField(Fields.CORNER, R.string.new_location_corner_ec, address?.corner ?: String.empty(), isHidden = false)
            fields += FormField(Fields.COMPLEMENT, R.string.new_location_departament_ec, address?.complement ?: String.empty(), maxLength = 100, required = false, isHidden = false)
            // Only the city and neighborhood fields follow hideAreaAndCity. NUMBER and COMPLEMENT
            // are capped at 100 characters, and ALIAS and COMPLEMENT are marked not required.
            fields += FormField(Fields.CITY, R.string.dialog_city_title, address?.cityName ?: String.empty(), isHidden = hideAreaAndCity)
            fields += FormField(Fields.NEIGHBORHOOD, R.string.new_location_neighborhood, address?.area ?: String.empty(), isHidden = hideAreaAndCity)
            fields += FormField(Fields.PHONE, R.string.new_location_phone, address?.phone ?: String.empty(), isHidden = false)
            return AddressFormEcImpl(contextWrapper, fields.toList(), nextPile)
        }
    }

    override fun accept(country: Country, city: City?): Boolean = country.isThis(ECUADOR_CODE)
}
