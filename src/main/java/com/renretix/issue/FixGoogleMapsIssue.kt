package com.renretix.issue

import android.content.Context
import java.io.File

/**
 * Deletes the cached ZoomTables.data once, remembering it with a preferences flag.
 */
class FixGoogleMapsIssue {
    fun fix(context: Context) {
        val preferences = context.getSharedPreferences("google_bug_154855417", Context.MODE_PRIVATE)
        // Only the key's presence is checked; the stored boolean is never read.
        val isFixed = preferences.contains("fixed")
        if (!isFixed) {
            // The flag is written even when delete() fails.
            File(context.filesDir, "ZoomTables.data").delete()
            preferences.edit()
                    .putBoolean("fixed", true)
                    .apply()
        }
    }
}
