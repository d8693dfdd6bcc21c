/*
 * Supplies the settings that tailor a custom-layout push notification: payload keys paired with
 * layout view ids or an icon resource, the intent fired on open with an optional deep link, the
 * payload flag that turns the custom layout on, and the NotificationCompat builder. Each override
 * answers a hook declared by NotificationBuilder, and getNotificationBuilder reads
 * contentViewSmall, intent and notificationTime, which this class does not set.
 */
package com.renretix.notifications.businesslogic.builders

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.app.NotificationCompat

import com.renretix.commons.properties.AppProperties
import com.renretix.notifications.R
import com.renretix.notifications.businesslogic.broadcastreceivers.NotificationsBroadcastReceiver
import com.renretix.notifications.businesslogic.helpers.NotificationBuilder
import com.renretix.notifications.businesslogic.helpers.NotificationSetupProperty

import org.json.JSONObject

class GoogleNotificationBuilder (
        context: Context,
        appProperties: AppProperties
) : NotificationBuilder(context, appProperties) {

    override fun buildNotificationIntent(data: Map<String, String>, jsonObject: JSONObject): Intent {
        val intent = Intent(context, NotificationsBroadcastReceiver::class.java)
        // The action is the package name followed by a fixed suffix, so it differs for each app
        // that embeds this module.
        intent.action = context.packageName + "..intent.APPBOY_NOTIFICATION_OPENED"

        // The deep-link step changes and returns this same Intent instance rather than a copy.
        return setupNotificationAsDeeplinkIfNeeded(data= data, intent = intent)
    }

    override fun setupNotificationAsDeeplinkIfNeeded(data: Map<String, String>, intent: Intent): Intent {
        // With no "uri" entry the intent comes back untouched; with one, the parsed value becomes
        // the intent data and the appboy_push extra is set to true.
        if (data.containsKey("uri")) {
            intent.data = Uri.parse(data["uri"])
            intent.putExtra("appboy_push", true)
        }
        return intent
    }

    override fun contentViewSmallLayout(): Int {
        return R.layout.custom_notification
    }

    override fun notificationTitleProperties(): NotificationSetupProperty {
        // Pairs a payload key with the view it fills; the title and the title color below both
        // target R.id.tvTitle.
        return NotificationSetupProperty("t", R.id.tvTitle)
    }

    override fun notificationDescriptionProperties(): NotificationSetupProperty {
        return NotificationSetupProperty("a", R.id.tvDescription)
    }

    override fun notificationTitleColorProperties(): NotificationSetupProperty {
        return NotificationSetupProperty("notification_title_text_color", R.id.tvTitle)
    }

    override fun notificationDescriptionColorProperties(): NotificationSetupProperty {
        return NotificationSetupProperty("notification_description_text_color", R.id.tvDescription)
    }

    override fun notificationIconUrl(): NotificationSetupProperty {
        // Here the second value is the app notification icon resource from appProperties, not a
        // view id.
        return NotificationSetupProperty("app_icon_url", appProperties.getAppNotificationIcon())
    }

    override fun notificationTextProperties(): NotificationSetupProperty {
        return NotificationSetupProperty("app_label_text_color", R.id.tvAppName)
    }

    override fun notificationBackgroundProperties(): NotificationSetupProperty {
        return NotificationSetupProperty("notification_background_url", R.id.ivBackground)
    }

    override fun extrasAreValid(data: JSONObject): Boolean {
        // The has check short-circuits, so a missing key gives false instead of an exception;
        // getBoolean still throws JSONException when the value is neither a boolean nor the text
        // "true" or "false".
        return data.has("use_custom_notification_layout") && data.getBoolean("use_custom_notification_layout")
    }

    override fun extraKey(): String {
        return "extra"
    }

    override fun getNotificationBuilder(map: Map<String, String>, data: JSONObject): NotificationCompat.Builder? {
        // The channel id is fixed to "notification_custom", the title is the app name, and
        // auto-cancel dismisses the notification once it is tapped.
        return NotificationCompat.Builder(context.applicationContext, "notification_custom")
                .setSmallIcon(appProperties.getAppNotificationIcon())
                .setContent(contentViewSmall)
                .setContentTitle(appProperties.getAppName())
                .setContentIntent(intent)
                .setAutoCancel(true)
                .setWhen(notificationTime)
    }

    override fun stylingSetup(data: JSONObject) {
        // Runs the five styling steps in a fixed sequence over the same payload.
        setupBackgroundUrl(data)
        setupIcon(data)
        setupLabelTextColor(data)
        setupLabelTitleProperties(data)
        setupLabelDescriptionProperties(data)
    }

}
