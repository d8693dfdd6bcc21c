/*
 * Channel URL and name, which Gson deserializes from channel_url and name.
 */
package com.renretix.chat.data.model.backbone

import com.sendbird.android.shadow.com.google.gson.annotations.SerializedName

data class Channel(
    @SerializedName("channel_url") val channelUrl: String,
    @SerializedName("name") val name: String,
)
