/*
 * Binds seven challenge use-case interfaces to their implementations in Koin, each as a factory,
 * so every injection builds a fresh instance. Each implementation receives one dependency through
 * get(), which is resolved from the parameter's type using definitions elsewhere in the same Koin
 * graph. Because the object is a (Module) -> Unit, a caller applies it by invoking it with the
 * target Module.
 */
package com.renretix.challenges.delivery.di

import com.renretix.challenges.domain.actions.GetActiveChallenge
import com.renretix.challenges.domain.actions.GetActiveChallengeImpl
import com.renretix.challenges.domain.actions.GetActiveEntry
import com.renretix.challenges.domain.actions.GetActiveEntryImpl
import com.renretix.challenges.domain.actions.GetChallengeInfo
import com.renretix.challenges.domain.actions.GetChallengeInfoImpl
import com.renretix.challenges.domain.actions.GetChallenges
import com.renretix.challenges.domain.actions.GetChallengesImpl
import com.renretix.challenges.domain.actions.GetEligibleInfo
import com.renretix.challenges.domain.actions.GetEligibleInfoImpl
import com.renretix.challenges.domain.actions.GetPlayMessageInfo
import com.renretix.challenges.domain.actions.GetPlayMessageInfoImpl
import com.renretix.challenges.domain.actions.PlayGame
import com.renretix.challenges.domain.actions.PlayGameImpl
import org.koin.core.module.Module

internal object ChallengesActionModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Each get() runs only when its definition is resolved, not when it is registered, so the
        // order of these lines has no effect.
        module.factory<GetChallenges> { GetChallengesImpl(get()) }
        module.factory<GetActiveChallenge> { GetActiveChallengeImpl(get()) }
        module.factory<PlayGame> { PlayGameImpl(get()) }
        module.factory<GetPlayMessageInfo> { GetPlayMessageInfoImpl(get()) }
        module.factory<GetActiveEntry> { GetActiveEntryImpl(get()) }
        module.factory<GetChallengeInfo> { GetChallengeInfoImpl(get()) }
        module.factory<GetEligibleInfo> { GetEligibleInfoImpl(get()) }
    }
}
