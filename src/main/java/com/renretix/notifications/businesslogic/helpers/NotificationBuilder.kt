/*
 * Turns an incoming push message into a shown system notification using a chain of builders.
 * `buildNotification` first asks `canResolve`, which by default checks that the message data holds
 * `extraKey()`. If it does, `prepare` parses that extra into JSON, then the message is validated,
 * styled, given a pending intent, routed to the channel and finally built and shown. If it does
 * not, the message goes to the next builder set by `withHandler`, or to `fallbackAction` at the
 * end of the chain. Subclasses override the open hooks. Each resolved call overwrites
 * `notificationTime`, `contentViewSmall`, `intent` and `notification`.
 */
package com.renretix.notifications.businesslogic.helpers

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.renretix.commons.properties.AppProperties
import com.renretix.notifications.R
import com.renretix.notifications.businesslogic.entities.NotificationMessage
import com.renretix.notifications.extensions.setupColorResource
import com.renretix.notifications.extensions.setupImageResource
import com.renretix.notifications.extensions.setupString

import org.json.JSONObject

abstract class NotificationBuilder(
    protected val context: Context,
    protected val appProperties: AppProperties
) {
    companion object {
        const val APPBOY_PUSH_EXTRA = "appboy_push"
        const val NOTIFICATION_CHANNEL_ID = "notification_custom"
        const val PUSH_TITLE_KEY = "t"
        const val PUSH_CONTENT_KEY = "a"
        const val NOTIFICATION_BACKGROUND_URL = "notification_background_url"
        const val NOTIFICATION_DESCRIPTION_TEXT_COLOR = "notification_description_text_color"
        const val NOTIFICATION_TITLE_TEXT_COLOR = "notification_title_text_color"
        const val APP_ICON_URL = "app_icon_url"
        const val APP_LABEL_TEXT_COLOR = "app_label_text_color"
        const val USE_CUSTOM_NOTIFICATION_LAYOUT = "use_custom_notification_layout"
    }

    protected val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * Next builder in the chain; null marks the end, where unresolved messages reach
     * `fallbackAction` instead.
     */
    private var nextHandler: NotificationBuilder? = null
    protected var notification: Notification? = null
    protected var intent: PendingIntent? = null
    protected var notificationTime: Long = 0
    /**
     * Assigned only in `prepare`, so reading it before any message has been resolved throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var contentViewSmall: RemoteViews

    open fun contentViewSmallLayout() = R.layout.custom_notification

    open fun extraKey() = "extra"

    open fun canResolve(message: NotificationMessage?): Boolean {
        // A null message or null data counts as not resolvable, which sends the message down the
        // chain.
        return message?.data?.containsKey(extraKey()) ?: false
    }

    open fun convertToJsonObject(messageData: Map<String, String>): JSONObject {
        // Called only after the key was found; malformed JSON in the extra makes `JSONObject`
        // throw `JSONException`.
        return JSONObject(messageData[extraKey()])
    }

    open fun extrasAreValid(data: JSONObject): Boolean {
        return true
    }

    open fun stylingSetup(data: JSONObject) {
    }

    open fun getNotificationBuilder(map: Map<String, String>, data: JSONObject): NotificationCompat.Builder? {
        return null
    }

    open fun buildPendingIntent(data: Map<String, String>, jsonObject: JSONObject): PendingIntent? {
        // `View.generateViewId()` gives each call a different request code, so a new pending
        // intent does not overwrite an earlier one's extras through `FLAG_UPDATE_CURRENT`.
        return PendingIntent.getBroadcast(
            context.applicationContext,
            View.generateViewId(),
            buildNotificationIntent(data, jsonObject),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        )
    }

    open fun buildNotificationIntent(data: Map<String, String>, jsonObject: JSONObject): Intent {
        return Intent()
    }

    /**
     * Resets the timestamp and creates a fresh `RemoteViews` before parsing, so styling hooks
     * write into a new layout for each message.
     */
    private fun prepare(messageData: Map<String, String>): JSONObject? {
        return when {
            messageData.containsKey(extraKey()) -> {
                notificationTime = System.currentTimeMillis()
                contentViewSmall = RemoteViews(
                    context.packageName,
                    contentViewSmallLayout()
                )
                convertToJsonObject(
                    messageData
                )
            }
            else -> null
        }
    }

    open fun registerNotificationChannelIfNeeded(data: JSONObject) {
        // Notification channels exist only from API 26; creating a channel whose id already exists
        // does not add a duplicate, so calling this on every message is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name =
                context.getString(R.string.notification_channel_name_custom_text)
            val descriptionText =
                context.getString(R.string.notification_channel_description_custom_text)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val mChannel =
                NotificationChannel(
                    NOTIFICATION_CHANNEL_ID,
                    name,
                    importance
                )
            mChannel.description = descriptionText

            notificationManager.createNotificationChannel(mChannel)
        }
    }

    open fun setupNotificationAsDeeplinkIfNeeded(data: Map<String, String>, intent: Intent): Intent {
        return intent
    }

    open fun showNotification(notification: Notification, jsonObject: JSONObject) {
        // A freshly generated id means each push is shown as its own notification instead of
        // replacing the last one.
        notificationManager.notify(View.generateViewId(), notification)
    }

    open fun notificationTitleColorProperties() =
        NotificationSetupProperty(NOTIFICATION_TITLE_TEXT_COLOR, R.id.tvTitle)

    open fun notificationDescriptionColorProperties() =
        NotificationSetupProperty(NOTIFICATION_DESCRIPTION_TEXT_COLOR, R.id.tvDescription)

    open fun notificationTextProperties() =
        NotificationSetupProperty(APP_LABEL_TEXT_COLOR, R.id.tvAppName)

    /**
     * Here the resource is the app's icon from `appProperties`, not a view id like the other
     * properties.
     */
    open fun notificationIconUrl(): NotificationSetupProperty =
        NotificationSetupProperty(APP_ICON_URL, appProperties.getAppNotificationIcon())

    open fun notificationTitleProperties() = NotificationSetupProperty(PUSH_TITLE_KEY, R.id.tvTitle)

    open fun notificationDescriptionProperties() = NotificationSetupProperty(
        PUSH_CONTENT_KEY,
        R.id.tvDescription
    )

    open fun notificationBackgroundProperties() =
        NotificationSetupProperty(NOTIFICATION_BACKGROUND_URL, R.id.ivBackground)

    open fun setupBackgroundUrl(data: JSONObject) {
        setupImageResource(
            data,
            notificationBackgroundProperties()
        )
    }

    open fun setupIcon(data: JSONObject) {
        setupImageResource(
            data,
            notificationIconUrl()
        )
    }

    open fun setupLabelDescriptionProperties(data: JSONObject) {
        setupColorResource(
            data,
            notificationDescriptionColorProperties()
        )

        setupString(data, notificationDescriptionProperties())
    }

    open fun setupLabelTextColor(data: JSONObject) {
        setupColorResource(
            data,
            notificationTextProperties()
        )
    }

    open fun setupLabelTitleProperties(data: JSONObject) {
        setupColorResource(
            data,
            notificationTitleColorProperties()
        )

        setupString(data, notificationTitleProperties())
    }

    /**
     * A null `message` runs `fallbackAction` but does not return, so the data below is still
     * processed.
     */
    fun buildNotification(notification: NotificationMessage, fallbackAction: () -> Unit): NotificationBuilder {
        notification.message ?: run {
            fallbackAction()
        }
        // With null data nothing further happens and the builder is returned unchanged.
        notification.data?.let { data ->
            when {
                canResolve(notification) -> {
                    prepare(data)?.let { extrasJson ->
                        when {
                            // Rejected extras run `fallbackAction` directly; the next handler is
                            // not tried.
                            extrasAreValid(extrasJson) -> {
                                stylingSetup(extrasJson)
                                intent = buildPendingIntent(data, extrasJson)
                                // Channel registration and building run only when a pending intent
                                // was produced.
                                intent?.run {
                                    registerNotificationChannelIfNeeded(extrasJson)
                                    // Qualified because inside these lambdas `notification` names
                                    // the `NotificationMessage` parameter; this assigns the field.
                                    this@NotificationBuilder.notification = getNotificationBuilder(
                                        data,
                                        extrasJson
                                    )?.build()
                                }
                                // `let` keeps the outer receiver, so `this.notification` is the
                                // field set above; it stays null when the default
                                // `getNotificationBuilder` returns null, and nothing is shown.
                                this.notification?.run {
                                    showNotification(this, extrasJson)
                                }
                            }
                            else -> {
                                fallbackAction()
                            }
                        }
                    }
                }
                else -> {
                    // this builder can't handle it: delegate to the next handler in the chain
                    nextHandler.takeIf { it != null }
                        ?: run {
                            // Reached only at the end of the chain; when a next handler exists,
                            // the fallback is left to it.
                            fallbackAction()
                        }
                    nextHandler?.buildNotification(notification, fallbackAction)
                }
            }
        }
        // Returns this builder whether or not anything was shown, so calls can be chained.
        return this
    }

    /**
     * Returns the receiver, not `handler`. For example, `a.withHandler(b.withHandler(c))` yields
     * `a` with the chain a→b→c, while `a.withHandler(b).withHandler(c)` replaces b with c on `a`.
     */
    fun withHandler(handler: NotificationBuilder): NotificationBuilder {
        nextHandler = handler
        return this
    }
}
