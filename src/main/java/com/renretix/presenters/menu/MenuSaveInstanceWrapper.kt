/*
 * Reads menu screen state out of a Bundle and writes the deep-linking flag back into it. Most
 * properties are read once when the wrapper is built, so later writes to the same bundle do not
 * change them. categoryId and featuredProductId instead read the bundle on each access.
 */
package com.renretix.presenters.menu

import android.os.Bundle
import com.renretix.shopdetail.header.HeaderItemViewModel

class MenuSaveInstanceWrapper(val outState: Bundle) {
    val restaurantMenuDeepLinking: Boolean =
        this.outState.getBoolean("restaurant_menu_deeplinking", false)
    val reorder: Boolean =
        this.outState.getBoolean("reorder")
    var origin: String? = this.outState.getString("origin")
    val searchValue: String? = this.outState.getString("search_value")
    val channelName: String? = this.outState.getString("channels_name")

    val shopId: Long? = this.outState.getLong("extra_shop_id")
    val businessType: String? = this.outState.getString("extra_business_type")
    val showNoteFreeDelivery: Boolean =
        this.outState.getBoolean("shownotefreedelivery")
    val discountViewModelList: List<HeaderItemViewModel> =
        this.outState.getSerializable("discount_items_list") as? List<HeaderItemViewModel>
            ?: emptyList()


    /**
     * Yields null when the key is missing, instead of the 0 that getLong would give, so callers
     * can tell an absent category from an id of 0.
     */
    val categoryId: Long?
        get() {
            return if (this.outState.containsKey("categoryId")) {
                this.outState.getLong("categoryId")
            } else {
                null
            }
        }

    val featuredProductId: Long?
        get() {
            return if (this.outState.containsKey("featured_product_id")) {
                this.outState.getLong("featured_product_id")
            } else {
                null
            }
        }

    /**
     * Stays false until restoreData() copies the saved flag in; saveData() writes only to the
     * bundle and leaves both this field and restaurantMenuDeepLinking untouched.
     */
    private var isRestaurantMenuDeepLinking: Boolean = false


    fun isRestaurantMenuDeepLinking(): Boolean {
        return isRestaurantMenuDeepLinking
    }

    fun restoreData() {
        isRestaurantMenuDeepLinking =
            outState.getBoolean("restaurant_menu_deeplinking", false)
    }

    fun saveData(restaurantMenuDeepLinking: Boolean): MenuSaveInstanceWrapper {
        outState.putBoolean("restaurant_menu_deeplinking", restaurantMenuDeepLinking)
        return this
    }

}
