/*
 * Requests shop demand for a partner at a location and delivers the result through callbacks.
 * getShopDemand creates the service from ApiClient and builds a Single from the request's
 * partnerId, lat and lng. It then hands that Single to the inherited scheduler, wrapped in
 * PeYaSingleDisposable together with the error handler and the io and thread schedulers. The
 * result goes to success, and failures go to the optional error callback.
 */
package com.renretix.detail.businesslogic.datasource

import com.renretix.detail.businesslogic.service.ShopDemandServiceInterface
import com.renretix.detail.entities.network.request.ShopDemandRequest
import com.renretix.detail.entities.network.response.GetShopDemandResult
import com.renretix.models.errors.ConnectionError
import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.implementations.RepositoryImpl
import com.renretix.servicecore.internal.rx.PeYaSingleDisposable
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import io.reactivex.Scheduler
import io.reactivex.Single
import javax.inject.Named

class ShopDemandDataSource(scheduler: TaskScheduler,
						   private val apiClient: ApiClient,
						   errorHandler: ErrorHandler,
						   @Named("ioScheduler") ioScheduler: Scheduler,
						   @Named("threadScheduler") threadScheduler: Scheduler)
	: RepositoryImpl(scheduler, errorHandler, ioScheduler, threadScheduler) {

	/**
	 * error defaults to null. When it is omitted, failures are not passed back to the caller.
	 */
	fun getShopDemand(request: ShopDemandRequest, success: (value: GetShopDemandResult) -> Unit, error: ((throwable: Throwable, error: ConnectionError?, retry: Boolean) -> Unit)? = null) {
		val service = apiClient.let {
			it.create(ShopDemandServiceInterface::class, ShopDemandServiceInterface::getShopDemand)
		}

		val vendorsFlowable: Single<GetShopDemandResult> = service.getShopDemand(
			request.partnerId, request.lat, request.lng)

		// The lambdas adapt the wrapper's success and failure callbacks to this method's
		// parameters. The safe call drops the failure when no error callback was given.
		scheduler.execute(PeYaSingleDisposable(vendorsFlowable, errorHandler, {
			success(it)
		}, { throwable, serviceError, retry ->
			error?.invoke(throwable, serviceError, retry)
		}, ioScheduler = ioScheduler, threadScheduler = threadScheduler))
	}
}
