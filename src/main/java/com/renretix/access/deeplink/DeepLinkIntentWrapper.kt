/*
 * Copies push and deep-link extras out of an Intent when it is constructed, so later changes to
 * the intent are not reflected. A missing boolean extra reads as false and a missing string extra
 * as null.
 */
package com.renretix.access.deeplink

import android.content.Intent
import android.net.Uri

class DeepLinkIntentWrapper(intent: Intent) {

    val isAppBoyPush = intent.getBooleanExtra("appboy_push", false)

    val isRenreTixPush = intent.getBooleanExtra("push_received", false)

    val userHash: String? = intent.getStringExtra("user_hash")

    val orderHash: String? = intent.getStringExtra("order_hash")

    val pushType: String? = intent.getStringExtra("push_type")

    val logisticUrl: String? = intent.getStringExtra("logistics_url")

    val appBoyPushData: String? = intent.getStringExtra("appboy_push_data")

    val data: Uri? = intent.data

}
