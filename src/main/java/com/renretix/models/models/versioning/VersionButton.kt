/*
 * Holds a label and action read from JSON and carries them in a Parcel, with the parcel
 * constructor reading fields in the same order writeToParcel writes them.
 */
package com.renretix.models.models.versioning

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VersionButton(
        @SerializedName("label") val label: String,
        @SerializedName("action") val action: String
) : Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.readString() ?: throw IllegalStateException(),
            parcel.readString() ?: throw IllegalStateException()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(action)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VersionButton> {
        override fun createFromParcel(parcel: Parcel): VersionButton = VersionButton(parcel)

        override fun newArray(size: Int): Array<VersionButton?> = arrayOfNulls(size)
    }
}
