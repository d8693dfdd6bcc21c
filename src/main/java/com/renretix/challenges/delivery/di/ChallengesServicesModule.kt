/*
 * Wires the challenges data layer for Koin: the API client, services, repositories, two caches and
 * a tracker, each bound from its interface to its implementation. Services and repositories are
 * factories, so they are rebuilt on every injection and pull their collaborators through get() by
 * parameter type. The two caches are singles, so every consumer that injects a cache type shares
 * one instance for the life of the Koin container.
 */
package com.renretix.challenges.delivery.di

import com.renretix.challenges.domain.services.ActiveEntryServices
import com.renretix.challenges.domain.services.ChallengesServices
import com.renretix.challenges.domain.services.EligibleServices
import com.renretix.challenges.domain.services.InformationServices
import com.renretix.challenges.domain.services.PlayGameRepository
import com.renretix.challenges.domain.services.TermsRepository
import com.renretix.challenges.infrastructure.cache.ChallengeTermsCache
import com.renretix.challenges.infrastructure.cache.ChallengeTermsCacheImpl
import com.renretix.challenges.infrastructure.cache.PlayInfoCache
import com.renretix.challenges.infrastructure.cache.PlayInfoCacheImpl
import com.renretix.challenges.infrastructure.repositories.PlayGameRepositoryImpl
import com.renretix.challenges.infrastructure.repositories.TermsRepositoryImpl
import com.renretix.challenges.infrastructure.services.ActiveEntryServicesImpl
import com.renretix.challenges.infrastructure.services.ChallengeApiClient
import com.renretix.challenges.infrastructure.services.ChallengeApiClientImpl
import com.renretix.challenges.infrastructure.services.ChallengesServicesImpl
import com.renretix.challenges.infrastructure.services.EligibleServicesImpl
import com.renretix.challenges.infrastructure.services.InformationServicesImpl
import com.renretix.challenges.infrastructure.trackings.ChallengesTracker
import com.renretix.challenges.infrastructure.trackings.ChallengesTrackerImpl
import org.koin.core.module.Module

internal object ChallengesServicesModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.factory<ChallengesServices> { ChallengesServicesImpl(get()) }
        // Both get() calls run only when a PlayGameRepository is requested. If either parameter
        // type has no binding, that lookup throws, not startup.
        module.factory<PlayGameRepository> { PlayGameRepositoryImpl(get(), get()) }
        // With single, the first resolution creates the instance, and later requests for
        // PlayInfoCache return that same object.
        module.single<PlayInfoCache> { PlayInfoCacheImpl() }
        module.factory<ActiveEntryServices> { ActiveEntryServicesImpl(get()) }
        module.factory<InformationServices> { InformationServicesImpl(get(), get()) }
        module.single<ChallengeTermsCache> { ChallengeTermsCacheImpl() }
        module.factory<TermsRepository> { TermsRepositoryImpl(get()) }
        module.factory<ChallengesTracker> { ChallengesTrackerImpl() }
        module.factory<EligibleServices> { EligibleServicesImpl(get()) }
        // The three dependencies are resolved each time a ChallengeApiClient is injected, since
        // this is a factory and not a single.
        module.factory<ChallengeApiClient> { ChallengeApiClientImpl(get(), get(), get()) }
    }
}
