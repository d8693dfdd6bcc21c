/*
 * Loads expirations page by page through GetExpirations, publishes them as LiveData, and
 * classifies a list of expirations into an ExpirationsBalance. loadExpirations requests
 * currentPage, appends the result to the stored list, posts only the new page and advances the
 * page number. loadFirstPageExpirations fetches page 1 and posts it without storing it or moving
 * the counter. Each load posts Loading first, then Loaded, LastPage or Error from the coroutine.
 */
package com.renretix.wallet.delivery.expirations

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.renretix.wallet.domain.actions.GetExpirations
import com.renretix.wallet.domain.entities.Expiration
import com.renretix.wallet.infrastructure.DateManager
import com.renretix.wallet.infrastructure.services.RequestState

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class ExpirationsViewModel(
    private val getExpirations: GetExpirations,
    private val dateManager: DateManager
) : ViewModel() {

    companion object {
        private const val PAGE_SIZE = 10
    }

    /**
     * One-based page number for the next loadExpirations call; it advances only after a successful
     * page, so a failed request retries the same page.
     */
    private var currentPage = 1

    /**
     * Accumulates every page appended by loadExpirations, while liveExpirations carries only the
     * latest page.
     */
    private val expirations = mutableListOf<Expiration>()

    private val _expirationsRequestState = MutableLiveData<RequestState>()
    val expirationsRequestState: LiveData<RequestState> = _expirationsRequestState

    private val _liveExpirations = MutableLiveData<List<Expiration>>()
    val liveExpirations: LiveData<List<Expiration>> = _liveExpirations

    private fun getExpirationsSuccess(newExpirationsPage: List<Expiration>) {

        // A short page marks the end: with PAGE_SIZE 10, a page of 7 posts LastPage, while a full
        // page of 10 posts Loaded, so the following call may return an empty page, which also
        // yields LastPage.
        _expirationsRequestState.postValue(
            if (newExpirationsPage.isEmpty() || newExpirationsPage.size < PAGE_SIZE) {
                RequestState.LastPage
            } else {
                RequestState.Loaded
            }
        )

        expirations.addAll(newExpirationsPage)
        _liveExpirations.postValue(newExpirationsPage)

        currentPage++
    }

    private fun getFirstPageExpirationsSuccess(newExpirationsPage: List<Expiration>) {

        // Always posts Loaded, whatever the page size.
        _expirationsRequestState.postValue(RequestState.Loaded)

        _liveExpirations.postValue(newExpirationsPage)
    }

    private fun getExpirationsError(throwable: Throwable) {
        _expirationsRequestState.postValue(RequestState.Error)
    }

    fun loadExpirations() {
        _expirationsRequestState.postValue(RequestState.Loading)

        // An exception from the GetExpirations call lands here and becomes RequestState.Error; no
        // page is appended and currentPage stays unchanged.
        val defaultCoroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
            getExpirationsError(exception)
        }

        viewModelScope.launch(defaultCoroutineExceptionHandler) {
            getExpirationsSuccess(getExpirations.invoke(currentPage, PAGE_SIZE))
        }
    }

    fun loadFirstPageExpirations() {
        _expirationsRequestState.postValue(RequestState.Loading)

        val defaultCoroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
            getExpirationsError(exception)
        }

        viewModelScope.launch(defaultCoroutineExceptionHandler) {
            getFirstPageExpirationsSuccess(getExpirations.invoke(1, PAGE_SIZE))
        }
    }

    /**
     * Get expirations balance
     */
    fun getExpirationsBalance(expirations: List<Expiration>): ExpirationsBalance {

        // With one expiration the case depends only on isSameWeek; with several, the number that
        // match isSameWeek chooses MANY for none, MANY_BUT_ONE_NEARLY for one and
        // MANY_AND_MANY_NEARLY for two or more.
        return when {
            expirations.size == 1 -> {
                val expiration = expirations[0]
                val futureCase =
                    if (dateManager.isSameWeek(expiration.timestamp)) {
                        ExpirationsBalance.Case.ONE_NEARLY
                    } else {
                        ExpirationsBalance.Case.ONE
                    }
                ExpirationsBalance(futureCase, expiration.amount, expiration.timestamp)
            }
            expirations.size > 1 -> {

                val nextWeekExpirations = mutableListOf<Expiration>()
                for (expiration in expirations) {
                    if (dateManager.isSameWeek(expiration.timestamp)) {
                        nextWeekExpirations.add(expiration)
                    }
                }
                // MANY reports the first element of the whole list, while MANY_BUT_ONE_NEARLY
                // reports the single matching expiration.
                when (nextWeekExpirations.size) {
                    0 -> {
                        ExpirationsBalance(
                            ExpirationsBalance.Case.MANY,
                            expirations[0].amount,
                            expirations[0].timestamp
                        )
                    }
                    1 -> {
                        ExpirationsBalance(
                            ExpirationsBalance.Case.MANY_BUT_ONE_NEARLY,
                            nextWeekExpirations[0].amount,
                            nextWeekExpirations[0].timestamp
                        )
                    }
                    else -> {
                        // Sums only the matching expirations, so amounts 5.0 and 7.5 give 12.5,
                        // but the total is paired with the first timestamp of the whole list.
                        var sumAmounts: Double = 0.0
                        for (expiration in nextWeekExpirations) {
                            sumAmounts += expiration.amount
                        }
                        ExpirationsBalance(
                            ExpirationsBalance.Case.MANY_AND_MANY_NEARLY,
                            sumAmounts,
                            expirations[0].timestamp
                        )
                    }
                }
            }
            else -> {
                // An empty list gives expireDate 0 and leaves the amount to the ExpirationsBalance
                // default.
                ExpirationsBalance(ExpirationsBalance.Case.EMPTY, expireDate = 0)
            }
        }
    }

    /**
     * Returns the backing mutable list itself, so pages appended later by loadExpirations show up
     * in it.
     */
    internal fun getExpirations(): List<Expiration> = expirations
}
