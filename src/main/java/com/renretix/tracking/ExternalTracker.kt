package com.renretix.tracking

import android.net.Uri

/**
 * A tracker outside the app's own events that is told about opened deep links.
 */
internal interface ExternalTracker {
    fun trackOpenDeeplink(url: Uri)
}
