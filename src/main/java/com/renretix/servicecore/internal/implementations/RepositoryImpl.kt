/*
 * Deprecated abstract base for repositories, holding a task scheduler, an error handler and two
 * RxJava schedulers for subclasses; clear only delegates to the task scheduler.
 */
package com.renretix.servicecore.internal.implementations

import com.renretix.servicecore.internal.core.Repository
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@Deprecated(
        message = "migrate to BaseApiClient",
        replaceWith = ReplaceWith(expression = "BaseApiClient")
)
/**
 * ioScheduler defaults to Schedulers.io() and threadScheduler to the Android main thread, and
 * either can be passed in to replace the default.
 */
abstract class RepositoryImpl(
        protected val scheduler: TaskScheduler,
        protected val errorHandler: ErrorHandler,
        protected val ioScheduler: Scheduler = Schedulers.io(),
        protected val threadScheduler: Scheduler = AndroidSchedulers.mainThread()
) : Repository {

    override fun clear() {
        scheduler.clear()
    }
}
