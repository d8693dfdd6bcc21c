/*
 * Converts a Sendbird User into a UserDomain by copying nickname, id, profile URL and active flag,
 * and translating the connection status value by value.
 */
package com.renretix.chat.data.mapper

import com.renretix.chat.data.model.domain.UserDomain
import com.sendbird.android.User

class UserToUserDomain: Mapper<User, UserDomain> {
    private fun getConnectionStatus(userConnectionStatus: User.ConnectionStatus): UserDomain.ConnectionStatus {
        // This when has no else branch, so it compiles only while it covers every SDK status
        // constant.
        return when (userConnectionStatus) {
            User.ConnectionStatus.NON_AVAILABLE -> UserDomain.ConnectionStatus.NON_AVAILABLE
            User.ConnectionStatus.ONLINE -> UserDomain.ConnectionStatus.ONLINE
            User.ConnectionStatus.OFFLINE -> UserDomain.ConnectionStatus.OFFLINE
        }
    }

    override fun map(user: User, args: List<Any?>?): UserDomain {
        return UserDomain(
            name = user.nickname,
            id = user.userId,
            profile = user.profileUrl,
            isActive = user.isActive,
            connectionStatus = getConnectionStatus(user.connectionStatus),
        )
    }
}
