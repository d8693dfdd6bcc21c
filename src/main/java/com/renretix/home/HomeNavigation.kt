/*
 * Builds explicit intents for a caller-chosen activity type and starts them, either plainly or for
 * a result. Every screen-specific method goes through startActivity or startActivityForResult, and
 * both call goToActivity, so the extras are attached by a lambda before launch. The functions are
 * inline with reified type parameters, so the target class is resolved at each call site. Extras
 * are stored under fixed string keys that the launched screen must read back unchanged.
 */
package com.renretix.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.renretix.models.models.filter.shops.RestaurantsForFilterQueryParameters
import com.renretix.home.network.Vertical
import com.renretix.models.enums.OpenOrigin
import com.renretix.models.models.shopping.Channel
import com.renretix.models.tracking.TrackingSwimlane

/**
 * Navigation to home screens.
 */
class HomeNavigation {
    /**
     * The init lambda runs with the new Intent as its receiver, so callers can write putExtra
     * directly. The default empty lambda yields an intent that names only the class.
     */
    inline fun <reified T : Activity> goToActivity(
        context: Context, init: Intent.() -> Unit = {}
    ): Intent = Intent(context, T::class.java).apply(init)

    inline fun <reified T : Activity> startActivity(context: Context, init: Intent.() -> Unit = {}) {
        context.startActivity(goToActivity<T>(context, init))
    }

    /**
     * The result comes back to the calling activity's onActivityResult tagged with requestCode,
     * which is why the context here must be an Activity.
     */
    inline fun <reified T : Activity> startActivityForResult(context: Activity, requestCode: Int, init: Intent.() -> Unit = {}) {
        context.startActivityForResult(goToActivity<T>(context, init), requestCode)
    }


    // DETAILS
    inline fun <reified T : Activity> startChannelDetail(
        context: Activity,
        requestCode: Int,
        restaurantChannel: Channel,
        channels: List<Channel>,
        verticals: List<Vertical>,
        query: RestaurantsForFilterQueryParameters
    ) {
        startActivityForResult<T>(context, requestCode) {
            putExtra("channel_selected", restaurantChannel)
            putExtra("channel_list", channels as ArrayList<Channel>)
            putExtra("verticals_list", verticals as ArrayList<Vertical>)
            putExtra("channel_query", query)
        }
    }

    inline fun <reified T : Activity> startSwimlaneDetails(context: Activity, requestCode: Int, code: String, vertical: Vertical, trackingSwimlane: TrackingSwimlane) {
        startActivityForResult<T>(context, requestCode) {
            putExtra("swimlane_code", code)
            putExtra("swimlane_vertical", vertical)
            putExtra("swimlane_tracking_data", trackingSwimlane)
        }
    }

    inline fun <reified T : Activity> startSearchExpanded(context: Context, channels: List<Channel>, currentVertical: Vertical?, verticals: List<Vertical>, isFromChannel: Boolean,
                                                          channelsIds: String?, channelName: String?) {
        startActivity<T>(context) {
            // Copying into a new ArrayList accepts any List and hands putExtra a serializable
            // list.
            putExtra("channel_list", ArrayList(channels))
            putExtra("current_vertical", currentVertical)
            putExtra("verticals_list", ArrayList(verticals))
            putExtra("is_from_channel", isFromChannel)
            // channelName and channelsIds may be null. Their keys are still written, holding null.
            putExtra("channels_name", channelName)
            putExtra("channels_ids", channelsIds)
        }
    }

    // VERTICAL DETAILS
    inline fun <reified T : Activity> startVerticalDetail(context: Context, selectedVertical: Vertical, openOrigin: OpenOrigin) {
        startActivity<T>(context) {
            putExtra("selected_vertical", selectedVertical)
            putExtra("open_origin", openOrigin)
        }
    }
    /**
     * This overload sets open_origin to DEEPLINK itself, so the open_origin key is present
     * whichever overload launches the screen.
     */
    inline fun <reified T : Activity> startVerticalDetail(context: Context, chain: String, deeplink: String) {
        startActivity<T>(context) {
            putExtra("chain_name", chain)
            putExtra("deeplink", deeplink)
            putExtra("open_origin", OpenOrigin.DEEPLINK)
        }
    }
}
