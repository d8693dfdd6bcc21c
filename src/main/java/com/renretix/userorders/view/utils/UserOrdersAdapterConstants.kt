/*
 * Constants for the user orders list; FIRST_POSITION picks the single product row that
 * loadDetailInfo shows.
 */
package com.renretix.userorders.view.utils

class UserOrdersAdapterConstants {

    companion object {

        const val OFFSET_START = 10

        const val FIRST_POSITION = 0
        const val FIRST_POSITION_TEXT = 0

        const val MARGIN_LEFT_ITEM = 0
        const val MARGIN_TOP_ITEM = 0

        const val MARGIN_RIGHT_ITEM = 16
        const val SIZE_PAGER = 10
        const val TABS_COUNT = 2
    }
}
