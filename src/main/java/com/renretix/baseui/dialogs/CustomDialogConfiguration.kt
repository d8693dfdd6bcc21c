/*
 * Holds a custom dialog's title, message, image, buttons, button orientation and cancel options.
 * It is built by chaining setters that each return the same instance. Every property has a private
 * setter, so values change only through these methods. Parcelable lets the configuration travel in
 * a Bundle, with writeToParcel and the Parcel constructor keeping one shared field order.
 */
package com.renretix.baseui.dialogs

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

/**
 * Model with custom dialog configuration.
 */
class CustomDialogConfiguration() : Parcelable {

    var title: String? = null
        private set
    var message: String? = null
        private set
    @DrawableRes
    var imageResource: Int = 0
        private set
    /**
     * setButtons stores the caller's list itself, so later edits to that list show here.
     */
    var buttons: MutableList<CustomDialogButton> = mutableListOf()
        private set
    private var cancelButton = false
    private var paddingAroundImage = false
    var orientation: CustomDialogButtonOrientation? = null
        private set
    /**
     * Defaults to true, so the dialog may be cancelled unless setCancelable(false) is called.
     */
    var isCancelable = true
        private set

    /**
     * Reads fields in exactly the order writeToParcel writes them; any change to one side must be
     * made to the other.
     */
    constructor(parcel: Parcel) : this() {
        title = parcel.readString()
        message = parcel.readString()
        imageResource = parcel.readInt()
        // Each flag arrives as one byte, and any nonzero byte reads as true.
        cancelButton = parcel.readByte() != 0.toByte()
        paddingAroundImage = parcel.readByte() != 0.toByte()
        isCancelable = parcel.readByte() != 0.toByte()
    }

    /**
     * Each setter returns this through apply, so calls chain as in setTitle(t).setMessage(m).
     */
    fun setButtons(buttons: MutableList<CustomDialogButton>) = apply {
        this.buttons = buttons
    }

    fun setCancelButton(cancelButton: Boolean) = apply {
        this.cancelButton = cancelButton
    }

    fun setCancelable(cancelable: Boolean) = apply {
        isCancelable = cancelable
    }

    fun setImageResource(imageResource: Int) = apply {
        this.imageResource = imageResource
    }

    fun setMessage(message: String?) = apply {
        this.message = message
    }

    fun setOrientation(orientation: CustomDialogButtonOrientation?) = apply {
        this.orientation = orientation
    }

    fun setPaddingAroundImage(paddingAroundImage: Boolean) = apply {
        this.paddingAroundImage = paddingAroundImage
    }

    fun setTitle(title: String?) = apply {
        this.title = title
    }

    fun hasCancelButton(): Boolean = cancelButton

    fun hasPaddingAroundImage(): Boolean = paddingAroundImage

    /**
     * Writes title, message and image resource, then the cancel-button, image-padding and
     * cancelable flags as bytes, 1 for true and 0 for false.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeInt(imageResource)
        parcel.writeByte(if (cancelButton) 1 else 0)
        parcel.writeByte(if (paddingAroundImage) 1 else 0)
        parcel.writeByte(if (isCancelable) 1 else 0)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild Parcelable objects.
     */
    companion object CREATOR : Parcelable.Creator<CustomDialogConfiguration> {
        override fun createFromParcel(parcel: Parcel): CustomDialogConfiguration {
            return CustomDialogConfiguration(parcel)
        }

        override fun newArray(size: Int): Array<CustomDialogConfiguration?> {
            return arrayOfNulls(size)
        }
    }
}
