/*
 * Handles the alarm broadcast by marking the shared JokerFlow as finished and posting a
 * JokerEvent(true) on the default EventBus.
 */
package com.renretix.ncr.joker

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.renretix.models.models.joker.JokerFlow
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class JokerBroadcastReceiver @Inject constructor() : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        val jokerEvent: JokerEvent
        when {
            // The flag guard posts at most once while isFinished stays true, so duplicate
            // broadcasts are ignored.
            !JokerFlow.isFinished -> {
                JokerFlow.isFinished = true
                jokerEvent = JokerEvent(true)
                EventBus.getDefault().post(jokerEvent)
            }
        }
    }

    companion object {
        const val ACTION = "com.renretix.jokerfinishtime"
        const val REQUEST_CODE = 10111980
    }
}
