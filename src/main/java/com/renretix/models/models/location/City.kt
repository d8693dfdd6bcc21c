/*
 * Describes a city as parsed by Gson and shown as a list Item, never as a section header. Its
 * label is addressName when that is non-empty, else name, and both toString and indexLetter use
 * that label. addressUseCase selects which address format applies.
 */
package com.renretix.models.models.location

import com.google.gson.annotations.SerializedName
import com.renretix.models.extensions.empty
import com.renretix.models.ui.Item
import java.io.Serializable
import java.util.Locale

class City : Serializable, Item {
    @SerializedName("id")
    var id: Long = 0

    @SerializedName("name")
    var name: String = String.empty()

    @SerializedName("addressUseCase")
    var addressUseCase: String? = null

    @SerializedName("addressName")
    var addressName: String? = null

    @SerializedName("latitude")
    var latitude: Double = 0.0

    @SerializedName("longitude")
    var longitude: Double = 0.0

    @SerializedName("state")
    var state: String? = null

    /**
     * Reading defaultArea before it is assigned throws UninitializedPropertyAccessException.
     */
    @SerializedName("defaultArea")
    lateinit var defaultArea: Area

    override val isSection: Boolean
        get() = false

    private val nameToDisplay: String
        get() = if (addressName != null && addressName!!.isNotEmpty()) addressName!! else name

    override fun equals(obj: Any?): Boolean {
        return obj is City && obj.id == this.id
    }

    /**
     * Needs a non-empty label, since substring(0, 1) takes its first character.
     */
    val indexLetter: String
        get() = nameToDisplay.substring(0, 1).uppercase(Locale.getDefault())

    override fun toString(): String {
        return nameToDisplay
    }

    /**
     * True only when addressUseCase equals "COLOMBIAN_FORMAT"; a null addressUseCase gives false.
     */
    fun getHasSplitAddress(): Boolean {
        return AddressUseCase.SPLIT_ADDRESS.value == addressUseCase
    }

    /**
     * True only when addressUseCase equals "STREET_SEARCH_FULL_ADDRESS".
     */
    fun isOddCity(): Boolean {
        return AddressUseCase.FULL_ADDRESS.value == addressUseCase
    }

    internal enum class AddressUseCase(val value: String) {
        FULL_ADDRESS("STREET_SEARCH_FULL_ADDRESS"),
        SPLIT_ADDRESS("COLOMBIAN_FORMAT");
    }

    companion object {
        private const val serialVersionUID = 1407659803024751534L
    }
}
