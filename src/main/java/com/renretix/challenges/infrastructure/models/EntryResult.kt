/*
 * Holds an entry's content, image and title strings, read from JSON.
 */
package com.renretix.challenges.infrastructure.models

import com.google.gson.annotations.SerializedName
import com.renretix.models.extensions.empty

/**
 * Every parameter has a default, so Kotlin gives the class a no-argument constructor and JSON keys
 * that are absent stay String.empty().
 */
data class EntryResult(
    @SerializedName("content")
    val content: String = String.empty(),
    @SerializedName("image")
    val image: String = String.empty(),
    @SerializedName("title")
    val title: String = String.empty()
)
