/*
 * Runs two tokenization requests: one generates a token from card details, and the other recaches
 * an existing card token with a verification value. Each reports its result to a
 * SpreedlyTokenizeCallback. Both run the network work on the io scheduler and deliver results on
 * the Android main thread. Every subscription goes into one shared CompositeDisposable. Calling
 * clear stops pending requests so their callbacks no longer fire, and the manager still accepts
 * later calls.
 */
package com.renretix.payment.businesslogic.managers.paymentproviders.spreedly

import com.renretix.models.models.payment.SpreedlyTransactionGenerateDT
import com.renretix.models.models.payment.SpreedlyTransactionRecacheDT

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.net.HttpURLConnection

import retrofit2.HttpException

object SpreedlyTokenManager {
    private const val DEFAULT_STRING = ""
    private const val UNHANDLED_ERROR = "unhandled.error"

    /**
     * Shared by both request methods. clear() disposes the held subscriptions but not the
     * container, so later requests can still be added to it.
     */
    private val disposable = CompositeDisposable()

    fun clear() {
        disposable.clear()
    }

    fun generateSpreedlyToken(transactionDT: SpreedlyTransactionGenerateDT, callback: SpreedlyTokenizeCallback) {
        disposable.add(
            SpreedlyService.getSpreedlyService()
                .getSpreedlyToken(transactionDT.key, transactionDT.type, transactionDT.fullName, transactionDT.cardNumber,
                    transactionDT.verificationValue, transactionDT.month, transactionDT.year)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        when (response.status) {
                            // For generation, only status 201 counts as success. Every other
                            // status, including 422, yields the same generic error key.
                            HttpURLConnection.HTTP_CREATED ->
                                callback.spreedlyTokenGenerated(response)

                            422 ->
                                callback.spreedlyTokenFailed(UNHANDLED_ERROR)

                            else ->
                                callback.spreedlyTokenFailed(UNHANDLED_ERROR)
                        }
                    },
                    { throwable ->
                        if (throwable is HttpException) {
                            // For an HTTP error, the callback gets Retrofit's HttpException
                            // message(), the HTTP status message, in place of the generic key.
                            callback.spreedlyTokenFailed(throwable.message())
                        } else {
                            // Network, parsing and other non-HTTP errors all collapse to the
                            // generic error key.
                            callback.spreedlyTokenFailed(UNHANDLED_ERROR)
                        }
                    }
                )
        )
    }

    fun recacheSpreedlyToken(transactionDT: SpreedlyTransactionRecacheDT, callback: SpreedlyTokenizeCallback) {
        // A null verification value is replaced by DEFAULT_STRING rather than left out of the
        // request.
        val verificationValue = transactionDT.verificationValue ?: DEFAULT_STRING
        disposable.addAll(
            SpreedlyService.getSpreedlyService()
                .getRecacheToken(transactionDT.cardToken, transactionDT.key, transactionDT.type, verificationValue)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        when (response.status) {
                            // Recaching succeeds only on status 200, unlike generation, which
                            // expects 201. Any other status falls through to the generic error
                            // key.
                            HttpURLConnection.HTTP_OK ->
                                callback.spreedlyTokenGenerated(response)

                            422 ->
                                callback.spreedlyTokenFailed(UNHANDLED_ERROR)

                            else ->
                                callback.spreedlyTokenFailed(UNHANDLED_ERROR)
                        }
                    },
                    { throwable ->
                        if (throwable is HttpException) {
                            callback.spreedlyTokenFailed(throwable.message())
                        } else {
                            callback.spreedlyTokenFailed(UNHANDLED_ERROR)
                        }
                    }
                ))
    }
}
