package com.renretix.utils

import android.content.Context
import com.renretix.R
import com.renretix.models.utils.Pair

/**
 * Texts about when a shop opens.
 */
object CalendarUtil {

    /**
     * The header row of a shop that opens later today: what the user can do now, and the opening
     * time. openNextDay holds the hour's parts, e.g. ["21", "30", "00"] for 21:30.
     */
    @JvmStatic
    fun closeHeaderText(context: Context, isPreOrder: Boolean, openNextDay: Array<String>): Pair<String, String> {
        val description = context.getString(if (isPreOrder) R.string.shop_closed_accepts_preorder else R.string.shop_closed_now)
        val hour = openNextDay.take(2).joinToString(":")
        return Pair(description, context.getString(R.string.shop_opens_at, hour))
    }
}
