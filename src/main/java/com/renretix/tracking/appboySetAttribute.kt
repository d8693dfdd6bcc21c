/*
 * Tag Manager custom tag that passes each fired tag's parameter map, with a Koin-injected Context,
 * to AppboyEventHandler.setAttribute. The Context resolves lazily on the first execute, so any
 * Exception, including a failed injection, is printed rather than rethrown.
 */
package com.renretix.tracking

import android.content.Context
import android.util.Log

import androidx.annotation.Keep

import com.google.android.gms.tagmanager.CustomTagProvider
import com.renretix.handlers.AppboyEventHandler

import org.koin.core.KoinComponent
import org.koin.core.inject

class appboySetAttribute: CustomTagProvider, KoinComponent {

    private val context: Context by inject()

    @Keep
    override fun execute(data: MutableMap<String, Any>?) {
        try {
            Log.v("GTM - Appboy callback", "Set attribute")
            AppboyEventHandler.setAttribute(context, data)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

}
