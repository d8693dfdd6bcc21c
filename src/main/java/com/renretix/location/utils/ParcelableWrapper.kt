/*
 * Base for Parcelable wrappers; describeContents defers to the wrapped original.
 */
package com.renretix.location.utils

import android.os.Parcelable

abstract class ParcelableWrapper<T : Parcelable>(
    open val original: T
) : Parcelable {
    override fun describeContents() = original.describeContents()
}
