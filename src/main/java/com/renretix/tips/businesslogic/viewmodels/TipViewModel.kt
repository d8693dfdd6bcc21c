/*
 * Holds the state of a tip widget. It exposes the repository's tip configuration and watches the
 * repository's tipAmount through two mediators: one builds the custom-tip label and one picks
 * which preset button is checked. UI selections go through onSelectedTip into the repository's
 * setTip and are reported to tracking. The init block registers both sources before it sets the
 * tip to 0. Subclasses decide how getTipConfig loads the configuration.
 */
package com.renretix.tips.businesslogic.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.renretix.baseui.utils.ui.ResourceHelper
import com.renretix.baseui.viewmodel.BaseViewModel
import com.renretix.utils.Event
import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.models.extensions.isNull
import com.renretix.models.extensions.empty
import com.renretix.models.extensions.toLowerRoot
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.tips.R
import com.renretix.tips.businesslogic.entities.TipsConfiguration
import com.renretix.tips.businesslogic.tracking.Action
import com.renretix.tips.businesslogic.tracking.TipType
import com.renretix.tips.businesslogic.tracking.TipsTracking
import com.renretix.tips.extensions.asLiveData
import com.renretix.tips.services.repositories.TipConfigRepository
import com.renretix.tips.view.uimodels.Options

abstract class TipViewModel(
    locationRepository: LocationDataRepository,
    private val tracking: TipsTracking,
    private val resourceHelper: ResourceHelper,
    private val tipConfigRepository: TipConfigRepository
) : BaseViewModel() {

    val tipOptions: LiveData<TipsConfiguration> = this.tipConfigRepository.configuration
    private val mutableCustomTipLabel = MediatorLiveData<String>()
    val customTipLabel = mutableCustomTipLabel.asLiveData()
    private val mutableCheckTip = MediatorLiveData<Options>()
    val checkTip = mutableCheckTip.asLiveData()
    private val mutableClearAction = MutableLiveData<Event<Any>>()
    val clearAction = mutableClearAction.asLiveData()
    private val mutableCustomTipClicked = MutableLiveData<Event<Any>>()
    val customTipClicked = mutableCustomTipClicked.asLiveData()

    internal var orderId = String.empty()
    /**
     * Both titles are resolved once, at construction, for the location repository's country code,
     * so a later country change does not update them.
     */
    val checkoutWidgetTitle: String = resourceHelper.getLocalizedString(
        locationRepository.countryCode.toNotNullable().toLowerRoot(),
        R.string.tips_checkout_widget_title
    )
    val reviewWidgetTitle: String = resourceHelper.getLocalizedString(
        locationRepository.countryCode.toNotNullable().toLowerRoot(),
        R.string.tips_review_widget_title
    )

    /**
     * Empty when the configuration has not loaded yet, so labels built before then have no symbol.
     */
    internal val currencySymbol: String
        get() = tipConfigRepository.configuration.value?.currencySymbol ?: ""

    init {
        mutableCustomTipLabel.addSource(tipConfigRepository.tipAmount) {
            // The label ignores the emitted amount and reads customAmount instead: a custom amount
            // of 5 with symbol "$" gives "$5", while 0, a negative amount or null falls back to
            // the localized default label.
            mutableCustomTipLabel.value = tipConfigRepository.customAmount?.let { tipAmount ->
                if (tipAmount > 0) {
                    currencySymbol + tipAmount
                } else {
                    resourceHelper.getString(R.string.tips_custom_tip_label)
                }
            } ?: resourceHelper.getString(R.string.tips_custom_tip_label)
        }
        mutableCheckTip.addSource(tipConfigRepository.tipAmount) {
            if (it != null) {
                // A custom amount is not one of the preset buttons
                if (tipConfigRepository.customAmount != it) {
                    mutableCheckTip.value =
                        when (tipOptions.value?.values?.indexOf(it)) {
                            0 -> Options.BUTTON1
                            1 -> Options.BUTTON2
                            2 -> Options.BUTTON3
                            3 -> Options.BUTTON4
                            4 -> Options.BUTTON5
                            else -> null
                        }
                }
            }
            if (it.isNull()) {
                // A null amount signals observers to clear their selection.
                mutableClearAction.postValue(null)
            }
        }
        tipConfigRepository.setTip(0)
    }

    internal abstract fun getTipConfig(orderId: String = String.empty())

    fun onCustomTipSelected() {
        mutableCustomTipClicked.postValue(null)
        tracking.tipCustomSelected()
    }

    /**
     * A negative or out-of-range index gives a null selection, which is tracked as a cancel.
     */
    fun onSelectedTip(index: Int) {
        val selectedTip =
            index.takeIf { it >= 0 }?.let {
                tipOptions.value?.values?.getOrNull(index)
            }

        // When no tip is set and nothing is selected, there is nothing to cancel, so this skips
        // both the repository update and a redundant cancel event.
        if (tipConfigRepository.tipAmount.value.isNull() && selectedTip.isNull()) return

        tipConfigRepository.setTip(selectedTip)
        tracking.tipAmountClicked(
            amount = selectedTip.toNotNullable(),
            type = TipType.STANDARD,
            action = if (selectedTip.isNull()) Action.CANCEL else Action.ADD
        )
    }

    internal open fun onTipWidgetLoaded() {
        tracking.tipLoaded()
    }

    internal open fun onTipSubmitted() {
        tracking.tipSubmitted()
    }
}
