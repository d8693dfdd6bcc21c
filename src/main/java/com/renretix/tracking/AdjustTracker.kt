/*
 * Implements ExternalTracker by reporting each opened deeplink URI to the Adjust SDK, passing the
 * application context of the wrapped ContextWrapper.
 */
package com.renretix.tracking

import android.content.ContextWrapper
import android.net.Uri

import com.adjust.sdk.Adjust

internal class AdjustTracker(
        private val contextWrapper: ContextWrapper
) : ExternalTracker {
    override fun trackOpenDeeplink(url: Uri) {
        Adjust.appWillOpenUrl(url, contextWrapper.applicationContext)
    }
}
