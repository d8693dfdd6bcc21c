/*
 * Receives a Tag Manager custom tag call and forwards its parameter map to AppboyEventHandler as a
 * tracked event. The context and report handler come from Koin when first used.
 */
package com.renretix.tracking

import android.content.Context
import android.text.TextUtils
import android.util.Log

import androidx.annotation.Keep

import com.google.android.gms.tagmanager.CustomTagProvider
import com.renretix.handlers.AppboyEventHandler
import com.renretix.logger.businesslogic.report.ReportHandlerInterface

import org.koin.core.KoinComponent
import org.koin.core.inject

@SuppressWarnings("TooGenericExceptionCaught")
class appboyTrackEvent : CustomTagProvider, KoinComponent {

    companion object {
        private const val TAG = "GTM - AppBoy callback"
        private const val EVENT_NAME = "name"
    }

    /**
     * Resolved lazily on first access, so Koin must provide both before execute first runs.
     */
    private val context: Context by inject()
    private val reportHandlerInterface: ReportHandlerInterface by inject()

    @Keep
    override fun execute(params: Map<String, Any>?) {
        try {
            Log.v(TAG, "Track event")

            // A purely numeric event name is reported as invalid, but the event is still tracked
            params?.get(EVENT_NAME)?.let { eventName ->
                if (TextUtils.isDigitsOnly(eventName as CharSequence)) {
                    reportHandlerInterface.logMessageHandler(params.toString())
                    reportHandlerInterface.logExceptionHandler(Exception("InvalidEventNameException"))
                }
            }

            // A null params map is passed through unchanged.
            AppboyEventHandler.setTrackEvent(context, params)
        } catch (e: Exception) {
            // Any exception is printed and swallowed, so the tag call never throws. This includes
            // a name that is not a CharSequence, which fails the cast above and skips tracking.
            e.printStackTrace()
        }
    }
}
