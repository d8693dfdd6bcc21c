/*
 * Contract for wallet data: suspending per-country reads of the balance and of paged expirations
 * and movements, stored-value reads, and an Rx availability check.
 */
package com.renretix.wallet.domain.entities

import io.reactivex.Single

interface Wallet {
    suspend fun getBalance(countryId: String): WalletBalance

    suspend fun getExpirations(countryId: String, page: Int, size: Int): List<Expiration>?

    suspend fun getMovements(countryId: String, page: Int, size: Int): List<Movement>?

    fun getStoredBalance(): WalletBalance?

    fun getStoredCurrency(): String?

    fun isWalletAvailable(): Single<Boolean>
}
