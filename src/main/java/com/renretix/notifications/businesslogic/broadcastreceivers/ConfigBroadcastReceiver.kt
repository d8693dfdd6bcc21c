/*
 * Reacts to install-referrer and package-replaced broadcasts. An install referrer sets the Appboy
 * pre-user attribute to false and stores the install time. It then decodes the referrer, saves it
 * and its gclid value into preferences, and forwards the same intent to the Adjust and Google
 * analytics receivers. A package replacement only sets the pre-user attribute to true.
 * Dependencies come from Koin lazily, so each is resolved on first use inside onReceive.
 */
package com.renretix.notifications.businesslogic.broadcastreceivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.renretix.commons.util.extensions.toIso8601Date
import com.renretix.models.extensions.empty
import com.renretix.notifications.appboy.configuration.AppboyConfiguration
import com.renretix.notifications.businesslogic.referrer.AdjustAnalyticsReceiver
import com.renretix.notifications.businesslogic.referrer.GoogleAnalyticsReceiver
import com.renretix.servicecore.internal.localstorage.Preferences
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.text.ParseException
import java.util.Calendar
import org.koin.core.KoinComponent
import org.koin.core.get

public class ConfigBroadcastReceiver : BroadcastReceiver(), KoinComponent {

    /**
     * Each dependency is fetched from Koin on first access rather than when the receiver is
     * constructed.
     */
    private val preferences: Preferences by lazy { get<Preferences>() }
    private val appboyConfiguration: AppboyConfiguration by lazy { get<AppboyConfiguration>() }
    private val adjustAnalyticsReceiver: AdjustAnalyticsReceiver by lazy { get<AdjustAnalyticsReceiver>() }
    private val googleAnalyticsReceiver: GoogleAnalyticsReceiver by lazy { get<GoogleAnalyticsReceiver>() }
    private fun setPreferencesInstallTime() {
        try {
            val calendar = Calendar.getInstance()
            // Stores the current time as an ISO 8601 string; a ParseException from the conversion
            // only prints its trace and leaves install unchanged.
            preferences.install = calendar.time.toIso8601Date()
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    private fun setupCampaign(context: Context, intent: Intent) {
        try {
            var campaign: String
            // With no referrer extra nothing below runs: no preferences are written and neither
            // analytics receiver is called.
            val referrer: String? = intent.getStringExtra(EXTRA_REFERRER)
            if (referrer !== null) {
                // Decoded before splitting, so an encoded referrer like "a%3D1%26gclid%3Dxyz"
                // still yields the pair "gclid=xyz". A malformed escape such as "100%" keeps the
                // referrer as it came.
                campaign = try {
                    URLDecoder.decode(referrer, ENCODE)
                } catch (e: IllegalArgumentException) {
                    referrer
                }
                preferences.referrer = campaign
                var value: String = String.empty()
                val parts: List<String> = campaign.split(AMPERSAND)
                // The value of the last "gclid=value" pair in the referrer wins
                for (s in parts) {
                    // The match is a substring check, so a key such as "xgclid=1" also counts;
                    // pairs that do not split into exactly two parts, e.g. "gclid=a=b", are
                    // skipped.
                    if (s.contains(GCLID)) {
                        val gclid = s.split(EQUALS)
                        if (gclid.size == 2) {
                            value = gclid[1]
                        }
                    }
                }
                // Written even when no pair matched, replacing any stored gclid with the initial
                // value.
                preferences.gclid = value
                preferences.lastTrackingState = "broadcast"
                // Both receivers get the original intent, not the decoded campaign.
                adjustAnalyticsReceiver.onReceive(context, intent)
                googleAnalyticsReceiver.onReceive(context, intent)
            }
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        // Intents without an action, or with any other action, are ignored.
        if (action != null) {
            when (action) {
                INSTALL_REFERRER -> {
                    appboyConfiguration.setCustomUserAttribute(PRE_USER, false)
                    setPreferencesInstallTime()
                    setupCampaign(context, intent)
                }
                // Both the broadcast for any replaced package and the one for this app's own
                // package set the attribute to true.
                PACKAGE_REPLACED, MY_PACKAGE_REPLACED -> {
                    appboyConfiguration.setCustomUserAttribute(PRE_USER, true)
                }
            }
        }
    }

    public companion object {

        private const val MY_PACKAGE_REPLACED: String = "android.intent.action.MY_PACKAGE_REPLACED"
        private const val PACKAGE_REPLACED: String = "android.intent.action.PACKAGE_REPLACED"
        private const val PRE_USER: String = "app_pre_appboy_user"
        private const val EXTRA_REFERRER: String = "referrer"
        private const val INSTALL_REFERRER: String = "com.android.vending.INSTALL_REFERRER"
        private const val ENCODE: String = "utf-8"
        private const val EQUALS: String = "="
        private const val AMPERSAND: String = "&"
        private const val GCLID: String = "gclid"
    }
}
