/*
 * Holds display fields for a shop, and only its nested Builder can create instances because the
 * constructor is private. The Builder fills one working instance. copyFromShop sets the shop's
 * identity, delivery, shipping, opening and flag fields. Currency, login state and image come from
 * their own setters. Each Builder method returns the Builder, so calls can be chained. build
 * copies the working instance into a new object.
 */
package com.renretix.home.ui.vo

import com.renretix.baseui.models.ImageResource
import com.renretix.models.models.shopping.Shop

class ShopVO private constructor() : IBuilder<ShopVO> {
    var id: Long = 0
    var name: String = ""
    var image: ImageResource? = null
    var isFavorite = false
    var deliveryTime: String = ""
    var shippingAmount = 0.0
    var currency: String = ""
    var isPercentage = false
    var willOpenLater = false
    var isClosedForDemand = false
    var nextHour: String = ""
    var isNew = false
    var isLogged = false
    var isOpen = false

    /**
     * Assigns every field directly, so the image reference is shared between the two instances.
     */
    override fun copyFrom(item: ShopVO) {
        this.id = item.id
        this.name = item.name
        this.image = item.image
        this.isFavorite = item.isFavorite
        this.deliveryTime = item.deliveryTime
        this.shippingAmount = item.shippingAmount
        this.currency = item.currency
        this.isPercentage = item.isPercentage
        this.willOpenLater = item.willOpenLater
        this.isClosedForDemand = item.isClosedForDemand
        this.nextHour = item.nextHour
        this.isNew = item.isNew
        this.isLogged = item.isLogged
        this.isOpen = item.isOpen
    }

    class Builder {
        private var item: ShopVO

        init {
            this.item = ShopVO()
        }

        fun build(): ShopVO {
            // A new instance per build call means later Builder calls don't change shops that were
            // already built.
            val itemToBuild = ShopVO()
            itemToBuild.copyFrom(this.item)
            return itemToBuild
        }

        /**
         * Image, currency and isLogged are left untouched, so they keep null, empty and false
         * unless their setters run.
         */
        fun copyFromShop(shop: Shop): Builder {
            this.item.id = shop.id
            this.item.name = shop.name
            this.item.deliveryTime = shop.deliveryTime
            this.item.shippingAmount = shop.shippingAmount
            this.item.isPercentage = shop.isRestaurantShippingAmountIsPerecentage
            this.item.isOpen = shop.isOpen()
            this.item.willOpenLater = shop.willOpenLater()
            this.item.nextHour = shop.nextHour
            this.item.isClosedForDemand = shop.isClosedForDemand
            this.item.isNew = shop.isNew
            this.item.isFavorite = shop.isFavorite()
            return this
        }

        fun isLogged(logged: Boolean): Builder {
            this.item.isLogged = logged
            return this
        }

        fun setCurrency(currency: String): Builder {
            this.item.currency = currency
            return this
        }

        fun setImageResource(imageResource: ImageResource): Builder {
            this.item.image = imageResource
            return this
        }

        /**
         * Creates the ImageResource from a url and two ints instead of taking a ready-made one.
         */
        fun setImageResource(url: String, placeholder: Int, error: Int): Builder {
            this.item.image = ImageResource(url, placeholder, error)
            return this
        }
    }

}
