/*
 * Drives the joker countdown and tier bars from the session's joker state. Every startJoker
 * overload goes through the private init: when the session reports the joker as available, init
 * copies the cart's food items amount into the session's joker flow as the actual discount and
 * passes the tiers, currency symbol, that discount as an Int and the finish time to a success
 * callback; otherwise it runs the not-available callback. The overloads differ in which views they
 * drive and in how JokerFlagState.isNewTiers chooses between the variation views and the original
 * ones. The hideJoker overloads hide both countdowns, and one of them also resets the header bars.
 */
package com.renretix.ncr.joker

import com.renretix.baseui.extensions.setGone
import com.renretix.baseui.extensions.setVisible
import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.models.Session
import com.renretix.models.models.joker.Tier
import com.renretix.ncr.joker.component.JokerTiersCustomView
import com.renretix.ncr.joker.component.JokerTimerBarCustomView
import com.renretix.ncr.joker.component.variation.JokerTiersVariationCustomView
import com.renretix.ncr.joker.component.variation.JokerTimerBarVariationCustomView
import com.renretix.ncr.joker.utils.JokerFlagState
import com.renretix.shopdetail.header.BaseShopHeader
import org.koin.core.KoinComponent

class JokerHandler(private val session: Session) : KoinComponent {
    private val rootScope = getKoin().rootScope
    /**
     * Resolved lazily from the Koin root scope, so the repository is first looked up only when
     * init finds the joker available.
     */
    private val checkoutStateRepository: CheckoutStateRepository by lazy {
        rootScope.get<CheckoutStateRepository>(CheckoutStateRepository::class, null, null)
    }

    /**
     * Becomes true on the first init call and is never reset; isInitializer exposes it to callers.
     */
    private var initializer = false

    // JOKER - stores the cart discount and reports the joker state to the callbacks
    private fun init(onSuccess: (available: Boolean, tiers: List<Tier>, currencySymbol: String, totalSavings: Int, jokerFinishTime: Long) -> Unit, jokerNotAvailable: () -> Unit) {
        // Set before the availability check, so it turns true even when the joker is unavailable.
        this.initializer = true
        if (session.isJokerAvailable) {
            // Overwritten on every available init call, so each start reflects the current cart
            // amount rather than an earlier one.
            session.jokerFlow.actualDiscount = checkoutStateRepository.cartResult?.foodItemsAmount.toNotNullable()

            onSuccess(
                session.isJokerAvailable,
                session.jokerOffersResult.tiers,
                session.currencySymbol,
                session.jokerFlow.actualDiscount.toInt(),
                session.jokerFlow.finishTime
            )
        } else jokerNotAvailable()
    }

    fun hideJoker(timeBar: JokerTimerBarCustomView, timeBarVariation: JokerTimerBarVariationCustomView, shopHeader: BaseShopHeader?) {
        // Calls both header setters with no arguments, the same calls the header overload of
        // startJoker makes when the joker is unavailable, before hiding both countdowns.
        shopHeader?.run {
            setJokerTiersBar()
            setJokerTiersVariationBar()
        }
        hideJoker(timeBar, timeBarVariation)
    }
    fun isInitializer() = initializer

    // JOKER - only runs with the new tiers flag
    fun startJoker(timeBar: JokerTimerBarVariationCustomView) {
        // Without the new tiers flag nothing runs at all: init is skipped, initializer is left as
        // it was, and the bar is neither started nor hidden.
        if (JokerFlagState.isNewTiers) {
            init(
                onSuccess = { _, _, currencySymbol, totalSavings, jokerFinishTime ->
                    timeBar.initCountDown(jokerFinishTime, currencySymbol, totalSavings)
                },
                jokerNotAvailable = {
                    timeBar.hideCountDown()
                }
            )
        }
    }
    fun hideJoker(timeBar: JokerTimerBarCustomView, timeBarVariation: JokerTimerBarVariationCustomView) {
        timeBar.hideCountDown()
        timeBarVariation.hideCountDown()
    }
    fun startJoker(timeBar: JokerTimerBarCustomView, timeBarVariation: JokerTimerBarVariationCustomView) {
        // The flag is checked inside the callback, so init always runs. When the joker is
        // unavailable, both bars are hidden whatever the flag says.
        init(
            onSuccess = { _, _, currencySymbol, totalSavings, jokerFinishTime ->
                if (JokerFlagState.isNewTiers)
                    timeBarVariation.initCountDown(jokerFinishTime, currencySymbol, totalSavings)
                else
                    timeBar.initCountDown(jokerFinishTime, currencySymbol, totalSavings)
            },
            jokerNotAvailable = {
                timeBar.hideCountDown()
                timeBarVariation.hideCountDown()
            }
        )
    }

    fun startJoker(timeBar: JokerTimerBarCustomView, timeBarVariation: JokerTimerBarVariationCustomView, tiersBar: JokerTiersCustomView, tiersBarVariation: JokerTiersVariationCustomView) {
        init(
            onSuccess = { _, tiers, currencySymbol, totalSavings, jokerFinishTime ->
                if (JokerFlagState.isNewTiers) {
                    // The original bars are hidden before the variations are shown, so only one
                    // set of joker views is visible.
                    tiersBar.setGone()
                    timeBar.setGone()

                    tiersBarVariation.initCountDown(jokerFinishTime, currencySymbol, totalSavings)
                    tiersBarVariation.setTiersBar(tiers, currencySymbol)
                    tiersBarVariation.setVisible()
                    if (totalSavings > 0) { // the discount is only shown when there are savings
                        // With totalSavings of 0, this branch is skipped and the variation time
                        // bar keeps whatever visibility it already had.
                        timeBarVariation.showDiscount(currencySymbol, totalSavings)
                        timeBarVariation.setVisible()
                    }
                } else {
                    // Mirrors the new tiers branch, hiding the variation views so only the
                    // original pair is shown.
                    tiersBarVariation.setGone()
                    timeBarVariation.setGone()

                    timeBar.initCountDown(jokerFinishTime, currencySymbol, totalSavings)
                    tiersBar.setTiersBar(tiers, currencySymbol)
                    tiersBar.setVisible()
                    timeBar.setVisible()
                }
            },
            jokerNotAvailable = {
                timeBar.hideCountDown()
                timeBarVariation.hideCountDown()
                tiersBar.setTiersBar(ArrayList(), session.currencySymbol)
                tiersBarVariation.setTiersBar(ArrayList(), session.currencySymbol)
            }
        )
    }

    fun startJoker(timeBar: JokerTimerBarCustomView, timeBarVariation: JokerTimerBarVariationCustomView, shopHeader: BaseShopHeader?) {
        init(
            onSuccess = { _, tiers, currencySymbol, totalSavings, jokerFinishTime ->
                if (JokerFlagState.isNewTiers) {
                    // session.currencySymbol equals the callback's currencySymbol, since init
                    // passes that same property. In this branch the finish time goes only to the
                    // header; the variation bar shows savings without a countdown.
                    shopHeader?.setJokerTiersVariationBar(tiers, session.currencySymbol, jokerFinishTime, totalSavings)
                    timeBarVariation.showSavings(currencySymbol, totalSavings)
                } else {
                    // In the original layout the header gets only tiers and symbol, while the
                    // countdown runs on the separate time bar.
                    shopHeader?.setJokerTiersBar(tiers, session.currencySymbol)
                    timeBar.initCountDown(jokerFinishTime, currencySymbol, totalSavings)
                }
            },
            jokerNotAvailable = {
                timeBar.hideCountDown()
                timeBarVariation.hideCountDown()
                shopHeader?.setJokerTiersBar()
                shopHeader?.setJokerTiersVariationBar()
            }
        )
    }
}
