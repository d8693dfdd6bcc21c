package com.renretix.koin

import com.renretix.models.models.versioning.Versioning

/**
 * Holds the app update that app init asked for, until the versioning dialog shows it.
 */
interface AppUpdateRequests {
    fun add(versioning: Versioning)

    fun getPendingRequests(): Versioning

    fun clearAllRequests()
}
