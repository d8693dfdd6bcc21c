/*
 * Models where a background image comes from as a closed set of cases, each passing its file name
 * up to the base class and exposing it through fileName.
 */
package com.renretix.home.extension

import com.renretix.models.extensions.empty
import com.renretix.servicecore.internal.providers.impl.ImageUrlExtension

sealed class BackgroundImage(
    private val _fileName: String = String.empty()
) {

    object None : BackgroundImage()

    data class S3HeaderBackground(private val _fileName: String) : BackgroundImage(_fileName)

    data class DHHeaderBackground(
        private val _fileName: String,
        val extension: ImageUrlExtension
    ) : BackgroundImage(_fileName)

    data class Profile(
        private val _fileName: String,
        val isCustom: Boolean
    ) : BackgroundImage(_fileName)

    /**
     * None passes no name, so it reads the String.empty() default.
     */
    val fileName: String
        get() = _fileName

}
