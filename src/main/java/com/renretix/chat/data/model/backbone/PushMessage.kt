/*
 * Gson fills these fields by reflection, so a key missing from the JSON leaves its field null even
 * where the Kotlin type is non-null.
 */
package com.renretix.chat.data.model.backbone

import com.sendbird.android.shadow.com.google.gson.annotations.SerializedName

/** The "sendbird" payload of a chat push, parsed with the Gson shaded inside Sendbird. */
data class PushMessage(
    @SerializedName("channel") val channel: Channel,
    @SerializedName("app_id") val appId: String,
    @SerializedName("sender") val sender: Sender?,
    @SerializedName("recipient") val recipient: Recipient?,
    @SerializedName("push_alert") val pushAlert: String,
    @SerializedName("message") val message: String
) {
    /**
     * Every field is nullable, so a sender that has only some of its keys still parses.
     */
    data class Sender(
        @SerializedName("id") val id: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("profile_url") val profileUrl: String?
    )

    data class Recipient(
        @SerializedName("id") val id: String?,
        @SerializedName("name") val name: String?
    )
}
