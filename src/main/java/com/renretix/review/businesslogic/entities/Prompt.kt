/*
 * Models one review prompt for Gson, mapping each property to the JSON key named in its
 * SerializedName annotation.
 */
package com.renretix.review.businesslogic.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renretix.models.extensions.empty

/**
 * All parameters have defaults, so Kotlin also generates a no-argument constructor for a prompt.
 */
data class Prompt(
    @Expose
    @SerializedName("dataType")
    var dataType: String = String.empty(),
    @Expose
    @SerializedName("id")
    var id: String = String.empty(),
    @Expose
    @SerializedName("subject")
    var subject: String = String.empty(),
    @Expose
    @SerializedName("text")
    var text: String = String.empty(),
    @Expose
    @SerializedName("choices")
    var choices: List<Choice> = ArrayList()
)
