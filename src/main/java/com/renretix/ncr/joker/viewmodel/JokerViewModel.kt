/*
 * Drives a timed offer screen: it fetches offers into the shared session, reads three feature
 * flags, and then publishes what the screen should show through LiveData fields. The session state
 * (session.jokerFlow, session.jokerOffersResult), the global JokerFlow flags and the global
 * JokerFlagState are read and written across all of these paths. Calls must follow an order:
 * loadOffers(request) fills the session, then init runs callFlags, which hands off to
 * executeAfterCallFlags. That method picks the offers screen or the finish screen and sends the
 * renderer, header, timer and list. Offer clicks book an offer, while exits and timeouts go
 * through clearData, which rejects the offer and marks the flow finished.
 */
package com.renretix.ncr.joker.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renretix.R
import com.renretix.baseui.viewmodel.BaseViewModel
import com.renretix.funwithflags.Features
import com.renretix.fwf.businesslogic.executor.FwfExecutor
import com.renretix.models.extensions.notNull
import com.renretix.models.models.joker.JokerBodyRequest
import com.renretix.models.models.joker.JokerFlow
import com.renretix.models.models.joker.JokerOffer
import com.renretix.models.models.joker.JokerOffersRequest
import com.renretix.models.models.joker.JokerOffersResult
import com.renretix.ncr.joker.JokerHelper
import com.renretix.ncr.joker.models.JokerAlarmModel
import com.renretix.ncr.joker.models.JokerHeaderModel
import com.renretix.ncr.joker.models.JokerInitRendererModel
import com.renretix.ncr.joker.models.JokerListModel
import com.renretix.ncr.joker.models.JokerOfferClickModel
import com.renretix.ncr.joker.models.JokerTimeModel
import com.renretix.ncr.joker.renderers.JokerFinishUIModel
import com.renretix.ncr.joker.renderers.JokerInfoUIModel
import com.renretix.ncr.joker.renderers.JokerOffersUIModel
import com.renretix.ncr.joker.tracking.JokerGTMHandler
import com.renretix.ncr.joker.utils.JokerFlagState
import com.renretix.servicecore.repositories.JokerRepository
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import org.koin.core.KoinComponent

class JokerViewModel : BaseViewModel(), KoinComponent {

    /**
     * Field-injected and lateinit, so it must be set before init, because callFlags reads it.
     */
    @Inject
    lateinit var fwfExecutor: FwfExecutor

    @Inject
    lateinit var jokerGTMHandler: JokerGTMHandler

    /**
     * Both fields are set by init and read later by executeAfterCallFlags and
     * onClickBackFromFinish, so they keep the values from the most recent init call.
     */
    private var finishTime = false
    private var initIsExit = false

    /**
     * Resolved from the Koin root scope on first access rather than at construction.
     */
    private val repository: JokerRepository by lazy {
        getKoin().rootScope.get<JokerRepository>()
    }

    private val jokerHelper: JokerHelper by lazy {
        getKoin().rootScope.get<JokerHelper>()
    }

    /**
     * True only after a successful response with a positive id has been stored in the session.
     */
    private val _jokerData = MutableLiveData<Boolean>()
    val jokerData: LiveData<Boolean>
        get() = _jokerData

    private val _jokerBook = MutableLiveData<Boolean>()
    val jokerBook: LiveData<Boolean>
        get() = _jokerBook

    private val _jokerReject = MutableLiveData<Boolean>()
    val jokerReject: LiveData<Boolean>
        get() = _jokerReject

    private val _jokerHeaderModel = MutableLiveData<JokerHeaderModel>()
    val jokerHeaderModel: LiveData<JokerHeaderModel>
        get() = _jokerHeaderModel

    private val _jokerHeaderModelVariation = MutableLiveData<JokerHeaderModel>()
    val jokerHeaderModelVariation: LiveData<JokerHeaderModel>
        get() = _jokerHeaderModelVariation

    private val _finishActivity = MutableLiveData<Boolean>()
    val finishActivity: LiveData<Boolean>
        get() = _finishActivity

    private val _initRenderer = MutableLiveData<JokerInitRendererModel>()
    val initRenderer: LiveData<JokerInitRendererModel>
        get() = _initRenderer

    private val _jokerListModel = MutableLiveData<JokerListModel>()
    val jokerListModel: LiveData<JokerListModel>
        get() = _jokerListModel

    private val _jokerTimeModel = MutableLiveData<JokerTimeModel>()
    val jokerTimeModel: LiveData<JokerTimeModel>
        get() = _jokerTimeModel

    private val _jokerTimeModelVariation = MutableLiveData<JokerTimeModel>()
    val jokerTimeModelVariation: LiveData<JokerTimeModel>
        get() = _jokerTimeModelVariation

    /**
     * Holds the current screen, and onBackPressed routes on it; it stays null until a screen has
     * been shown, so an early back press does nothing.
     */
    private val _jokerViewState = MutableLiveData<JokerViewState>()
    val jokerViewState: LiveData<JokerViewState>
        get() = _jokerViewState

    private val _jokerAlarmModel = MutableLiveData<JokerAlarmModel>()
    val jokerAlarmModel: LiveData<JokerAlarmModel>
        get() = _jokerAlarmModel

    private val _jokerOfferClickModel = MutableLiveData<JokerOfferClickModel>()
    val jokerOfferClickModel: LiveData<JokerOfferClickModel>
        get() = _jokerOfferClickModel

    private fun loadError(throwable: Throwable) {
        throwable.stackTrace
    }

    /**
     * Marks the global flow as initialised and then requests offers. On a positive id the result
     * is written to the session before true is emitted, so observers of jokerData can already read
     * session.jokerFlow. A zero or negative id, or a failure, emits false and leaves the session
     * untouched.
     */
    fun loadOffers(request: JokerOffersRequest) {
        JokerFlow.isInitializer = true
        repository.getOffers(
            request,
            { response ->
                if (response.id > 0L) {
                    loadOffersResult(response)
                    _jokerData.value = true
                } else {
                    _jokerData.value = false
                }
            },
            { throwable, _, _ ->
                loadError(throwable)
                _jokerData.value = false
            })
    }

    /**
     * The outcome is written both to jokerBook and to session.jokerFlow.book, so the UI and the
     * session agree.
     */
    private fun book(offerId: Long, offerCode: Long, request: JokerBodyRequest) {
        repository.book(offerId, offerCode, request, {
            _jokerBook.value = true
            session.jokerFlow.book = true
        }, { throwable, _, _ ->
            _jokerBook.value = false
            session.jokerFlow.book = false
            loadError(throwable)
        })
    }

    /**
     * Success emits the server's own result flag, so a completed call can still emit false; a
     * failure always emits false.
     */
    private fun reject(offerId: Long, request: JokerBodyRequest) {
        repository.reject(offerId, request, {
            _jokerReject.value = it.result
        }, { throwable, _, _ ->
            _jokerReject.value = false
            loadError(throwable)
        })
    }

    /**
     * Replaces the whole session flow, and the finish timestamp is fixed at the moment the
     * response is handled.
     */
    private fun loadOffersResult(offersResult: JokerOffersResult) {
        session.jokerOffersResult = offersResult
        val timestampFinish = getTimestampFinish(offersResult.remainingTime)
        session.jokerFlow = JokerFlow(offersResult.token, timestampFinish, offersResult.id, 0L, offersResult.tiers)
    }

    fun onClickShowInfoContainer() {
        loadJokerInfo()
    }

    private fun loadJokerInfo() {
        loadJokerListModel(getList(jokerHomeViewModel = JokerInfoUIModel()), true)
        _jokerViewState.value = JokerViewState.INFO
        jokerGTMHandler.sendJokerInfoLoaded(session)
    }

    /**
     * Does nothing when the session has no offers result, for example after clearData has nulled
     * it.
     */
    private fun loadOffers(update: Boolean = false) {
        session.jokerOffersResult?.offers?.let {
            loadJokerListModel(getList(it), update)
            _jokerViewState.value = if (JokerFlagState.isNewTiers) {
                JokerViewState.OFFERS_NEW_TIERS
            } else {
                JokerViewState.OFFERS
            }
            jokerGTMHandler.sendListLoaded(session)
        }
    }

    /**
     * The default is the user-initiated finish; a timeout switches to FINISH_TIME, and under new
     * tiers it also swaps the primary button text.
     */
    private fun loadJokerFinish(finishTime: Boolean = false) {
        var finishUIModel = JokerFinishUIModel.FINISH_USER

        if (finishTime) {
            if (JokerFlagState.isNewTiers) {
                finishUIModel = JokerFinishUIModel.FINISH_TIME
                finishUIModel.primaryButtonText = R.string.joker_home_body_cancel_variation
            } else {
                finishUIModel = JokerFinishUIModel.FINISH_TIME
            }
        }

        loadJokerListModel(getList(jokerFinishViewModel = finishUIModel), true)

        if (JokerFlagState.isNewTiers) {
            _jokerViewState.value = JokerViewState.FINISH_NEW_TIERS
        } else {
            _jokerViewState.value = JokerViewState.FINISH
        }

        // Data is cleared only on timeout, so a user-initiated finish screen can still go back to
        // the offers.
        if (finishTime) {
            clearData()
        }
    }

    private fun loadJokerAlarm() {
        _jokerAlarmModel.value = JokerAlarmModel(session.jokerFlow.finishTime)
    }

    /**
     * remainingTime is added as milliseconds from now: 90000.0 gives a timestamp 90 seconds ahead.
     * toInt drops the fraction and clamps values beyond the Int range.
     */
    private fun getTimestampFinish(remainingTime: Double): Long {
        val calendar = Calendar.getInstance()
        val now = Date()
        calendar.time = now
        calendar.add(Calendar.MILLISECOND, remainingTime.toInt())
        return calendar.timeInMillis
    }

    /**
     * The variation flag decides which LiveData receives the model; executeAfterCallFlags passes
     * isNewTiers.
     */
    private fun loadJokerTime(variation: Boolean = false) {
        val jokerTime = JokerTimeModel(session.jokerFlow.finishTime, session.currency)
        if (variation) {
            _jokerTimeModelVariation.value = jokerTime
        } else {
            _jokerTimeModel.value = jokerTime
        }
    }

    /**
     * Wires the renderer's callbacks. After a timeout, the back action on the finish screen ends
     * the flow instead of returning to the offers. blockedOffers falls back to false when there is
     * no flow.
     */
    private fun loadRenderer(finishTime: Boolean = false, flag: Boolean = false) {
        _initRenderer.value = JokerInitRendererModel(
            ::onClickBackFromInfo,
            if (finishTime) ::onClickFinish else ::onClickBackFromFinish,
            ::onClickFinish,
            ::onClickOffers,
            flag,
            session.jokerFlow?.blockedOffers ?: false
        )
    }

    /**
     * Tracks the abandon, rejects and clears the flow through clearData, and then asks the host to
     * close.
     */
    private fun onClickFinish() {
        jokerGTMHandler.sendAbandonCompleted(session)
        clearData()
        loadFinishActivity()
    }

    private fun onClickBackFromInfo() {
        loadOffers(true)
    }

    /**
     * Returns to the offers unless the screen was opened as an exit (initIsExit true) without a
     * timeout, in which case it closes.
     */
    private fun onClickBackFromFinish() {
        if (finishTime || !initIsExit) {
            loadOffers(true)
        } else {
            loadFinishActivity()
        }
    }

    /**
     * Sets the global accepted flag and the shop id, and stores the offer code on the session
     * flow. It then books with the flow's token. Booking is asynchronous, so the click model is
     * emitted without waiting for the result.
     */
    private fun onClickOffers(offer: JokerOffer) {
        val jokerFlow = session.jokerFlow
        JokerFlow.apply {
            isAccepted = true
            shopId = offer.shop.id
        }
        jokerFlow.offerCode = offer.code
        val request = JokerBodyRequest(jokerFlow.token)
        book(jokerFlow.offerId, offer.code, request)

        jokerGTMHandler.sendShopClicked(session)

        _jokerOfferClickModel.value = JokerOfferClickModel(offer.code, offer.shop, jokerFlow.blockedOffers)
    }

    /**
     * Skipped when there is no flow; otherwise the header goes to the variation LiveData when new
     * tiers are active.
     */
    private fun loadHeader() {
        if (session.jokerFlow != null) {
            val jokerObject = JokerHeaderModel(session.jokerFlow.tiers, session.currencySymbol)

            if (JokerFlagState.isNewTiers) {
                _jokerHeaderModelVariation.value = jokerObject
            } else {
                _jokerHeaderModel.value = jokerObject
            }
        }
    }

    private fun loadFinishActivity() {
        _finishActivity.value = true
    }

    /**
     * A flow marked finished, for example by clearData, is rebuilt as a timed-out finish screen.
     * Blocked offers refresh the list, and both steps can run on the same resume.
     */
    fun onResume() {
        if (JokerFlow.isFinished) {
            init(true)
        }

        if (session.jokerFlow?.blockedOffers == true) {
            updateJoker()
        }
    }

    /**
     * Only stores the mode; the screen is built later, from the flag callback.
     */
    fun init(finishTime: Boolean = false, initIsExit: Boolean = false) {
        this.initIsExit = initIsExit
        this.finishTime = finishTime
        callFlags()
    }

    /**
     * Items are added in a fixed order (offers, info, finish), each only when it is non-null.
     * getList(offers) yields one JokerOffersUIModel priced in the session currency.
     */
    private fun getList(
        offers: List<JokerOffer>? = null,
        jokerHomeViewModel: JokerInfoUIModel? = null,
        jokerFinishViewModel: JokerFinishUIModel? = null
    ): List<Any> {
        val list = ArrayList<Any>()
        offers?.let {
            list.add(JokerOffersUIModel(it, session.currency))
        }
        jokerHomeViewModel?.let {
            list.add(it)
        }
        jokerFinishViewModel?.let {
            list.add(it)
        }
        return list
    }

    private fun loadJokerListModel(list: List<Any>, update: Boolean) {
        _jokerListModel.value = JokerListModel(list, update, session.jokerFlow?.blockedOffers ?: false)
    }

    /**
     * From the offers the user goes to the exit decision, from finish the app clears and closes,
     * and from info it returns to the offers.
     */
    fun onBackPressed() {
        when (_jokerViewState.value) {
            JokerViewState.OFFERS -> {
                evaluateBackPress()
            }
            JokerViewState.OFFERS_NEW_TIERS -> {
                evaluateBackPress()
            }
            JokerViewState.FINISH -> {
                clearData()
                loadFinishActivity()
            }
            JokerViewState.FINISH_NEW_TIERS -> {
                clearData()
                loadFinishActivity()
            }
            JokerViewState.INFO -> {
                loadOffers(true)
            }
            null -> {}
        }
    }

    /**
     * Same as loadOffers(true): it redraws the offers list as an update.
     */
    private fun updateJoker() {
        session.jokerOffersResult?.offers?.let {
            loadJokerListModel(getList(it), true)
            _jokerViewState.value = if (JokerFlagState.isNewTiers) {
                JokerViewState.OFFERS_NEW_TIERS
            } else {
                JokerViewState.OFFERS
            }
            jokerGTMHandler.sendListLoaded(session)
        }
    }

    /**
     * The two variation flags change state only when a variation comes back, so otherwise the
     * previous value stays; any variation other than VARIATION_1 sets false. The remove-exit
     * result is stored whole for evaluateBackPress.
     */
    private fun callFlags() {
        fwfExecutor
            .getFeatures {
                get(
                    Features.AB_AND_JOKER_NEW_TIERS.value,
                    false,
                    true,
                    true
                ) {
                    it.variation?.let {
                        JokerFlagState.isNewTiers = if (it == VARIATION_1) {
                            true
                        } else {
                            false
                        }
                    }
                }

                get(
                    Features.AB_AND_JOKER_NEWTEXT.value,
                    false,
                    true,
                    true
                ) {
                    it.variation?.let {
                        JokerFlagState.isNewText = if (it == VARIATION_1) {
                            true
                        } else {
                            false
                        }
                    }
                }

                get(
                    Features.AB_AND_JOKER_REMOVE_EXIT.value,
                    defaultValue = false,
                    forceRequest = false
                ) {
                    JokerFlagState.removeExit = it
                }

                // The after block is the only path into executeAfterCallFlags, so nothing is shown
                // until the flags have been requested.
                after {
                    executeAfterCallFlags()
                }
            }
    }

    /**
     * An active flow opened normally, or on timeout, shows the offers if the session has tiers,
     * and otherwise closes the host. A finished flow or an exit-mode init shows the finish screen.
     * For example, onResume's init(true) with isFinished true takes the else branch, shows
     * FINISH_TIME and tracks the timeout.
     */
    internal fun executeAfterCallFlags() {
        if (!JokerFlow.isFinished && (finishTime || !initIsExit)) {
            if (session.jokerOffersResult?.tiers.notNull()) {
                loadRenderer(finishTime, JokerFlagState.isNewTiers)
                loadHeader()
                loadJokerAlarm()
                loadJokerTime(JokerFlagState.isNewTiers)
                loadOffers()
            } else {
                loadFinishActivity()
            }
        } else {
            loadRenderer(finishTime)
            loadHeader()
            loadJokerFinish(finishTime)
            if (finishTime) jokerGTMHandler.sendTimeout(session)
        }
    }

    /**
     * With no remove-exit result yet, the finish screen is shown without tracking. When the result
     * is enabled, the flow is abandoned and the host closes at once; when disabled, the finish
     * screen is shown and the abandon start is tracked.
     */
    private fun evaluateBackPress() {
        JokerFlagState.removeExit?.let { fwfResult ->
            jokerGTMHandler.trackFwfResult(fwfResult)

            if (fwfResult.isEnabled) {
                jokerGTMHandler.sendAbandonCompleted(session, true)
                clearData()
                loadFinishActivity()
            } else {
                loadJokerFinish()
                JokerGTMHandler().sendAbandonStarted(session)
            }
        } ?: run {
            loadJokerFinish()
        }
    }

    /**
     * Marks the flow expired through the helper, and rejects the current offer with the flow's
     * token when a flow exists. It then sets the global finished flag and drops the offers result.
     * After this, loadOffers(update) is a no-op and onResume rebuilds the finish screen.
     */
    fun clearData() {
        jokerHelper.updateJokerExpired()
        if (session.jokerFlow != null) {
            session.jokerFlow.offerId
            reject(session.jokerFlow.offerId, JokerBodyRequest(session.jokerFlow.token))
        }
        JokerFlow.isFinished = true
        session.jokerOffersResult = null
    }

    /**
     * The NEW_TIERS variants are chosen whenever JokerFlagState.isNewTiers is set.
     */
    enum class JokerViewState {
        OFFERS, OFFERS_NEW_TIERS, INFO, FINISH, FINISH_NEW_TIERS
    }

    companion object {
        /**
         * Matched against the variation name returned for both A/B flags.
         */
        private const val VARIATION_1 = "Variation1"
    }
}
