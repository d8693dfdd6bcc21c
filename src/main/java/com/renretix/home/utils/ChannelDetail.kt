/*
 * Four string constants; CHANNEL_LIST and VERTICALS_LIST match the same-named values in
 * SearchExpanded.
 */
package com.renretix.home.utils

internal object ChannelDetail {

    const val CHANNEL_LIST = "channel_list"
    const val CHANNEL_SELECTED = "channel_selected"
    const val VERTICALS_LIST = "verticals_list"
    const val CHANNEL_QUERY = "channel_query"

}
