/*
 * Holds wallet balance state for a screen, exposing read-only LiveData backed by private mutable
 * fields. Construction immediately requests the wallet logo feature flag. loadBalance posts
 * Loading, then runs GetWalletBalance in viewModelScope. A result posts Loaded followed by the
 * balance, and a thrown exception posts Error. Every update goes through postValue, so observers
 * receive it later on the main thread, not at the call.
 */
package com.renretix.wallet.delivery.balance

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renretix.fwf.businesslogic.executor.FwfExecutor
import com.renretix.wallet.domain.actions.GetWalletBalance
import com.renretix.wallet.domain.entities.WalletBalance
import com.renretix.wallet.infrastructure.WalletFwfFeatures
import com.renretix.wallet.infrastructure.services.RequestState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class BalanceViewModel(
    private val getWalletBalanceAction: GetWalletBalance,
    private val fwfExecutor: FwfExecutor
): ViewModel() {

    private val _walletBalance = MutableLiveData<WalletBalance>()
    /**
     * Backs widgetRequestState, cycling Loading, then Loaded or Error, on each loadBalance call.
     */
    private val _widgetRenderMode = MutableLiveData<RequestState>()
    private val _walletLogo = MutableLiveData<Boolean>()

    val walletBalance: LiveData<WalletBalance>
    get() = _walletBalance

    val widgetRequestState: LiveData<RequestState>
    get() = _widgetRenderMode

    val walletLogo: LiveData<Boolean>
    get() = _walletLogo

    init {
        fetchFlags()
    }

    private fun fetchFlags() {
        // The callback posts only the flag's enabled state into walletLogo.
        fwfExecutor.getFeature(WalletFwfFeatures.WALLET_LOGO.value, false, false, true) {
            _walletLogo.postValue(it.isEnabled)
        }
    }

    internal fun onBalanceError(throwable: Throwable) {
        _widgetRenderMode.postValue(RequestState.Error)
    }

    private fun onBalanceSuccess(walletBalance: WalletBalance) {
        _widgetRenderMode.postValue(RequestState.Loaded)
        _walletBalance.postValue(walletBalance)
    }

    /**
     * Returns 0.0 before any balance has been delivered or after an error, because it reads the
     * LiveData's current value.
     */
    fun getCurrentBalance(): Double =  walletBalance.value?.availableBalance ?: 0.0

    fun loadBalance () {
        _widgetRenderMode.postValue(RequestState.Loading)

        // Exceptions from the action reach this handler instead of propagating, except
        // cancellations when viewModelScope is cleared.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            onBalanceError(throwable)
        }) {
            val balance = getWalletBalanceAction()
            onBalanceSuccess(balance)
        }
    }
}
