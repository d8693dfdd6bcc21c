package com.renretix.extensions

import android.app.Application

import com.renretix.activities.RenreTix

/**
 * Unchecked cast: throws ClassCastException unless the application instance is RenreTix.
 */
fun Application.getCastedApplication(): RenreTix {
    return this as RenreTix
}
