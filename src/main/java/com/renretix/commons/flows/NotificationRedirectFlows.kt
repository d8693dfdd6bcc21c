package com.renretix.commons.flows

import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Opens the app from a tapped push notification.
 */
interface NotificationRedirectFlows {
    fun openNotification(context: Context, intent: Intent, extras: Bundle?)
}
