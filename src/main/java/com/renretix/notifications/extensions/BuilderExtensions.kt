/*
 * Fills a NotificationBuilder's small content view from a JSON payload. Each
 * NotificationSetupProperty works as a pair: its key selects the JSON value, and its resource
 * names the view to change. Every setter goes through executeIfValueAvailable.
 */
package com.renretix.notifications.extensions

import android.graphics.Color
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation
import com.renretix.notifications.businesslogic.helpers.NotificationBuilder
import com.renretix.notifications.businesslogic.helpers.NotificationSetupProperty
import org.json.JSONException
import org.json.JSONObject
import java.net.URL

// Runs the operation only for a non-empty String or a true Boolean; missing keys are ignored.
fun <T> JSONObject.executeIfValueAvailable(key: String, operation: (T) -> Unit) {
    try {
        // For a missing key, get throws JSONException, which the catch swallows. Values of other
        // types, such as numbers, match no branch and are ignored.
        when(val obtainedKey = get(key)){
            is String ->{
                if(obtainedKey.isNotEmpty()) operation(obtainedKey as T)
            }
            is Boolean ->{
                if(obtainedKey) operation(obtainedKey as T)
            }
        }
    } catch (ignored: JSONException) {}
}

fun NotificationBuilder.setupColorResource(
    data: JSONObject,
    property: NotificationSetupProperty
) {
    data.executeIfValueAvailable<String>(property.key) {
        // A string parseColor cannot read throws IllegalArgumentException, which the catch does
        // not handle.
        contentViewSmall.setTextColor(property.resource, Color.parseColor(it))
    }
}

fun NotificationBuilder.setupImageResource(
    data: JSONObject,
    property: NotificationSetupProperty
) {
    data.executeIfValueAvailable<String>(property.key) {
        // The bitmap is downloaded and decoded on the calling thread, and use closes the stream
        // after decoding.
        contentViewSmall.setImageViewBitmap(
            property.resource,
            URLConnectionInstrumentation.openConnection(URL(it).openConnection()).inputStream.use { stream ->
                BitmapFactoryInstrumentation.decodeStream(stream)
            }
        )
    }
}

fun NotificationBuilder.setupString(
    data: JSONObject,
    property: NotificationSetupProperty
) {
    data.executeIfValueAvailable<String>(property.key) {
        contentViewSmall.setTextViewText(property.resource, it)
    }
}
