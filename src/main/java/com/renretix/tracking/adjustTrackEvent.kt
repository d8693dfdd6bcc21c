/*
 * Tag Manager custom tag that hands each fired tag's parameter map to AdjustEventHandler for
 * generic event tracking, printing any Exception rather than rethrowing it.
 */
package com.renretix.tracking

import android.util.Log

import androidx.annotation.Keep

import com.google.android.gms.tagmanager.CustomTagProvider
import com.renretix.handlers.AdjustEventHandler

class adjustTrackEvent: CustomTagProvider {

    @Keep
    override fun execute(data: MutableMap<String, Any>?) {
        try {
            Log.v("GTM - Adjust callback", "Track event")
            AdjustEventHandler.getInstance().trackGenericEvent(data)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

}
