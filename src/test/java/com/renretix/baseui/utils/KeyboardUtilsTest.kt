/*
 * Checks that KeyboardUtils.closeKeyboard on a freshly set-up activity, with no keyboard shown,
 * leaves the soft input hidden and does not throw. The state is read from Robolectric's shadow of
 * the InputMethodManager.
 */
package com.renretix.baseui.utils

import android.app.Activity
import android.view.inputmethod.InputMethodManager
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KeyboardUtilsTest {

    @After
    fun stopTheAppsKoin() = stopKoin()

    @Test
    fun closingTheKeyboardWhenItIsHiddenLeavesItHidden() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        KeyboardUtils.closeKeyboard(activity)
        assertFalse(shadowOf(activity.getSystemService(InputMethodManager::class.java)).isSoftInputVisible)
    }
}
