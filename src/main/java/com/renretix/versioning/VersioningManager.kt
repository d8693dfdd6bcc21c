/*
 * Picks which Versioning from an app-init result to show. hasVersioningToShow scans the list in
 * order and skips entries whose type priority is higher than the current pick's. It keeps those
 * that apply to this app and country and, for REINITIALIZE, whose stored reinit count is still
 * below reinitCount. The result is null when the list is null or nothing qualifies.
 */
package com.renretix.versioning

import com.renretix.models.enums.VersioningEnums
import com.renretix.models.extensions.empty
import com.renretix.models.extensions.notNull
import com.renretix.models.models.versioning.Versioning
import com.renretix.models.results.ApplicationInitResult
import com.renretix.utils.Preferences
import javax.inject.Inject

class VersioningManager @Inject constructor() {
    fun hasVersioningToShow(result: ApplicationInitResult): Versioning? {
        val versionResetCount: Int = Preferences.versionReinitcount
        var applyMessageVersion: Versioning? = null
        // A later qualifying entry with an equal or lower priority value replaces the pick, so the
        // last one wins among ties. For example, with a pick at priority 2, a priority-1 entry can
        // replace it but a priority-3 entry is skipped.
        for (version in result.versioning ?: mutableListOf<Versioning>()) {
            if (proceedChecking(version, applyMessageVersion)) {
                if (applyToVersion(version) && checkResetVersion(
                        version,
                        versionResetCount
                    )
                ) {
                    applyMessageVersion = version
                }
            }
        }
        return applyMessageVersion
    }

    private fun checkResetVersion(version: Versioning, versionResetCount: Int): Boolean {
        // Non-REINITIALIZE messages always pass. REINITIALIZE passes only while the stored count
        // is below reinitCount, e.g. stored 1 and reinitCount 2 means it is shown.
        return version.versionType() != VersioningEnums.VersionMessageType.REINITIALIZE
                || version.versionType() == VersioningEnums.VersionMessageType.REINITIALIZE
                && versionResetCount < version.reinitCount
    }

    private fun proceedChecking(version: Versioning, applyMessageVersion: Versioning?): Boolean {
        if (applyMessageVersion.notNull() && version.versionType()
                .priority() > applyMessageVersion!!.versionType().priority()
        ) {
            return false
        }
        return true
    }

    private fun applyToVersion(message: Versioning): Boolean {
        return message.apply(
            649,
            Preferences.countryCode ?: String.empty()
        )
    }
}
