/*
 * Builds and reads back the address form used for the Dominican Republic. newInstance assembles an
 * ordered list of fields, prefilled from a saved address or a street lookup, and hands it with an
 * optional next form to the base class. accept claims the form only when the country matches the
 * Dominican code. The address getter turns the current field values into an unvalidated Address.
 * The getter expects the city and neighborhood fields to hold City and Area objects by the time it
 * is read, not the strings they start with.
 */
package com.renretix.addresses.create.forms

import com.renretix.R
import com.renretix.addresses.create.AddressContextWrapper
import com.renretix.addresses.create.fileds.Fields
import com.renretix.addresses.create.fileds.FormField
import com.renretix.addresses.create.responsibility.AddressForm
import com.renretix.model.utils.REPUBLICA_DOMINICANA_CODE
import com.renretix.models.extensions.empty
import com.renretix.models.models.location.Address
import com.renretix.models.models.location.Area
import com.renretix.models.models.location.City
import com.renretix.models.models.location.Country
import com.renretix.models.models.location.Street

class AddressFormDoImpl(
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
        ): AddressFormDoImpl {
            // Each value prefers the saved address, then the street lookup where one applies, then
            // empty text. With address null and a street given, only STREET and NUMBER get text.
            // Fields keep this insertion order in the list.
            val fields: MutableList<FormField> = arrayListOf()
            fields += FormField(Fields.ALIAS, R.string.new_location_alias, address?.alias ?: String.empty(), required = false, isHidden = false)
            fields += FormField(Fields.STREET, R.string.new_location_street, address?.street ?: street?.name ?: String.empty(), isHidden = false)
            fields += FormField(Fields.NUMBER, R.string.new_location_number, address?.doorNumber ?: street?.number ?: String.empty(), maxLength = 100, isHidden = false)
            fields += FormField(Fields.COMPLEMENT, R.string.new_location_departament_do, address?.complement ?: String.empty(), maxLength = 100, required = false, isHidden = false)
            // hideAreaAndCity hides both the city and the neighborhood field; every other field is
            // created visible.
            fields += FormField(Fields.CITY, R.string.dialog_city_title, address?.cityName ?: String.empty(), isHidden = hideAreaAndCity)
            fields += FormField(Fields.NEIGHBORHOOD, R.string.new_location_neighborhood_do, address?.area ?: String.empty(), isHidden = hideAreaAndCity)
            fields += FormField(Fields.PHONE, R.string.new_location_phone, address?.phone ?: String.empty(), isHidden = false)
            fields += FormField(Fields.NOTES, R.string.new_location_details_do, address?.notes ?: String.empty(), isHidden = false)
            return AddressFormDoImpl(contextWrapper, fields.toList(), nextPile)
        }
    }

    /**
     * The city argument is ignored; only the country code decides.
     */
    override fun accept(country: Country, city: City?): Boolean = country.isThis(REPUBLICA_DOMINICANA_CODE)

    override val address: Address
        get() = Address.Builder()
            .alias(getField(Fields.ALIAS)?.fieldValue.toString())
            .street(getField(Fields.STREET)?.fieldValue.toString())
            .doorNumber(getField(Fields.NUMBER)?.fieldValue.toString())
            .complement(getField(Fields.COMPLEMENT)?.fieldValue.toString())
            .cityName((getField(Fields.CITY)?.fieldValue as City).name)
            .area(getField(Fields.NEIGHBORHOOD)?.fieldValue as Area)
            .phone(getField(Fields.PHONE)?.fieldValue.toString())
            .notes(getField(Fields.NOTES)?.fieldValue.toString())
            .validated(false)
            .build()
}
