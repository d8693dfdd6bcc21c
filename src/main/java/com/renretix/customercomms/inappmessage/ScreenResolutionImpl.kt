/*
 * Maps an activity's simple class name to a fixed screen label through one `when` lookup, with
 * every unlisted name falling back to "others". Payment methods and checkout both report the same
 * label.
 */
package com.renretix.customercomms.inappmessage

import com.renretix.activities.CartActivity
import com.renretix.activities.checkout.CheckOutActivity
import com.renretix.notifications.appboy.message.ScreenResolution
import com.renretix.paymentmethods.PaymentMethodsActivity
import com.renretix.shopdetail.ShopDetailActivity
import com.renretix.shoplist.ui.activity.LauncherActivity
import com.renretix.shoplist.ui.activity.VerticalDetailActivity

class ScreenResolutionImpl : ScreenResolution {

    /**
     * Matching compares against `simpleName`, so a fully qualified class name never matches and
     * returns `SCREEN_NAME_OTHERS`.
     */
    override fun getScreenName(className: String): String {
        return when (className) {
            LauncherActivity::class.java.simpleName -> SCREEN_NAME_LAUNCHER
            VerticalDetailActivity::class.java.simpleName -> SCREEN_NAME_SHOP_LIST
            ShopDetailActivity::class.java.simpleName -> SCREEN_NAME_SHOP_DETAILS
            CartActivity::class.java.simpleName -> SCREEN_NAME_ADD_CART
            // Two different activities deliberately collapse into one label, so callers cannot
            // tell them apart by the returned name.
            PaymentMethodsActivity::class.java.simpleName, CheckOutActivity::class.java.simpleName -> SCREEN_NAME_CHECKOUT
            else -> SCREEN_NAME_OTHERS
        }
    }

    companion object {
        const val SCREEN_NAME_LAUNCHER: String = "launcher"
        const val SCREEN_NAME_SHOP_LIST: String = "shop_list"
        const val SCREEN_NAME_SHOP_DETAILS: String = "shop_details"
        const val SCREEN_NAME_ADD_CART: String = "add_cart"
        const val SCREEN_NAME_CHECKOUT: String = "checkout"
        const val SCREEN_NAME_OTHERS: String = "others"
    }
}
