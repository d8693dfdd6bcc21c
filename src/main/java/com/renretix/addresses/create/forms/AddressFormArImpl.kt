/*
 * Builds the address form for Argentina. accept matches the country through
 * isThis(ARGENTINA_CODE), and newInstance fills eight fields, taking each value from a saved
 * Address first, then from a Street, then empty text. The form keeps nextPile so a caller can move
 * on to another form when this one does not accept the country. Validation, visibility checks and
 * turning the fields back into an Address come from AddressFormBaseImpl.
 */
package com.renretix.addresses.create.forms

import com.renretix.R
import com.renretix.addresses.create.AddressContextWrapper
import com.renretix.addresses.create.fileds.Fields
import com.renretix.addresses.create.fileds.FormField
import com.renretix.addresses.create.responsibility.AddressForm
import com.renretix.model.utils.ARGENTINA_CODE
import com.renretix.models.extensions.empty
import com.renretix.models.models.location.Address
import com.renretix.models.models.location.City
import com.renretix.models.models.location.Country
import com.renretix.models.models.location.Street

class AddressFormArImpl(contextWrapper: AddressContextWrapper, fields: List<FormField>, nextPile: AddressForm? = null) : AddressFormBaseImpl(contextWrapper, fields, nextPile) {

    /**
     * Only the country decides; city is ignored, so every city in the matching country gets this
     * form.
     */
    override fun accept(country: Country, city: City?): Boolean {
        return country.isThis(ARGENTINA_CODE)
    }

    companion object {

        fun newInstance(
                contextWrapper: AddressContextWrapper,
                street: Street?,
                address: Address? = null,
                hideAreaAndCity: Boolean = false,
                nextPile: AddressForm? = null
        ): AddressFormArImpl {

            val alias: String = address?.alias ?: String.empty()
            // The saved address wins over the street. With address.street "Main" and street.name
            // "Side" the field gets "Main"; with no address it gets "Side"; with neither it gets
            // empty text.
            val streetName: String = address?.street ?: street?.name ?: String.empty()
            val number: String = address?.doorNumber ?: street?.number ?: String.empty()
            val complement: String = address?.complement ?: String.empty()
            val corner: String = address?.corner ?: String.empty()
            val city: String = address?.cityName ?: String.empty()
            // Typed Any because the value is either the address's area object or the empty-text
            // placeholder; the base class's address getter casts NEIGHBORHOOD to Area.
            val area: Any = address?.area ?: String.empty()
            val phone: String = address?.phone ?: String.empty()
            // Only ALIAS and COMPLEMENT are marked not required; the rest take FormField's
            // default. hideAreaAndCity hides only CITY and NEIGHBORHOOD. They stay in the list, so
            // hasField still reports them and hasFieldAndNotHidden does not.
            val fields: List<FormField> = listOf(
                    FormField(Fields.ALIAS, R.string.new_location_alias, alias, required = false, isHidden = false),
                    FormField(Fields.STREET, R.string.new_location_street, streetName, isHidden = false),
                    FormField(Fields.NUMBER, R.string.new_location_number, number, maxLength = 100, isHidden = false),
                    FormField(Fields.COMPLEMENT, R.string.new_location_departament_ar, complement, maxLength = 100, required = false, isHidden = false),
                    FormField(Fields.CORNER, R.string.new_location_corner_ar, corner, isHidden = false),
                    FormField(Fields.CITY, R.string.dialog_city_title, city, isHidden = hideAreaAndCity),
                    FormField(Fields.NEIGHBORHOOD, R.string.new_location_neighborhood, area, isHidden = hideAreaAndCity),
                    FormField(Fields.PHONE, R.string.new_location_phone, phone, isHidden = false)
            )

            return AddressFormArImpl(contextWrapper, fields, nextPile)
        }
    }
}
