/*
 * Holds integer codes that NavigationEvent carries on the orders navigation LiveData, plus one tab
 * index. Observers branch by equality on these codes, so every event code must stay distinct. For
 * example, PROCESS_PUSH_REFRESH_PENDING (36) triggers a list rebuild in the pending fragment.
 */
package com.renretix.userorders.view.utils

class BaseOrdersVieModelIntegerConstants {

    companion object {
        const val NAVIGATION_RE_TRY_ORDER = 1
        const val NAVIGATION_REPEAT_ORDER_OPEN = 2
        const val NAVIGATION_REPEAT_ORDER_NOT_FOUND_DETAIL = 4
        const val NAVIGATION_ON_ERROR = 5
        const val NAVIGATION_ON_ERROR_PAGING = 6
        const val ORDER_POSITION_ERROR = 38

        const val PROCESS_PUSH_REFRESH_CONFIRMED: Int = 39
        const val PROCESS_PUSH_REFRESH_PENDING: Int = 36
        const val PROCESS_PUSH_REFRESH: Int = 40
        const val CONFIRMED_TAB_POSITION = 1
        const val EMPTY_CONFIRMED_LIST: Int = 33
        const val EMPTY_PENDING_LIST: Int = 37
        const val SHOW_NAVIGATIONS_VIEW: Int = 34
        const val OPEN_DIALOG: Int = 35

        const val BUTTON_COMMENT_CLICK_SEE_REVIEW = 10
        const val PUSH_GO_TO_SHOP_LIST = 11
        const val BUTTON_COMMENT_CLICK_SEND_REVIEW_PUSH = 12

        const val DISABLE_REVIEW_CLICK = 13
    }
}
