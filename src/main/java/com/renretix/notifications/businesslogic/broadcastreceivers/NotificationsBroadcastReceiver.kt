package com.renretix.notifications.businesslogic.broadcastreceivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.renretix.notifications.businesslogic.push.SilentPushUpdater
import org.koin.core.KoinComponent
import org.koin.core.get

/**
 * Appboy's push broadcasts: a received push goes to the silent push callbacks, and an opened
 * notification opens its deep link, or the app when it has none.
 */
class NotificationsBroadcastReceiver : BroadcastReceiver(), KoinComponent {

    private val silentPushUpdater: SilentPushUpdater by lazy { get<SilentPushUpdater>() }

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action ?: return
        when {
            action.endsWith(PUSH_RECEIVED) -> silentPushUpdater.onSilentPushUpdater(intent)
            action.endsWith(NOTIFICATION_OPENED) -> {
                val open = intent.data?.let { Intent(Intent.ACTION_VIEW, it).setPackage(context.packageName) }
                    ?: context.packageManager.getLaunchIntentForPackage(context.packageName)
                open?.let { context.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
            }
        }
    }

    companion object {
        private const val PUSH_RECEIVED = ".intent.APPBOY_PUSH_RECEIVED"
        private const val NOTIFICATION_OPENED = ".intent.APPBOY_NOTIFICATION_OPENED"
    }
}
