/*
 * Registers the challenge screens' view models with Koin, along with a UI mapper, a tooltip helper
 * and a participation status holder. Koin creates view models through viewModel, per owner. Their
 * constructor arguments come from get() lookups by parameter type, including use cases bound in
 * other modules.
 */
package com.renretix.challenges.delivery.di

import com.renretix.challenges.delivery.access.AccessViewModel
import com.renretix.challenges.delivery.info.InformationViewModel
import com.renretix.challenges.delivery.info.TooltipManager
import com.renretix.challenges.delivery.info.TooltipManagerImpl
import com.renretix.challenges.delivery.model.MapperChallengeToChallengeUI
import com.renretix.challenges.delivery.participation.ParticipationViewModel
import com.renretix.challenges.delivery.playresult.PlayResultViewModel
import com.renretix.challenges.delivery.status.ParticipationStatus
import com.renretix.challenges.delivery.status.ParticipationStatusImpl
import com.renretix.challenges.delivery.terms.TermsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

internal object ChallengesDeliveryModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Each of the five get() calls is typed by the constructor parameter it fills, so Koin
        // picks the binding by type and not by position.
        module.viewModel {
            ParticipationViewModel(
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }
        module.viewModel { PlayResultViewModel(get()) }
        module.factory<MapperChallengeToChallengeUI> { MapperChallengeToChallengeUI() }
        module.viewModel { AccessViewModel(get(), get(), get()) }
        module.viewModel { InformationViewModel(get()) }
        module.viewModel { TermsViewModel(get()) }
        // As a single, one shared ParticipationStatusImpl serves the whole Koin container, so
        // every consumer sees the same object.
        module.single<ParticipationStatus> { ParticipationStatusImpl() }
        module.factory<TooltipManager> { TooltipManagerImpl() }
    }
}
