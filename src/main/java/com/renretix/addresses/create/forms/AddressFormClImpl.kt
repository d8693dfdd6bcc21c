/*
 * Builds the Chilean address form and decides whether it applies. newInstance lays out eight
 * FormFields from alias to phone, with no notes field, and passes them and nextPile to
 * AddressFormBaseImpl. accept looks at the country code only.
 */
package com.renretix.addresses.create.forms

import com.renretix.R
import com.renretix.addresses.create.AddressContextWrapper
import com.renretix.addresses.create.fileds.Fields
import com.renretix.addresses.create.fileds.FormField
import com.renretix.addresses.create.responsibility.AddressForm
import com.renretix.model.utils.CHILE_CODE
import com.renretix.models.extensions.empty
import com.renretix.models.models.location.Address
import com.renretix.models.models.location.City
import com.renretix.models.models.location.Country
import com.renretix.models.models.location.Street

/**
 * Form for Chile.
 */
class AddressFormClImpl(
    contextWrapper: AddressContextWrapper,
    fields: List<FormField>,
    nextPile: AddressForm? = null
) : AddressFormBaseImpl(contextWrapper, fields, nextPile) {

    companion object {
        /**
         * Every parameter but contextWrapper and street may be left out; with no address each
         * value comes from street or is empty, and by default city and neighbourhood are shown.
         */
        fun newInstance(
            contextWrapper: AddressContextWrapper,
            street: Street?,
            address: Address? = null,
            hideAreaAndCity: Boolean = false,
            nextPile: AddressForm? = null
        ): AddressFormClImpl {
            // Values come from the saved address first; street and number fall back to the street
            // lookup, then to an empty string.
            val fields: MutableList<FormField> = arrayListOf()
            fields += FormField(Fields.ALIAS, R.string.new_location_alias, address?.alias ?: String.empty(), required = false, isHidden = false)
            fields += FormField(Fields.STREET, R.string.new_location_street, address?.street ?: street?.name ?: String.empty(), isHidden = false)
            // Number and complement are capped at 100 characters through maxLength; the other
            // fields pass none and take FormField's default.
            fields += FormField(Fields.NUMBER, R.string.new_location_number, address?.doorNumber ?: street?.number ?: String.empty(), maxLength = 100, isHidden = false)
            fields += FormField(Fields.COMPLEMENT, R.string.new_location_departament, address?.complement ?: String.empty(), maxLength = 100, required = false, isHidden = false)
            fields += FormField(Fields.CORNER, R.string.new_location_corner, address?.corner ?: String.empty(), isHidden = false)
            // With hideAreaAndCity true, CITY and NEIGHBORHOOD stay in the list, still holding the
            // saved city name and area, but are marked hidden.
            fields += FormField(Fields.CITY, R.string.dialog_city_title, address?.cityName ?: String.empty(), isHidden = hideAreaAndCity)
            fields += FormField(Fields.NEIGHBORHOOD, R.string.new_location_neighborhood, address?.area ?: String.empty(), isHidden = hideAreaAndCity)
            fields += FormField(Fields.PHONE, R.string.new_location_phone, address?.phone ?: String.empty(), isHidden = false)
            return AddressFormClImpl(contextWrapper, fields.toList(), nextPile)
        }
    }

    /**
     * A null city is accepted as long as the country is Chile.
     */
    override fun accept(country: Country, city: City?): Boolean = country.isThis(CHILE_CODE)
}
