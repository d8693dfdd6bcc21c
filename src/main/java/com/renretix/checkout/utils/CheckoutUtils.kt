/*
 * Maps country codes and shop settings to string resources for the billing and document titles. It
 * also decides whether the identity card item is shown, by combining the country's and the shop's
 * identity-card behaviour.
 */
package com.renretix.checkout.utils

import com.renretix.checkout.R
import com.renretix.model.utils.CountryEnum
import com.renretix.models.enums.IdentityCardBehaviour
import com.renretix.models.models.Session
import com.renretix.models.models.location.Country
import com.renretix.models.models.shopping.Shop

fun getBillingTitleForCountry(countryCode: String): Int {
    val countryEnum = CountryEnum.getEnum(countryCode)
    // Only the Dominican Republic and Bolivia get the fiscal billing title; every other country,
    // including unknown codes, gets the generic one.
    return if (countryEnum == CountryEnum.REPUBLICA_DOMINICANA || countryEnum == CountryEnum.BOLIVIA) {
        R.string.checkout_option_fiscal_billing
    } else {
        R.string.checkout_option_billing
    }
}

fun getCountryDocumentTitle(selectedShop: Shop?, countryCode: String): Int = when (countryCode) {
    "ar" -> R.string.checkout_document_cell_arg
    "cl" -> R.string.checkout_document_cell_chi
    "py" -> R.string.checkout_document_cell_par
    "pa" -> if (selectedShop?.channels?.contains(152) == true) {
        R.string.checkout_identifier
    } else {
        R.string.checkout_document_cell_pan
    }
    "uy" -> R.string.checkout_document_cell_uy
    "bo" -> R.string.checkout_document_cell_bol
    else -> R.string.checkout_identifier
}

private fun getHighestIdentityCardBehaviour(selectedCountry: Country, selectedShop: Shop?): IdentityCardBehaviour {
    val countryIdentityCardBehaviour = selectedCountry.identityCardBehaviourEnum
    val shopIdentityCardBehaviour = selectedShop?.identityCardBehaviourEnum ?: IdentityCardBehaviour.NO

    // Keeps the behaviour with the larger value; a tie returns the shop's, and with no shop it is
    // NO, so the country's wins whenever its value is greater.
    return if (countryIdentityCardBehaviour.value <= shopIdentityCardBehaviour.value) {
        shopIdentityCardBehaviour
    } else {
        countryIdentityCardBehaviour
    }
}

fun shouldShowIdCard(selectedCountry: Country, selectedShop: Shop?, session: Session): Boolean {
    // Side effect: the session's selected country gets this country's behaviour string before the
    // decision is made.
    session.selectedCountry.identityCardBehaviourString = selectedCountry.identityCardBehaviourString
    // True when the stronger behaviour is anything but NO, or when the shop marks the ID card as
    // mandatory; a null shop counts as not mandatory.
    return getHighestIdentityCardBehaviour(selectedCountry, selectedShop) != IdentityCardBehaviour.NO || (selectedShop?.isMandatoryIdentityCard ?: false)
}
