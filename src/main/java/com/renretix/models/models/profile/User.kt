/*
 * Holds a user profile that is both a Room table row and a JSON object read and written by Gson.
 * Helper methods derive a display name, check the SMS notification preference and return a
 * digits-only phone number. Every property is nullable or defaults to false, so an empty JSON
 * object still yields a valid user. Each JSON key matches its property name except receivesSMS,
 * which fills receiveSMS.
 */
package com.renretix.models.models.profile

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.renretix.models.enums.UserState
import com.renretix.models.extensions.empty
import java.util.Date

/**
 * Room turns each constructor property into a column, with id as the primary key even though id is
 * nullable and defaults to null.
 */
@Entity
data class User(
        @PrimaryKey
        @SerializedName("id")
        var id: Long? = null,

        @SerializedName("migrationId")
        val migrationId: Long? = null,

        @SerializedName("registeredDate")
        var registeredDate: String? = null,

        @SerializedName("hash")
        var hash: String? = null,

        @SerializedName("data")
        var data: UserData? = null,

        @SerializedName("email")
        var email: String? = null,

        @SerializedName("name")
        var name: String? = null,

        @SerializedName("companyName")
        var companyName: String? = null,

        @SerializedName("companyNumber")
        var companyNumber: String? = null,

        @SerializedName("lastName")
        var lastName: String? = null,

        @SerializedName("receivesSMS")
        var receiveSMS: Boolean = false,

        @SerializedName("isNew")
        var isNew: Boolean = false,

        @SerializedName("newUserCreated")
        var newUserCreated: Boolean = false,

        @SerializedName("mobile")
        var mobile: String? = null,

        @SerializedName("identityCard")
        var identityCard: String? = null,

        @SerializedName("nickname")
        var nickname: String? = null,

        @SerializedName("avatar")
        var avatar: String? = null,

        @SerializedName("facebookAutoShare")
        var facebookAutoShare: Boolean = false,

        @SerializedName("receivesReviewReminder")
        var receivesReviewReminder: Boolean = false,

        @SerializedName("receivesNewsletter")
        var receivesNewsletter: Boolean = false,

        @SerializedName("receivesPushNewsletter")
        var receivesPushNewsletter: Boolean = false,

        @SerializedName("receivesPushReviewReminder")
        var receivesPushReviewReminder: Boolean = false,

        @SerializedName("receivesPushOrderConfirmation")
        var receivesPushOrderConfirmation: Boolean = false,


        @SerializedName("orderNotificationSMS")
        var orderNotificationSMS: NotificationSmsType? = null,

        @SerializedName("firstOrderDate")
        val firstOrderDate: Date? = null,

        @SerializedName("state")
        val state: UserState? = null,

        @SerializedName("phoneVerified")
        var phoneVerified: Boolean? = false
) {

    // Prefers nickname, then name, then an empty string. For example, nickname null and name "Ana"
    // gives "Ana". An empty nickname "" is not null, so it still wins over a filled-in name.
    fun alias(): String = (nickname ?: name) ?: String.empty()

    // A null preference counts the same as ASK, so a user who never chose a setting is treated as
    // having the default.
    fun hasDefaultSMSConfiguration(): Boolean = orderNotificationSMS == null || orderNotificationSMS == NotificationSmsType.ASK

    // Only ALWAYS and MOBILE count as consent. ASK, null and any other value give false, so this
    // is not the opposite of hasDefaultSMSConfiguration.
    fun userAcceptsSMS(): Boolean = orderNotificationSMS == NotificationSmsType.ALWAYS || orderNotificationSMS == NotificationSmsType.MOBILE


    // Removes every run of non-digit characters, so "+34 600-12" becomes "3460012". A null mobile
    // gives an empty string.
    @Ignore
    fun mobile(): String = mobile?.replace("""\D+""".toRegex(), "") ?: String.empty()

    override fun toString(): String {
        // Prints only some fields. Data, the company fields, nickname, state and most flags are
        // left out, and migrationId appears under the label "migration".
        return "User [id=${id}, migration=${migrationId}, registeredDate=${registeredDate}, hash=${hash}" +
                " , email=$email, name=$name, lastName=$lastName, mobile=$mobile, receiveSMS=$receiveSMS " +
                "identityCard=$identityCard " +
                "avatar=$avatar " +
                "receivesReviewReminder=$receivesReviewReminder " +
                "receivesNewsletter=$receivesNewsletter]"
    }

}
