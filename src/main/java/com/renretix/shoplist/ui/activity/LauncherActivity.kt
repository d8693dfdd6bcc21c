/*
 * Runs the launcher screen on top of BaseLauncherActivity and receives vertical taps from the
 * verticals bottom sheet. getIntent starts it with the open origin attached. When the activity is
 * reused, onNewIntent sends each intent one of two ways: a suggested address is added to the
 * current shopListInstanceWrapper, while a deep link replaces that wrapper and passes the origin
 * to the fragment. A tapped vertical is converted to the older network model before navigating.
 * The footer and news-feed hooks call base helpers, and onResume refreshes the icon.
 */
package com.renretix.shoplist.ui.activity

import android.app.Activity
import android.content.Intent

import com.renretix.home.extension.asOldNetworkModel
import com.renretix.home.ui.component.bottomsheet.VerticalsBottomSheet
import com.renretix.home.ui.component.verticals.VerticalUiModel
import com.renretix.models.enums.OpenOrigin
import com.renretix.shoplist.wrappers.ShopListInstanceWrapper

class LauncherActivity : BaseLauncherActivity(), VerticalsBottomSheet.VerticalsBottomSheetInteraction {

    companion object {
        @JvmStatic
        fun getIntent(sourceActivity: Activity, origin: OpenOrigin): Intent {
            val intent = Intent(sourceActivity, LauncherActivity::class.java)
            intent.putExtra("open_origin", origin)

            /*
             * The second assignment replaces the first one, so the intent ends up with
             * Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP: an existing launcher instance
             * is reused and every activity above it is removed.
             */
            intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            return intent
        }
    }

    /**
     * Creates a wrapper (0, 0, null) only when none exists, so successive suggested-address
     * intents build up in the same wrapper.
     */
    private fun addDataOnNewIntent(intent: Intent) {
        if (shopListInstanceWrapper == null) {
            shopListInstanceWrapper = ShopListInstanceWrapper(0, 0, null)
        }
        shopListInstanceWrapper?.addDataIntent(intent)
    }

    private fun startVertical(vertical: VerticalUiModel) {
        // If the model has no extra or it converts to null, the tap is silently ignored.
        val verticalExtra = vertical.extra?.asOldNetworkModel()
        if (verticalExtra != null) {
            navigationUtils.gotoVertical(this, verticalExtra, OpenOrigin.LAUNCHER_VERTICAL_LOGO)
        }
    }

    override fun hideFooter() {
        hideFixFooter()
    }

    /*****************************/
    /* region Android Components */
    /*****************************/

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        when {
            // The branches are checked in order, so an intent carrying both extras is handled only
            // as a suggested address.
            intent.hasExtra("suggested_address") -> {
                addDataOnNewIntent(intent)
            }
            intent.hasExtra("is_deeplinking") -> {
                // Replaces the wrapper outright, so any suggested-address data added earlier is
                // dropped.
                shopListInstanceWrapper = ShopListInstanceWrapper(148, Activity.RESULT_OK, intent)
                // The origin falls back to LAUNCHER when the extra is missing, and the cast throws
                // if the extra holds another type.
                fragment.onNewIntent(
                    if (intent.hasExtra("open_origin")) intent.getSerializableExtra("open_origin") as OpenOrigin else OpenOrigin.LAUNCHER
                )
            }
            else -> {
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the icon is refreshed after returning from other screens.
        updateNewsFeedIcon()
    }

    override fun onVerticalClicked(model: VerticalUiModel) {
        startVertical(model)
    }

    override fun updateNewsFeedIcon() {
        updateNewsFeedIconState()
    }

    override fun onError() {
        // Nothing
    }

    /*****************************/
    /* endRegion Android Components*/
    /*****************************/
}
