/*
 * Koin module for donations. It wires the repository, the service retrievers and use cases,
 * tracking, the views entry point and the three donation view models.
 */
package com.renretix.donation.di.koin

import com.renretix.commons.flows.donations.DonationViews
import com.renretix.donation.businesslogic.repositories.DonationRepository
import com.renretix.donation.businesslogic.repositories.DonationRepositoryImpl
import com.renretix.donation.businesslogic.tracking.DonationsTracking
import com.renretix.donation.businesslogic.viewmodels.DonationActionViewModel
import com.renretix.donation.businesslogic.viewmodels.DonationConfirmationViewModel
import com.renretix.donation.businesslogic.viewmodels.MakeDonationViewModel
import com.renretix.donation.businesslogic.viewmodels.SharedDonationsViewModel
import com.renretix.donation.commons.DonationViewsImpl
import com.renretix.donation.services.apiclient.DonationsRetrievers
import com.renretix.donation.services.repositories.GetCampaigns
import com.renretix.donation.services.repositories.GetDonationInfo
import com.renretix.donation.services.repositories.SendDonation
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The repository, the shared donation events and the confirmation view model are singles: the
 * checkout row, the donation screen and the checkout presenter must see the same state.
 */
val donationsModule: Module = module {
    single<DonationRepository> { DonationRepositoryImpl(get()) }
    // Factories give a new instance on each get; the only singles here are the repository,
    // SharedDonationsViewModel and the confirmation view model.
    factory { DonationsRetrievers(get()) }
    factory { GetCampaigns(get()) }
    factory { GetDonationInfo(get()) }
    factory { SendDonation(get()) }
    factory { DonationsTracking(get()) }
    single { SharedDonationsViewModel() }
    factory<DonationViews> { DonationViewsImpl() }
    // Seven gets resolved in constructor order; the location, checkout and payment repositories
    // must be declared in another module, since none is declared here.
    factory { DonationActionViewModel(get(), get(), get(), get(), get(), get(), get()) }
    single { DonationConfirmationViewModel(get(), get(), get()) }
    // Created through Koin's viewModel DSL for the requesting owner, unlike the single
    // confirmation view model.
    viewModel { MakeDonationViewModel(get(), get(), get(), get(), get()) }
}
