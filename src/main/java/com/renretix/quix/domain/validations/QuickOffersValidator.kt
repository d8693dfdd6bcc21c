/*
 * Answers two gating checks, each from its injected repository: whether the last opened screen
 * matches a whitelist entry, and whether the session recorded a blocking event.
 */
package com.renretix.quix.domain.validations

import com.renretix.quix.domain.entities.WhitelistedView
import com.renretix.quix.domain.services.NavigationRepository
import com.renretix.quix.domain.services.SessionRepository
import java.util.Locale

class QuickOffersValidator(
    private val navigationRepository: NavigationRepository,
    private val sessionRepository: SessionRepository
) {
    /**
     * False when no screen was opened or the whitelist is null; a match needs both detail and
     * screenName equal, ignoring case.
     */
    fun isLastOpenScreenWhiteListed(whiteListScreen: List<WhitelistedView>?) = navigationRepository.last()?.let {
        whiteListScreen?.any { whiteListedView ->
            whiteListedView.detail.lowerCase() == it.detail.lowerCase() && whiteListedView.screenName.lowerCase() == it.screenName.lowerCase()
        }
    } ?: false

    fun userExecutedABlockingEvent() = sessionRepository.aBlockingEventHasOccurred()

    /**
     * Uses the root locale so case folding is the same on every device.
     */
    private fun String.lowerCase() = this.toLowerCase(Locale.ROOT)
}
