/*
 * Returns one page of wallet expirations for the session's country. A missing country code throws,
 * and a null result from the wallet becomes an empty list.
 */
package com.renretix.wallet.domain.actions

import com.renretix.commons.properties.SessionProperties
import com.renretix.wallet.domain.entities.Expiration
import com.renretix.wallet.domain.entities.Wallet

class GetExpirations(
    private val wallet: Wallet,
    private val sessionProperties: SessionProperties
) {
    suspend operator fun invoke(page: Int, size: Int): List<Expiration> {
        return wallet.getExpirations(sessionProperties.countryCode!!, page, size).orEmpty()
    }
}
