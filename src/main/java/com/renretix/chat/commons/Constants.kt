/*
 * Collects the chat module's shared string keys, analytics labels, user-type codes and numeric
 * limits in one companion object, so callers reference them as Constants.NAME without an instance.
 */
package com.renretix.chat.commons

interface Constants {
    companion object {
        const val SENT_FROM_RIDER = "rider"
        const val SENT_FROM_USER = "user"
        const val ORDER_ID = "ORDER_ID"
        const val WRAPPER_INFO = "WRAPPER_INFO"
        /**
         * The three URL parts are plain strings with no joining logic here, so callers decide the
         * order in which they are concatenated.
         */
        const val URL_BASE_DOMAIN = ".courierhub.example"
        const val URL_PROTOCOL = "https://"
        const val URL_STAGING = "-st"
        //ANALYTICS
        const val ORIGIN_CHAT_SCREEN = "chat_screen"
        const val ACTION_CHAT_OPENED = "action_chat_opened"
        const val ACTION_CHAT_CLOSED = "action_chat_closed"
        const val ACTION_CHAT_SENT = "action_chat_sent"
        const val ACTION_MAP_OPEN = "action_map_open"
        //OPEN FROM
        const val FROM_OS = "fromOrderStatusButton"
        const val OPEN_CHAT_FROM_PUSH = "fromPush"
        const val OPEN_CHAT_FROM_OS = "fromOrderStatusButton"
        // USER TYPES
        const val SELF_USER_TYPE = 34
        const val ANOTHER_USER_TYPE = 45
        const val SELF_USER_ERROR_TYPE = 38
        const val SELF_USER_SENDING_TYPE = 39
        // INTENT NUMBERS
        const val INTENT_NUMBERS = 2
        // CHANNEL STATUS
        const val CHANNEL_FROZEN = 900050
        //SENDBIRD
       const val SENDBIRD = "sendbird"
       const val SENDBIRD_KEY = "sendbird"
        // KEYS
        const val KEY_TEXT_REPLY = "KEY_TEXT_REPLY"
        const val ORIGIN_PUSH = "push"
        const val OS_SERVICE = "order_status"
        const val PRIMARY_CHANNEL_ID = "primary_notification_channel"
        const val RIDER_NAME = "rider_name"
        const val HURRIER = " courierhub"
        const val APP_ID = "APP_ID"
        const val LIMIT_MESSAGES_RETRIEVE = 60
        const val CHANNEL_HANDLER_ID = "CHANNEL_HANDLER_GROUP_CHANNEL_LIST"
        const val NUMBER_0 = 0
        const val LIMIT_CHANNEL_LIST = 20
        const val REPLY_ACTION = "REPLY_ACTION"
        const val DEMO_LABEL = "(DEMO)"
        const val DELAY: Long = 3000
        const val DISCONNECT_USER_DELAY: Long = 500

        /**
         * Unlike the const entries, these are plain vals, so they compile to getter calls rather
         * than inlined values, and the internal ones are visible only within this module.
         */
        internal val NOTIFICATION_ID = 0
        internal val NOTIFICATION_ID_1 = 1
        internal val NOTIFICATION_ID_2 = 2
        val CHAT_NOTIFICATIONS_INTEACTIONS_ENABLED = "rider-user-chat-notification-interactions-and"
        const val COUNTRY_CODE_UY = "uy"
        internal val UNICODE_CLAP = 0x1F44B
        internal val MAX_ATTEMPTS = 3
        val AB_CHATRIDERUSER_AND = "ab_chatrideruser_and"
        const val DIRECT_OK_MESSAGE = "DIRECT_OK_MESSAGE"
        internal val UNICODE_OK = 0x1F44D
        const val DIRECT_CLAP_MESSAGE = "DIRECT_CLAP_MESSAGE"
    }
}
