/*
 * Loads wallet movements page by page through GetWalletMovements in viewModelScope, publishing
 * each fetched page and the request state through LiveData. Construction starts a feature-flag
 * fetch that stores three flags in plain vars and then posts true to fwf. The onboarding mediator
 * combines fwf with the balance and logo sources. loadFirstPageMovements shows page one without
 * touching page or movements. Only loadMovements advances page and accumulates results.
 */
package com.renretix.wallet.delivery.movements

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renretix.fwf.businesslogic.executor.FwfExecutor
import com.renretix.wallet.domain.actions.GetWalletMovements
import com.renretix.wallet.domain.entities.Movement
import com.renretix.wallet.domain.entities.WalletBalance
import com.renretix.wallet.infrastructure.WalletFwfFeatures
import com.renretix.wallet.infrastructure.services.RequestState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

internal class MovementsViewModel(
    private val getWalletMovements: GetWalletMovements,
    private val fwfExecutor: FwfExecutor
) : ViewModel() {

    val onBoardingMediator = MediatorLiveData<Boolean>()
    private val _fwf = MutableLiveData<Boolean>()
    var fwfTopUp = false

    fun setUpOnBoardingMediator(walletBalance: LiveData<WalletBalance>, walletLogo: LiveData<Boolean>) {
        // The counter tallies emissions from any source rather than distinct sources, so balance
        // emitting twice and logo once already reaches 3.
        var observedCount = 0
        // Emits only once all three sources have reported a value
        val observer = Observer<Any?> { _ ->
            observedCount++
            if (observedCount >= 3) {
                // Elvis binds tighter than ||, so a null balance with fwfTopUp true yields true,
                // and fwfTopUp is read at emission time rather than observed.
                onBoardingMediator.value = walletBalance.value?.hasBalance() ?: false || fwfTopUp
            }
        }
        // Call this once: a second call adds a new observer for the same sources, which
        // MediatorLiveData rejects with an exception.
        onBoardingMediator.addSource(fwf, observer)
        onBoardingMediator.addSource(walletBalance, observer)
        onBoardingMediator.addSource(walletLogo, observer)
    }

    // Flags for FWF
    var fwfCashCollection = false
    var fwfForceUpdate = false

    val fwf: LiveData<Boolean> = _fwf

    init {
        fetchFwf()
    }

    private fun fetchFwf() {
        fwfExecutor.getFeatures {
            get(WalletFwfFeatures.WALLET_CASH_COLLECTION.value, false, false, true) {
                fwfCashCollection = it.isEnabled
            }
            get(WalletFwfFeatures.WALLET_TOP_UPS.value, false, false, true) {
                fwfTopUp = it.isEnabled
            }
            get(WalletFwfFeatures.WALLET_TOPUP_FORCE_UPDATE.value, false, false, true) {
                fwfForceUpdate = it.isEnabled
            }
            // The flags are plain vars, so observers wait for this post before reading them;
            // postValue is usable from any thread.
            after { _fwf.postValue(true) }
        }
    }

    /**
     * The first page is always marked Loaded, even when it holds fewer than PAGE_SIZE items.
     */
    private fun onFirstPageMovementsSuccess(newMovements: List<Movement>) {
        _movementsRequestState.postValue(RequestState.Loaded)
        _liveMovements.postValue(newMovements)
    }

    private fun onMovementsError(throwable: Throwable) {
        _movementsRequestState.postValue(RequestState.Error)
    }

    private fun onMovementsSuccess(newMovements: List<Movement>) {
        // With PAGE_SIZE 10, a page of 10 stays Loaded while a page of 7 or 0 becomes LastPage.
        if (newMovements.isNotEmpty() && newMovements.size >= PAGE_SIZE) {
            _movementsRequestState.postValue(RequestState.Loaded)
        } else {
            _movementsRequestState.postValue(RequestState.LastPage)
        }
        movements.addAll(newMovements)
        // liveMovements carries only the new page, while movements keeps every page loaded so far.
        _liveMovements.postValue(newMovements)
        // page advances only on success, so a failed request leaves page unchanged and the next
        // call asks for that page again.
        page++
    }

    fun loadFirstPageMovements() {
        _movementsRequestState.postValue(RequestState.Loading)
        // Any exception from the use case lands here and switches the state from Loading to Error.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable -> onMovementsError(throwable) }
        viewModelScope.launch(exceptionHandler) {
            val newMovements = getWalletMovements.invoke(1, PAGE_SIZE)
            onFirstPageMovementsSuccess(newMovements)
        }
    }

    fun loadMovements() {
        _movementsRequestState.postValue(RequestState.Loading)
        val exceptionHandler = CoroutineExceptionHandler { _, throwable -> onMovementsError(throwable) }
        viewModelScope.launch(exceptionHandler) {
            val newMovements = getWalletMovements.invoke(page, PAGE_SIZE)
            onMovementsSuccess(newMovements)
        }
    }

    private val _movementsRequestState = MutableLiveData<RequestState>()
    private val _liveMovements = MutableLiveData<List<Movement>>()
    val movementsRequestState: LiveData<RequestState> = _movementsRequestState
    val liveMovements: LiveData<List<Movement>> = _liveMovements
    private var page: Int = 1

    /**
     * Filled only by onMovementsSuccess, never by the first-page load.
     */
    internal val movements: MutableList<Movement> = ArrayList()

    companion object {
        // Used both as the requested page size and as the threshold that separates Loaded from
        // LastPage.
        private const val PAGE_SIZE = 10
    }
}
