package com.renretix.servicecore.internal.providers.impl

/**
 * File extension joined to an image's file name before the query.
 */
enum class ImageUrlExtension(val suffix: String) {
    JPG(".jpg")
}
