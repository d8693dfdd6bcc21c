/*
 * Chooses the base web address for a host entry: the staging address when the app reports debug
 * mode, otherwise the live one.
 */
package com.renretix.wallet_npo.bills.utils

import com.renretix.commons.properties.AppProperties

class HostProvider(private val appProperties: AppProperties) {

    fun getHostUrl(hostUrl: HostUrl): String {
        return if (appProperties.isAppDebug()) hostUrl.stg else hostUrl.live
    }

    enum class HostUrl(val live: String, val stg: String) {
        BILLS_PAYMENT("https://wallet-web.company.example", "https://stg-wallet-web.company.example")
    }
}
