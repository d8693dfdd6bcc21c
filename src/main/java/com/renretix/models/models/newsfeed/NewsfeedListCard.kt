/*
 * Holds a titled, ordered list of newsfeed cards with its tracking data, and a comparator that
 * moves cards flagged high in their JSON extras ahead of the rest.
 */
package com.renretix.models.models.newsfeed

import com.google.gson.Gson
import com.renretix.models.tracking.NewsfeedDataTracking
import java.util.Comparator

data class NewsfeedListCard(
        var title: String?,
        var order: Int,
        var id: String?,
        var cardList: List<NewsfeedCard>?,
        var dataTracking: NewsfeedDataTracking?
) {

    companion object COMPARATOR {
        private const val EXTRA_DATA = "data"

        // Places cards whose extra data is flagged as high before the others
        val sortHighNewsfeed = Comparator<NewsfeedCard> { x, y ->
            val gson = Gson()
            // Each comparison parses both cards' "data" extra with a new Gson, and a missing or
            // non-String extra makes the cast throw.
            val extraDataX = gson.fromJson(x.card.extras[EXTRA_DATA] as String, NewsfeedExtraData::class.java)
            val extraDataY = gson.fromJson(y.card.extras[EXTRA_DATA] as String, NewsfeedExtraData::class.java)
            when {
                extraDataX.high && !extraDataY.high -> -1
                !extraDataX.high && extraDataY.high -> 1
                else -> 0
            }
        }
    }
}
