/*
 * Builds a TrustDefender Config bound to the application context, using the given value as org id
 * and with OkHttp enabled.
 */
package com.renretix.antifraud

import android.content.Context
import com.threatmetrix.TrustDefender.Config
import javax.inject.Inject

class AntiFraudConfig @Inject constructor(private val applicationContext: Context) {

    fun getTrustDefenderConfig(value: String): Config =
        Config().setContext(applicationContext).setOrgId(value).setUseOKHTTP(true)
}
