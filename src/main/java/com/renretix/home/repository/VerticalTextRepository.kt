/*
 * Holds the current list of verticals in memory and keeps it in sync with a local database table
 * through the DAO. A non-empty update writes to the database and replaces the list at once. An
 * empty update instead subscribes to the stored verticals and copies each emission into the list.
 * Both operations run through the inherited scheduler on the given io and thread schedulers.
 */
package com.renretix.home.repository

import com.renretix.home.extension.asDatabaseModel
import com.renretix.home.extension.asNetworkModel
import com.renretix.home.network.Vertical
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.dao.AppDatabase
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
) : RepositoryImpl(scheduler, errorHandler, ioScheduler, threadScheduler) {

    private val verticalDao = appDatabase.getVerticalDao()

    /**
     * Read by VerticalTextManager for every lookup; it changes only inside updateVerticals.
     */
    var verticals: List<Vertical> = emptyList()
        private set

    /**
     * The empty list takes the reload branch, so construction starts the load of verticals saved
     * by earlier sessions.
     */
    init {
        updateVerticals(emptyList())
    }

    fun updateVerticals(verticals: List<Vertical>) {
        // An empty list never clears the stored verticals; it triggers a reload from the database
        // instead.
        if (verticals.any()) {
            scheduler.add(
                PeYaCompletableDisposable(
                    verticalDao.insert(verticals.asDatabaseModel()),
                    errorHandler,
                    ioScheduler = ioScheduler,
                    threadScheduler = threadScheduler
                ).execute()
            )
            // The in-memory list is replaced right away, without waiting for the insert to finish.
            this.verticals = verticals
        } else {
            // The list stays empty until the DAO emits, and each later emission replaces it again.
            scheduler.add(
                PeYaObservableDisposable(
                    verticalDao.getVerticals(),
                    errorHandler,
                    next = { verticalList ->
                        this.verticals = verticalList.asNetworkModel()
                    },
                    ioScheduler = ioScheduler,
                    threadScheduler = threadScheduler
                ).execute()
            )
        }
    }
}
