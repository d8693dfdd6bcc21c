/*
 * Immutable value pairing a first-time-in-chat flag with a WrapperInfo.
 */
package com.renretix.orderstatus.view.uimodels

import com.renretix.chat.data.model.domain.WrapperInfo

data class Chat(
    val isFirstTimeInChat: Boolean,
    val wrapperInfo: WrapperInfo,
)
