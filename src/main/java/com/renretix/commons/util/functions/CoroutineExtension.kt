package com.renretix.commons.util.functions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

/**
 * Run asynchronous tasks.
 * @param taskDelay value of type [Long], the milliseconds of delay, default 0L.
 * @param dispatcherJob value of type [DispatcherType], coroutine dispatcher to run, see DispatcherType to possible values.
 * @param supervisorJob value of type [CompletableJob].
 * @param onFinishExecution value of type [Function0<Unit>?], is a callback to finished task.
 * @param block is the function to run asynchronously.
 * @return a [Deferred] of [T]
 */
fun <T> asyncTask(
    taskDelay: Long = 0L,
    dispatcherJob: DispatcherType? = null,
    supervisorJob: CompletableJob = SupervisorJob(),
    onFinishExecution: (() -> Unit)? = null,
    block: suspend CoroutineScope.() -> T,
): Deferred<T> {
    // The scope is built fresh here and tied to no lifecycle, so only supervisorJob or the
    // returned Deferred can cancel it. No exception handler is installed: a failure in block is
    // kept in the Deferred and rethrown on await.
    return CoroutineScope(getDispatcher(dispatcherJob) + supervisorJob)
        .async {
            // delay is a cancellation point, so a task cancelled during the wait never runs block.
            // A taskDelay of zero or less returns at once.
            delay(taskDelay)
            block.invoke(this)
        }.apply {
            // This fires on success, failure or cancellation. It runs synchronously on whichever
            // thread completes the job, so the callback must be short and must not throw.
            this.invokeOnCompletion {
                onFinishExecution?.invoke()
            }
        }
}

/**
 * Run asynchronous task in the scope of the receiver [ViewModel].
 * @receiver instance of viewModel.
 * @param taskDelay value of type [Long], the milliseconds of delay, default 0L.
 * @param dispatcherJob value of type [DispatcherType], coroutine dispatcher to run, see DispatcherType to possible values.
 * @param supervisorJob value of type [CompletableJob].
 * @param onFinishExecution value of type [Function0<Unit>?], is a callback to finished task.
 * @param block is the function to run asynchronously.
 * @return a [Deferred] of [T]
 */
fun <T> ViewModel.asyncTaskViewModel(
    taskDelay: Long = 0L,
    dispatcherJob: DispatcherType? = null,
    supervisorJob: CompletableJob = SupervisorJob(viewModelScope.coroutineContext[Job]),
    onFinishExecution: (() -> Unit)? = null,
    block: suspend CoroutineScope.() -> T,
): Deferred<T> {
    // A Job in the passed context becomes the parent of the new coroutine. Cancellation then
    // follows supervisorJob, which by default is a child of the ViewModel's own job.
    return viewModelScope
        .async(
            getDispatcher(dispatcherJob) + supervisorJob
        ) {
            delay(taskDelay)
            block.invoke(this)
        }.apply {
            this.invokeOnCompletion {
                onFinishExecution?.invoke()
            }
        }
}

/**
 * This private method is responsible for executing a set of tasks both in parallel and linearly.
 * Parallelization is achieved through the Job class, and each task
 * is associated with an exception handler specified by the caller using the multiTask method.
 *
 * The task lists are executed in the order of their keys in mapTasks. Tasks in the same list
 * run in parallel, and each list waits for the completion of the previous one.
 *
 * @param multiTaskBuilder An instance of the _MultiTaskBuilder_ class containing the tasks to be executed.
 * @param dispatcherJob An instance of the _DispatcherType_ to guide the execution of tasks.
 * @param exceptionHandler A lambda expression for handling exceptions that may occur during task execution.
 *                         It takes a Throwable as a parameter and defaults to null.
 * @return Unit.
 */
private suspend fun executeTasks(
    multiTaskBuilder: MultiTaskBuilder,
    dispatcherJob: DispatcherType? = null,
    exceptionHandler: ((Throwable) -> Unit)? = null,
) {
    // Groups run in ascending key order, so the keys must be Comparable. An empty map launches
    // nothing, and finishExecution still runs afterwards.
    multiTaskBuilder.mapTasks.toSortedMap().values.forEach { currentTaskList ->
        val jobs = mutableListOf<Job>()
        // Each task goes through launchTask with its own new SupervisorJob, so it is not a child
        // of the multiTask job. Cancelling that job stops later groups from starting, because
        // joinAll throws on cancellation. Tasks already launched are then cancelled as well.
        currentTaskList.forEach { task ->
            jobs.add(
                mapTaskToDeferred(
                    task = task,
                    dispatcherJob = dispatcherJob,
                    exceptionHandler = exceptionHandler
                )
            )
        }
        // join does not rethrow a task's failure, so a failed task stops later groups only when
        // the handler cancels the job.
        try {
            jobs.joinAll() // Program does not continue execution until all blocks are complete
        } finally {
            jobs.forEach { it.cancel() }
        }
    }
}

/**
 * Returns the appropriate [CoroutineDispatcher] for the given [DispatcherType].
 *
 * @param dispatcher The [DispatcherType] for which the corresponding [CoroutineDispatcher] is returned.
 *                  Default returns [Dispatchers.Default].
 * @return A [CoroutineDispatcher] corresponding to the given [DispatcherType].
 */
fun getDispatcher(dispatcher: DispatcherType?): CoroutineDispatcher =
    when (dispatcher) {
        // A null dispatcher is treated the same as DEFAULT.
        null -> Dispatchers.Default
        DispatcherType.DEFAULT -> Dispatchers.Default
        DispatcherType.MAIN -> Dispatchers.Main
        DispatcherType.IO -> Dispatchers.IO
        // With Unconfined and no delay, block starts on the calling thread and stays there until
        // its first suspension.
        DispatcherType.UNCONFINED -> Dispatchers.Unconfined
    }


/**
 * Launches a coroutine with the provided block on a specific dispatcher.
 *
 * @param taskDelay Optional delay in milliseconds before executing the block.
 * @param dispatcherJob Optional dispatcher type for the coroutine.
 * @param supervisorJob Optional [CompletableJob] to be used as the supervisor job.
 * @param exceptionHandler Optional handler for exceptions that might occur during task execution.
 * @param onFinishExecution Optional callback invoked when the task execution is finished.
 * @param block The coroutine block to be executed.
 * @return The launched [Job].
 */
fun launchTask(
    taskDelay: Long = 0L,
    dispatcherJob: DispatcherType? = null,
    supervisorJob: CompletableJob = SupervisorJob(),
    exceptionHandler: ((Throwable) -> Unit)? = null,
    onFinishExecution: (() -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit,
): Job {
    // The handler must be part of the root coroutine's context to receive uncaught exceptions. It
    // is installed even when exceptionHandler is null, so in that case failures are dropped
    // instead of reaching the default handler.
    return CoroutineScope(
        getDispatcher(dispatcherJob) +
                CoroutineExceptionHandler { _, exception ->
                    exceptionHandler?.invoke(exception)
                } +
                supervisorJob
    ).launch {
        delay(taskDelay)
        block.invoke(this)
    }.apply {
        this.invokeOnCompletion {
            onFinishExecution?.invoke()
        }
    }
}

/**
 * Launches a coroutine task within the viewModelScope of the receiver [ViewModel].
 *
 * @receiver The ViewModel in which the coroutine will be launched.
 * @param taskDelay The delay in milliseconds before the task starts, default is 0.
 * @param dispatcherJob The dispatcher on which the coroutine will be launched, default is null ([Dispatchers.Default]).
 * @param supervisorJob The supervisor job for the coroutine, default is a new [SupervisorJob].
 * @param exceptionHandler The exception handler for the coroutine, default is null.
 * @param onFinishExecution Optional callback invoked when the task execution is finished.
 * @param block The suspending lambda representing the task to be executed.
 * @return The launched [Job] representing the coroutine task.
 */

fun ViewModel.launchTaskViewModel(
    taskDelay: Long = 0L,
    dispatcherJob: DispatcherType? = null,
    supervisorJob: CompletableJob = SupervisorJob(viewModelScope.coroutineContext[Job]),
    exceptionHandler: ((Throwable) -> Unit)? = null,
    onFinishExecution: (() -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit,
): Job {
    // Because supervisorJob is in the context, it replaces viewModelScope's job as parent.
    // The default supervisorJob is a child of viewModelScope's job, so clearing the ViewModel cancels it.
    return viewModelScope
        .launch(
            getDispatcher(dispatcherJob) +
                    CoroutineExceptionHandler { _, exception ->
                        exceptionHandler?.invoke(exception)
                    } +
                    supervisorJob
        ) {
            delay(taskDelay)
            block.invoke(this)
        }.apply {
            this.invokeOnCompletion {
                onFinishExecution?.invoke()
            }
        }
}


/**
 *
 * Converts a task to a [Job] for execution in parallel or linearly.
 *
 * @param task The task to be converted to a [Job].
 * @param dispatcherJob The dispatcher type for the launched job.
 * @param exceptionHandler An optional lambda to handle exceptions.
 * @return The [Job] to execute the task in parallel or linearly.
 */
private fun mapTaskToDeferred(
    task: Task,
    dispatcherJob: DispatcherType? = null,
    exceptionHandler: ((Throwable) -> Unit)? = null,
): Job =
    launchTask(
        taskDelay = task.taskDelay,
        dispatcherJob = task.dispatcherJob ?: dispatcherJob, // the task's own dispatcher takes precedence
        exceptionHandler = exceptionHandler
    ) {
        // The task receives the scope of its own launched coroutine, not the multiTask scope.
        task.executable.invoke(this)
    }

/**
 * Executes multiple tasks in parallel with optional error handling and cancellation.
 *
 * @param dispatcherJob The dispatcher type for the coroutine job.
 * @param finishOnException Flag to indicate whether to cancel all tasks on exception.
 * @param onExecuteBuilder A lambda to configure the task execution.
 * @return A [Job] representing the multiTask.
 */
fun <T> multiTask(
    dispatcherJob: DispatcherType? = null,
    finishOnException: Boolean = true,
    onExecuteBuilder: MultiTaskBuilder.() -> T,
): Job {
    val builder = MultiTaskBuilder().apply {
        onExecuteBuilder.invoke(this)
    }
    // preExecution runs synchronously on the caller's thread, before any job exists or any task is
    // launched.
    builder.preExecution.invoke() // pre Execution
    val job = SupervisorJob().apply {
        val job = this
        // The builder gets a lambda that cancels only the children of job, so job itself stays
        // usable.
        builder.getCancelMultiTask {
            job.cancelChildren()
        }
    }

    // handling global exception
    val globalExceptionHandler: (Throwable) -> Unit = {
        builder.exceptionHandler.invoke(it)
        if (finishOnException) {
            // This cancels the executeTasks coroutine, so the remaining groups are skipped. With
            // finishOnException false, a failed task is only reported, and the next groups still
            // run.
            job.cancelChildren()
        }
    }
    // Only the tasks get globalExceptionHandler. A failure in the outer coroutine goes straight to
    // builder.exceptionHandler and cancels nothing.
    return launchTask(
        taskDelay = 0L,
        dispatcherJob = dispatcherJob,
        supervisorJob = job,
        exceptionHandler = builder.exceptionHandler
    ) {
        executeTasks(
            multiTaskBuilder = builder,
            dispatcherJob = dispatcherJob,
            exceptionHandler = globalExceptionHandler,
        )
    }.apply {
        this.invokeOnCompletion {
            // finishExecution is launched under a fresh SupervisorJob so that cancelChildren on
            // job cannot stop it. It runs whether the tasks completed, failed or were cancelled,
            // and it moves off the thread that completed the job.
            launchTask(
                taskDelay = 0L,
                dispatcherJob = dispatcherJob,
                supervisorJob = SupervisorJob(),
                exceptionHandler = builder.exceptionHandler
            ) {
                builder.finishExecution.invoke()
            }
        }
    }
}

/**
 * Executes multiple tasks in parallel within the scope of the receiver ViewModel.
 *
 * @receiver The ViewModel in which the tasks will be executed.
 * @param dispatcherJob The dispatcher type for the coroutine job.
 * @param finishOnException Flag to indicate whether to cancel all tasks on exception.
 * @param onExecuteBuilder A lambda to configure the task execution.
 * @return A [Job] representing the multiTask.
 */
fun <T> ViewModel.multiTaskViewModel(
    dispatcherJob: DispatcherType? = null,
    finishOnException: Boolean = true,
    onExecuteBuilder: MultiTaskBuilder.() -> T,
): Job {
    val builder = MultiTaskBuilder().apply {
        onExecuteBuilder.invoke(this)
    }
    builder.preExecution.invoke() // pre Execution
    val job = SupervisorJob().apply {
        val job = this
        builder.getCancelMultiTask {
            job.cancelChildren()
        }
    }
    val globalExceptionHandler: (Throwable) -> Unit = {
        builder.exceptionHandler.invoke(it)
        if (finishOnException) {
            job.cancelChildren()
        }
    }
    // Passing job as supervisorJob makes it the parent in place of viewModelScope's job, which
    // lets the cancel lambda and finishOnException control this run.
    return launchTaskViewModel(
        taskDelay = 0L,
        dispatcherJob = dispatcherJob,
        supervisorJob = job,
        exceptionHandler = builder.exceptionHandler
    ) {
        executeTasks(
            multiTaskBuilder = builder,
            dispatcherJob = dispatcherJob,
            exceptionHandler = globalExceptionHandler,
        )
    }.apply {
        this.invokeOnCompletion {
            // This uses the plain launchTask, not the ViewModel scope, so finishExecution still
            // runs after the ViewModel is cleared.
            launchTask(
                taskDelay = 0L,
                dispatcherJob = dispatcherJob,
                supervisorJob = SupervisorJob(),
                exceptionHandler = builder.exceptionHandler
            ) {
                builder.finishExecution.invoke()
            }
        }
    }
}

//          ASYNC TASK FUNCTION Without OnExecutionFinish
/**
 * Run asynchronous tasks.
 * @param taskDelay value of type [Long], the milliseconds of delay, default 0L.
 * @param dispatcherJob value of type [DispatcherType], coroutine dispatcher to run, see DispatcherType to possible values.
 * @param supervisorJob value of type [CompletableJob].
 * @param block is the function to run asynchronously.
 * @return a [Deferred] of [T]
 */
fun <T> asyncTask(
    taskDelay: Long = 0L,
    dispatcherJob: DispatcherType? = null,
    supervisorJob: CompletableJob = SupervisorJob(),
    block: suspend CoroutineScope.() -> T,
): Deferred<T> =
    CoroutineScope(getDispatcher(dispatcherJob) + supervisorJob)
        .async {
            delay(taskDelay)
            block.invoke(this)
        }

//          ASYNC TASK VIEW MODEL FUNCTION Without OnExecutionFinish
/**
 * Run asynchronous task in the scope of the receiver [ViewModel].
 * @receiver instance of viewModel.
 * @param taskDelay value of type [Long], the milliseconds of delay, default 0L.
 * @param dispatcherJob value of type [DispatcherType], coroutine dispatcher to run, see DispatcherType to possible values.
 * @param supervisorJob value of type [CompletableJob].
 * @param block is the function to run asynchronously.
 * @return a [Deferred] of [T]
 */
fun <T> ViewModel.asyncTaskViewModel(
    taskDelay: Long = 0L,
    dispatcherJob: DispatcherType? = null,
    supervisorJob: CompletableJob = SupervisorJob(viewModelScope.coroutineContext[Job]),
    block: suspend CoroutineScope.() -> T,
): Deferred<T> =
    viewModelScope
        .async(
            getDispatcher(dispatcherJob) + supervisorJob
        ) {
            delay(taskDelay)
            block.invoke(this)
        }

//      LAUNCH TASK FUNCTION Without OnExecutionFinish
/**
 * Launches a coroutine with the provided block on a specific dispatcher.
 *
 * @param taskDelay Optional delay in milliseconds before executing the block.
 * @param dispatcherJob Optional dispatcher type for the coroutine.
 * @param supervisorJob Optional [CompletableJob] to be used as the supervisor job.
 * @param exceptionHandler Optional handler for exceptions that might occur during task execution.
 * @param block The coroutine block to be executed.
 * @return The launched [Job].
 */
fun launchTask(
    taskDelay: Long = 0L,
    dispatcherJob: DispatcherType? = null,
    supervisorJob: CompletableJob = SupervisorJob(),
    exceptionHandler: ((Throwable) -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit,
): Job =
    CoroutineScope(
        getDispatcher(dispatcherJob) +
                CoroutineExceptionHandler { _, exception ->
                    exceptionHandler?.invoke(exception)
                } +
                supervisorJob
    ).launch {
        delay(taskDelay)
        block.invoke(this)
    }

//      LAUNCH TASK VIEW MODEL FUNCTION Without OnExecutionFinish
/**
 * Launches a coroutine task within the viewModelScope of the receiver [ViewModel].
 *
 * @receiver The ViewModel in which the coroutine will be launched.
 * @param taskDelay The delay in milliseconds before the task starts, default is 0.
 * @param dispatcherJob The dispatcher on which the coroutine will be launched, default is null ([Dispatchers.Default]).
 * @param supervisorJob The supervisor job for the coroutine, default is a new [SupervisorJob].
 * @param exceptionHandler The exception handler for the coroutine, default is null.
 * @param block The suspending lambda representing the task to be executed.
 * @return The launched [Job] representing the coroutine task.
 */

fun ViewModel.launchTaskViewModel(
    taskDelay: Long = 0L,
    dispatcherJob: DispatcherType? = null,
    supervisorJob: CompletableJob = SupervisorJob(viewModelScope.coroutineContext[Job]),
    exceptionHandler: ((Throwable) -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit,
): Job =
    viewModelScope
        .launch(
            getDispatcher(dispatcherJob) +
                    CoroutineExceptionHandler { _, exception ->
                        exceptionHandler?.invoke(exception)
                    } +
                    supervisorJob
        ) {
            delay(taskDelay)
            block.invoke(this)
        }
