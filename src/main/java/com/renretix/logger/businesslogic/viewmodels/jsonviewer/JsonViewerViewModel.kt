/*
 * Contract for a JSON viewer screen model. processData turns an event into either a JSON object or
 * a JSON array, each on its own stream, and share publishes what a share chooser needs.
 */
package com.renretix.logger.businesslogic.viewmodels.jsonviewer

import android.content.Intent
import android.content.pm.ResolveInfo
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renretix.models.models.db.EventData
import org.json.JSONArray
import org.json.JSONObject

abstract class JsonViewerViewModel : ViewModel() {
    abstract val jsonData: MutableLiveData<JSONObject?>
    abstract val jsonArray: MutableLiveData<JSONArray?>
    abstract val applicationSharedList: MutableLiveData<SharedList?>

    abstract fun processData(eventData: EventData)
    abstract fun share()

    /**
     * Bundles the send intent, the event, its last parsed JSON and the activities that can handle
     * the intent.
     */
    data class SharedList(
            val intent: Intent,
            val eventData: EventData,
            val jsonObject: JSONObject? = null,
            val jsonArray: JSONArray? = null,
            val applicationSharedList: List<ResolveInfo>
    )
}
