/*
 * Describes a chat user that can be passed between Android components as a Parcelable, with
 * identity resting on id alone.
 */
package com.renretix.chat.data.model.domain

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserDomain(var name: String, var id: String, var profile: String? = null, var isActive: Boolean?= null, var connectionStatus: ConnectionStatus? = null):Parcelable{
    /**
     * Two users are equal whenever their ids match, even if name, profile or status differ.
     */
    override fun equals(other: Any?): Boolean {
        return other is UserDomain && id == other.id
    }

    override fun hashCode(): Int = id.hashCode()

    enum class ConnectionStatus{
        NON_AVAILABLE,
        ONLINE,
        OFFLINE
    }
}
