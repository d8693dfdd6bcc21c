/*
 * Connects a known user with an empty message and a false flag, then sets the nickname to the
 * user's domain name.
 */
package com.renretix.chat.view.chat.viewmodel

import com.renretix.chat.data.model.domain.UserInfo
import com.renretix.models.extensions.empty

internal class ConnectByUserInfoLambda(
    private val safeUserInfo: UserInfo,
    private val viewModel: UserChatViewModelImpl,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        viewModel.connectUser(safeUserInfo, String.empty(), false)
        viewModel.updateUserNickName(safeUserInfo.userDomain.name)
    }
}
