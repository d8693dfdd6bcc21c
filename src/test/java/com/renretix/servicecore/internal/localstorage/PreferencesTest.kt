/*
 * Checks that Preferences' personalization store tolerates a type mismatch. The value 3 is saved
 * under "orders". Read as Int? it comes back null instead of throwing, and read as String it comes
 * back as "3". Koin is restarted around the test with the application as its Context.
 */
package com.renretix.servicecore.internal.localstorage

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferencesTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        // Stops any Koin left by an earlier test, since startKoin throws when Koin is already
        // running.
        stopKoin()
        startKoin { modules(module { single<Context> { app } }) }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aPersonalizationValueAskedAsANumberIsNullNotACrash() {
        val preferences = Preferences()
        preferences.savePersonalizationData(mapOf("orders" to 3))

        // The explicit Int? type is what selects the numeric read.
        val asNumber: Int? = preferences.getPersonalizationValue("orders")
        assertNull(asNumber)
        // The same stored value reads as its text form.
        assertEquals("3", preferences.getPersonalizationValue<String>("orders"))
    }
}
