package com.renretix.review.businesslogic.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renretix.models.extensions.empty

/** One answer of a survey prompt; next names the prompts that follow it. */
data class Choice(
    @Expose
    @SerializedName("id")
    var id: String = String.empty(),
    @Expose
    @SerializedName("value")
    var value: String = String.empty(),
    @Expose
    @SerializedName("text")
    var text: String = String.empty(),
    @Expose
    @SerializedName("next")
    var next: Next? = null
) {
    data class Next(
        @Expose
        @SerializedName("prompts")
        var prompts: List<Start> = ArrayList()
    )
}
