/*
 * Pairs a selected country with a raw phone number, and is serializable so it can travel as an
 * Intent extra.
 */
package com.renretix.useraccount.v2.delivery.phoneValidation

import com.renretix.useraccount.v2.domain.model.SelectableCountry

import java.io.Serializable

data class LocalizedPhone(
    val country: SelectableCountry,
    val phoneNumber: String
) : Serializable
