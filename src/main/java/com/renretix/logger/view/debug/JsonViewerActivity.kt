/*
 * Takes an EventData passed in the intent as a Gson JSON string, titles the screen with its name
 * and asks JsonViewerViewModel to process it. Either jsonData or jsonArray fills the text view.
 * The share button asks the view model for a share list, and each non-null applicationSharedList
 * value opens a dialog of those apps. Picking one copies the list's intent, points it at that
 * app's activity, and adds the event name as subject and the indented JSON as text.
 */
package com.renretix.logger.view.debug

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.renretix.commons.util.extensions.observe
import com.renretix.logger.R
import com.renretix.logger.businesslogic.viewmodels.jsonviewer.JsonViewerViewModel
import com.renretix.logger.view.debug.adapter.ShareItemListAdapter
import com.renretix.models.models.db.EventData
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Shows one logged event as indented JSON and shares it as text with an app the user picks.
 */
class JsonViewerActivity : AppCompatActivity() {

    private val jsonViewerViewModel by lazy { getViewModel<JsonViewerViewModel>() }

    private val shareItemListAdapter: ShareItemListAdapter by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.logger_json_viewer_activity)
        // The activity must be started through newInstance, which puts the serialized event under
        // EVENT_DATA_EXTRA. Without it there is no event to read the name from.
        val eventData = Gson().fromJson(intent.getStringExtra(EVENT_DATA_EXTRA), EventData::class.java)
        supportActionBar?.title = eventData.name
        val jsonText = findViewById<TextView>(R.id.jsonText)
        // Both observers write to the same view, so whichever of the object or the array emits
        // last is shown. Null values leave the text as it was.
        observe(this, jsonViewerViewModel.jsonData) { it?.let { json -> jsonText.text = json.toString(INDENT) } }
        observe(this, jsonViewerViewModel.jsonArray) { it?.let { json -> jsonText.text = json.toString(INDENT) } }
        observe(this, jsonViewerViewModel.applicationSharedList) { it?.let(::showShareList) }
        findViewById<View>(R.id.jsonShare).setOnClickListener { jsonViewerViewModel.share() }
        // Processing starts once all three observers are registered.
        jsonViewerViewModel.processData(eventData)
    }

    private fun showShareList(sharedList: JsonViewerViewModel.SharedList) {
        // The adapter is injected and kept across shares, so it is cleared before each list is
        // set.
        shareItemListAdapter.clear()
        shareItemListAdapter.setData(sharedList.applicationSharedList.toTypedArray())
        AlertDialog.Builder(this)
            .setTitle(sharedList.eventData.name)
            .setAdapter(shareItemListAdapter) { _, position ->
                val activityInfo = sharedList.applicationSharedList[position].activityInfo
                // The object form is preferred and the array is the fallback. If neither is
                // present, the shared text is null.
                val text = sharedList.jsonObject?.toString(INDENT) ?: sharedList.jsonArray?.toString(INDENT)
                // Intent(sharedList.intent) builds a copy, so setting the component and extras
                // leaves the view model's intent unchanged.
                startActivity(
                    Intent(sharedList.intent)
                        .setComponent(ComponentName(activityInfo.packageName, activityInfo.name))
                        .putExtra(Intent.EXTRA_SUBJECT, sharedList.eventData.name)
                        .putExtra(Intent.EXTRA_TEXT, text)
                )
            }
            .show()
    }

    companion object {
        private const val EVENT_DATA_EXTRA = "event_data"
        /**
         * The indent passed to every toString call of the displayed and shared JSON.
         */
        private const val INDENT = 2

        /**
         * The event is serialized with Gson here and read back in onCreate. NEW_TASK allows a
         * non-Activity context.
         */
        fun newInstance(context: Context, data: EventData) {
            context.startActivity(
                Intent(context, JsonViewerActivity::class.java)
                    .putExtra(EVENT_DATA_EXTRA, Gson().toJson(data))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
