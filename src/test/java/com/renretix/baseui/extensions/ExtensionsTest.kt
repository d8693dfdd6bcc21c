package com.renretix.baseui.extensions

import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExtensionsTest {

    @After
    fun stopTheAppsKoin() = stopKoin()

    @Test
    fun aCardNumberFieldGroupsTheDigitsInFours() {
        val field = EditText(ApplicationProvider.getApplicationContext())
        field.cardFormat()
        "4111111111111111".forEach { field.append(it.toString()) }
        assertEquals("4111 1111 1111 1111", field.text.toString())
    }
}
