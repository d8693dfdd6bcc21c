/*
 * Turns a logged event into JSON for display and gathers what is needed to share it. processData
 * stores the event and picks a source by event type: it parses the body or the exception text,
 * serializes a converted copy with Gson, or builds a map of validation lists and properties. The
 * result goes to jsonData or jsonArray. The parsed values are also kept in fields, so share can
 * bundle them with the event and with the apps that accept text/plain. share posts nothing until
 * processData has run, and event types outside the when post no JSON.
 */
package com.renretix.logger.businesslogic.viewmodels.jsonviewer

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.newrelic.com.google.gson.Gson
import com.renretix.logger.businesslogic.extension.toFwfEventData
import com.renretix.models.extensions.isNull
import com.renretix.models.models.db.EventData
import java.util.TreeMap
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

internal class JsonViewerViewModelImpl(private val context: Context) : JsonViewerViewModel() {

    companion object {
        const val INTENT_TEXT_PLAIN = "text/plain"
    }

    override val jsonData = MutableLiveData<JSONObject?>()
    override val jsonArray = MutableLiveData<JSONArray?>()
    override val applicationSharedList = MutableLiveData<SharedList?>()

    /**
     * Set by processData; share does nothing while this is null.
     */
    private var eventData: EventData? = null
    private var jsonObjectData: JSONObject? = null
    private var jsonArrayData: JSONArray? = null

    /**
     * Chooses the stream from the first value the tokenizer reads: an object goes to jsonData and
     * an array to jsonArray; anything else is wrapped as a cause message.
     */
    private fun postData(jsonText: String?) {
        if (jsonText != null && JSONTokener(jsonText).nextValue() is JSONObject) {
            jsonObjectData = JSONObject(jsonText)
            jsonData.postValue(jsonObjectData)
        } else if (jsonText != null && JSONTokener(jsonText).nextValue() is JSONArray) {
            jsonArrayData = JSONArray(jsonText)
            jsonArray.postValue(jsonArrayData)
        } else {
            // With null text, the string template prints null, giving {"cause":"null"}.
            jsonObjectData = JSONObject(transformToJSONObject(jsonText))
            jsonData.postValue(jsonObjectData)
        }
    }

    /**
     * Strips single and double quotes before placing the text inside the string literal, so it's
     * "bad" becomes {"cause":"its bad"}.
     */
    private fun transformToJSONObject(jsonText: String?) = "{\"cause\":\"${jsonText?.replace("[']|[\"]".toRegex(), "")}\"}"

    override fun processData(eventData: EventData) {
        this.eventData = eventData


        // The JSON to show lives in a different field depending on the event type
        when (eventData.type) {
            // Types 48 and 45 go through postData, so they can yield an object, an array or a
            // cause wrapper.
            48 -> {
                postData(eventData.body)
            }
            49 -> {
                // Converts the event with toFwfEventData, then round-trips it through Gson text to
                // get a JSONObject.
                jsonObjectData = JSONObject(Gson().toJson(eventData.toFwfEventData()))
                jsonData.postValue(jsonObjectData)
            }
            46 -> {
                with(mutableMapOf<String, Any>()) {
                    // The four validation lists are added only when valid passes the isNull check,
                    // and each defaults to an empty list.
                    if (!eventData.valid.isNull()) {
                        put("validparams", eventData.validParams ?: listOf<String>())
                        put("invalid", eventData.invalid ?: listOf<String>())
                        put("novalidated", eventData.noValidated ?: listOf<String>())
                        put("missing", eventData.missing ?: listOf<String>())
                    }
                    // Properties are added after the validation lists, so a property with the same
                    // key replaces that list.
                    putAll(eventData.properties as MutableMap<String, Any>)
                    // Copied into a TreeMap so that the entries iterate in sorted key order when
                    // the JSONObject is built.
                    jsonObjectData = JSONObject(TreeMap(this))
                    jsonData.postValue(jsonObjectData)
                }
            }
            45 -> {
                postData(eventData.exception)

            }
        }


    }

    override fun share() {
        eventData?.let {
            val intent = Intent(android.content.Intent.ACTION_SEND)
            intent.type = INTENT_TEXT_PLAIN

            // Lists the activities that can receive a plain-text ACTION_SEND, with no extra match
            // flags.
            val listShared = context.packageManager.queryIntentActivities(intent, 0)

            applicationSharedList.postValue(
                    SharedList(
                            intent = intent,
                            eventData = it,
                            jsonObject = jsonObjectData,
                            jsonArray = jsonArrayData,
                            applicationSharedList = listShared
                    )
            )
        }
    }

}
