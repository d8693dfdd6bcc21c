/*
 * Supplies challenge navigation and deep link handlers as Koin factories that need no
 * dependencies. ChallengesNavigation is exposed only as ChallengesFlow, so anything that injects
 * it depends on that interface.
 */
package com.renretix.challenges.delivery.di

import com.renretix.challenges.delivery.deeplinks.ChallengesHomeDeepLinkHandler
import com.renretix.challenges.delivery.deeplinks.ChallengesInformationDeepLinkHandler
import com.renretix.challenges.infrastructure.ChallengesNavigation
import com.renretix.commons.flows.challenges.ChallengesFlow
import org.koin.core.module.Module

internal object ChallengesNavigationModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.factory<ChallengesFlow> { ChallengesNavigation() }
        module.factory<ChallengesHomeDeepLinkHandler> { ChallengesHomeDeepLinkHandler() }
        module.factory<ChallengesInformationDeepLinkHandler> { ChallengesInformationDeepLinkHandler() }
    }
}
