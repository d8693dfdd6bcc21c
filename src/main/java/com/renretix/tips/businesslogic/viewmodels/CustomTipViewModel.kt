/*
 * Backs a custom tip input. The view passes raw text to updateAmount, which parses it into
 * intAmount and publishes whether it lies within the configured range; the view then calls
 * onAcceptAction or onCancelAction. Accepting stores intAmount as the custom tip in the repository
 * and signals acceptAction, while cancelling clears the custom tip. Each accept, cancel and
 * over-limit input is reported through TipsTracking.
 */
package com.renretix.tips.businesslogic.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renretix.utils.Event
import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.models.extensions.empty
import com.renretix.models.extensions.removeSpaces
import com.renretix.tips.businesslogic.tracking.Action
import com.renretix.tips.businesslogic.tracking.TipType
import com.renretix.tips.businesslogic.tracking.TipsTracking
import com.renretix.tips.extensions.asLiveData
import com.renretix.tips.services.repositories.TipConfigRepository

class CustomTipViewModel(private val repository: TipConfigRepository, private val tracking: TipsTracking) : ViewModel() {
    /**
     * Holds the last value parsed by updateAmount. It stays 0 until the first call, so accepting
     * before any input stores 0.
     */
    private var intAmount: Int = 0

    private val mutableAcceptAction = MutableLiveData<Event<Any>?>()
    val acceptAction: LiveData<Event<Any>?> = mutableAcceptAction.asLiveData()

    private val mutableAcceptedValue = MutableLiveData(false)
    val acceptedValue: LiveData<Boolean> = mutableAcceptedValue.asLiveData()

    val currencySymbol get() = repository.configuration.value?.currencySymbol.orEmpty()

    val maxAmount get() = repository.configuration.value?.maxAmount.toNotNullable()
    /**
     * The lower bound is the smallest of the configured preset values, and the upper bound is the
     * configured maximum.
     */
    val minAmount get() = repository.configuration.value?.values?.min().toNotNullable()
    /**
     * A positive stored custom amount shows as its digits, so 15 gives "15". A zero, negative or
     * absent amount shows just the currency symbol.
     */
    val customTipAmount: String
        get() = repository.customAmount?.let {
            if (it > 0) {
                it.toString()
            } else {
                currencySymbol
            }
        } ?: currencySymbol

    fun onCancelAction() {
        repository.clearCustom()
        tracking.tipAmountClicked(repository.tipAmount.value.toNotNullable(), TipType.CUSTOM, Action.CANCEL)
    }

    /**
     * Posts null rather than an Event. Tracking follows setCustomTip, so the reported amount is
     * read after the repository has been given the new value.
     */
    fun onAcceptAction() {
        repository.setCustomTip(intAmount)
        mutableAcceptAction.postValue(null)
        tracking.tipAmountClicked(repository.tipAmount.value.toNotNullable(), TipType.CUSTOM, Action.ADD)
    }

    /**
     * Spaces and the currency symbol are stripped before parsing, so with the symbol "€" the input
     * "1 5€" parses to 15. Any parse failure, such as a decimal point or a number too large for
     * Int, yields 0.
     */
    fun updateAmount(amount: String?) {
        intAmount = try {
            amount?.removeSpaces()?.replace(currencySymbol, String.empty())?.toInt().toNotNullable()
        } catch (ex: Exception) {
            0
        }
        // Both bounds are inclusive. With min 1 and max 50, an input of 50 is accepted, while 51
        // is rejected and also fires tipAmountExceeded.
        mutableAcceptedValue.postValue(minAmount <= intAmount && maxAmount >= intAmount)
        if (intAmount > maxAmount) tracking.tipAmountExceeded(intAmount)
    }
}
