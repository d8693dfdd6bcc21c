/*
 * Schedules a device-waking broadcast to JokerBroadcastReceiver at the model's wall-clock time,
 * using the receiver's ACTION and REQUEST_CODE as the alarm's identity.
 */
package com.renretix.ncr.joker

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.renretix.ncr.joker.models.JokerAlarmModel

class JokerAlarmManager {

    /**
     * Nothing is scheduled when context is null; time is taken as epoch milliseconds, as
     * RTC_WAKEUP expects.
     */
    fun setAlarmToFinish(context: Context?, jokerAlarmModel: JokerAlarmModel) {
        context?.let {
            val alarmManager: AlarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(context, JokerBroadcastReceiver::class.java)
            intent.action = JokerBroadcastReceiver.ACTION
            val pendingIntent = PendingIntent.getBroadcast(context, JokerBroadcastReceiver.REQUEST_CODE, intent, 0)
            // On API 23 and later the exact, idle-allowed call can fire even in Doze; older
            // versions fall back to plain set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, jokerAlarmModel.time, pendingIntent)
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, jokerAlarmModel.time, pendingIntent)
            }
        }
    }
}
