/*
 * Wraps a Google LocationRequest behind AlmostProxyLocationRequest. Getters read straight from the
 * wrapped request, and equality, hash and text all come from it. Each setter calls the matching
 * Google setter and either returns this wrapper or a new one around the returned object. Parceling
 * uses Google's own format.
 */
package com.renretix.location.services.locationservices

import android.os.Parcel
import com.renretix.location.utils.ParcelableWrapper
import kotlinx.android.parcel.Parceler
import kotlinx.android.parcel.Parcelize

@Parcelize
internal class LocationRequest
constructor(override var original: GoogleLocationRequest)
    : AlmostProxyLocationRequest
        , ParcelableWrapper<GoogleLocationRequest>(original) {

    // Starts from a Google request with its default settings.
    constructor() : this(GoogleLocationRequest())

    // A null or other type gives null on the right side, and original is non-null, so the result
    // is false; this matches hashCode, which also uses only original.
    override fun equals(other: Any?) = original == (other as? LocationRequest)?.original

    override val expirationTime: Long get() = original.expirationTime

    override val fastestInterval: Long get() = original.fastestInterval

    override val interval: Long get() = original.interval

    override val numUpdates: Int get() = original.numUpdates

    override val priority: Int get() = original.priority

    override val smallestDisplacement: Float get() = original.smallestDisplacement

    override fun hashCode(): Int = original.hashCode()

    // The check uses equals, not identity. If Google returns its own receiver, the change is
    // already in original and this wrapper is returned. A returned copy that differs gets a new
    // wrapper, leaving this one unchanged. Each setter below follows the same rule.
    override fun setExpirationDuration(exprationDuarion: Long): AlmostProxyLocationRequest = original
            .setExpirationDuration(exprationDuarion)
            .let {
                if (it == original) this
                else LocationRequest(it)
            }

    override fun setExpirationTime(expirationTime: Long): AlmostProxyLocationRequest = original
            .setExpirationTime(expirationTime)
            .let {
                if (it == original) this
                else LocationRequest(it)
            }


    override fun setFastestInterval(fastInterval: Long): AlmostProxyLocationRequest = original
            .setFastestInterval(fastInterval)
            .let {
                if (it == original) this
                else LocationRequest(it)
            }

    override fun setInterval(interval: Long): AlmostProxyLocationRequest = original
            .setInterval(interval)
            .let {
                if (it == original) this
                else LocationRequest(it)
            }

    override fun setMaxWaitTime(maxWaitTime: Long): AlmostProxyLocationRequest = original
            .setMaxWaitTime(maxWaitTime)
            .let {
                if (it == original) this
                else LocationRequest(it)
            }

    override fun setNumUpdates(numUpdates: Int): AlmostProxyLocationRequest = original
            .setNumUpdates(numUpdates)
            .let {
                if (it == original) this
                else LocationRequest(it)
            }

    override fun setPriority(priority: Int): AlmostProxyLocationRequest = original
            .setPriority(priority)
            .let {
                if (it == original) this
                else LocationRequest(it)
            }

    override fun setSmallestDisplacement(smallestDisplacement: Float): AlmostProxyLocationRequest = original
            .setSmallestDisplacement(smallestDisplacement)
            .let {
                if (it == original) this
                else LocationRequest(it)
            }

    // Logs and debug output show Google's text for the request.
    override fun toString(): String = original.toString()

    companion object : Parceler<LocationRequest?> {

        override fun create(parcel: Parcel): LocationRequest {
            val original = GoogleLocationRequest.CREATOR.createFromParcel(parcel)
            return LocationRequest(original)
        }

        // The array starts filled with nulls, at the requested size.
        override fun newArray(size: Int): Array<LocationRequest?> = arrayOfNulls(size)

        // A null wrapper writes nothing to the parcel.
        override fun LocationRequest?.write(parcel: Parcel, flags: Int) {
            this?.original?.writeToParcel(parcel, flags)
        }

    }

}
