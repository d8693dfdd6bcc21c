/*
 * Wraps the remote payment and saved-card endpoints in callback-style methods. Every public method
 * follows one path: it gets a service proxy from the ApiClient, calls one endpoint with the
 * caller's arguments, and wraps the returned request in a PeYaSingleDisposable together with the
 * ErrorHandler and three callbacks. It then hands that object to the shared TaskScheduler. The
 * scheduler, error handler and both Rx schedulers come from RepositoryImpl and are shared by all
 * calls. No method returns a value, so results reach the caller only through the callbacks.
 */
package com.renretix.payment.services.apiclient

import com.renretix.models.apidata.GetWebPayUrlDT
import com.renretix.models.errors.ConnectionError
import com.renretix.models.models.payment.CardType
import com.renretix.models.models.payment.PmDiscount
import com.renretix.models.results.DeleteCreditCardResult
import com.renretix.models.results.GetCreditCardsResult
import com.renretix.payment.businesslogic.entities.ProviderTokenInfo
import com.renretix.payment.services.dtos.BinCampaignsRequest
import com.renretix.payment.services.dtos.BinCampaignsResponse
import com.renretix.payment.services.dtos.PaymentInstrumentsRequest
import com.renretix.payment.services.dtos.PaymentInstrumentsResponse
import com.renretix.payment.services.dtos.PaymentOptionsRequest
import com.renretix.payment.services.dtos.PaymentOptionsResponse
import com.renretix.payment.services.dtos.PaymentSchemesRequest
import com.renretix.payment.services.dtos.PaymentSchemesResponse
import com.renretix.payment.services.dtos.ProviderTokenInfoResponse
import com.renretix.payment.services.dtos.WebpayInitResponse
import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.implementations.RepositoryImpl
import com.renretix.servicecore.internal.rx.PeYaSingleDisposable
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import io.reactivex.Scheduler

/**
 * scheduler, errorHandler, ioScheduler and threadScheduler are plain constructor parameters passed
 * to RepositoryImpl, yet the methods read them as members, so they resolve to properties the base
 * class exposes; apiClient is the only field this class holds itself.
 */
class PaymentsApi(
    scheduler: TaskScheduler,
    private val apiClient: ApiClient,
    errorHandler: ErrorHandler,
    ioScheduler: Scheduler,
    threadScheduler: Scheduler
) : RepositoryImpl (
    scheduler,
    errorHandler,
    ioScheduler,
    threadScheduler
) {

    /**
     * Deletes a saved card through UserCardService; cardId is nullable and forwarded unchanged, so
     * a null id still issues the request instead of being rejected here.
     */
    fun deleteUserCard(
        cardId: String?,
        success: (data: DeleteCreditCardResult) -> Unit,
        error: ((t: Throwable, data: ConnectionError?, refreshCache: Boolean) -> Unit)? = null,
        executeAnyway: (() -> Unit)? = null
    ) {
        // The error lambda forwards only when a callback was supplied; with the default null, a
        // failure still reaches errorHandler inside PeYaSingleDisposable but the caller is not
        // told, while executeAnyway, if given, is still passed along.
        scheduler.execute(
            PeYaSingleDisposable(
                apiClient.create(UserCardService::class, UserCardService::deleteCreditCard).deleteCreditCard(cardId),
                errorHandler,
                { success(it) },
                { e, c, refreshCache -> error?.invoke(e, c, refreshCache) },
                { executeAnyway?.invoke() },
                ioScheduler = ioScheduler,
                threadScheduler = threadScheduler
            )
        )
    }

    /**
     * Looks up the card type for a bin within a country by passing both strings straight to
     * getCardType.
     */
    fun getCardType(
        bin: String,
        countryCode: String,
        success: (data: CardType) -> Unit,
        error: ((t: Throwable, data: ConnectionError?, refreshCache: Boolean) -> Unit)? = null,
        executeAnyway: (() -> Unit)? = null
    ) {
        // The member reference given to create and the function called right after name the same
        // endpoint; keep the two matched when changing either.
        scheduler.execute(
            PeYaSingleDisposable(
                apiClient.create(PaymentsData::class, PaymentsData::getCardType).getCardType(bin, countryCode),
                errorHandler,
                { success(it) },
                { e, c, refreshCache -> error?.invoke(e, c, refreshCache) },
                { executeAnyway?.invoke() },
                ioScheduler = ioScheduler,
                threadScheduler = threadScheduler
            )
        )
    }

    /**
     * Fetches discount campaigns for card bins, unpacking the request object field by field
     * because the endpoint takes separate arguments.
     */
    fun getDiscountCampaigns(
        binCampaignsRequest: BinCampaignsRequest,
        success: (data: BinCampaignsResponse) -> Unit,
        error: ((t: Throwable, data: ConnectionError?, refreshCache: Boolean) -> Unit)? = null,
        executeAnyway: (() -> Unit)? = null
    ) {
        // Named arguments keep each field on its same-named parameter, e.g. a request with cityId
        // 5 and partnerId 12 reaches getBinCampaigns as cityId 5 and partnerId 12, plus its
        // countryId, iins and initiative.
        scheduler.execute(
            PeYaSingleDisposable(
                apiClient.create(PaymentsData::class, PaymentsData::getBinCampaigns).getBinCampaigns(
                    cityId = binCampaignsRequest.cityId,
                    partnerId = binCampaignsRequest.partnerId,
                    countryId = binCampaignsRequest.countryId,
                    iins = binCampaignsRequest.iins,
                    initiative = binCampaignsRequest.initiative
                ),
                errorHandler,
                { success(it) },
                { e, c, refreshCache -> error?.invoke(e, c, refreshCache) },
                { executeAnyway?.invoke() },
                ioScheduler = ioScheduler,
                threadScheduler = threadScheduler
            )
        )
    }

    /**
     * Fetches payment-method discounts for one city and partner; getPaymentMethodDiscounts(5, 12,
     * ...) calls getPmDiscounts(5, 12).
     */
    fun getPaymentMethodDiscounts(
        cityId: Long,
        partnerId: Long,
        success: (data: List<PmDiscount>) -> Unit,
        error: ((t: Throwable, data: ConnectionError?, refreshCache: Boolean) -> Unit)? = null,
        executeAnyway: (() -> Unit)? = null
    ) {
        // success gets whatever list the request yields; nothing is filtered here, so an empty
        // list reaches the caller unchanged.
        scheduler.execute(
            PeYaSingleDisposable(
                apiClient.create(PaymentsData::class, PaymentsData::getPmDiscounts).getPmDiscounts(cityId, partnerId),
                errorHandler,
                { success(it) },
                { e, c, refreshCache -> error?.invoke(e, c, refreshCache) },
                { executeAnyway?.invoke() },
                ioScheduler = ioScheduler,
                threadScheduler = threadScheduler
            )
        )
    }

    /**
     * Loads payment options for a shop and user; the request's partnerId is sent as the endpoint's
     * shopId.
     */
    fun getPaymentOptions(
        paymentOptionsRequest: PaymentOptionsRequest,
        success: (data: PaymentOptionsResponse) -> Unit,
        error: ((t: Throwable, data: ConnectionError?, refreshCache: Boolean) -> Unit)? = null,
        executeAnyway: (() -> Unit)? = null
    ) {
        // Six fields are forwarded: a request with partnerId 42 reaches the service as shopId 42,
        // and userId, countryId, initiative, platform and platformVersion keep their names.
        scheduler.execute(
            PeYaSingleDisposable(
                apiClient.create(PaymentsData::class, PaymentsData::getPaymentOptions).getPaymentOptions(
                    shopId = paymentOptionsRequest.partnerId,
                    userId = paymentOptionsRequest.userId,
                    countryId = paymentOptionsRequest.countryId,
                    initiative = paymentOptionsRequest.initiative,
                    platform = paymentOptionsRequest.platform,
                    platformVersion = paymentOptionsRequest.platformVersion
                ),
                errorHandler,
                { success(it) },
                { e, c, refreshCache -> error?.invoke(e, c, refreshCache) },
                { executeAnyway?.invoke() },
                ioScheduler = ioScheduler,
                threadScheduler = threadScheduler
            )
        )
    }

    /**
     * Loads payment schemes, mapping partnerId to shopId in the same way as getPaymentOptions.
     */
    fun getPaymentSchemes(
        paymentSchemesRequest: PaymentSchemesRequest,
        success: (data: PaymentSchemesResponse) -> Unit,
        error: ((t: Throwable, data: ConnectionError?, refreshCache: Boolean) -> Unit)? = null,
        executeAnyway: (() -> Unit)? = null
    ) {
        // Only five request fields are forwarded here; unlike getPaymentOptions, no country
        // argument is passed.
        scheduler.execute(
            PeYaSingleDisposable(
                apiClient.create(PaymentsData::class, PaymentsData::getPaymentSchemes).getPaymentSchemes(
                    shopId = paymentSchemesRequest.partnerId,
                    userId = paymentSchemesRequest.userId,
                    initiative = paymentSchemesRequest.initiative,
                    platform = paymentSchemesRequest.platform,
                    platformVersion = paymentSchemesRequest.platformVersion
                ),
                errorHandler,
                { success(it) },
                { e, c, refreshCache -> error?.invoke(e, c, refreshCache) },
                { executeAnyway?.invoke() },
                ioScheduler = ioScheduler,
                threadScheduler = threadScheduler
            )
        )
    }

    /**
     * Lists the user's saved cards; shopId is nullable and passed as is.
     */
    fun getUserCards(
        shopId: Long?,
        success: (data: GetCreditCardsResult) -> Unit,
        error: ((t: Throwable, data: ConnectionError?, refreshCache: Boolean) -> Unit)? = null,
        executeAnyway: (() -> Unit)? = null
    ) {
        // Uses UserCardService instead of PaymentsData; this method and deleteUserCard are the
        // only two that call that service.
        scheduler.execute(
            PeYaSingleDisposable(
                apiClient.create(UserCardService::class, UserCardService::getCreditCards).getCreditCards(shopId),
                errorHandler,
                { success(it) },
                { e, c, refreshCache -> error?.invoke(e, c, refreshCache) },
                { executeAnyway?.invoke() },
                ioScheduler = ioScheduler,
                threadScheduler = threadScheduler
            )
        )
    }

    /**
     * Starts a Webpay transaction by sending the whole GetWebPayUrlDT as the endpoint argument,
     * and reports a WebpayInitResponse through success.
     */
    fun initWebpayTransaction(
        webPayUrlDT: GetWebPayUrlDT,
        success: (data: WebpayInitResponse) -> Unit,
        error: ((t: Throwable, data: ConnectionError?, refreshCache: Boolean) -> Unit)? = null,
        executeAnyway: (() -> Unit)? = null
    ) {
        // Nothing here retries or caches; refreshCache is only relayed to the caller's error
        // callback as PeYaSingleDisposable reports it.
        scheduler.execute(
            PeYaSingleDisposable(
                apiClient.create(PaymentsData::class, PaymentsData::initWebpay).initWebpay(webPayUrlDT),
                errorHandler,
                { success(it) },
                { e, c, refreshCache -> error?.invoke(e, c, refreshCache) },
                { executeAnyway?.invoke() },
                ioScheduler = ioScheduler,
                threadScheduler = threadScheduler
            )
        )
    }

    /**
     * Sends provider token info as one object and reports the ProviderTokenInfoResponse through
     * success.
     */
    fun sendTokenInfo(
        providerTokenInfo: ProviderTokenInfo,
        success: (data: ProviderTokenInfoResponse) -> Unit,
        error: ((t: Throwable, data: ConnectionError?, refreshCache: Boolean) -> Unit)? = null,
        executeAnyway: (() -> Unit)? = null
    ) {
        // The domain entity ProviderTokenInfo is passed to the endpoint directly, with no mapping
        // to a request DTO in between.
        scheduler.execute(
            PeYaSingleDisposable(
                apiClient.create(PaymentsData::class, PaymentsData::sendTokenInfo).sendTokenInfo(providerTokenInfo),
                errorHandler,
                { success(it) },
                { e, c, refreshCache -> error?.invoke(e, c, refreshCache) },
                { executeAnyway?.invoke() },
                ioScheduler = ioScheduler,
                threadScheduler = threadScheduler
            )
        )
    }

    /**
     * Sets payment instruments by sending the request object whole, unlike getPaymentOptions,
     * which unpacks its request.
     */
    fun setPaymentInstruments(
        paymentInstrumentsRequest: PaymentInstrumentsRequest,
        success: (data: PaymentInstrumentsResponse) -> Unit,
        error: ((t: Throwable, data: ConnectionError?, refreshCache: Boolean) -> Unit)? = null,
        executeAnyway: (() -> Unit)? = null
    ) {
        // The plural method calls the singular setPaymentInstrument endpoint, passing the full
        // PaymentInstrumentsRequest in one call.
        scheduler.execute(
            PeYaSingleDisposable(
                apiClient.create(PaymentsData::class, PaymentsData::setPaymentInstrument).setPaymentInstrument(
                    paymentInstrumentsRequest),
                errorHandler,
                { success(it) },
                { e, c, refreshCache -> error?.invoke(e, c, refreshCache) },
                { executeAnyway?.invoke() },
                ioScheduler = ioScheduler,
                threadScheduler = threadScheduler
            )
        )
    }
}
