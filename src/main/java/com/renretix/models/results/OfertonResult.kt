/*
 * Maps a paged list of oferton campaigns for one channel, with total, limit and offset paging
 * numbers.
 */
package com.renretix.models.results

import com.google.gson.annotations.SerializedName
import com.renretix.models.models.oferton.OfertonCampaign
import com.renretix.models.models.shopping.Channel

data class OfertonResult(
        @SerializedName(value = "total")
        var total: Int = 0,
        @SerializedName(value = "limit")
        var limit: Int = 0,
        @SerializedName(value = "offset")
        var offset: Int = 0,
        @SerializedName(value = "channel")
        var channel: Channel,
        @SerializedName(value = "data")
        var campaigns: ArrayList<OfertonCampaign> = ArrayList()
) : WSResult()
