/*
 * Models a review for Gson: an id, its prompts and start entries, and a template id and revision.
 */
package com.renretix.review.businesslogic.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renretix.models.extensions.empty

/**
 * The template id and revision are private, so outside code cannot read them, but Gson still maps
 * them and equals and toString still include them.
 */
data class Review(
    @Expose
    @SerializedName("id")
    var id: String = String.empty(),
    @Expose
    @SerializedName("templateId")
    private val templateId: String = String.empty(),
    @Expose
    @SerializedName("revision")
    private val revision: String = String.empty(),
    @Expose
    @SerializedName("prompts")
    var prompts: List<Prompt> = ArrayList(),
    @Expose
    @SerializedName("start")
    var start: List<Start> = ArrayList(),
)
