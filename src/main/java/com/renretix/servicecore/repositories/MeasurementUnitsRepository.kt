/*
 * Fetches measurement units through the API client and passes them to caller callbacks, either as
 * a list or keyed by id. getUnitsMap reuses getUnits with a success callback that builds the map,
 * so both share one request path, error callback and executeAnyway hook.
 */
package com.renretix.servicecore.repositories

import com.renretix.models.errors.ConnectionError
import com.renretix.models.models.shopping.MeasurementUnit
import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.implementations.RepositoryImpl
import com.renretix.servicecore.internal.rx.PeYaSingleDisposable
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import com.renretix.servicecore.services.MeasurementUnitsData

import io.reactivex.Scheduler

import kotlin.jvm.JvmOverloads

class MeasurementUnitsRepository(
    val apiClient: ApiClient,
    scheduler: TaskScheduler,
    errorHandler: ErrorHandler,
    ioScheduler: Scheduler,
    threadScheduler: Scheduler
) : RepositoryImpl(scheduler, errorHandler, ioScheduler, threadScheduler) {

    @JvmOverloads
    fun getUnits(
        success: (units: List<MeasurementUnit>) -> Unit,
        error: ((Throwable, ConnectionError, Boolean) -> Unit)? = null,
        executeAnyway: (() -> Unit)? = null,
    ) {
        // Wraps the getUnits Single with the handler and schedulers from RepositoryImpl; success
        // passes on only the response's data list, and a null error or executeAnyway callback does
        // nothing.
        scheduler.execute(
            PeYaSingleDisposable(
                single = apiClient.create(MeasurementUnitsData::class, MeasurementUnitsData::getUnits).getUnits(),
                errorHandler = errorHandler,
                success = { success(it.data) },
                error = { throwable, connectionError, cancelled ->
                    error?.let { error(throwable, connectionError, cancelled) }
                },
                executeAnyway = { executeAnyway?.invoke() },
                executeErrorBlockAnyway = true,
                ioScheduler = ioScheduler,
                threadScheduler = threadScheduler
            )
        )
    }

    @JvmOverloads
    fun getUnitsMap(
        success: (units: Map<Long, MeasurementUnit>) -> Unit,
        error: ((Throwable, ConnectionError, Boolean) -> Unit)? = null,
        executeAnyway: (() -> Unit)? = null,
    ) {
        // associateBy keeps the last unit for a repeated id: ids 1, 2, 1 give a two-entry map in
        // which id 1 points to the third unit.
        val transformLambda: (units: List<MeasurementUnit>) -> Unit = { units: List<MeasurementUnit> ->
            success(HashMap(units.associateBy { it.id }))
        }
        getUnits(transformLambda, error, executeAnyway)
    }
}
