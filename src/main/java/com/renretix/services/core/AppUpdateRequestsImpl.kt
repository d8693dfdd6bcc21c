/*
 * Holds at most one pending version prompt: add replaces it and clearAllRequests drops it. Calling
 * getPendingRequests while none is held throws.
 */
package com.renretix.services.core

import com.renretix.koin.AppUpdateRequests
import com.renretix.models.models.versioning.Versioning

class AppUpdateRequestsImpl : AppUpdateRequests {
    var versioning: Versioning? = null

    override fun add(versioning: Versioning) {
        this.versioning = versioning
    }

    override fun getPendingRequests(): Versioning {
        return versioning!!
    }

    override fun clearAllRequests() {
        versioning = null
    }
}
