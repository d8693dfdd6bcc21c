/*
 * Shows a dialog that lists every activity able to receive plain-text ACTION_SEND. When an entry
 * is picked, the intent is sent straight to that activity. The onShare callback runs before the
 * intent is filled in and launched.
 */
package com.renretix.baseui.utils

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import androidx.appcompat.app.AlertDialog
import com.renretix.baseui.components.adapters.ShareItemListAdapter

object Share {

    private const val INTENT_TEXT_PLAIN = "text/plain"

    @JvmStatic
    @JvmOverloads
    fun text(
        context: Context,
        title: String? = "",
        text: String,
        onShare: () -> Unit = {}
    ) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = INTENT_TEXT_PLAIN
        // The query is made before any extras are set, so all plain-text share targets are listed.
        val resolvedInfo = context.packageManager.queryIntentActivities(intent, 0)
        val resInfo = resolvedInfo.toTypedArray<Any>()

        val adapter = ShareItemListAdapter(context, resInfo)

        AlertDialog.Builder(context).apply {
            setAdapter(adapter) { _, which ->
                onShare()
                // The adapter holds the ResolveInfo list as untyped items, so each item is cast
                // back here.
                val info = adapter.getItem(which) as ResolveInfo
                // Setting the class name makes the intent explicit, so only the chosen activity
                // receives it.
                intent.setClassName(info.activityInfo.packageName, info.activityInfo.name)
                // A null, empty or blank title adds no EXTRA_TITLE.
                if (!title.isNullOrBlank()) {
                    intent.putExtra(Intent.EXTRA_TITLE, title)
                }
                intent.putExtra(Intent.EXTRA_TEXT, text)

                context.startActivity(intent)
            }
        }.create().also { dialog ->
            dialog.show()
        }
    }
}
