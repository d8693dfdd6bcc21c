package com.renretix.logger.businesslogic.components.shake

import android.app.Application
import android.hardware.SensorEvent
import android.hardware.SensorManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.renretix.R
import com.renretix.logger.businesslogic.components.shake.event.ShakeEventHandler
import com.renretix.logger.businesslogic.configuration.LoggerManager
import com.renretix.logger.view.debug.DebugActivity
import com.renretix.logger.view.debug.GtmTrackingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(RobolectricTestRunner::class)
class ShakeManagerTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun aShakeOpensTheDebugConsoleWithItsLogs() {
        LoggerManager.enableShake()
        GlobalContext.get().koin.get<ShakeEventHandler>().onSensorChanged(shake())

        val started = shadowOf(app).nextStartedActivity
        assertEquals(DebugActivity::class.java.name, started.component?.className)
        val console = Robolectric.buildActivity(DebugActivity::class.java, started).setup().get()
        console.findViewById<android.view.View>(R.id.debugGtmTracking).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(console.supportFragmentManager.findFragmentById(R.id.debugContainer) is GtmTrackingFragment)
    }

    /**
     * A jolt of about 3 g; the sensor is left unset, as the emulated device has no accelerometer.
     */
    private fun shake(): SensorEvent =
        ReflectionHelpers.callConstructor(SensorEvent::class.java, ClassParameter.from(Int::class.javaPrimitiveType!!, 3)).apply {
            values[0] = 3 * SensorManager.GRAVITY_EARTH
        }
}
