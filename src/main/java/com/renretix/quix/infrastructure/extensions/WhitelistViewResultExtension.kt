/*
 * Maps a whitelisted view response field by field into the domain entity.
 */
package com.renretix.quix.infrastructure.extensions

import com.renretix.quix.domain.entities.WhitelistedView
import com.renretix.quix.infrastructure.models.WhitelistedViewResult

internal fun WhitelistedViewResult.toWhitelistView() = WhitelistedView(
    screenName = screenName,
    screenType = screenType,
    detail = detail
)
