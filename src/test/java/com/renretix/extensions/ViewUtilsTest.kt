/*
 * Checks that animateChangeHeight, starting from a view of zero height, ends at the target height
 * and leaves the view visible. Koin is stopped after the test.
 */
package com.renretix.extensions

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ViewUtilsTest {

    @After
    fun stopTheAppsKoin() = stopKoin()

    @Test
    fun aViewGrownByTheHeightAnimationStaysVisible() {
        val view = View(ApplicationProvider.getApplicationContext())
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)

        view.animateChangeHeight(36)
        // Advances the main looper's clock by one second, running every animation frame due in
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals(36, view.layoutParams.height)
        assertEquals(View.VISIBLE, view.visibility)
    }
}
