/*
 * Wraps the images object found under the content's config key.
 */
package com.renretix.challenges.infrastructure.models

import com.google.gson.annotations.SerializedName

data class ConfigurationResult(
    @SerializedName("images")
    val images: ImagesResult
)
