/*
 * Supplies the image host addresses: the configured host, that host with "/image/" replaced by
 * "/image-nocache/" wherever it appears, and one fixed host.
 */
package com.renretix.commons.confgproviders

import com.renretix.commons.BuildConfig

/**
 * The hosts of the app's images.
 */
class BaseUrlProvider {

    fun dhImages(): String = BuildConfig.DH_IMAGES

    fun dhImagesNoCache(): String = BuildConfig.DH_IMAGES.replace(DH_IMAGE_FOLDER, DH_NOCACHE_FOLDER)

    fun s3Images(): String = S3_IMAGES

    private companion object {
        const val DH_IMAGE_FOLDER = "/image/"
        const val DH_NOCACHE_FOLDER = "/image-nocache/"
        const val S3_IMAGES = "https://images.example/"
    }
}
