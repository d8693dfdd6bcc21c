/*
 * Turns a list of Shop models into InfoCardUiModel cards, each built from a header, a content and
 * a footer part. convert first records the ids of the stamps, favorites, discount, online-payment
 * and express channels in instance fields, then builds a card for each shop, optionally skipping
 * shops that must not appear in the organic list. addChannelsToRestaurant reads those fields, so
 * extractChannelsIds has to run before any shop is converted. Building the content changes the
 * Shop itself: channel ids are added to shop.channels, its payment methods are sorted in place and
 * it may be marked express.
 */
package com.renretix.shoplist.converter

import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.models.models.shopping.Channel
import com.renretix.models.models.shopping.Shop
import com.renretix.shoplist.view.uimodels.infocard.ContentUiModel
import com.renretix.shoplist.view.uimodels.infocard.FooterUiModel
import com.renretix.shoplist.view.uimodels.infocard.HeaderUiModel
import com.renretix.shoplist.view.uimodels.infocard.InfoCardUiModel
import com.renretix.utils.ShopUtils

import javax.inject.Inject

@Deprecated("")
class ShopConverter @Inject constructor(val shopUtils: ShopUtils, private val stampsEnabled: Boolean) {
    /**
     * Filled by extractChannelsIds and read by addChannelsToRestaurant; stays 0 until a channel
     * with the matching flag is seen.
     */
    private var stampsChannelId: Int = 0
    private var favoritesChannelId: Int = 0
    private var discountChannelId: Int = 0
    private var onlineChannelId: Int = 0
    private var expressChannelId: Int = 0

    @JvmOverloads
    fun convert(
        targets: List<Shop>,
        isLoggedIn: Boolean,
        currencySymbol: String,
        origin: String,
        channels: List<Channel>,
        withCuisines: Boolean = false,
        shouldRemoveOrganicList: Boolean = false
    ): ArrayList<InfoCardUiModel> {
        // Important -> We need to fill ChannelIds before converting Shops
        extractChannelsIds(channels)
        // index is the shop's place in targets, not in the result, so removed shops leave gaps: if
        // the shop at index 1 is dropped, the next card still gets position 2.
        return targets.mapIndexedNotNull { index, shop ->
            if (shouldRemoveOrganicList && removeFromOrganicList(shop, channels)) {
                return@mapIndexedNotNull null
            }
            convertShopToViewModel(shop, channels, isLoggedIn, currencySymbol, origin, withCuisines, index)
        } as ArrayList<InfoCardUiModel>
    }

    private fun convertShopToViewModel(
        target: Shop,
        channels: List<Channel>,
        isLogged: Boolean,
        currencySymbol: String,
        origin: String,
        withCuisines: Boolean,
        position: Int
    ): InfoCardUiModel {
        val headerViewModel = buildHeaderViewModel(target, isLogged, withCuisines)
        // Mutates the shop, so the footer built next sees the extended shop.channels.
        val contentViewModel = buildContentViewModel(target, channels)
        val footerViewModel = buildFooterViewModel(target, channels, currencySymbol)

        return InfoCardUiModel(
            target.isOpen,
            target.willOpenLater(),
            target.isClosed,
            target.isClosedForDemand,
            origin,
            headerViewModel,
            contentViewModel,
            footerViewModel,
            position,
            target.variableShippingFee,
            target.id,
            target.isWithLogistics
        )
    }

    private fun buildHeaderViewModel(shop: Shop, isLoggedIn: Boolean, withCuisines: Boolean): HeaderUiModel {
        // Category names appear only when withCuisines is set and are capped at
        // LIMIT_OF_CATEGORIES (3); nextHour is split at every "T", so "aTb" gives two parts.
        return HeaderUiModel(
            shop.name,
            if (withCuisines) shopUtils.getSortedCategories(shop, LIMIT_OF_CATEGORIES).map { it.name } else emptyList(),
            shopUtils.getLogoImageUrl(shop.logo),
            shop.nextHour.split("T".toRegex()).toTypedArray(),
            shop.opened,
            shop.validReviewsCount,
            shop.generalScore.toNotNullable(),
            shop.id.toNotNullable(),
            shop.isGoldVip,
            shop.isNew,
            shop.isFavorite,
            isLoggedIn,
            shop.businessType
        )
    }

    private fun buildContentViewModel(shop: Shop, channels: List<Channel>): ContentUiModel {
        addChannelsToRestaurant(shop)
        // Sorted in place, so the same sorted list is what ContentUiModel receives.
        shop.paymentMethods.sort()
        // The first element of the pair is shop.channels as it is, already extended by
        // addChannelsToRestaurant.
        val sortedPair: Pair<ArrayList<Int>, List<Channel>> = sortingChannels(shop.channels, channels)
        val channelsIds = sortedPair.first
        val channelsSorted = sortedPair.second

        return ContentUiModel(
            shop.paymentMethods,
            channelsSorted,
            shop.discount,
            shop.stamps,
            channelsIds,
            shopUtils.getDiscountTag(shop)
        )
    }

    private fun buildFooterViewModel(shop: Shop, channels: List<Channel>?, currency: String): FooterUiModel {
        val channelsList = channels ?: emptyList()
        // Matches by keyName "express" rather than by isExpressChannel, and yields null when the
        // shop has no such channel.
        val expressChannelNullable = channelsList.firstOrNull { channel ->
            channel.keyName == "express" && shop.channels.contains(channel.id)
        }

        // The percentage flag is dereferenced with !!, so a shop where it is null throws
        // NullPointerException here.
        return FooterUiModel(
            currency,
            shop.shippingAmount.toNotNullable(),
            shop.isRestaurantShippingAmountIsPerecentage!!,
            expressChannelNullable,
            shop.deliveryTime,
            shop.maxShippingAmount
        )
    }

    private fun extractChannelsIds(channels: List<Channel>?) {
        if (channels == null) return
        // When several channels carry the same flag the last one wins; a channel with several
        // flags sets several fields.
        for (channel in channels) {
            if (channel.isStampChannel) {
                stampsChannelId = channel.id
            }
            if (channel.isFavoriteChannel) {
                favoritesChannelId = channel.id
            }
            if (channel.isDiscountChannel) {
                discountChannelId = channel.id
            }
            if (channel.isOnlinePaymentChannel) {
                onlineChannelId = channel.id
            }
            if (channel.isExpressChannel) {
                expressChannelId = channel.id
            }
        }
    }

    @Suppress("CyclomaticComplexMethod")
    private fun addChannelsToRestaurant(shop: Shop) {
        // Must come first, since every step below calls contains or add on shop.channels.
        if (shop.channels == null) {
            shop.initChannels()
        }
        // Each online method tries to add the id, but the contains check means it is added at most
        // once.
        for (method in shop.paymentMethods) {
            if (method.isOnline) {
                if (!shop.channels.contains(onlineChannelId)) {
                    shop.channels.add(onlineChannelId)
                }
            }
        }
        if (shop.isFavorite) {
            if (!shop.channels.contains(favoritesChannelId)) {
                shop.channels.add(favoritesChannelId)
            }
        }
        // With state "ABANDONED" the stamps id is added only if average is above 0, e.g. an
        // average of 0 adds nothing; any other state adds it unconditionally.
        if (stampsEnabled && shop.stamps != null) {
            val stamps = shop.stamps
            if ("ABANDONED" == stamps.state) {
                if (stamps.average > 0 && !shop.channels.contains(stampsChannelId)) {
                    shop.channels.add(stampsChannelId)
                }
            } else if (!shop.channels.contains(stampsChannelId)) {
                shop.channels.add(stampsChannelId)
            }
        }
        // Only ever sets express to true here; a shop already marked express is not reset.
        if (shop.channels.contains(expressChannelId)) {
            shop.setExpress(true)
        }
        if (shop.discount > 0) {
            if (!shop.channels.contains(discountChannelId)) {
                // Inserted at index 0, unlike the other ids which are appended, so the discount id
                // leads the list.
                shop.channels.add(0, discountChannelId)
            }
        }
    }

    private fun sortingChannels(
        channelsIds: ArrayList<Int>,
        channels: List<Channel>
    ): Pair<ArrayList<Int>, List<Channel>> {
        // sortedBy is stable, so channels of equal rank keep their input order. The discount check
        // comes first, so a discount channel ranks 1 even when the shop lacks it, and any online
        // channel ranks 3 whether or not the shop has it.
        val channelSorted = channels.filter { it.cardVisible }.sortedBy { channel ->
            when {
                channel.isDiscountChannel ->
                    POSITION_DISCOUNT_CHANNEL // If it is a discount, it goes first
                channelsIds.contains(channel.id) && !channel.isOnlinePaymentChannel && !channel.isExpressChannel ->
                    POSITION_OTHER_CHANNEL // Otherwise if it belongs to the shop and it is not online or express it goes second
                channel.isOnlinePaymentChannel ->
                    POSITION_ONLINE_PAYMENT_CHANNEL // Otherwise if it is online go third
                else -> POSITION_DEFAULT // Otherwise (express or others) go to last place
            }
        }
        return Pair(channelsIds, channelSorted)
    }

    private fun removeFromOrganicList(shop: Shop, channels: List<Channel>?): Boolean {
        val channelsList = channels ?: emptyList()
        // True if the shop has any channel marked not organic-visible; a null channel list gives
        // false.
        return channelsList.any { channel -> !channel.isOrganicVisible && shop.channels.contains(channel.id) }
    }

    companion object {
        /**
         * Sort ranks for sortingChannels; a lower value sorts earlier.
         */
        private const val POSITION_DISCOUNT_CHANNEL = 1
        private const val POSITION_OTHER_CHANNEL = 2
        private const val POSITION_ONLINE_PAYMENT_CHANNEL = 3
        private const val POSITION_DEFAULT = 4
        private const val LIMIT_OF_CATEGORIES = 3
    }
}
