/*
 * Keeps the tip configuration and the selected tip amount in LiveData, filling the configuration
 * from the data source for checkout or review. Every update uses postValue, so it may run on any
 * thread but reaches observers later on the main thread. setCustomTip classifies the amount only
 * once a configuration is loaded.
 */
package com.renretix.tips.services.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renretix.tips.businesslogic.entities.TipsConfiguration
import com.renretix.tips.services.datasources.ConfigDataSource
import com.renretix.tips.services.dtos.ConfigurationRequest

internal class TipConfigRepositoryImpl(
    private val configDataSource: ConfigDataSource
) : TipConfigRepository {

    private val mutableConfiguration = MutableLiveData<TipsConfiguration>()

    override val configuration: LiveData<TipsConfiguration> = mutableConfiguration

    private val mutableTipAmount = MutableLiveData<Int>()

    override val tipAmount: LiveData<Int> = mutableTipAmount

    /**
     * Not observable; only this class writes it.
     */
    override var customAmount: Int? = null
        private set

    override fun clear() {
        mutableConfiguration.postValue(null)
        mutableTipAmount.postValue(null)
        // This implementation does not clearCustom()
        customAmount = null
    }

    override fun clearCustom() {
        customAmount = null
        // Re-posts the current amount so tipAmount observers fire again.
        mutableTipAmount.postValue(tipAmount.value)
    }

    override suspend fun getCheckoutConfig(dataRequest: ConfigurationRequest) {
        mutableConfiguration.postValue(configDataSource.getCheckoutConfig(dataRequest))
    }

    override suspend fun getReviewConfig(country: String, userId: Long, orderId: String) {
        mutableConfiguration.postValue(configDataSource.getReviewConfig(country, userId, orderId))
    }

    override fun setCustomTip(amount: Int?) {
        val currentListValues = configuration.value?.values
        // With values 5, 10 and 15, amount 10 gives -1 and amount 12 gives 12; with no loaded
        // configuration or a null amount, customAmount keeps its old value.
        if (currentListValues != null && amount != null) {
            // -1 marks an amount that is one of the predefined values
            customAmount = if (amount in currentListValues) -1 else amount
        }
        mutableTipAmount.postValue(amount)
    }

    override fun setTip(amount: Int?) {
        mutableTipAmount.postValue(amount)
    }
}
