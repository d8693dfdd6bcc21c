/*
 * Card holds a payment card's identity fields plus display settings (type, icon, name, promo text,
 * validation) and converts both ways with the shared CreditCard model. fromCreditCard fills
 * defaults for null source fields and builds an icon name when the source has none.
 * updateConfiguration later overwrites the display settings from a CardConfiguration. Cards move
 * between Android components as Parcelables, so the parcel constructor must read fields in exactly
 * the order writeToParcel writes them.
 */
package com.renretix.wallet.domain.entities

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.renretix.models.extensions.empty
import com.renretix.models.models.payment.CreditCard
import com.renretix.models.utils.TextNormalizer
import com.renretix.wallet.R
import java.util.Locale

data class Card(
    val id: Long = 0L,
    val suffix: String = "",
    val expireDate: String = "",
    val cardBrand: String = "",
    val providerId: String = "",
    val bin: String = "",
    var type: String = "",
    var icon: String = "",
    var cardName: String = "",
    val provider: String = "",
    var promoText: String? = null,
    var validation: Validation = Validation(Float.MIN_VALUE, Float.MIN_VALUE),
    var cvv: String? = null,
    var isRejected: Boolean = false
) : Parcelable {

    private val checkoutImgPath: String = "payment-methods/online-payments/checkout/"

    /**
     * Joins the CDN base, the fixed checkout folder and icon, so icon must be a bare file name,
     * such as the one fromCreditCard builds.
     */
    val iconUrl: String
        get() = "https://images.cdn.example/image/shop/$checkoutImgPath$icon"

    object Type {
        const val CREDIT = "credit"
        const val DEBIT = "debit"
    }

    /**
     * Reads values in the same order writeToParcel writes them; the !! calls throw if a non-null
     * string or the Validation came through as null, and isRejected keeps its default because it
     * is not read here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readParcelable(Validation::class.java.classLoader)!!,
        parcel.readString()
    )

    /**
     * Only id, suffix and cardBrand are checked, so a default-constructed Card counts as empty
     * even after its display fields are set.
     */
    fun isEmpty(): Boolean {
        return id == 0L && suffix == "" && cardBrand == ""
    }

    /**
     * WALLET_CARD_ID (-1) marks the wallet entry rather than a real card id.
     */
    fun isWallet(): Boolean =
        id == WALLET_CARD_ID

    /**
     * Copies only identity and security fields; icon, cardName, type and promoText are not carried
     * into the CreditCard.
     */
    fun toCreditCard() = CreditCard().also { creditCard ->
        creditCard.id = id
        creditCard.providerCardId = providerId
        creditCard.securityCode = cvv
        creditCard.cardType = cardBrand
        creditCard.bin = bin
        creditCard.suffix = suffix
        creditCard.expiration = expireDate
    }

    /**
     * Replaces all five display fields together, so promoText becomes whatever the configuration
     * holds, null included.
     */
    fun updateConfiguration(cardConfig: CardConfiguration) {
        promoText = cardConfig.promoText
        validation = cardConfig.validation
        icon = cardConfig.icon
        cardName = cardConfig.cardName
        type = cardConfig.type
    }

    /**
     * Any type other than the two Type constants, including the empty default, gives an empty
     * label.
     */
    fun getTypeString(context: Context): String = when (type) {
        Type.CREDIT -> context.resources.getString(R.string.credit)
        Type.DEBIT -> context.resources.getString(R.string.debit)
        else -> String.empty()
    }

    /**
     * The order of these writes defines the parcel layout, so a new field must be written and read
     * at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(suffix)
        parcel.writeString(expireDate)
        parcel.writeString(cardBrand)
        parcel.writeString(providerId)
        parcel.writeString(bin)
        parcel.writeString(type)
        parcel.writeString(icon)
        parcel.writeString(cardName)
        parcel.writeString(provider)
        parcel.writeString(promoText)
        parcel.writeParcelable(validation, flags)
        parcel.writeString(cvv)
    }

    override fun describeContents(): Int = 0

    companion object {
        const val WALLET_CARD_ID = -1L

        @JvmStatic
        fun fromCreditCard(creditCard: CreditCard): Card {
            // When image is null or empty, the icon name is built from the normalized cardName,
            // lowercased with the default locale, with spaces turned into hyphens; a normalized
            // name "Visa Gold" gives "pay-visa-gold-and.png". A missing cvv becomes an empty
            // string here, not null.
            val cardName = creditCard.cardName ?: ""

            return Card(
                id = creditCard.id ?: 0L,
                providerId = creditCard.providerCardId ?: "",
                cvv = creditCard.securityCode ?: "",
                cardBrand = creditCard.cardType ?: "",
                bin = creditCard.bin ?: "",
                suffix = creditCard.suffix ?: "",
                expireDate = creditCard.expiration ?: "",
                icon = creditCard.image?.takeIf {
                    it.isNotEmpty()
                } ?: "pay-${TextNormalizer.formatText(cardName).lowercase(Locale.getDefault()).replace(" ", "-")}-and.png",
                isRejected = creditCard.isRejected,
                cardName = cardName,
                type = creditCard.cardOperationType ?: ""
            )
        }

        /**
         * Each pair's promo text replaces the null that fromCreditCard leaves, and the output
         * keeps the input order.
         */
        @JvmStatic
        fun fromCreditCardsAndPromos(cardsAndPromoText: List<Pair<CreditCard, String?>>): List<Card> =
            cardsAndPromoText.map {
                fromCreditCard(it.first).apply {
                    promoText = it.second
                }
            }

        /**
         * Android looks up this CREATOR field to rebuild Cards; newArray returns a null-filled
         * array for the framework to fill.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Card> = object : Parcelable.Creator<Card> {
            override fun createFromParcel(parcel: Parcel): Card {
                return Card(parcel)
            }

            override fun newArray(size: Int): Array<Card?> {
                return arrayOfNulls(size)
            }
        }
    }
}
