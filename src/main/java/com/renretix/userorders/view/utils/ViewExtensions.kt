/*
 * Helpers for the user orders views that decide whether an order is trackable and build a
 * closed-until text from the shop's next opening time.
 */
package com.renretix.userorders.view.utils

import com.google.common.base.Strings
import com.renretix.models.models.shopping.OrdersListData
import com.renretix.models.models.shopping.Shop

fun OrdersListData.isTrackeable(): Boolean {
    return isOrderWithLogistics &&
            isActive &&
            !Strings.isNullOrEmpty(getCode())
}

/**
 * Splits the shop's next hour on "T". For example, "xT09:30:00" gives ["x", "09:30:00"]; null, or
 * a value without "T", gives an empty array.
 */
fun getNextHourOpenArray(shop: Shop): Array<out String> {
    val timeHour = shop.nextHour
    var nextHourOpen = arrayOf<String>()
    if (timeHour != null) {
        if (timeHour.contains("T")) {
            nextHourOpen = timeHour.split("T".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        }
    }
    return nextHourOpen
}

/**
 * Uses the time part, keeping hours and minutes. For example, ["x", "09:30:00"] with prefix P
 * gives "P 09:30"; an empty array gives "".
 */
fun getNextHourOpenText(nextHourOpen: Array<out String>, closedByNowString: String): String {
    var nextHourOpenText = ""
    if (nextHourOpen.isNotEmpty()) {
        val nextHourInfo = nextHourOpen[1].split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        nextHourOpenText = "$closedByNowString " + nextHourInfo[0] + ":" + nextHourInfo[1]
    }
    return nextHourOpenText
}
