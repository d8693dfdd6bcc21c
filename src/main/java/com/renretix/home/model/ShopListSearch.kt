/*
 * Holds everything a home shop listing needs: shops, swimlanes, flags, filters and verticals, plus
 * optional catalogue data such as channels and food categories. Callers normally go through
 * getResponse, which picks one of two factory paths. With initial data present, every field is
 * filled. Without it, channels, foodCategories and verticals stay null. Both paths take the area
 * id and the flags from the same info object of the shop list result. All fields are mutable and
 * nullable, so readers must null-check them, above all after the empty constructor.
 */
package com.renretix.home.model

import com.renretix.home.enums.HomeType
import com.renretix.models.models.shopping.Channel
import com.renretix.models.models.filter.shops.FoodCategory
import com.renretix.models.results.InitialDataResult
import com.renretix.models.models.filter.shops.RestaurantAvailableSearchFilters
import com.renretix.models.results.ShopListResult
import com.renretix.models.models.filter.shops.SimpleVertical
import com.renretix.models.models.filter.shops.Vertical
import com.renretix.models.models.shopping.Shop
import com.renretix.models.models.shopping.shop.InfoFlag
import com.renretix.models.models.shopping.shop.Swimlane

class ShopListSearch {
    var shops: List<Shop>? = null
    var swimlanes: List<Swimlane>? = null
    var channels: List<Channel>? = null
    /**
     * Area id from ShopListResult.info, converted with toLong(); stays 0 when the empty
     * constructor is used.
     */
    var info: Long = 0L
    var serverFlags: List<InfoFlag>? = null
    var restaurantAvailableSearchFilters: RestaurantAvailableSearchFilters? = null
    var foodCategories: List<FoodCategory>? = null
    /**
     * verticals comes from the initial data, while availableVerticals comes from the shop list
     * result, and the two use different types.
     */
    var verticals: List<Vertical>? = null
    var availableVerticals: List<SimpleVertical>? = null
    var homeType: HomeType? = null

    /**
     * Leaves every list and homeType null and info at 0.
     */
    constructor()

    constructor(shops: List<Shop>, swimlanes: List<Swimlane>, channels: List<Channel>?, info: Long, serverFlags: List<InfoFlag>, restaurantAvailableSearchFilters: RestaurantAvailableSearchFilters?, foodCategories: List<FoodCategory>?, verticals: List<Vertical>?, availableVerticals: List<SimpleVertical>, homeType: HomeType) {
        this.shops = shops
        this.swimlanes = swimlanes
        this.channels = channels
        this.info = info
        this.serverFlags = serverFlags
        this.restaurantAvailableSearchFilters = restaurantAvailableSearchFilters
        this.foodCategories = foodCategories
        this.verticals = verticals
        this.availableVerticals = availableVerticals
        this.homeType = homeType
    }

    /**
     * Used when there is no initial data; channels, foodCategories and verticals keep their null
     * defaults.
     */
    constructor(shops: List<Shop>, swimlanes: List<Swimlane>, info: Long, serverFlags: List<InfoFlag>, restaurantAvailableSearchFilters: RestaurantAvailableSearchFilters?, availableVerticals: List<SimpleVertical>, homeType: HomeType) {
        this.shops = shops
        this.swimlanes = swimlanes
        this.info = info
        this.serverFlags = serverFlags
        this.restaurantAvailableSearchFilters = restaurantAvailableSearchFilters
        this.availableVerticals = availableVerticals
        this.homeType = homeType
    }

    companion object {
        /**
         * Merges both results: channels, food categories and verticals come from the initial data,
         * and all listing data comes from the shop list result.
         */
        @JvmStatic
        fun createResponse(initialDataResult: InitialDataResult, shopListResult: ShopListResult, homeType: HomeType) =
                ShopListSearch(
                        shopListResult.listShops,
                        shopListResult.swimlanes,
                        initialDataResult.channels,
                        shopListResult.info.areaId.toLong(),
                        shopListResult.info.flags,
                        shopListResult.listRestaurantAvailableSearchFilters,
                        initialDataResult.foodCategories,
                        initialDataResult.verticals,
                        shopListResult.verticals,
                        homeType)

        @JvmStatic
        fun createResponse(shopListResult: ShopListResult, homeType: HomeType) =
                ShopListSearch(
                        shopListResult.listShops,
                        shopListResult.swimlanes,
                        shopListResult.info.areaId.toLong(),
                        shopListResult.info.flags,
                        shopListResult.listRestaurantAvailableSearchFilters, shopListResult.verticals, homeType)

        @JvmStatic
        fun getResponse(initialDataResult: InitialDataResult?, shopListResult: ShopListResult,
                        homeType: HomeType): ShopListSearch {
            // createResponse always returns an object, so the elvis branch runs only when
            // initialDataResult itself is null.
            return initialDataResult?.let { createResponse(it, shopListResult, homeType) }
                    ?: createResponse(shopListResult, homeType)
        }
    }
}
