/*
 * Holds one shop's details, mapped by Gson through the SerializedName keys, with each field
 * defaulting to an empty string, zero or null. The opened code defaults to the open status and is
 * read through three flags that each compare it with one Shop.ShopStatus value.
 */
package com.renretix.shoplist.services.dtos

import com.google.gson.annotations.SerializedName
import com.renretix.models.extensions.empty
import com.renretix.models.models.shopping.Shop
import java.util.Date

data class Info(
    @SerializedName("coordinates") val coordinates: String = String.empty(),
    @SerializedName("name") val name: String = String.empty(),
    @SerializedName("logo") val logo: String = String.empty(),
    @SerializedName("sortingDistance") val sortingDistance: Double = 0.0,
    @SerializedName("id") val id: Long = 0,
    @SerializedName("businessType") val businessType: String = String.empty(),
    @SerializedName("nextHour") val nextHour: Date? = null,
    @SerializedName("opened") val opened: Int = Shop.ShopStatus.OPEN.status
) {
    /**
     * An opened code that matches none of the three statuses leaves all three flags false.
     */
    val isClosed: Boolean
        get() {
            return opened == Shop.ShopStatus.CLOSED.status
        }

    val isOpen: Boolean
        get() {
            return opened == Shop.ShopStatus.OPEN.status
        }

    val isOpenLater: Boolean
        get() {
            return opened == Shop.ShopStatus.OPEN_LATER.status
        }
}
