/*
 * Keeps an in-memory list of verticals in step with the database. A non-empty list is written
 * through the vertical DAO and published at once, while an empty one reloads the stored verticals
 * instead. Construction starts that reload, so verticals stays empty until the DAO observable
 * first emits.
 */
package com.renretix.servicecore.repositories

import com.renretix.models.models.filter.shops.Vertical
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.dao.AppDatabase
import com.renretix.servicecore.internal.extensions.asDatabaseModel
import com.renretix.servicecore.internal.extensions.asNetworkModel
import com.renretix.servicecore.internal.implementations.RepositoryImpl
import com.renretix.servicecore.internal.rx.PeYaCompletableDisposable
import com.renretix.servicecore.internal.rx.PeYaObservableDisposable
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import io.reactivex.Scheduler

class VerticalTextRepository(
    appDatabase: AppDatabase,
    scheduler: TaskScheduler,
    errorHandler: ErrorHandler,
    ioScheduler: Scheduler,
    threadScheduler: Scheduler
) : RepositoryImpl(
    scheduler = scheduler,
    errorHandler = errorHandler,
    ioScheduler = ioScheduler,
    threadScheduler = threadScheduler
) {

    /**
     * The private setter means only updateVerticals changes the list, either directly or from the
     * DAO observable's next callback.
     */
    var verticals: List<Vertical> = listOf()
        private set

    private val verticalDao = appDatabase.getVerticalDao()

    /**
     * This block must stay below verticalDao, because Kotlin runs property initializers and init
     * blocks in source order, and the DAO would not yet be assigned.
     */
    init {
        updateVerticals(listOf())
    }

    fun updateVerticals(verticals: List<Vertical>) {
        if (verticals.any()) {
            scheduler.add(
                PeYaCompletableDisposable(
                    completable = verticalDao.insert(verticals.asDatabaseModel()),
                    errorHandler = errorHandler,
                    ioScheduler = ioScheduler,
                    threadScheduler = threadScheduler
                ).execute()
            )
            // The list is set without waiting for the insert, so readers see the new verticals
            // even if the write later fails.
            this.verticals = verticals
        } else {
            // No fresh verticals given: fall back to the ones stored in the database
            scheduler.add(
                PeYaObservableDisposable(
                    observable = verticalDao.getVerticals(),
                    errorHandler = errorHandler,
                    next = { this.verticals = it.asNetworkModel() },
                    ioScheduler = ioScheduler,
                    threadScheduler = threadScheduler
                ).execute()
            )
        }
    }
}
