package com.renretix.logger.businesslogic.components.shake

import android.app.Application
import android.content.Context
import android.hardware.SensorEvent
import android.hardware.SensorManager
import androidx.test.core.app.ApplicationProvider
import com.renretix.logger.view.crash.CrashActivity
import com.renretix.logger.view.debug.DebugActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
    private val sensors = shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as SensorManager)

    @Test
    fun aShakeOnARunningScreenOpensTheDebugConsoleOnce() {
        // LoggerManager keeps the first Application's logger for the process (see RenreTix): this
        // Application's shake console is set up as LoggerManager.enableShake sets up its own.
        GlobalContext.get().koin.get<ShakeManager>().setup()
        Robolectric.buildActivity(CrashActivity::class.java).setup()

        sensors.sendSensorEventToListeners(shake())
        val started = shadowOf(app).nextStartedActivity
        assertEquals(DebugActivity::class.java.name, started.component?.className)

        // While the console is open, a later shake (past the 500 ms between shakes) opens nothing.
        Robolectric.buildActivity(DebugActivity::class.java, started).setup()
        Thread.sleep(600)
        sensors.sendSensorEventToListeners(shake())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /**
     * A jolt of about 3 g; the sensor is left unset, as the emulated device has no accelerometer.
     */
    private fun shake(): SensorEvent =
        ReflectionHelpers.callConstructor(SensorEvent::class.java, ClassParameter.from(Int::class.javaPrimitiveType!!, 3)).apply {
            values[0] = 3 * SensorManager.GRAVITY_EARTH
        }
}
