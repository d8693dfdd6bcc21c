/*
 * Builds and reads back the address form for Uruguayan cities flagged by isOddCity. newInstance
 * assembles a short prefilled field list with no number, complement or neighborhood field. accept
 * claims the form only when a city is given, the country is Uruguay and that city is odd. The
 * address getter reads the chosen City from the city field for both the city name and the area,
 * taking the area from the city's default. The field must therefore hold a City object rather than
 * its initial string.
 */
package com.renretix.addresses.create.forms

import com.renretix.R
import com.renretix.addresses.create.AddressContextWrapper
import com.renretix.addresses.create.fileds.Fields
import com.renretix.addresses.create.fileds.FormField
import com.renretix.addresses.create.responsibility.AddressForm
import com.renretix.model.utils.URUGUAY_CODE
import com.renretix.models.extensions.empty
import com.renretix.models.models.location.Address
import com.renretix.models.models.location.City
import com.renretix.models.models.location.Country
import com.renretix.models.models.location.Street

class AddressFormOddUyImpl(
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
        ): AddressFormOddUyImpl {
            // Only street falls back to the street lookup, with its door (the form has no number
            // field); the other fields come from the saved address or stay empty. hideAreaAndCity
            // hides just the city field here.
            val fields: MutableList<FormField> = arrayListOf()
            fields += FormField(Fields.ALIAS, R.string.new_location_alias, address?.alias ?: String.empty(), required = false, isHidden = false)
            fields += FormField(Fields.STREET, R.string.new_location_street, address?.street ?: street?.toString() ?: String.empty(), isHidden = false)
            fields += FormField(Fields.CORNER, R.string.new_location_corner, address?.corner ?: String.empty(), isHidden = false)
            fields += FormField(Fields.CITY, R.string.dialog_city_title, address?.cityName ?: String.empty(), isHidden = hideAreaAndCity)
            fields += FormField(Fields.NOTES, R.string.new_location_details, address?.notes ?: String.empty(), isHidden = false)
            // NOTES is added before PHONE here, the reverse of the Dominican form's order.
            fields += FormField(Fields.PHONE, R.string.new_location_phone, address?.phone ?: String.empty(), isHidden = false)
            return AddressFormOddUyImpl(contextWrapper, fields.toList(), nextPile)
        }
    }

    /**
     * The null check comes first so city is smart-cast to non-null before isOddCity runs; with a
     * null city this form always declines.
     */
    override fun accept(country: Country, city: City?): Boolean =
        city != null && country.isThis(URUGUAY_CODE) && city.isOddCity()

    override val address: Address
        get() = Address.Builder()
            .street(getField(Fields.STREET)?.fieldValue.toString())
            .alias(getField(Fields.ALIAS)?.fieldValue.toString())
            .corner(getField(Fields.CORNER)?.fieldValue.toString())
            .cityName((getField(Fields.CITY)?.fieldValue as City).name)
            .notes(getField(Fields.NOTES)?.fieldValue.toString())
            .phone(getField(Fields.PHONE)?.fieldValue.toString())
            .area((getField(Fields.CITY)?.fieldValue as City).defaultArea)
            .validated(false)
            .build()
}
