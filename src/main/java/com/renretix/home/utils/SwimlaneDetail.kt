/*
 * Three string keys for a swimlane's vertical, code and tracking data.
 */
package com.renretix.home.utils

internal object SwimlaneDetail {

    const val SWIMLANE_VERTICAL = "swimlane_vertical"
    const val SWIMLANE_CODE = "swimlane_code"
    const val SWIMLANE_TRACKING_DATA = "swimlane_tracking_data"
}
