/*
 * Exposes the challenge widgets through shared interfaces. ChallengesView is a single, created
 * once and reused, while ChallengesInformation is a factory rebuilt with five type-resolved
 * dependencies on every injection.
 */
package com.renretix.challenges.delivery.di

import com.renretix.challenges.delivery.access.ChallengesViewImpl
import com.renretix.challenges.delivery.info.ChallengesInformationImpl
import com.renretix.commons.flows.challenges.ChallengesInformation
import com.renretix.commons.flows.challenges.ChallengesView
import org.koin.core.module.Module

internal object ChallengesWidgetModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single<ChallengesView> { ChallengesViewImpl(get()) }
        module.factory<ChallengesInformation> { ChallengesInformationImpl(get(), get(), get(), get(), get()) }
    }
}
