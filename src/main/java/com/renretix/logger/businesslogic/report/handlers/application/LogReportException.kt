/*
 * Holds a crash snapshot as plain strings for Gson serialization: setLog copies the thread name,
 * the throwable's message and cause, and both stack traces, and takes the module name if one is
 * given.
 */
package com.renretix.logger.businesslogic.report.handlers.application

import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.models.extensions.empty

class LogReportException {

    var name: String = String.empty()

    var message: String = String.empty()

    var stackTrace: String = String.empty()

    var cause: String = String.empty()

    var causeStackTrace: String = String.empty()

    /**
     * Remains "Unknown" when setLog receives a null module.
     */
    var module: String = "Unknown"

    fun setLog(thread: Thread?, throwable: Throwable?, module: String?) {
        name = thread?.name.toNotNullable()
        message = throwable?.message.toNotNullable()
        // Each frame gets an "at " prefix and frames are joined by the system line separator, e.g.
        // two frames give "at A.f(A.kt:1)" and "at B.g(B.kt:2)" on separate lines.
        stackTrace = throwable?.stackTrace?.joinToString(
            separator = System.getProperty(LINE_SEPARATOR).toNotNullable(),
            transform = { "at $it" }
        ).toNotNullable()
        cause = throwable?.cause?.toString().toNotNullable()
        causeStackTrace = throwable?.cause?.stackTrace?.joinToString(
            separator = System.getProperty(LINE_SEPARATOR).toNotNullable(),
            transform = { "at $it" }
        ).toNotNullable()

        module?.let { this.module = it }
    }

    companion object {
        private const val LINE_SEPARATOR = "line.separator"
    }
}
