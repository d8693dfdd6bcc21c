/*
 * Maps a reply telling whether the oferton is active and on which channel.
 */
package com.renretix.models.results

import com.google.gson.annotations.SerializedName
import com.renretix.models.models.shopping.Channel

data class OfertonActiveResult(
        @SerializedName(value = "active")
        var active: Boolean,
        @SerializedName(value = "channel")
        var channel: Channel
) : WSResult()
