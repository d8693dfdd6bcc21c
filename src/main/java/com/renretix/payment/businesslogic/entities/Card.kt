/*
 * Models a saved payment card as one Gson-mapped data class, plus a helper that builds a card
 * filled with fixed test values. The annotated fields take their JSON keys from @SerializedName.
 * The rest hold on-screen and entry state, and all of them default to null or false.
 */
package com.renretix.payment.businesslogic.entities

import com.google.gson.annotations.SerializedName
import com.renretix.models.models.payment.PaymentMethod
import java.util.Date

/**
 * Being a data class, equality, hashCode and copy cover every constructor parameter, private ones
 * included. Gson also serializes the unannotated private fields under their own field names.
 */
data class Card(
    @SerializedName("id")
    var id: Long? = null,
    @SerializedName("cardName")
    var cardName: String? = null,
    @SerializedName("expiration")
    var expiration: String? = null,
    @SerializedName("suffix")
    var suffix: String? = null,
    @SerializedName("cardType")
    var cardType: String? = null,
    @SerializedName("paymentMethod")
    var paymentMethod: PaymentMethod? = null,
    @SerializedName("providerCardId")
    var providerCardId: String? = null,
    @SerializedName("provider")
    var provider: String? = null,
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("bin")
    var bin: String? = null,
    @SerializedName("lastUsed")
    var lastUsed: Date? = null,
    @SerializedName("requiresSecurityCode")
    var requiresSecurityCode: Boolean = false,
    @SerializedName("name")
    private val holderName: String? = null,
    @SerializedName("dateCreated")
    private val dateCreated: String? = null,
    @SerializedName("cardOperationType")
    private var cardOperationType: String? = null,
    private val changeExpirationLabel: Boolean = false,
    private val selected: Boolean = false,
    private val rejected: Boolean = false,
    private val rejectedReason: String? = null,
    private val isFooter: Boolean = false,
    private val hasSecurityCodeError: Boolean = false,
    private val hasEnteredCode: Boolean = false,
    private val cardTypeLocal: String? = null,
    private val cardNumber: String? = null,
    private val expirationMonth: String? = null,
    private val expirationYear: String? = null,
    private val securityCode: String? = null
) {
    // Returns a new Card, never null despite the nullable type, with only the holder, number and
    // expiry set. Every other field keeps its default. It is a member, so it needs an existing
    // Card to call it.
    fun createFakeCard(): Card? = Card(
        holderName = "Sam Placeholder",
        cardNumber = "4111111111111111",
        expirationMonth = "03",
        expirationYear = "2025")

    // Reference identity check between two cards
    fun Card.equals(card: Card): Boolean = this === card
}

// Placeholder card data
private const val FAKE_CARD_NUMBER = "4111111111111111"
/**
 * These constants are private to this file.
 */
private const val FAKE_EXP_YEAR = "2025"
private const val FAKE_EXP_MONTH = "03"
private const val FAKE_HOLDER_NAME = "Alex Sample"

private const val serialVersionUID = 1417655803022751434L
