/*
 * Runs failing Singles through TaskSchedulerImpl with trampoline schedulers, so the error callback
 * fires before fail returns. A recording ErrorUIHandler collects what ErrorHandlerImpl shows or
 * navigates to in shown. Each test then checks the ConnectionError's httpCategory, errorCategory
 * or errorMessage and the supported flag for one kind of failure.
 */
package com.renretix.servicecore.internal.implementations

import com.renretix.models.errors.ConnectionError
import com.renretix.servicecore.internal.core.errors.ErrorUIHandler
import com.renretix.servicecore.internal.core.errors.SupportedErrors
import com.renretix.servicecore.internal.rx.PeYaSingleDisposable
import com.renretix.servicecore.internal.scheduler.TaskSchedulerImpl
import com.renretix.servicecore.internal.utils.NoNetworkException
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

/**
 * How a failed call run through the TaskScheduler reaches its error callback: the HTTP status and
 * the service's error code give the ConnectionError's category, a 503 also navigates away.
 */
class ErrorHandlerImplTest {

    /**
     * JUnit makes a new instance for each test, so this list starts empty every time.
     */
    private val shown = mutableListOf<String>()
    /**
     * Every callback records a string, and the resource-id overload records its number as text, so
     * assertions compare plain strings.
     */
    private val ui = object : ErrorUIHandler {
        override fun showError(message: String) { shown += message }
        override fun showError(message: Int) { shown += "$message" }
        override fun show500Error() { shown += "500" }
        override fun unavailableErrorNavigation() { shown += "unavailable" }
    }

    /** The error callback's arguments (error, supported) for a call failing with the throwable, or null if not called. */
    private fun fail(throwable: Throwable): Pair<ConnectionError, Boolean>? {
        // Stays null if the error callback never runs; callers apply !!, so a missing callback
        // fails the test.
        var got: Pair<ConnectionError, Boolean>? = null
        // Only USR_INVALID_CREDENTIALS is known, so a body with that code gives supported = true
        // and any other code gives false.
        val handler = ErrorHandlerImpl(ui).withKnownErrors(setOf(SupportedErrors.USR_INVALID_CREDENTIALS))
        // Trampoline schedulers subscribe and deliver on the calling thread, so got is already set
        // when it is returned.
        TaskSchedulerImpl().execute(PeYaSingleDisposable<Any>(
            single = Single.error(throwable),
            errorHandler = handler,
            success = null,
            error = { _, error, supported -> got = error to supported },
            ioScheduler = Schedulers.trampoline(),
            threadScheduler = Schedulers.trampoline()
        ))
        return got
    }

    /**
     * A Retrofit HttpException with the given status and a JSON error body.
     */
    private fun http(code: Int, body: String) =
        HttpException(Response.error<Any>(code, ResponseBody.create(MediaType.parse("application/json"), body)))

    @Test
    fun httpErrorsGetTheCategoryOfTheirStatusAndKnownCodesAreFlagged() {
        val (known, supported) = fail(http(400, """{"code":"USR_INVALID_CREDENTIALS"}"""))!!
        assertEquals(1, known.httpCategory)
        assertEquals("USR_INVALID_CREDENTIALS", known.errorCategory)
        assertEquals(true, supported)

        val (unknown, notSupported) = fail(http(404, "{}"))!!
        assertEquals(0, unknown.httpCategory)
        assertEquals("404", unknown.errorCategory)
        assertEquals(false, notSupported)

        // With a 412, the body's errorCategory field ends up as the errorMessage.
        val (precondition, _) = fail(http(412, """{"code":"X","errorCategory":"ORDER_CHANGED","messages":["m"]}"""))!!
        assertEquals(7, precondition.httpCategory)
        assertEquals("ORDER_CHANGED", precondition.errorMessage)
        assertEquals(listOf(2, 3), listOf(500, 418).map { fail(http(it, "{}"))!!.first.httpCategory })
    }

    @Test
    fun aServiceUnavailableAnswerNavigatesToTheUnavailableScreenAndReachesACallbackRunAnyway() {
        // A single's error block runs anyway unless its caller says otherwise (ServiceNotAvailableTest).
        assertEquals(4, fail(http(503, "{}"))!!.first.httpCategory)
        // A 503 only navigates: no message is shown through the UI handler.
        assertEquals(listOf("unavailable"), shown)
    }

    @Test
    fun failuresWithoutAnAnswerAreNoNetworkOrConnectionErrors() {
        assertEquals(6, fail(NoNetworkException())!!.first.httpCategory)
        assertEquals(5, fail(IOException("reset"))!!.first.httpCategory)
    }
}
