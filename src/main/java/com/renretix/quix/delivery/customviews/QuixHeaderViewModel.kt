/*
 * Builds the header title configuration from stored user data and the location currency, then
 * publishes it as a ResolveHeader through LiveData. The load runs in viewModelScope, so it is
 * cancelled when the model is cleared. The voucher variant is chosen only when a campaign is
 * passed in.
 */
package com.renretix.quix.delivery.customviews

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.session.interfaces.UserDataRepository
import com.renretix.quix.domain.entities.VoucherCampaign
import kotlinx.coroutines.launch

internal class QuixHeaderViewModel(
    private val userDataRepository: UserDataRepository,
    private val locationDataRepository: LocationDataRepository
) : ViewModel() {

    /**
     * Suspends for user data; voucherAmount keeps its 0.0 default here, and only the voucher
     * branch of the loader sets it.
     */
    private suspend fun loadHeadTitleConfig(): HeadTitleConfig {
        val userData = userDataRepository.getUserData()
        val userName = userData.userName
        val currency = locationDataRepository.currency
        return HeadTitleConfig(userName, currency)
    }

    private val _titleConfiguration = MutableLiveData<ResolveHeader>()
    val titleConfiguration: LiveData<ResolveHeader>
        get() = _titleConfiguration

    fun loadTitleConfiguration(voucher: VoucherCampaign?) {
        viewModelScope.launch {
            val config = loadHeadTitleConfig()
            if (voucher != null) {
                config.voucherAmount = voucher.amount
                // postValue may be called from any thread; observers receive the value on the main
                // thread.
                _titleConfiguration.postValue(ResolveHeader.TitleWithVoucher(config))
            } else {
                _titleConfiguration.postValue(ResolveHeader.TitleWithoutVoucher(config))
            }
        }
    }

    /**
     * Sealed, so the view's when covers both cases without an else branch.
     */
    sealed class ResolveHeader {
        class TitleWithoutVoucher(val headTitleConfig: HeadTitleConfig) : ResolveHeader()
        class TitleWithVoucher(val headTitleConfig: HeadTitleConfig) : ResolveHeader()
    }
}
