/*
 * Declares tip configuration state: an observable configuration and tip amount plus a plain custom
 * amount, suspend calls that load a configuration for checkout or review, and tip setters.
 */
package com.renretix.tips.services.repositories

import androidx.lifecycle.LiveData
import com.renretix.tips.businesslogic.entities.TipsConfiguration
import com.renretix.tips.services.dtos.ConfigurationRequest

interface TipConfigRepository {

    val configuration: LiveData<TipsConfiguration>

    val tipAmount: LiveData<Int>

    val customAmount: Int?

    fun clear()

    fun clearCustom()

    suspend fun getCheckoutConfig(dataRequest: ConfigurationRequest)

    suspend fun getReviewConfig(country: String, userId: Long, orderId: String)

    fun setCustomTip(amount: Int?)

    fun setTip(amount: Int?)
}
