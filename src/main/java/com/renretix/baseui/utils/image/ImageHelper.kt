package com.renretix.baseui.utils.image

import androidx.annotation.DrawableRes

import com.renretix.baseui.models.ImageResource

/**
 * Placeholder and background drawables by business type, and image resources built from them.
 */
interface ImageHelper {

    @DrawableRes
    fun getDefaultPlaceHolder(businessType: String?): Int

    @DrawableRes
    fun getHeaderBackground(businessType: String?): Int

    @DrawableRes
    fun getPopularPlaceHolder(businessType: String?): Int

    @DrawableRes
    fun getNoPhoto(type: NoPhotoType): Int

    fun getImageResourceWitHeaderBackground(url: String, businessType: String?): ImageResource

    fun getImageResourceWitPopularPlaceHolder(url: String, businessType: String?): ImageResource

    fun getImageResourceWithDefaultPlaceHolder(url: String, businessType: String?): ImageResource
}

/**
 * Size of the no-photo placeholder: 45 and 75 have their own drawables.
 */
enum class NoPhotoType { TYPE_45, TYPE_75, DEFAULT }
