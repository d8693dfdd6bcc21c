/*
 * Defines the SMS notification modes, each serialized by Gson under its own name. Companion
 * lookups map constants to list positions and strings back to constants, falling back to NEVER.
 */
package com.renretix.models.models.profile

import com.google.gson.annotations.SerializedName

enum class NotificationSmsType {

    @SerializedName("ASK")
    ASK,

    @SerializedName("WEB")
    WEB,

    @SerializedName("MOBILE")
    MOBILE,

    @SerializedName("ALWAYS")
    ALWAYS,

    @SerializedName("NEVER")
    NEVER;

    companion object {

        @JvmStatic
        fun getEnumPosition(type: NotificationSmsType): Int {
            // Returns the declaration index by linear scan, so WEB gives 1 and NEVER gives 4.
            for (position in values().indices) {
                if (values()[position] == type)
                    return position
            }
            return -1
        }

        fun getEnum(item: String): NotificationSmsType {
            // Matching is exact and case-sensitive on the constant name, so "web" or an unknown
            // string yields NEVER.
            for (type in values()) {
                if (type.name == item)
                    return type
            }
            return NEVER
        }

        fun getEnum(type: NotificationSmsType): NotificationSmsType {
            for (notificationSmsType in values()) {
                if (notificationSmsType.name == type.name)
                    return notificationSmsType
            }
            return NEVER
        }
    }
}
