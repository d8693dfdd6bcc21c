/*
 * Reads one named value from Android's Settings.Secure table, returning null when it is not set.
 */
package com.renretix.infosec.utils

import android.content.Context
import android.provider.Settings

class SecureWrapper {
    fun getString(context: Context, name: String): String? {
        return Settings.Secure.getString(context.contentResolver, name)
    }
}
