/*
 * Describes a country as parsed by Gson: its code, currency, phone prefix, billing types, identity
 * card behaviour and regional settings, plus client-side selection state and its cities. Identity
 * rests on id alone, for both equals and hashCode. The code string drives checks such as isThis
 * and hasSearchForAreas.
 */
package com.renretix.models.models.location

import com.google.gson.annotations.SerializedName
import com.renretix.model.utils.CountryEnum
import com.renretix.models.enums.BillingTypes
import com.renretix.models.enums.IdentityCardBehaviour
import com.renretix.models.extensions.empty
import com.renretix.models.models.shopping.Currency
import java.io.Serializable

class Country(
        @SerializedName("id")
        var id: Long = 0,

        @SerializedName("shortName")
        var code: String = String.empty(),

        @SerializedName("url")
        var url: String = String.empty(),

        @SerializedName("currency")
        var currencyModel: Currency? = null,

        @SerializedName("currencySymbol")
        var currency: String = String.empty(),

        @SerializedName("currencyRate")
        var currencyRate: Double? = null,

        @SerializedName("currencyIsoCode")
        var currencyIsoCode: String = String.empty(),

        @SerializedName("name")
        var name: String = String.empty(),

        @SerializedName("identityCardBehaviour")
        var identityCardBehaviourString: String = String.empty(),

        @SerializedName("phonePrefix")
        var phonePrefix: String = String.empty(),

        @SerializedName("billingTypes")
        val billingTypes: List<String>? = null,

        @SerializedName("timeOffset")
        val timeOffset: Int = 0,

        @SerializedName("ageRestriction")
        val ageRestriction: AgeRestriction? = null,

        @SerializedName("timeFormat")
        val timeFormat: String = "HH:mm"
) : Serializable {

    var isSelected: Boolean = false

    var background: String = ""

    var cities: List<City> = ArrayList()

    private fun setCountryData() {
        currency = currencyModel?.symbol ?: String.empty()
        currencyRate = currencyModel?.currentRate?.value ?: 0.0
        currencyIsoCode = currencyModel?.isoCode ?: String.empty()
    }

    /**
     * Elvis binds tighter than &&, so this reads (non-empty ?: false) && (contains ?: false). A
     * null list gives false, and a list holding billingType.value gives true.
     */
    fun containsBillType(billingType: BillingTypes): Boolean = billingTypes?.isNotEmpty() ?: false && billingTypes?.contains(billingType.value) ?: false

    override fun equals(other: Any?): Boolean {
        val country = other as? Country
        return country != null && this.id == country.id
    }

    /**
     * Truncates the Long id to Int, so equal ids always give equal hashes, which matches equals;
     * for example, id 12 hashes to 12.
     */
    override fun hashCode(): Int {
        return id.toInt()
    }

    override fun toString(): String {
        return "Country [id=$id, shortName=$code, currencySymbol=$currency, name=$name ,url=$url]"
    }

    /**
     * Prepends a plus sign, so a prefix of "57" becomes "+57" and an empty prefix gives "+".
     */
    fun getFormattedPhonePrefix() = "+$phonePrefix"

    /**
     * Converted on each read through IdentityCardBehaviour.getEnum.
     */
    val identityCardBehaviourEnum: IdentityCardBehaviour
        get() = IdentityCardBehaviour.getEnum(identityCardBehaviourString)

    /**
     * True for four countries matched by their short code: Panama, Ecuador, Peru and Venezuela.
     */
    fun hasSearchForAreas(): Boolean {
        return (code == CountryEnum.PANAMA.getCode() || code == CountryEnum.ECUADOR.getCode()
                || code == CountryEnum.PERU.getCode() || code == CountryEnum.VENEZUELA.getCode())
    }

    fun isThis(requestCode: String): Boolean {
        return code == requestCode
    }
}
