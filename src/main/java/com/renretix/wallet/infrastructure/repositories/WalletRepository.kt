/*
 * Implements the Wallet contract by forwarding each call to a WalletApi endpoint, first
 * uppercasing the country id with the default locale. A successful getBalance also caches the
 * balance and currency in memory, so getStoredBalance and getStoredCurrency return null until it
 * has completed once. Three WalletApi instances are built, each given a different endpoint method
 * reference.
 */
package com.renretix.wallet.infrastructure.repositories

import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.wallet.domain.entities.Expiration
import com.renretix.wallet.domain.entities.Movement
import com.renretix.wallet.domain.entities.Wallet
import com.renretix.wallet.domain.entities.WalletBalance
import com.renretix.wallet.infrastructure.services.WalletApi
import io.reactivex.Single
import java.util.Locale

internal class WalletRepository(apiClient: ApiClient) : Wallet {

    private val balanceApi: WalletApi = apiClient.create(WalletApi::class, WalletApi::getBalance)
    private val movementsApi: WalletApi = apiClient.create(WalletApi::class, WalletApi::getMovements)
    private val expirationsApi: WalletApi = apiClient.create(WalletApi::class, WalletApi::getExpirations)

    /**
     * Both fields are written only by getBalance and keep the last fetched values.
     */
    private var walletBalance: WalletBalance? = null
    private var walletCurrency: String? = null

    /**
     * For example, "ar" is sent as "AR". Only available is kept in WalletBalance; reserved from
     * the response is dropped.
     */
    override suspend fun getBalance(countryId: String): WalletBalance = balanceApi.getBalance(countryId.uppercase(Locale.getDefault())).let { balance ->
        walletCurrency = balance.currency
        WalletBalance(balance.available).also {
            walletBalance = it
        }
    }

    override suspend fun getExpirations(
        countryId: String,
        page: Int,
        size: Int,
    ): List<Expiration>? = expirationsApi.getExpirations(countryId.uppercase(Locale.getDefault()), page, size)

    override suspend fun getMovements(
        countryId: String,
        page: Int,
        size: Int,
    ): List<Movement>? = movementsApi.getMovements(countryId.uppercase(Locale.getDefault()), page, size)

    override fun getStoredBalance(): WalletBalance? = walletBalance

    override fun getStoredCurrency(): String? = walletCurrency

    /**
     * Always emits true, with no network call.
     */
    override fun isWalletAvailable(): Single<Boolean> = Single.just(true)
}
