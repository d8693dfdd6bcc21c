/*
 * Builds a mutable shop list search response from a shop list result and, when available, initial
 * data. Callers normally use the companion's getResponse, which chooses one of two createResponse
 * overloads depending on whether initial data exists. Each overload calls its matching secondary
 * constructor. Fields that the shorter constructor leaves out stay null, so the getters' results
 * depend on which path built the object. The class is marked deprecated with a message that points
 * to another model.
 */
package com.renretix.models.models.responsedtos

import com.renretix.models.enums.HomeType
import com.renretix.models.models.filter.shops.FoodCategory
import com.renretix.models.models.filter.shops.RestaurantAvailableSearchFilters
import com.renretix.models.models.filter.shops.SimpleVertical
import com.renretix.models.models.filter.shops.Vertical
import com.renretix.models.models.shopping.Channel
import com.renretix.models.models.shopping.Shop
import com.renretix.models.models.shopping.shop.InfoFlag
import com.renretix.models.models.shopping.shop.Swimlane
import com.renretix.models.results.InitialDataResult
import com.renretix.models.results.ShopListResult

@Deprecated(message = "Use the home module model")
class ShopListSearch {

    /**
     * Every field starts as null (info as 0) until a constructor or setter assigns it. The getters
     * return fields without null checks, so callers must handle null for any field the chosen
     * construction path skipped.
     */
    private var shops: List<Shop>? = null
    private var swimlanes: List<Swimlane>? = null
    /**
     * The companion factories fill this with the shop list result's areaId converted to Long (for
     * example, areaId 12 becomes 12L). Only the no-arg constructor leaves it at 0.
     */
    private var info: Long = 0
    private var serverFlags: List<InfoFlag>? = null
    private var restaurantAvailableSearchFilters: RestaurantAvailableSearchFilters? = null
    private var availableVerticals: List<SimpleVertical>? = null
    private var homeType: HomeType? = null
    private var channels: List<Channel>? = null
    private var foodCategories: List<FoodCategory>? = null
    /**
     * Filled from initial data, unlike availableVerticals, which comes from the shop list result's
     * own verticals.
     */
    private var verticals: List<Vertical>? = null

    fun getAvailableVerticals(): List<SimpleVertical>? {
        return availableVerticals
    }

    fun getVerticals(): List<Vertical>? {
        return verticals
    }

    fun getHomeType(): HomeType? {
        return homeType
    }

    fun getChannels(): List<Channel>? {
        return channels
    }

    fun setAvailableVerticals(availableVerticals: List<SimpleVertical>?) {
        this.availableVerticals = availableVerticals
    }

    fun setChannels(channels: List<Channel>?) {
        this.channels = channels
    }

    fun setFoodCategories(foodCategories: List<FoodCategory>?) {
        this.foodCategories = foodCategories
    }

    fun setHomeType(homeType: HomeType?) {
        this.homeType = homeType
    }

    fun setInfo(info: Long) {
        this.info = info
    }

    fun setRestaurantAvailableSearchFilters(restaurantAvailableSearchFilters: RestaurantAvailableSearchFilters?) {
        this.restaurantAvailableSearchFilters = restaurantAvailableSearchFilters
    }

    fun setServerFlags(serverFlags: List<InfoFlag>?) {
        this.serverFlags = serverFlags
    }

    fun setShops(shops: List<Shop>?) {
        this.shops = shops
    }

    fun setSwimlanes(swimlanes: List<Swimlane>?) {
        this.swimlanes = swimlanes
    }

    fun setVerticals(verticals: List<Vertical>?) {
        this.verticals = verticals
    }

    /**
     * Leaves every field at its default, so the object can be filled field by field through the
     * setters.
     */
    constructor()

    /**
     * Takes no channels, food categories or verticals, so those three stay null. Any object built
     * here, such as one from the two-argument createResponse, returns null from getChannels,
     * getFoodCategories and getVerticals.
     */
    constructor(
        shops: List<Shop>,
        swimlanes: List<Swimlane>,
        info: Long,
        serverFlags: List<InfoFlag>,
        restaurantAvailableSearchFilters: RestaurantAvailableSearchFilters?,
        availableVerticals: List<SimpleVertical>,
        homeType: HomeType
    ) {
        this.shops = shops
        this.swimlanes = swimlanes
        this.info = info
        this.serverFlags = serverFlags
        this.restaurantAvailableSearchFilters = restaurantAvailableSearchFilters
        this.availableVerticals = availableVerticals
        this.homeType = homeType
    }

    /**
     * Sets all ten fields. Only restaurantAvailableSearchFilters may be null; every other argument
     * is non-null.
     */
    constructor(
        shops: List<Shop>,
        swimlanes: List<Swimlane>,
        channels: List<Channel>,
        info: Long,
        serverFlags: List<InfoFlag>,
        restaurantAvailableSearchFilters: RestaurantAvailableSearchFilters?,
        foodCategories: List<FoodCategory>,
        verticals: List<Vertical>,
        availableVerticals: List<SimpleVertical>,
        homeType: HomeType
    ) {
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

    fun getShops() = shops

    fun getSwimlanes() = swimlanes

    fun getInfo() = info

    fun getServerFlags() = serverFlags

    fun getFoodCategories() = foodCategories

    fun getRestaurantAvailableSearchFilters() = restaurantAvailableSearchFilters

    companion object {

        /**
         * A non-null initialDataResult routes to the three-argument factory, which fills channels,
         * food categories and verticals. A null one routes to the two-argument factory, which
         * leaves those three null.
         */
        @JvmStatic
        fun getResponse(
            initialDataResult: InitialDataResult?,
            shopListResult: ShopListResult,
            homeType: HomeType
        ): ShopListSearch {
            return if (initialDataResult != null) {
                createResponse(initialDataResult, shopListResult, homeType)
            } else {
                createResponse(shopListResult, homeType)
            }
        }

        /**
         * Merges two sources: shops, swimlanes, area id, flags, filters and available verticals
         * come from shopListResult, while channels, food categories and verticals come from
         * initialDataResult.
         */
        @JvmStatic
        fun createResponse(
            initialDataResult: InitialDataResult,
            shopListResult: ShopListResult,
            homeType: HomeType
        ): ShopListSearch {
            return ShopListSearch(
                shopListResult.listShops,
                shopListResult.swimlanes,
                initialDataResult.getChannels(),
                shopListResult.info.areaId.toLong(),
                shopListResult.info.flags,
                shopListResult.listRestaurantAvailableSearchFilters,
                initialDataResult.getFoodCategories(),
                initialDataResult.getVerticals(),
                shopListResult.verticals,
                homeType
            )
        }

        /**
         * Fallback used when no initial data exists; it builds from the shop list result alone.
         */
        @JvmStatic
        fun createResponse(
            shopListResult: ShopListResult,
            homeType: HomeType
        ): ShopListSearch {
            return ShopListSearch(
                shopListResult.listShops,
                shopListResult.swimlanes,
                shopListResult.info.areaId.toLong(),
                shopListResult.info.flags,
                shopListResult.listRestaurantAvailableSearchFilters,
                shopListResult.verticals,
                homeType
            )
        }
    }
}
