/*
 * Drives two legacy paths for reading a country's cities against the backend set up by
 * BackendRule. One is a GetCitiesTask with a ServiceTaskCallback; the other is the cities
 * connection manager taken from the app's global Koin. Every callback writes into the shared
 * `cities` field, and awaitCities polls until that field is set. Koin is stopped after each test
 * because the app starts it anew.
 */
package com.renretix.services.core

import android.app.Activity
import android.os.Looper
import com.renretix.models.results.GetCitiesResult
import com.renretix.services.core.connection.ConnectionCallback
import com.renretix.services.core.connection.ConnectionError
import com.renretix.services.core.connection.ConnectionManagerProvider
import com.renretix.services.countrymanager.GetCitiesTask
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.renretix.routing.BackendRule
import org.junit.Rule

/**
 * The legacy clients of the started app (the JSONClient tasks and the connection managers) go to
 * the backend set with renretix.backend, with the coded path kept; the app has no token yet, so
 * each call is refused, refreshed and sent again.
 */
@RunWith(RobolectricTestRunner::class)
class LegacyServicesBackendTest {

    @get:Rule val backend = BackendRule()
    /**
     * Null means no callback has run yet. Failure callbacks store one-element marker lists, so the
     * wait ends and the assertion shows which callback fired.
     */
    private var cities: List<String>? = null

    @After
    fun stopKoinOfTheTest() {
        stopKoin()
    }

    /**
     * Up to 60 rounds, which is at most 15 s of main-looper time and about 3 s of real sleep.
     * Returns null if no callback ran.
     */
    private fun awaitCities(): List<String>? {
        for (i in 0 until 60) {
            // idleFor advances the paused main looper and runs its due tasks. The sleep gives
            // background threads real time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            if (cities != null) break
            Thread.sleep(50)
        }
        return cities
    }

    @Test
    fun aJsonClientTaskReadsTheCitiesOfACountry() {
        // The task gets an Activity that was built but never created.
        val task = GetCitiesTask(Robolectric.buildActivity(Activity::class.java).get())
        task.setCallback(object : ServiceTaskCallback<GetCitiesResult> {
            override fun onSuccess(result: GetCitiesResult) { cities = result.cities.map { it.name } }
            override fun onFail() { cities = listOf("failed") }
            override fun onRefreshToken() { cities = listOf("refused") }
        })
        task.execute(1L)

        assertEquals(listOf("Maldonado", "Montevideo"), awaitCities())
    }

    @Test
    fun aConnectionManagerReadsTheCitiesOfACountry() {
        val provider = KoinJavaComponent.get(ConnectionManagerProvider::class.java)
        // Country 3 is expected to have Buenos Aires and Córdoba.
        provider.citiesConnectionManager.invokeCities(3L, object : ConnectionCallback<GetCitiesResult> {
            override fun serviceDidSuccess(result: GetCitiesResult) { cities = result.cities.map { it.name } }
            override fun serviceDidFail(error: ConnectionError) { cities = listOf("failed") }
            override fun serviceUnavailable() { cities = listOf("unavailable") }
        })

        // Sorted because the manager's order is not asserted. orEmpty turns a missing answer into
        // an empty list, so the test fails on the comparison.
        assertEquals(listOf("Buenos Aires", "Córdoba"), awaitCities().orEmpty().sorted())
    }
}
