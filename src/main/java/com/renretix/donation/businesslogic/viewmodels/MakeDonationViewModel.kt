package com.renretix.donation.businesslogic.viewmodels

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.renretix.baseui.deprecated.navigation.NavigationEvent
import com.renretix.baseui.viewmodel.BaseViewModel
import com.renretix.commons.util.functions.launchTaskViewModel
import com.renretix.donation.businesslogic.repositories.DonationRepository
import com.renretix.donation.businesslogic.tracking.DonationsTracking
import com.renretix.donation.entities.DonationCampaign
import com.renretix.donation.entities.DonationOption
import com.renretix.donation.services.repositories.GetCampaigns
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.donation.view.adapter.DonationsAmountUiModel
import com.renretix.models.extensions.empty

private const val FIRST_POSITION: Int = 0
private const val UNSELECTED_POSITION: Int = -1
private const val SCREEN_TYPE: String = "checkout"
private const val DONATION_SCREEN: String = "donationOverviewScreen"


/**
 * A null amount or description falls back to an empty string, and the whole option is carried
 * along in data.
 */
fun List<DonationOption>.asUiModel(): List<DonationsAmountUiModel<DonationOption>> = this.map {
    DonationsAmountUiModel(
        amount = it.stringAmount ?: String.empty(),
        description = it.description ?: String.empty(),
        data = it
    )
}

/**
 * The donation screen: loads the selected provider's campaign and its amounts, keeps the amount the
 * user picks, and stores it in the repository only when the donation is added.
 */
class MakeDonationViewModel(
    private val getCampaigns: GetCampaigns,
    private val donationRepository: DonationRepository,
    private val sharedDonationsViewModel: SharedDonationsViewModel,
    private val donationsTracking: DonationsTracking,
    private val locationDataRepository: LocationDataRepository
) : BaseViewModel() {

    val donationCampaigns = MutableLiveData<DonationCampaign>()
    val items = MutableLiveData<DonationsAmountVo>()
    val donationOption = MutableLiveData<DonationOption?>()

    fun fetchDonationCampaigns() {
        showLoader()
        donationsTracking.sendScreenOpened(DONATION_SCREEN, SCREEN_TYPE)
        launchTaskViewModel(exceptionHandler = { loadingVisibility.postValue(View.GONE) }) {
            getCampaigns(
                donationRepository.donationProviderSelected?.provider ?: String.empty(),
                locationDataRepository.countryId.toString()
            )?.let { campaign ->
                donationRepository.setDonationCampaignId(campaign.campaignId)
                donationCampaigns.postValue(campaign)
                val options = campaign.donationOptions ?: listOf()
                val selected = options.indexOfFirst { it == donationRepository.donationSelected }
                items.postValue(
                    DonationsAmountVo(
                        if (selected < FIRST_POSITION) UNSELECTED_POSITION else selected,
                        options.asUiModel()
                    )
                )
                donationOption.postValue(donationRepository.donationSelected)
            }
            loadingVisibility.postValue(View.GONE)
        }
    }

    fun setOption(option: DonationOption) {
        donationOption.value = option
    }

    fun resetOption() {
        donationOption.value = null
    }

    /**
     * Stores the picked amount (none clears the donation), tracks the change and closes the screen.
     */
    fun sendDonation() {
        val option = donationOption.value
        donationsTracking.setActionForTrackingModifiedEvent(
            hasPreviousSelected = donationRepository.donationSelected == null,
            isClear = option == null
        )
        donationRepository.donationSelected = option
        sharedDonationsViewModel.donationModified()
        navigation.value = NavigationEvent<Any>(CLOSE_SCREEN)
    }

    /**
     * Leaving the screen drops an amount that was picked but not added.
     */
    fun sendResetDonation() {
        donationOption.value = donationRepository.donationSelected
    }

    private companion object {
        const val CLOSE_SCREEN = 0
    }
}
