/*
 * Gathers, in one mutable object, the data a shop list screen works from: lists of shops,
 * channels, swimlanes, orders and filter categories, plus counters, a selected country and many
 * boolean switches. An instance comes from the injectable no-argument constructor, from a
 * deprecated secondary constructor that fills a fixed subset of fields, or from the nested
 * Builder. The Builder fills a private instance, and build() copies it into a new one through
 * copyFrom, so copyFrom is the one method that must name every property. The copies are shallow,
 * so lists and other objects are shared by reference between the builder and the instances it
 * builds.
 */
package com.renretix.shoplist.converter

import com.renretix.models.extensions.empty
import com.renretix.models.models.filter.shops.BusinessCategory
import com.renretix.models.models.filter.shops.Vertical
import com.renretix.models.models.orderstatus.OrderInProgress
import com.renretix.models.models.shopping.Channel
import com.renretix.models.models.shopping.RepeatOrderBasicInfo
import com.renretix.models.models.shopping.Shop
import com.renretix.models.models.shopping.shop.Swimlane
import com.renretix.services.restaurantmanager.interfaces.ShopFiltersManager
import com.renretix.shoplist.ui.vo.VerticalUIModel
import javax.inject.Inject

/**
 * Every property has a default (an empty list, an empty string, zero, false or null), so the
 * injected no-argument instance can be read at once; readers still have to handle the nullable
 * ones such as vertical, verticalUIModel and shopFiltersManager.
 */
@Deprecated(message = "move to home module")
class ShopListDataEntity @Inject constructor() {
    /**
     * Every property except withPickUp is a public var, so an entity returned by build() can still
     * be changed by any code that holds it.
     */
    var shopList: List<Shop> = listOf()

    var channels: List<Channel> = listOf()

    var swimLanes: List<Swimlane> = listOf()

    var repeatableOrders: List<RepeatOrderBasicInfo> = listOf()

    var orderInProgressList: List<OrderInProgress> = listOf()

    /**
     * The wildcard suppression keeps the Java-facing type as List<Vertical> rather than List<?
     * extends Vertical>, which matters for Java callers and for injection code that matches exact
     * generic types.
     */
    var verticals: List<@JvmSuppressWildcards Vertical> = listOf()
    var businessCategories: List<@JvmSuppressWildcards BusinessCategory> = listOf()
    /**
     * Never null: the Builder turns a null alias into String.empty().
     */
    var userAlias: String = String.empty()
    /**
     * Set independently of shopList; no code here derives one from the other, so a list of 3 shops
     * keeps shopsQuantity at 0 unless withShopsQuantity or a constructor sets it.
     */
    var shopsQuantity: Int = 0

    /**
     * Nullable here, although every secondary constructor that takes it requires a non-null value.
     */
    var verticalUIModel: VerticalUIModel? = null
    var showCategorizedLayout: Boolean = false

    var shopFiltersManager: ShopFiltersManager? = null
    var vertical: Vertical? = null
    var featureProductNewLayout = false
    var fwfFilterHelp: Boolean = false
    var isLauncher: Boolean = false
    var showButtonGotoRestaurant = false
    var countRestaurant: Int = 0
    var fwfLastPartner: Boolean = false
    var enableFeatureProductNewVertical = false
    var enablePaymentMethodInfoCard = false
    var shopperMessageEnabled = false
    /**
     * Stays 0 unless withSelectedCountry is called; no secondary constructor sets it.
     */
    var selectedCountry: Long = 0

    var isCourierRollOut: Boolean = false
    var isEnableVerticalBottomSheet: Boolean = false
    /**
     * Nullable, so "never set" (null) stays distinct from a count of 0.
     */
    var quantityFilterApplied: Int? = null
    var showLauncherFeaturedProduct: Boolean = false
    var showRestaurantFeaturedProduct: Boolean = false
    var enableProductList: Boolean = false
    /**
     * The private setter limits writes to this class and its nested Builder, so outside code
     * changes this flag only through Builder.withPickUp or copyFrom.
     */
    var withPickUp = false
        private set
    /**
     * Stays null unless withBusinessTypeToHighlightItem supplies a value.
     */
    var businessTypeToHighlightItem: String? = null

    /**
     * Overwrites all 31 properties of this instance with the values from data by plain assignment,
     * so the order of the lines has no effect. Lists, the filter manager and the UI model are
     * shared, not cloned. A property added to the class but not listed here would keep its default
     * in every entity made by build().
     */
    fun copyFrom(data: ShopListDataEntity) {
        isLauncher = data.isLauncher
        countRestaurant = data.countRestaurant
        vertical = data.vertical
        fwfFilterHelp = data.fwfFilterHelp
        userAlias = data.userAlias
        showButtonGotoRestaurant = data.showButtonGotoRestaurant
        showCategorizedLayout = data.showCategorizedLayout
        repeatableOrders = data.repeatableOrders
        channels = data.channels
        businessCategories = data.businessCategories
        verticals = data.verticals
        shopsQuantity = data.shopsQuantity
        fwfLastPartner = data.fwfLastPartner
        shopFiltersManager = data.shopFiltersManager
        orderInProgressList = data.orderInProgressList
        shopList = data.shopList
        featureProductNewLayout = data.featureProductNewLayout
        swimLanes = data.swimLanes
        verticalUIModel = data.verticalUIModel
        enableFeatureProductNewVertical = data.enableFeatureProductNewVertical
        enablePaymentMethodInfoCard = data.enablePaymentMethodInfoCard
        shopperMessageEnabled = data.shopperMessageEnabled
        selectedCountry = data.selectedCountry
        isEnableVerticalBottomSheet = data.isEnableVerticalBottomSheet
        isCourierRollOut = data.isCourierRollOut
        quantityFilterApplied = data.quantityFilterApplied
        showLauncherFeaturedProduct = data.showLauncherFeaturedProduct
        showRestaurantFeaturedProduct = data.showRestaurantFeaturedProduct
        enableProductList = data.enableProductList
        // This line compiles only because the call runs inside the class that owns the private
        // setter.
        withPickUp = data.withPickUp
        businessTypeToHighlightItem = data.businessTypeToHighlightItem
    }

    /**
     * Each secondary constructor first delegates to this(), so every field takes its default, then
     * overwrites only the fields it names; for example, this one leaves verticals,
     * businessCategories and userAlias at their empty values.
     */
    @Deprecated(level = DeprecationLevel.WARNING, message = "do not use, use builder class")
    constructor(
        shopList: List<Shop>,
        channels: List<Channel>,
        swimlanes: List<Swimlane>,
        repeatableOrders: List<RepeatOrderBasicInfo>,
        orderInProgressList: List<OrderInProgress>,
        shopFiltersManager: ShopFiltersManager,
        vertical: Vertical,
        verticalUIModel: VerticalUIModel,
        shopsQuantity: Int,
        isLauncher: Boolean,
        featureProductNewLayout: Boolean,
    ) : this() {
        this.shopList = shopList
        this.channels = channels
        this.swimLanes = swimlanes
        this.repeatableOrders = repeatableOrders
        this.orderInProgressList = orderInProgressList
        this.shopFiltersManager = shopFiltersManager
        this.vertical = vertical
        this.verticalUIModel = verticalUIModel
        this.shopsQuantity = shopsQuantity
        this.isLauncher = isLauncher
        this.featureProductNewLayout = featureProductNewLayout
    }

    /**
     * Takes the same parameters as the next constructor plus fwfFilterHelp; the next one leaves
     * fwfFilterHelp false.
     */
    @Deprecated(level = DeprecationLevel.WARNING, message = "do not use, use builder class")
    constructor(
        shopList: List<Shop>,
        channels: List<Channel>,
        businessCategories: List<@JvmSuppressWildcards BusinessCategory>,
        swimlanes: List<Swimlane>,
        shopFiltersManager: ShopFiltersManager,
        vertical: Vertical,
        verticalUIModel: VerticalUIModel,
        shopsQuantity: Int,
        featureProductNewLayout: Boolean,
        showCategorizedLayout: Boolean,
        fwfFilterHelp: Boolean,
    ) : this() {
        this.shopList = shopList
        this.channels = channels
        this.businessCategories = businessCategories
        this.swimLanes = swimlanes
        this.shopFiltersManager = shopFiltersManager
        this.vertical = vertical
        this.verticalUIModel = verticalUIModel
        this.shopsQuantity = shopsQuantity
        this.featureProductNewLayout = featureProductNewLayout
        this.showCategorizedLayout = showCategorizedLayout
        this.fwfFilterHelp = fwfFilterHelp
    }

    @Deprecated(level = DeprecationLevel.WARNING, message = "do not use, use builder class")
    constructor(
        shopList: List<Shop>,
        channels: List<Channel>,
        businessCategories: List<@JvmSuppressWildcards BusinessCategory>,
        swimlanes: List<Swimlane>,
        shopFiltersManager: ShopFiltersManager,
        vertical: Vertical,
        verticalUIModel: VerticalUIModel,
        shopsQuantity: Int,
        featureProductNewLayout: Boolean,
        showCategorizedLayout: Boolean,
    ) : this() {
        this.shopList = shopList
        this.channels = channels
        this.businessCategories = businessCategories
        this.swimLanes = swimlanes
        this.shopFiltersManager = shopFiltersManager
        this.vertical = vertical
        this.verticalUIModel = verticalUIModel
        this.shopsQuantity = shopsQuantity
        this.featureProductNewLayout = featureProductNewLayout
        this.showCategorizedLayout = showCategorizedLayout
    }

    /**
     * Unlike the others, this constructor sets verticals, userAlias and the restaurant button and
     * count fields, but it never sets shopsQuantity, which stays 0.
     */
    @Deprecated(level = DeprecationLevel.WARNING, message = "do not use, use builder class")
    constructor(
        shopList: List<Shop>,
        channels: List<Channel>,
        swimlanes: List<Swimlane>,
        repeatableOrders: List<RepeatOrderBasicInfo>,
        verticals: List<@JvmSuppressWildcards Vertical>,
        orderInProgressList: List<OrderInProgress>,
        shopFiltersManager: ShopFiltersManager,
        vertical: Vertical,
        verticalUIModel: VerticalUIModel,
        userAlias: String,
        showButtonGotoRestaurant: Boolean,
        countRestaurant: Int,
        fwfLastPartner: Boolean,
    ) : this() {
        this.shopList = shopList
        this.channels = channels
        this.swimLanes = swimlanes
        this.repeatableOrders = repeatableOrders
        this.orderInProgressList = orderInProgressList
        this.verticals = verticals
        this.shopFiltersManager = shopFiltersManager
        this.vertical = vertical
        this.verticalUIModel = verticalUIModel
        this.userAlias = userAlias
        this.showButtonGotoRestaurant = showButtonGotoRestaurant
        this.countRestaurant = countRestaurant
        this.fwfLastPartner = fwfLastPartner
    }

    /**
     * The smallest overloads set only shop, channel and count data, so vertical and
     * shopFiltersManager stay null.
     */
    @Deprecated(level = DeprecationLevel.WARNING, message = "do not use, use builder class")
    constructor(
        shopList: List<Shop>,
        channels: List<Channel>,
        verticalUIModel: VerticalUIModel,
        shopsQuantity: Int,
    ) : this() {
        this.shopList = shopList
        this.channels = channels
        this.verticalUIModel = verticalUIModel
        this.shopsQuantity = shopsQuantity
    }

    @Deprecated(level = DeprecationLevel.WARNING, message = "do not use, use builder class")
    constructor(
        shopList: List<Shop>,
        channels: List<Channel>,
        verticalUIModel: VerticalUIModel,
        shopsQuantity: Int,
        showCategorizedLayout: Boolean,
    ) : this() {
        this.shopList = shopList
        this.channels = channels
        this.verticalUIModel = verticalUIModel
        this.shopsQuantity = shopsQuantity
        this.showCategorizedLayout = showCategorizedLayout
    }

    /**
     * Leaves verticalUIModel null along with every flag.
     */
    @Deprecated(level = DeprecationLevel.WARNING, message = "do not use, use builder class")
    constructor(
        shopList: List<Shop>,
        channels: List<Channel>,
        shopsQuantity: Int,
    ) : this() {
        this.shopList = shopList
        this.channels = channels
        this.shopsQuantity = shopsQuantity
    }

    /**
     * Each with-method changes the builder's private instance and returns the builder through
     * apply, so calls chain in any order, and a repeated call replaces the earlier value.
     */
    class Builder {
        /**
         * Never handed out directly; build() hands out copies, so later with-calls do not change
         * the fields of entities that were already built.
         */
        private val data = ShopListDataEntity()

        /**
         * Makes a new default entity and copies the collected values into it; calling build()
         * twice gives two separate instances with equal fields that share the same list objects.
         */
        fun build(): ShopListDataEntity {
            val entity = ShopListDataEntity()
            entity.copyFrom(data)
            return entity
        }

        fun withBusinessCategories(businessCategories: List<BusinessCategory>) = apply {
            data.businessCategories = businessCategories
        }

        fun withBusinessTypeToHighlightItem(businessTypeToHighlightItem: String?) = apply {
            data.businessTypeToHighlightItem = businessTypeToHighlightItem
        }

        fun withChannels(channels: List<Channel>) = apply {
            data.channels = channels
        }

        fun withCountRestaurant(countRestaurant: Int) = apply {
            data.countRestaurant = countRestaurant
        }

        fun withCourierRollOut(value: Boolean) = apply {
            data.isCourierRollOut = value
        }

        fun withEnableFeatureProductNewVertical(value: Boolean) = apply {
            data.enableFeatureProductNewVertical = value
        }

        fun withEnablePaymentMethodInfoCard(value: Boolean) = apply {
            data.enablePaymentMethodInfoCard = value
        }

        fun withFeatureProductNewLayout(featureProductNewLayout: Boolean) = apply {
            data.featureProductNewLayout = featureProductNewLayout
        }

        fun withFwfFilterHelp(fwfFilterHelp: Boolean) = apply {
            data.fwfFilterHelp = fwfFilterHelp
        }

        fun withFwfLastPartner(fwfLastPartner: Boolean) = apply {
            data.fwfLastPartner = fwfLastPartner
        }

        fun withIsLauncher(isLauncher: Boolean) = apply {
            data.isLauncher = isLauncher
        }

        fun withOrderInProgressList(orderInProgressList: List<OrderInProgress>) = apply {
            data.orderInProgressList = orderInProgressList
        }

        /**
         * The only route from outside the class to set withPickUp, because that property's setter
         * is private.
         */
        fun withPickUp(value: Boolean) = apply {
            data.withPickUp = value
        }

        fun withProductList(value: Boolean) = apply {
            data.enableProductList = value
        }

        /**
         * Passing null restores the "not applied" state, which is distinct from 0.
         */
        fun withQuantityFilterApplied(quantityFilterApplied: Int?) = apply {
            data.quantityFilterApplied = quantityFilterApplied
        }

        fun withRepeatableOrders(repeatableOrders: List<RepeatOrderBasicInfo>) = apply {
            data.repeatableOrders = repeatableOrders
        }

        fun withSelectedCountry(selectedCountry: Long) = apply {
            data.selectedCountry = selectedCountry
        }

        fun withShopFiltersManager(shopFiltersManager: ShopFiltersManager) = apply {
            data.shopFiltersManager = shopFiltersManager
        }

        fun withShopList(shopList: List<Shop>) = apply {
            data.shopList = shopList
        }

        fun withShopperMessageEnabled(shopperMessageEnabled: Boolean) = apply {
            data.shopperMessageEnabled = shopperMessageEnabled
        }

        fun withShopsQuantity(shopsQuantity: Int) = apply {
            data.shopsQuantity = shopsQuantity
        }

        fun withShowButtonGotoRestaurant(showButtonGotoRestaurant: Boolean) = apply {
            data.showButtonGotoRestaurant = showButtonGotoRestaurant
        }

        fun withShowCategorizedLayout(showCategorizedLayout: Boolean) = apply {
            data.showCategorizedLayout = showCategorizedLayout
        }

        fun withShowLauncherFeaturedProduct(showLauncherFeaturedProduct: Boolean) = apply {
            data.showLauncherFeaturedProduct = showLauncherFeaturedProduct
        }

        fun withShowRestaurantFeaturedProduct(showRestaurantFeaturedProduct: Boolean) = apply {
            data.showRestaurantFeaturedProduct = showRestaurantFeaturedProduct
        }

        fun withSwimlanes(swimlanes: List<Swimlane>) = apply {
            data.swimLanes = swimlanes
        }

        /**
         * Maps null to String.empty(), so userAlias, which is non-null, is never assigned null;
         * for example, withUserAlias(null) leaves userAlias empty.
         */
        fun withUserAlias(userAlias: String?) = apply {
            data.userAlias = userAlias ?: String.empty()
        }

        /**
         * Accepts null, so a vertical set by an earlier call can be cleared again.
         */
        fun withVertical(vertical: Vertical?) = apply {
            data.vertical = vertical
        }

        fun withVerticalBottomSheet(value: Boolean) = apply {
            data.isEnableVerticalBottomSheet = value
        }

        /**
         * Nullable as well; passing null clears a UI model set earlier.
         */
        fun withVerticalUIModel(verticalUIModel: VerticalUIModel?) = apply {
            data.verticalUIModel = verticalUIModel
        }

        fun withVerticals(verticals: List<Vertical>) = apply {
            data.verticals = verticals
        }
    }

    /**
     * Exposes the Builder through a factory that Java callers can call as a static method.
     */
    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
