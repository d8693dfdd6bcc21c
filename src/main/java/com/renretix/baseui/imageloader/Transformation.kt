package com.renretix.baseui.imageloader

import android.graphics.Bitmap

/**
 * Interface used to create your own transformations using the [com.renretix.baseui.imageloader.Request]
 *
 * You can create your own implementation of this Transformation interface, and then call it using:
 *
 * ```
 * transform(yourTransformation)
 * ```
 */
interface Transformation {

    /**
     * Id to identify this kind of Transformation.
     */
    val id: String

    /**
     * Method to transform a bitmap in the way implemented in this Transformation.
     * @param toTransform the Bitmap that will be transformed.
     * @return a transformed Bitmap using the implementation details.
     */
    fun transform(toTransform: Bitmap): Bitmap
}
