/*
 * String keys and values for tracking events, plus separator characters (space, colon, comma and
 * pipe) for joining tracking values into one string.
 */
package com.renretix.userorders.view.utils

class StringConstantsGtmTracking {

    companion object {
        const val TRACKING_PORYGON_EVENT = "clickLocation"
        const val TRACKING_PORYGON_ACTION = "action"
        const val TRACKING_PORYGON_CLOSE = "close"
        const val TRACKING_PORYGON_TITLE = "modalType"
        const val TRACKING_PORYGON_MESSAGE = "porygonMessage"
        const val TRACKING_PORYGON_BUTTON = "button"
        const val TRACKING_SPACE = " "
        const val TRACKING_OPERATOR_NEXT = ":"
        const val TRACKING_OPERATOR_COMA = ","
        const val TRACKING_OPERATOR_OR = "|"
    }
}
