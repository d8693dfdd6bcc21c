/*
 * Fetches second-layer categories, products and sections for a partner's menu through
 * SecondLayerServiceInterface, and returns each result by callback. Every method follows the same
 * two steps: build a Single from the matching endpoint, then wrap it in a PeYaSingleDisposable and
 * pass that to the shared TaskScheduler. The schedulers and error handler go to RepositoryImpl in
 * the constructor and are read back from it, so all three calls share them.
 */
package com.renretix.detail.businesslogic.repository

import com.renretix.detail.businesslogic.service.SecondLayerServiceInterface
import com.renretix.detail.entities.network.request.GetSecondLayerCategoriesRequest
import com.renretix.detail.entities.network.request.GetSecondLayerProductsRequest
import com.renretix.detail.entities.network.request.GetSecondLayerSectionsRequest
import com.renretix.detail.entities.network.response.GetSecondLayerCategoriesResult
import com.renretix.detail.entities.network.response.GetSecondLayerProductsResult
import com.renretix.detail.entities.network.response.GetSecondLayerSectionsResult
import com.renretix.models.errors.ConnectionError
import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.implementations.RepositoryImpl
import com.renretix.servicecore.internal.rx.PeYaSingleDisposable
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Named

/**
 * Only apiClient is kept as a property here; the other constructor arguments go to RepositoryImpl,
 * whose members the methods use.
 */
class SecondLayerRepository @Inject constructor(
    scheduler: TaskScheduler,
    private val apiClient: ApiClient,
    errorHandler: ErrorHandler,
    @Named("ioScheduler") ioScheduler: Scheduler,
    @Named("threadScheduler") threadScheduler: Scheduler
) : RepositoryImpl(scheduler, errorHandler, ioScheduler, threadScheduler) {

    /**
     * The error callback is optional; when it is null, the wrapping lambda does nothing, so the
     * caller gets no failure callback.
     */
    fun getSecondLayerCategories(
        request: GetSecondLayerCategoriesRequest,
        success: (GetSecondLayerCategoriesResult) -> Unit,
        error: ((Throwable, ConnectionError, Boolean) -> Unit)? = null
    ) {
        // The arguments are positional, so they must stay in the endpoint's order: menuId,
        // partnerId, then the paging pair offset and max.
        val single = apiClient.create(SecondLayerServiceInterface::class, SecondLayerServiceInterface::getMenuSecondLayerCategoriesPaginated)
            .getMenuSecondLayerCategoriesPaginated(
                request.menuId,
                request.partnerId,
                request.offset,
                request.max
            )

        // The Single is wrapped with errorHandler, both callbacks and the io and thread
        // schedulers, then handed to scheduler.execute.
        scheduler.execute(
            PeYaSingleDisposable(
                single,
                errorHandler,
                { success(it) },
                { e, c, z -> error?.invoke(e, c, z) },
                ioScheduler = ioScheduler,
                threadScheduler = threadScheduler
            )
        )
    }

    fun getSecondLayerProducts(
        getSecondLayerProductsRequest: GetSecondLayerProductsRequest,
        success: (GetSecondLayerProductsResult) -> Unit,
        error: ((Throwable, ConnectionError, Boolean) -> Unit)? = null
    ) {
        // Named arguments here keep values from being swapped if the endpoint's parameter order
        // changes; categoryId picks the category whose products page is fetched.
        val single =
            apiClient.create(SecondLayerServiceInterface::class, SecondLayerServiceInterface::getMenuSecondLayerProductsPaginated)
                .getMenuSecondLayerProductsPaginated(
                    categoryId = getSecondLayerProductsRequest.categoryId,
                    menuId = getSecondLayerProductsRequest.menuId,
                    partnerId = getSecondLayerProductsRequest.partnerId,
                    offset = getSecondLayerProductsRequest.offset,
                    max = getSecondLayerProductsRequest.max
                )

        // The error lambda passes the Throwable, ConnectionError and Boolean through unchanged.
        scheduler.execute(
            PeYaSingleDisposable(
                single,
                errorHandler,
                { success(it) },
                { e, c, z -> error?.invoke(e, c, z) },
                ioScheduler = ioScheduler,
                threadScheduler = threadScheduler
            )
        )
    }

    /**
     * Unlike the other two methods, the request sends no offset or max.
     */
    fun getSecondLayerSections(
        request: GetSecondLayerSectionsRequest,
        success: (GetSecondLayerSectionsResult) -> Unit,
        error: ((Throwable, ConnectionError, Boolean) -> Unit)? = null
    ) {
        // The positional order categoryId, menuId, partnerId has to match the endpoint's
        // parameters.
        val single = apiClient.create(SecondLayerServiceInterface::class, SecondLayerServiceInterface::getMenuSecondLayerSectionsPaginated)
            .getMenuSecondLayerSectionsPaginated(
                request.categoryId,
                request.menuId,
                request.partnerId
            )

        // The scheduling is the same as in the other methods.
        scheduler.execute(
            PeYaSingleDisposable(
                single,
                errorHandler,
                { success(it) },
                { e, c, z -> error?.invoke(e, c, z) },
                ioScheduler = ioScheduler,
                threadScheduler = threadScheduler
            )
        )
    }

}
