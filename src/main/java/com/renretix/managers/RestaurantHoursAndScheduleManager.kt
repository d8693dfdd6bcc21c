package com.renretix.managers

import com.renretix.models.models.shopping.Shop
import java.util.Calendar

/**
 * Orders a shop's schedules and, while the shop is open, programs the notice of its closing.
 */
class RestaurantHoursAndScheduleManager(private val notificationToastManager: NotificationToastManger) {

    fun calculateHoursAndSchedule(shop: Shop) {
        notificationToastManager.clear()
        val schedules = shop.restaurantSchedule ?: return
        schedules.sort()
        if (!shop.isOpen) return
        val now = Calendar.getInstance()
        val today = now.get(Calendar.DAY_OF_WEEK).toLong()
        schedules.filter { it.day == today }
            .mapNotNull { closingOf(it.start, it.end, now) }
            .firstOrNull { it.after(now) }
            ?.let { notificationToastManager.programCloseNotification(it.time, now.time, shop.businessType.value) }
    }

    /**
     * The times come as "yyyy-MM-ddTHH:mm:ss"; only HH:mm counts, on today's date. An end before
     * the start closes the next day.
     */
    private fun closingOf(start: String?, end: String?, now: Calendar): Calendar? {
        if (start == null || end == null || start.length < TIME_END || end.length < TIME_END) return null
        val closing = (now.clone() as Calendar).apply {
            set(Calendar.HOUR_OF_DAY, end.substring(HOUR_START, HOUR_END).toInt())
            set(Calendar.MINUTE, end.substring(MINUTE_START, TIME_END).toInt())
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        if (end.substring(HOUR_START, TIME_END) < start.substring(HOUR_START, TIME_END)) closing.add(Calendar.DAY_OF_MONTH, 1)
        return closing
    }

    private companion object {
        const val HOUR_START = 11
        const val HOUR_END = 13
        const val MINUTE_START = 14
        const val TIME_END = 16
    }
}
