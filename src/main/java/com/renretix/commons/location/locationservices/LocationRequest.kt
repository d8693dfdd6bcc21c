/*
 * Describes how often and how precisely location updates are wanted. The interval, expiration,
 * update-count, priority and displacement values are read through properties. Each setter returns
 * a LocationRequest, so calls can be chained.
 */
package com.renretix.commons.location.locationservices

import androidx.annotation.VisibleForTesting

interface LocationRequest {

    val interval: Long
    val fastestInterval: Long
    val expirationTime: Long
    val numUpdates: Int
    val priority: Int
    val smallestDisplacement: Float

    fun setInterval(interval: Long): LocationRequest
    fun setFastestInterval(fastestInterval: Long): LocationRequest
    fun setExpirationDuration(expirationDuration: Long): LocationRequest

    /**
     * The setters marked VisibleForTesting are open for tests; setMaxWaitTime has no matching
     * property in this interface.
     */
    @VisibleForTesting
    fun setExpirationTime(expirationTime: Long): LocationRequest

    @VisibleForTesting
    fun setMaxWaitTime(maxWaitTime: Long): LocationRequest

    @VisibleForTesting
    fun setNumUpdates(numUpdates: Int): LocationRequest

    @VisibleForTesting
    fun setSmallestDisplacement(smallestDisplacement: Float): LocationRequest

    @VisibleForTesting
    fun setPriority(priority: Int): LocationRequest

    /**
     * These are the Int codes for setPriority and priority; nothing in this interface rejects
     * other values.
     */
    companion object {
        const val PRIORITY_HIGH_ACCURACY = 100
        const val PRIORITY_BALANCED_POWER_ACCURACY = 102
        const val PRIORITY_LOW_POWER = 104
        const val PRIORITY_NO_POWER = 105
    }
}
