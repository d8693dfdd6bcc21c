/*
 * Initializes the shared TrustDefender instance: the passed value becomes the org id of a config
 * built by AntiFraudConfig, and that config is handed to init.
 */
package com.renretix.antifraud

import com.threatmetrix.TrustDefender.TrustDefender
import javax.inject.Inject

class AntiFraudManager @Inject constructor(private val antiFraudConfig: AntiFraudConfig) {

    fun initTrustDefender(value: String) {
        val trustDefenderConfig = antiFraudConfig.getTrustDefenderConfig(value)
        TrustDefender.getInstance().init(trustDefenderConfig)
    }
}
