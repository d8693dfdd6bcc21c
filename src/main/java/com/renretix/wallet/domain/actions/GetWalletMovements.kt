/*
 * Loads one page of wallet movements for the session's country code.
 */
package com.renretix.wallet.domain.actions

import com.renretix.commons.properties.SessionProperties
import com.renretix.wallet.domain.entities.Movement
import com.renretix.wallet.domain.entities.Wallet

internal class GetWalletMovements(
    private val wallet: Wallet,
    private val sessionProperties: SessionProperties
) {
    /**
     * Page and size go through unchanged, `orEmpty` turns a null result into an empty list, and a
     * missing country code throws.
     */
    suspend operator fun invoke(page: Int, size: Int): List<Movement> =
        wallet.getMovements(sessionProperties.getCountryCode()!!, page, size).orEmpty()
}
