package com.renretix.commons.util.functions

import kotlinx.coroutines.CoroutineScope

/**
 * One task of a multiTask run.
 */
class Task(
    val taskDelay: Long = 0L,
    val dispatcherJob: DispatcherType? = null,
    val executable: suspend CoroutineScope.() -> Unit,
)

/**
 * Collects the tasks of a multiTask run and its callbacks. Tasks with the same order run in
 * parallel; each order waits for the lower ones to finish.
 */
class MultiTaskBuilder {
    val mapTasks: MutableMap<Int, MutableList<Task>> = mutableMapOf()
    var preExecution: () -> Unit = {}
        private set
    var finishExecution: () -> Unit = {}
        private set
    var exceptionHandler: (Throwable) -> Unit = {}
        private set
    private var cancelMultiTask: () -> Unit = {}

    fun task(
        order: Int = 0,
        taskDelay: Long = 0L,
        dispatcherJob: DispatcherType? = null,
        executable: suspend CoroutineScope.() -> Unit,
    ) {
        mapTasks.getOrPut(order) { mutableListOf() }.add(Task(taskDelay, dispatcherJob, executable))
    }

    fun onPreExecution(block: () -> Unit) {
        preExecution = block
    }

    fun onFinishExecution(block: () -> Unit) {
        finishExecution = block
    }

    fun onException(block: (Throwable) -> Unit) {
        exceptionHandler = block
    }

    /**
     * Receives the cancel action of the run, so cancelMultiTask can stop its tasks.
     */
    fun getCancelMultiTask(cancel: () -> Unit) {
        cancelMultiTask = cancel
    }

    fun cancelMultiTask() = cancelMultiTask.invoke()
}
