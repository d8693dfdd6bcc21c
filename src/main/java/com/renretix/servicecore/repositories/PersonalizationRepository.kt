/*
 * Fetches personalization data from the remote API and stores it in the user properties, handing
 * no result back to the caller. ApiClient builds the request, which is wrapped in a
 * PeYaSingleDisposable together with the error handler and the IO and thread schedulers and then
 * passed to the shared TaskScheduler.
 */
package com.renretix.servicecore.repositories

import com.renretix.commons.properties.UserProperties
import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.implementations.RepositoryImpl
import com.renretix.servicecore.internal.rx.PeYaSingleDisposable
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import com.renretix.servicecore.services.InitialData
import com.renretix.servicecore.services.PersonalizationData
import io.reactivex.Scheduler

internal class PersonalizationRepository constructor(scheduler: TaskScheduler,
                                                     private val apiClient: ApiClient,
                                                     private val userProperties: UserProperties,
                                                     errorHandler: ErrorHandler,
                                                     ioScheduler: Scheduler,
                                                     threadScheduler: Scheduler)
    : RepositoryImpl(scheduler, errorHandler, ioScheduler, threadScheduler) {

    /**
     * Returns nothing. A successful call only triggers userProperties.savePersonalizationData, so
     * the fetched data can be reached only through UserProperties.
     */
    fun getPersonalizationData() {
        // The error handler is extended with the known errors ApiClient reports for
        // InitialData::getAppInit. No error callback is given, so a failure never calls the save
        // and leaves the stored data as it was.
        scheduler.execute(
                PeYaSingleDisposable(
                        single = apiClient.create(PersonalizationData::class, PersonalizationData::getPersonalizationData).getPersonalizationData(),
                        errorHandler = errorHandler.withKnownErrors(apiClient.getKnownErrors(InitialData::getAppInit)),
                        success = { data -> userProperties.savePersonalizationData(data) },
                        ioScheduler = ioScheduler,
                        threadScheduler = threadScheduler)
        )

    }
}
