/*
 * Builds a fixed chain of address forms and picks the one responsible for a country and city. init
 * creates every form from the same context, street, address and place flag. It passes each new
 * form the one built before it as its next, so coSplitForm heads the chain and coForm ends it.
 * getResponsible starts the lookup at the head, so init must run first or reading the lateinit
 * head throws.
 */
package com.renretix.addresses.create.responsibility

import com.renretix.addresses.create.AddressContextWrapper
import com.renretix.addresses.create.forms.AddressFormArImpl
import com.renretix.addresses.create.forms.AddressFormBoImpl
import com.renretix.addresses.create.forms.AddressFormClImpl
import com.renretix.addresses.create.forms.AddressFormCoImpl
import com.renretix.addresses.create.forms.AddressFormCoSplitImpl
import com.renretix.addresses.create.forms.AddressFormCrImpl
import com.renretix.addresses.create.forms.AddressFormDoImpl
import com.renretix.addresses.create.forms.AddressFormEcImpl
import com.renretix.addresses.create.forms.AddressFormOddUyImpl
import com.renretix.addresses.create.forms.AddressFormPaImpl
import com.renretix.addresses.create.forms.AddressFormPeImpl
import com.renretix.addresses.create.forms.AddressFormPyImpl
import com.renretix.addresses.create.forms.AddressFormUyImpl
import com.renretix.addresses.create.forms.AddressFormVeImpl
import com.renretix.location_flows.businesslogic.entities.domain.autocomplete.Place
import com.renretix.location_flows.extensions.toStreet
import com.renretix.models.extensions.notNull
import com.renretix.models.models.location.Address
import com.renretix.models.models.location.City
import com.renretix.models.models.location.Country
import com.renretix.models.models.location.Street

import javax.inject.Inject

class AddressesFormPile @Inject constructor() {

    private lateinit var crForm: AddressForm
    private lateinit var paForm: AddressForm
    private lateinit var ecForm: AddressForm
    private lateinit var boForm: AddressForm
    private lateinit var pyForm: AddressForm
    private lateinit var uyForm: AddressForm
    private lateinit var uyOddForm: AddressForm
    private lateinit var clForm: AddressForm
    private lateinit var peForm: AddressForm
    private lateinit var arForm: AddressForm
    private lateinit var doForm: AddressForm
    private lateinit var veForm: AddressForm
    private lateinit var coForm: AddressForm
    private lateinit var coSplitForm: AddressForm

    /**
     * Throws an Exception when the country is null and also when no form in the chain accepts, so
     * callers never get null.
     */
    fun getResponsible(country: Country?, city: City?): AddressForm {
        if (country == null) throw Exception("No AddressForm country must not be null")

        // Lookup order is coSplitForm, veForm, doForm, arForm, peForm, clForm, uyForm, uyOddForm,
        // pyForm, boForm, ecForm, paForm, crForm, coForm; the first to accept wins, so when two
        // forms accept the same country the earlier one shadows the later.
        return coSplitForm.get(country, city)
            ?: throw Exception("No AddressForm accepted the responsibility")
    }

    /**
     * Each call rebuilds the whole chain of fourteen forms from the given arguments.
     */
    fun init(
        contextWrapper: AddressContextWrapper,
        streetToCreateOrUpdate: Street?,
        addressToCreateOrUpdate: Address?,
        place: Place?
    ) {
        // A street from place replaces streetToCreateOrUpdate only when toStreet returns non-null;
        // otherwise the passed street, possibly null, is kept.
        var newStreetToCreateOrUpdate = streetToCreateOrUpdate
        if (place != null) {
            val street = place.toStreet()
            street?.let {
                newStreetToCreateOrUpdate = it
            }
        }
        // Both ids must pass notNull, and with place null each safe call yields null; the flag
        // goes to every form except coForm.
        val hasNewPlaceInfo = place?.areaId.notNull() && place?.cityId.notNull()

        // coForm is built first and gets neither a next form nor the place flag, which makes it
        // the last link, where the search ends.
        coForm = AddressFormCoImpl.newInstance(contextWrapper, newStreetToCreateOrUpdate, addressToCreateOrUpdate)
        // Each line passes the form built on the line above as next, so the lines must stay in
        // this order: moving one up would read a lateinit form not yet set and throw.
        crForm = AddressFormCrImpl.newInstance(contextWrapper, newStreetToCreateOrUpdate, addressToCreateOrUpdate, hasNewPlaceInfo, coForm)
        paForm = AddressFormPaImpl.newInstance(contextWrapper, newStreetToCreateOrUpdate, addressToCreateOrUpdate, hasNewPlaceInfo, crForm)
        ecForm = AddressFormEcImpl.newInstance(contextWrapper, newStreetToCreateOrUpdate, addressToCreateOrUpdate, hasNewPlaceInfo, paForm)
        boForm = AddressFormBoImpl.newInstance(contextWrapper, newStreetToCreateOrUpdate, addressToCreateOrUpdate, hasNewPlaceInfo, ecForm)
        pyForm = AddressFormPyImpl.newInstance(contextWrapper, newStreetToCreateOrUpdate, addressToCreateOrUpdate, hasNewPlaceInfo, boForm)
        uyOddForm = AddressFormOddUyImpl.newInstance(contextWrapper, newStreetToCreateOrUpdate, addressToCreateOrUpdate, hasNewPlaceInfo, pyForm)
        uyForm = AddressFormUyImpl.newInstance(contextWrapper, newStreetToCreateOrUpdate, addressToCreateOrUpdate, hasNewPlaceInfo, uyOddForm)
        clForm = AddressFormClImpl.newInstance(contextWrapper, newStreetToCreateOrUpdate, addressToCreateOrUpdate, hasNewPlaceInfo, uyForm)
        peForm = AddressFormPeImpl.newInstance(contextWrapper, newStreetToCreateOrUpdate, addressToCreateOrUpdate, hasNewPlaceInfo, clForm)
        arForm = AddressFormArImpl.newInstance(contextWrapper, newStreetToCreateOrUpdate, addressToCreateOrUpdate, hasNewPlaceInfo, peForm)
        doForm = AddressFormDoImpl.newInstance(contextWrapper, newStreetToCreateOrUpdate, addressToCreateOrUpdate, hasNewPlaceInfo, arForm)
        veForm = AddressFormVeImpl.newInstance(contextWrapper, newStreetToCreateOrUpdate, addressToCreateOrUpdate, hasNewPlaceInfo, doForm)
        coSplitForm = AddressFormCoSplitImpl.newInstance(contextWrapper, newStreetToCreateOrUpdate, addressToCreateOrUpdate, hasNewPlaceInfo, veForm)
    }
}
