/*
 * Records per hash whether migration has already happened, using a separate SharedPreferences file
 * named after the hash. The first call for a hash writes the flag and returns false. Later calls
 * return the stored true.
 */
package com.renretix.access.deeplink

import android.content.Context
import android.content.SharedPreferences

class MigrationHelper(private val context: Context) {
    companion object {
        private const val MIGRATED = "migrated"
    }

    fun hasAlreadyBeenMigrated(hash: String): Boolean {
        val sharedPreferences: SharedPreferences = context.getSharedPreferences(hash, Context.MODE_PRIVATE)

        return if (!sharedPreferences.contains(MIGRATED)) {
            sharedPreferences.edit().putBoolean(MIGRATED, true).apply()
            false
        } else {
            sharedPreferences.getBoolean(MIGRATED, false)
        }
    }

}
