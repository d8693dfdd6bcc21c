/*
 * Turns shop list activity into tracking events: entering or leaving a channel, changing filters,
 * clicking a shop and paging. Most calls build collection and event data and pass them to the
 * injected ShopListDispatcher with a fresh TrackingSwimlane. The filter screen view goes to the
 * GenericEventsGTMHandler singleton instead. The enter, filter, click and leave events read the
 * shared selectedChannelName, so it should be set before they run. Every dispatched event is
 * tagged SearchType.CURRENT_LOCATION.
 */
package com.renretix.customercomms.channels

import android.content.Context
import com.renretix.gtmtracking.shoplist.ShopListDispatcher
import com.renretix.gtmtracking.shoplist.UpdateActions
import com.renretix.gtmtracking.shoplist.datamodels.ShopClickOrigin
import com.renretix.gtmtracking.shoplist.datamodels.ShopListCollectionsData
import com.renretix.gtmtracking.shoplist.datamodels.ShopListEventData
import com.renretix.gtmtracking.shoplist.datamodels.ShopListPageData
import com.renretix.handlers.gtmtracking.gtmhandlers.GenericEventsGTMHandler
import com.renretix.handlers.gtmtracking.location.ScreenName
import com.renretix.models.enums.SearchType
import com.renretix.models.models.Session
import com.renretix.models.models.filter.shops.Vertical
import com.renretix.models.models.shopping.Channel
import com.renretix.models.models.shopping.Shop
import com.renretix.models.tracking.TrackingSwimlane
import com.renretix.models.models.filter.UserRestaurantFilterPreference
import javax.inject.Inject

class ChannelTrackingWrapper @Inject constructor(
    private val context: Context
) {
    /**
     * This field is injected separately from the constructor. Every method except
     * trackEnterFilterScreen throws UninitializedPropertyAccessException if it is called before
     * injection.
     */
    @Inject
    lateinit var shopListDispatcher: ShopListDispatcher

    /**
     * Starts as an empty string, not null, and whatever value it holds is copied into each enter,
     * filter, click and leave event.
     */
    var selectedChannelName: String? = ""

    /**
     * Reports the ENTER_CHANNEL action with both flags false, no filter preferences, and the given
     * vertical name and total count.
     */
    fun enterChannel(
        channelItemList: List<Shop>?,
        channelsList: List<Channel>?,
        verticalsList: List<Vertical>?,
        verticalName: String?,
        deepLink: String?,
        totalItems: Int,
        requestOrigin: String
    ) {
        // The fifth collection slot gets a new empty ArrayList on every call, while the last three
        // slots stay null.
        shopListDispatcher.updatedService(
            ShopListCollectionsData(
                channelItemList,
                null,
                channelsList,
                verticalsList,
                ArrayList(),
                null,
                null,
                null
            ),
            ShopListEventData(
                UpdateActions.ENTER_CHANNEL,
                false,
                false,
                null,
                selectedChannelName,
                verticalName,
                deepLink,
                totalItems,
                SearchType.CURRENT_LOCATION,
                requestOrigin
            ),
            TrackingSwimlane()
        )
    }

    /**
     * The filters screen is reported with the shop list screen as its previous screen.
     */
    fun trackEnterFilterScreen(session: Session) {
        GenericEventsGTMHandler.getInstance().screenView(
            session,
            ScreenName.FILTERS.value,
            ScreenName.SHOP_LIST.value
        )
    }

    /**
     * Same shape as enterChannel, except the action is FILTER, the first flag is true, the user's
     * filter preferences are attached and the vertical name is an empty string.
     */
    fun trackUpdateFilter(
        channelItemList: List<Shop>?,
        channelsList: List<Channel>?,
        verticalsList: List<Vertical>?,
        deepLink: String?,
        totalItems: Int,
        requestOrigin: String,
        filters: UserRestaurantFilterPreference
    ) {
        shopListDispatcher.updatedService(
            ShopListCollectionsData(
                channelItemList,
                null,
                channelsList,
                verticalsList,
                ArrayList(),
                null,
                null,
                null
            ),
            ShopListEventData(
                UpdateActions.FILTER,
                true,
                false,
                filters,
                selectedChannelName,
                "",
                deepLink,
                totalItems,
                SearchType.CURRENT_LOCATION,
                requestOrigin
            ),
            TrackingSwimlane()
        )
    }

    /**
     * Uses the shorter data constructors: only the clicked shop and channel list go into the
     * collections. The event carries the filters, the current channel name, the position as given,
     * the coordinates and the SHOP_LIST click origin.
     */
    fun shopClickEvent(
        selectedShop: Shop?,
        position: Int,
        channelsList: List<Channel>?,
        coordinates: String,
        deepLink: String?,
        filters: UserRestaurantFilterPreference
    ) {
        shopListDispatcher.shopClicked(
            ShopListCollectionsData(
                selectedShop,
                channelsList
            ),
            ShopListEventData(
                filters,
                selectedChannelName,
                SearchType.CURRENT_LOCATION,
                position,
                "",
                coordinates,
                deepLink,
                ShopClickOrigin.SHOP_LIST.value
            ),
            TrackingSwimlane()
        )
    }

    /**
     * Unlike the other events, this one takes the channel as a parameter rather than reading
     * selectedChannelName.
     */
    fun trackPaging(
        shopsShown: Int,
        totalItems: Int,
        channel: String?,
        totalPages: Int,
        page: Int
    ) {
        // A null channel is replaced with NOT_SET. For example, trackPaging(20, 57, null, 3, 1)
        // builds ShopListPageData(20, 57, "(not set)", 3, 1, null).
        val data = ShopListPageData(
            shopsShown,
            totalItems,
            channel ?: NOT_SET,
            totalPages,
            page,
            null
        )
        shopListDispatcher.shopPageInvoked(data)
    }

    /**
     * Mirrors enterChannel with the LEAVE_CHANNEL action, but sends an empty vertical name because
     * no vertical is taken.
     */
    fun trackLeaveChannel(
            channelItemList: List<Shop>?,
            channelsList: List<Channel>?,
            verticalsList: List<Vertical>?,
            deepLink: String?,
            totalItems: Int,
            requestOrigin: String
    ) {
        shopListDispatcher.updatedService(
                ShopListCollectionsData(
                        channelItemList,
                        null,
                        channelsList,
                        verticalsList,
                        ArrayList(),
                        null,
                        null,
                        null
                ),
                ShopListEventData(
                        UpdateActions.LEAVE_CHANNEL,
                        false,
                        false,
                        null,
                        selectedChannelName,
                        "",
                        deepLink,
                        totalItems,
                        SearchType.CURRENT_LOCATION,
                        requestOrigin
                ),
                TrackingSwimlane()
        )
    }

    companion object {
        /**
         * Label sent in place of a missing channel name in paging events.
         */
        private const val NOT_SET = "(not set)"
    }
}
