/*
 * Reads the wallet balance for the session's country code, as a suspend call or wrapped in an
 * RxJava Single.
 */
package com.renretix.wallet.domain.actions

import com.renretix.commons.properties.SessionProperties
import com.renretix.wallet.domain.entities.Wallet
import com.renretix.wallet.domain.entities.WalletBalance

import io.reactivex.Single

import kotlinx.coroutines.rx2.rxSingle

class GetWalletBalance(
    private val wallet: Wallet,
    private val sessionProperties: SessionProperties
) {
    suspend operator fun invoke(): WalletBalance {
        // Unlike the checkout actions, this code comes from the session properties and is passed
        // without uppercasing; a null code throws.
        val countyCode = sessionProperties.getCountryCode()!!
        return wallet.getBalance(countyCode)
    }

    /**
     * `rxSingle` runs `invoke` when the Single is subscribed and emits its balance or its error.
     */
    @Suppress("DEPRECATION")
    fun invokeRx(): Single<WalletBalance> = rxSingle { invoke() }
}
