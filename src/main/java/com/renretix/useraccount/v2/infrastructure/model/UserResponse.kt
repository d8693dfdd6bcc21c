/*
 * Holds a user account record as Gson reads or writes it, with each property bound to a fixed JSON
 * key by @SerializedName, so Kotlin names can change without changing the wire format.
 */
package com.renretix.useraccount.v2.infrastructure.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "mobile" maps to mobilePhone; only lastName, avatar, mobilePhone and
 * isNewUserCreated are declared nullable.
 */
data class UserResponse(@SerializedName("name") var name: String,
                        @SerializedName("lastName") var lastName: String?,
                        @SerializedName("hash") var hash: String,
                        @SerializedName("id") var id: Long,
                        @SerializedName("isNew") var isNew: Boolean,
                        @SerializedName("email") var email: String,
                        @SerializedName("avatar") var avatar: String?,
                        @SerializedName("mobile") var mobilePhone: String?,
                        @SerializedName("phoneVerified") var isPhoneVerified: Boolean,
                        @SerializedName("orderNotificationSMS") var orderNotificationSMS: String,
                        @SerializedName("newUserCreated") var isNewUserCreated: Boolean?)
