package com.renretix.commons.util.solver

import com.renretix.commons.util.functions.DispatcherType
import com.renretix.commons.util.functions.asyncTask
import com.renretix.commons.util.functions.getDispatcher
import com.renretix.commons.util.functions.launchTask
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.withContext

/**
 * Starts a Coroutine that allows you to wait for a job before executing other one.
 * Using `parallelize` property you can determine if you need to shedule this task to be executed after a job finishes
 * or if you need to perform these task simultaneously.
 *
 * @param currentJob         to be executed.
 * @param awaitFor           the List of Jobs to wait for to be completed.
 * @param parallelize        determines if tasks must be executed in parallel (default is true).
 * @param dispatcherJob      the type of dispatcher to use for the job coroutine.
 * @param dispatcherObserver the type of dispatcher to use for the observer coroutine.
 * @param supervisorJob      a custom [CompletableJob] to control the coroutine hierarchy.
 * @param exceptionHandler   a lambda to handle any errors.
 * @param success            a lambda to observe the result.
 */
@Suppress("UNCHECKED_CAST")
fun <T> solverHelper(
    currentJob: suspend () -> T,
    awaitFor: List<Job> = listOf(),
    parallelize: Boolean = true,
    dispatcherJob: DispatcherType = DispatcherType.DEFAULT,
    dispatcherObserver: DispatcherType = DispatcherType.MAIN,
    supervisorJob: CompletableJob = SupervisorJob(),
    exceptionHandler: ((throwable: Throwable) -> Unit)? = null,
    success: ((response: T) -> Unit)? = null
): Job {
    return launchTask(
        dispatcherJob = dispatcherJob,
        supervisorJob = supervisorJob,
        exceptionHandler = exceptionHandler
    ) {
        // Sequential mode: currentJob starts only after every job in awaitFor has finished, and an
        // empty list starts it at once. join() returns normally even when a joined job failed or
        // was cancelled, so those outcomes do not stop currentJob.
        if (!parallelize) {
            awaitFor.forEach {
                it.join()
            }

            val result = currentJob()
            // success runs on the observer dispatcher (MAIN by default), not on dispatcherJob, and
            // only after currentJob returned without throwing.
            getDispatcher(dispatcher = dispatcherObserver).let { dispatcher ->
                withContext(dispatcher) {
                    success?.invoke(result)
                }
            }
        } else {
            // Parallel mode: currentJob runs while the awaitFor jobs are still being joined, so it
            // must not depend on their results.
            val deferredCurrent = asyncTask(
                dispatcherJob = dispatcherJob,
                block = {
                    currentJob()
                }
            )

            val jobsCompleted = asyncTask(
                dispatcherJob = dispatcherJob,
                block = {
                    awaitFor.joinAll()
                }
            )

            // The list holds two types, T and Unit, so its element type is Any? and needs the cast
            // below. deferredCurrent must stay first for index 0 to be right. awaitAll throws on
            // the first failure, so success is skipped if currentJob throws.
            val result = listOf(deferredCurrent, jobsCompleted).awaitAll()
            getDispatcher(dispatcher = dispatcherObserver).let { dispatcher ->
                withContext(dispatcher) {
                    // The first element holds the result of currentJob
                    success?.invoke(result[0] as T)
                }
            }
        }
    }
}

/**
 * Starts a Coroutine that awaits [currentJob] and waits for the jobs in [awaitFor].
 * Using `parallelize` property you can determine if [currentJob] is awaited after the jobs finish
 * or simultaneously with them.
 *
 * @param currentJob         the [Deferred] whose result is observed.
 * @param awaitFor           the List of Jobs to wait for to be completed.
 * @param parallelize        determines if tasks must be executed in parallel (default is `true`).
 * @param dispatcherJob      the type of dispatcher to use for the job coroutine. **Default: `DEFAULT`**.
 * @param dispatcherObserver the type of dispatcher to use for the observer coroutine. **Default: `MAIN`**.
 * @param supervisorJob      a custom [CompletableJob] to control the coroutine hierarchy. Defaults to a new [SupervisorJob].
 * @param exceptionHandler   a lambda to handle any errors.
 * @param success            a lambda to observe the result of [currentJob].
 */
@Suppress("UNCHECKED_CAST")
fun <T> solverHelper(
    currentJob: Deferred<T>,
    awaitFor: List<Job> = listOf(),
    parallelize: Boolean = true,
    dispatcherJob: DispatcherType = DispatcherType.DEFAULT,
    dispatcherObserver: DispatcherType = DispatcherType.MAIN,
    supervisorJob: CompletableJob = SupervisorJob(),
    exceptionHandler: ((throwable: Throwable) -> Unit)? = null,
    success: ((response: T) -> Unit)? = null
): Job {
    return launchTask(
        dispatcherJob = dispatcherJob,
        supervisorJob = supervisorJob,
        exceptionHandler = exceptionHandler
    ) {
        // Unless currentJob was created lazy, it may already be running. This branch then only
        // delays reading its result until awaitFor is done, not the work itself.
        if (!parallelize) {
            awaitFor.forEach {
                it.join()
            }

            // await() rethrows currentJob's failure, and success is then skipped.
            val result = currentJob.await()
            getDispatcher(dispatcher = dispatcherObserver).let { dispatcher ->
                withContext(dispatcher) {
                    success?.invoke(result)
                }
            }
        } else {
            val deferredCurrent = asyncTask(
                dispatcherJob = dispatcherJob,
                block = {
                    currentJob.await()
                }
            )

            val jobsCompleted = asyncTask(
                dispatcherJob = dispatcherJob,
                block = {
                    awaitFor.joinAll()
                }
            )

            // Same ordering rule as the other overload: deferredCurrent must stay first because
            // result[0] is read as T.
            val result = listOf(deferredCurrent, jobsCompleted).awaitAll()
            getDispatcher(dispatcher = dispatcherObserver).let { dispatcher ->
                withContext(dispatcher) {
                    // The first element holds the result of currentJob
                    success?.invoke(result[0] as T)
                }
            }
        }
    }
}
