/*
 * Versioning is a version message read from JSON through Gson field names and passed between
 * Android components as a Parcelable. It carries a message type, match conditions, text, buttons,
 * and an optional popup type and image. apply decides whether the message targets a given app
 * version and country. popupType() and versionType() turn the raw strings into VersioningEnums
 * values. The parcel constructor must read fields in the same order writeToParcel writes them.
 */
package com.renretix.models.models.versioning

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.renretix.models.enums.VersioningEnums

data class Versioning(
    @field:SerializedName("type") var type: String,
    @field:SerializedName("conditions") var conditions: List<VersionCondition>,
    @field:SerializedName("reinitCount") var reinitCount: Int = 0,
    @field:SerializedName("title") var title: String,
    @field:SerializedName("message") var message: String,
    @field:SerializedName("buttons") var buttons: List<VersionButton>,
    @field:SerializedName("versionPopup") var popupType: String?,
    @field:SerializedName("image") var image: String?
) : Parcelable {

    /**
     * Each required field throws IllegalStateException when the parcel yields null for it, while
     * popupType and image may stay null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: throw IllegalStateException(),
        parcel.createTypedArrayList(VersionCondition.CREATOR) ?: throw IllegalStateException(),
        parcel.readInt(),
        parcel.readString() ?: throw IllegalStateException(),
        parcel.readString() ?: throw IllegalStateException(),
        parcel.createTypedArrayList(VersionButton.CREATOR) ?: throw IllegalStateException(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * The message applies if at least one condition accepts the version code and country, so an
     * empty conditions list gives false.
     */
    fun apply(versionCode: Int, countryCode: String): Boolean = (conditions?.any {
        it.apply(versionCode, countryCode)
    } ?: false)

    fun popupType() = VersioningEnums.PopupType.fromValue(popupType)

    fun versionType() = VersioningEnums.VersionMessageType.fromValue(type)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeTypedList(conditions)
        parcel.writeInt(reinitCount)
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeTypedList(buttons)
        parcel.writeString(popupType)
        parcel.writeString(image)
    }

    override fun describeContents(): Int = 0

    /**
     * Parcelable requires this creator to rebuild instances through the parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<Versioning> {
        override fun createFromParcel(parcel: Parcel): Versioning = Versioning(parcel)
        override fun newArray(size: Int): Array<Versioning?> = arrayOfNulls(size)
    }
}
