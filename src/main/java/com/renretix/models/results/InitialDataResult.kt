/*
 * Holds the initial catalogue data, namely business and food categories, channels and verticals,
 * in nullable fields that Gson fills from the named keys, while the public getters never return
 * null.
 */
package com.renretix.models.results

import com.google.gson.annotations.SerializedName
import com.renretix.models.models.filter.shops.BusinessCategory
import com.renretix.models.models.filter.shops.FoodCategory
import com.renretix.models.models.filter.shops.Vertical
import com.renretix.models.models.shopping.Channel

class InitialDataResult : WSResult() {

    /**
     * Stays null when the response omits the key, so callers should read it through
     * getBusinessCategories.
     */
    @SerializedName("businessCategory")
    internal var businessCategories: ArrayList<BusinessCategory>? = null

    @SerializedName("channels")
    internal var channels: ArrayList<Channel>? = null

    @SerializedName("foodCategory")
    internal var foodCategories: ArrayList<FoodCategory>? = null

    @SerializedName("verticals")
    internal var verticals: ArrayList<Vertical>? = null

    /**
     * A null field yields a new empty list that is not stored back, so adding to it changes
     * nothing here; the other three getters work the same way.
     */
    fun getBusinessCategories(): ArrayList<BusinessCategory> {
        return businessCategories ?: ArrayList()
    }

    fun getChannels(): ArrayList<Channel> {
        return channels ?: ArrayList()
    }

    fun getFoodCategories(): ArrayList<FoodCategory> {
        return foodCategories ?: ArrayList()
    }

    fun getVerticals(): ArrayList<Vertical> {
        return verticals ?: ArrayList()
    }
}
