/*
 * Loads a product and its options through the API client, turning each Rx Single into a suspending
 * call. Both public methods create a service, pass its Single through fetch and wrap the outcome
 * with the request's ids, so the ids are set even when the data is null. fetch hands the Single to
 * the inherited task scheduler together with the inherited error handler and io and thread
 * schedulers.
 */
package com.renretix.detail.businesslogic.datasource.impl

import com.renretix.detail.businesslogic.datasource.ProductRemoteDataSource
import com.renretix.detail.businesslogic.service.ProductServiceInterface
import com.renretix.detail.entities.domain.Product
import com.renretix.detail.entities.domain.ProductOptions
import com.renretix.detail.entities.network.request.GetProductOptionsRequest
import com.renretix.detail.entities.network.request.GetProductRequest
import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.implementations.RepositoryImpl
import com.renretix.servicecore.internal.rx.PeYaSingleDisposable
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import io.reactivex.Scheduler
import io.reactivex.Single
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Fetches a product and its options; a failed request gives a result without data.
 */
internal class ProductRemoteDataSourceImpl(
    private val apiClient: ApiClient,
    scheduler: TaskScheduler,
    errorHandler: ErrorHandler,
    ioScheduler: Scheduler,
    threadScheduler: Scheduler
) : RepositoryImpl(scheduler, errorHandler, ioScheduler, threadScheduler), ProductRemoteDataSource {

    /**
     * Suspends until the PeYaSingleDisposable reports. Success resumes with the value, and the
     * error callback ignores its three arguments and resumes with null, so a request error reaches
     * the caller as missing data rather than as an exception.
     */
    private suspend fun <T : Any> fetch(single: Single<T>): T? = suspendCoroutine { cont ->
        scheduler.execute(
            PeYaSingleDisposable(
                single,
                errorHandler,
                { cont.resume(it) },
                { _, _, _ -> cont.resume(null) },
                ioScheduler = ioScheduler,
                threadScheduler = threadScheduler
            )
        )
    }

    override suspend fun getProduct(getProductRequest: GetProductRequest): Product {
        val service = apiClient.create(ProductServiceInterface::class, ProductServiceInterface::getProduct)
        // Example: shopId 10 and productId 5 with a failed request give Product(id = 5, shopId =
        // 10, data = null).
        val data = fetch(service.getProduct(getProductRequest.shopId, getProductRequest.productId))
        return Product(id = getProductRequest.productId, shopId = getProductRequest.shopId, data = data)
    }

    override suspend fun getOptions(getProductOptionsRequest: GetProductOptionsRequest): ProductOptions {
        val service = apiClient.create(ProductServiceInterface::class, ProductServiceInterface::getOptions)
        // The arguments go in as productId, shopId, max, unlike getProduct, which passes shopId
        // first.
        val data = with(getProductOptionsRequest) { fetch(service.getOptions(productId, shopId, max)) }
        return ProductOptions(id = getProductOptionsRequest.productId, shopId = getProductOptionsRequest.shopId, data = data)
    }
}
