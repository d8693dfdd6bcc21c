/*
 * Gathers card, user and location details into one mutable object, filled in a single step by
 * populateFrom. Session and LocationDataRepository are injected lazily through Koin, so building
 * the object touches neither, but a Koin context providing both must exist before populateFrom
 * runs.
 */
package com.renretix.wallet.domain.entities

import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.models.Session
import com.renretix.models.models.payment.CreditCard
import org.koin.core.KoinComponent
import org.koin.core.inject

class CardInfo constructor(

    val appType: String = "ANDROID",

    var cardToken: String? = null,

    var fingerprint: String? = null,

    var email: String? = null,

    var firstName: String? = null,

    var lastName: String? = null,

    var phoneNumber: String? = null,

    var shippingAddress: String? = null,

    var cardType: String? = null,

    var providerCardId: String? = null,

    var cardBin: String? = null,

    var cardLastDigits: String? = null,

    var city: String? = null,

    var state: String? = null,

    var provider: String? = null
) : KoinComponent {

    /**
     * Resolved lazily on first use, which happens inside populateFrom.
     */
    private val locationRepository: LocationDataRepository by inject()
    private val session: Session by inject()

    fun populateFrom(
        token: String?,
        fingerprint: String?,
        provider: String,
        creditCard: CreditCard
    ) {
        // Every constructor field except appType is overwritten here, so no earlier value survives
        // a call.
        this.cardToken = token
        this.fingerprint = fingerprint
        this.email = session.getUserEmail()
        this.firstName = session.getUserName()
        this.lastName = session.getUserLastName()
        this.phoneNumber = session.getContactPhone()
        // Stays null when no home address is stored.
        this.shippingAddress = locationRepository.homeAddress?.toDoorNumberAddressString()
        this.cardType = creditCard.cardType
        this.providerCardId = creditCard.providerCardId
        this.cardBin = creditCard.bin
        this.cardLastDigits = creditCard.suffix
        this.city = locationRepository.cityName
        this.state = locationRepository.selectedCity?.state
        // An empty provider argument falls back to the card's own provider: "" yields
        // creditCard.provider, while any non-empty value is kept.
        this.provider = provider.ifEmpty { creditCard.provider }
    }
}
