/*
 * Opens the order status detail screen from /orderStatus links, using the orderId, businessType
 * and chat-push extras. Users with no user hash, and courier orders, get a session-not-started
 * toast and the shop list instead. A signed-in user with a missing or non-numeric orderId gets a
 * generic error and the shop list.
 */
package com.renretix.deeplinks.activities

import android.os.Bundle
import android.widget.Toast
import com.renretix.R
import com.renretix.activities.orderstatus.detail.EnumOrderStatusOrigin
import com.renretix.commons.deeplinks.AppDeepLink
import com.renretix.commons.deeplinks.NoHostDeepLink
import com.renretix.commons.deeplinks.WebDeepLink
import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.models.models.filter.shops.VerticalType

@AppDeepLink("/orderStatus")
@NoHostDeepLink("//orderStatus")
@WebDeepLink("/orderStatus")
class OrderStatusDeepLinkerActivity : DeepLinkBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing businessType becomes "", which never equals COURIER, so the link goes on to
        // the session check.
        val businessType = intent.extras?.getString("businessType") ?: ""
        // A non-numeric id such as "abc" becomes null and leads to the error branch below.
        val orderId = intent.extras?.getString("orderId")?.toLongOrNull()
        val showFromChatPush =
            intent.extras?.getBoolean("order_status_show_from_chat_push", false).toNotNullable()

        // A courier order takes the else branch even for a signed-in user, so it also gets the
        // session-not-started message.
        if (businessType != VerticalType.COURIER.name && userProperties.hasUserHash()) {
            orderId?.let {
                navigationUtils.gotoOrderStatusDetail(
                    this,
                    orderId,
                    true,
                    false,
                    EnumOrderStatusOrigin.ORIGIN_ORDER_STATUS_PUSH.value,
                    showFromChatPush
                )
            } ?: run {
                Toast.makeText(this, R.string.error_generic, Toast.LENGTH_LONG).show()
                navigationUtils.gotoShopList(this)
            }
        } else {
            Toast.makeText(this, R.string.deeplink_session_not_started, Toast.LENGTH_LONG).show()
            navigationUtils.gotoShopList(this)
        }
    }
}
