/*
 * Parses an in-app message from JSON, with a type, the message text and a list of buttons.
 */
package com.renretix.models.models

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.renretix.models.extensions.empty

class InAppMessage {

    var type : String = String.empty()
    var messange : String = String.empty()
    /**
     * JSON key "btns" fills buttons.
     */
    @SerializedName("btns")
    var buttons : MutableList<InAppMessageButton> = arrayListOf()

    @Instrumented
    companion object {
        // Uses a new Gson for each call, routed through the instrumentation wrapper.
        fun getInAppMessage(content: String): InAppMessage {
            return GsonInstrumentation.fromJson(Gson(), content, InAppMessage::class.java)
        }
    }
}
