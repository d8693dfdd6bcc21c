/*
 * Bundles an optional card, a title flag with its name, and optional tracking data into one entry.
 */
package com.renretix.models.models.newsfeed

import com.renretix.models.tracking.NewsfeedDataTracking

data class NewsFeedItemWrapper(
        var item: NewsfeedCard? = null,
        var isTitle: Boolean = false,
        var titleName: String = "",
        var dataTracking: NewsfeedDataTracking? = null
)
