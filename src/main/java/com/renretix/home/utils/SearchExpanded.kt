/*
 * Six string keys for expanded search; CHANNEL_LIST and VERTICALS_LIST share their values with
 * ChannelDetail's same-named constants.
 */
package com.renretix.home.utils

internal object SearchExpanded {

    internal const val CHANNEL_NAME = "channels_name"
    internal const val CHANNELS_ID = "channels_ids"
    internal const val CHANNEL_LIST = "channel_list"
    internal const val CURRENT_VERTICAL = "current_vertical"
    internal const val IS_FROM_CHANNEL = "is_from_channel"
    internal const val VERTICALS_LIST = "verticals_list"
}
