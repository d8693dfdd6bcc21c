/*
 * Loads a shop's campaigns through the repository, converts them into UI models and gives them to
 * the adapter. It also reserves a campaign on request. The models are kept in campaignUiModels,
 * which blockCards and open change in place. A load must succeed before reserve, blockCards or
 * open are called, because reading that lateinit list earlier throws. A reservation blocks every
 * card and posts NAVIGATION_RESERVE at once, then posts NAVIGATION_RESERVE_SUCCESS with the
 * outcome.
 */
package com.renretix.ncr.oferton.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData

import com.renretix.baseui.deprecated.navigation.NavigationEvent
import com.renretix.baseui.viewmodel.BaseViewModel
import com.renretix.models.models.oferton.OfertonReserveRequest
import com.renretix.models.models.shopping.CurrentState
import com.renretix.models.results.OfertonReservedResult
import com.renretix.models.results.OfertonResult
import com.renretix.ncr.oferton.adapter.OfertonAdapter
import com.renretix.ncr.oferton.converter.OfertonConverter
import com.renretix.ncr.oferton.tracking.OfertonGTMHandler
import com.renretix.ncr.oferton.uimodels.OfertonUIModel
import com.renretix.servicecore.repositories.OfertonRepository

import org.koin.core.inject

import javax.inject.Inject

class OfertonViewModel : BaseViewModel() {

    /**
     * Codes passed as the first argument of NavigationEvent; they tell the reserve request apart
     * from its result.
     */
    companion object {
        const val NAVIGATION_RESERVE = 1
        const val NAVIGATION_RESERVE_SUCCESS = 2
    }

    @Inject
    lateinit var currentState: CurrentState
    @Inject
    lateinit var tracking: OfertonGTMHandler

    private val repository: OfertonRepository by inject()

    @Inject
    lateinit var converter: OfertonConverter

    @Inject
    lateinit var adapter: OfertonAdapter

    var ofertonData: MutableLiveData<OfertonResult> = MutableLiveData()
    var ofertonReservedData: MutableLiveData<OfertonReservedResult> = MutableLiveData()
    /**
     * Holds the models last given to the adapter and is assigned only in loadResult.
     */
    lateinit var campaignUiModels: List<OfertonUIModel>

    private fun loadError(throwable: Throwable) {
        Log.e("OfertonViewModel", "Campaign load failed", throwable)
    }

    private fun loadResult(ofertonResult: OfertonResult) {
        ofertonData.value = ofertonResult
        val models = converter.convertToCampaigns(ofertonResult.campaigns)
        campaignUiModels = models
        adapter.updateList(models, this)
    }

    private fun reserveResult(ofertonReservedResult: OfertonReservedResult) {
        ofertonReservedData.value = ofertonReservedResult
        navigation.value = NavigationEvent(NAVIGATION_RESERVE_SUCCESS, ofertonReservedResult.reserved)
    }

    private fun reservedError(throwable: Throwable) {
        Log.e("OfertonViewModel", "Campaign reserve failed", throwable)
        blockCards(false)
        // A failure is reported as a result event carrying false, the same shape as a refused
        // reservation.
        navigation.value = NavigationEvent(NAVIGATION_RESERVE_SUCCESS, false)
    }

    fun isEnableOfertonFlow(): Boolean {
        return currentState.fwfOfertonFlow
    }

    fun blockCards(block: Boolean) {
        campaignUiModels.forEach { it.blocked = block }
    }

    fun load(shopId: Long) {
        repository.getCampangs(shopId,
                { result ->
                    loadResult(result)
                    tracking.sendEventOfertonLoaded(shopId, result.campaigns)
                },
                { error, cError, _ ->

                    loadError(error)
                    // Only the second error argument goes to the base class; the first is only
                    // logged.
                    serviceDidFail(cError)
                })
    }

    fun reserve(shopId: Long, id: String, talonId: String, discount: String) {
        blockCards(true)
        repository.reserveCampaign(OfertonReserveRequest(id),
                { reserved ->
                    reserveResult(reserved)
                    if (reserved.reserved) {
                        tracking.sendEventOfertonAdded(shopId, talonId, discount)
                    } else {
                        // A refused reservation unblocks the cards, while a successful one leaves
                        // them blocked.
                        blockCards(false)
                    }
                },
                { error, _, _ ->
                    reservedError(error)
                })
        // This runs right after the request is issued, so NAVIGATION_RESERVE comes before the
        // result event unless the repository calls back synchronously.
        navigation.value = NavigationEvent(NAVIGATION_RESERVE, id)
    }

    fun open(ofertonUIModel: OfertonUIModel) {
        campaignUiModels.forEach {
            // Only the open flag is copied, to each stored model with a matching id; an unmatched
            // id changes nothing.
            if (it.id == ofertonUIModel.id) {
                it.open = ofertonUIModel.open
            }
        }
    }
}
