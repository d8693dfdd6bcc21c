/*
 * Turns accelerometer readings into shake callbacks. The constructor looks up the default
 * accelerometer, and register and unregister start and stop delivery to onSensorChanged. Each
 * reading whose total force exceeds 2.7 g calls shakeListener.onShake, at most once per 500 ms.
 */
package com.renretix.logger.businesslogic.components.shake.event

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.renretix.commons.util.extensions.toNotNullable
import kotlin.math.sqrt

class ShakeEventHandler(private val context: Context) : SensorEventListener {
    var shakeListener: ShakeListener? = null

    private var sensorManager: SensorManager? = null
    private var sensor: Sensor? = null
    /**
     * Wall-clock time in ms of the last reported shake; the starting value of 0 lets the first
     * shake pass.
     */
    private var mShakeTimestamp: Long = 0

    companion object {
        private const val SHAKE_THRESHOLD_GRAVITY = 2.7f
        private const val SHAKE_SLOP_TIME_MS = 500
    }

    init {
        setupSensor()
    }

    private fun setupSensor() {
        val serviceManager = context.getSystemService(Context.SENSOR_SERVICE)
        sensorManager = serviceManager as? SensorManager
        sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) { }

    override fun onSensorChanged(event: SensorEvent?) {
        event?.let { shakeEvent ->
            if (shakeEvent.sensor == sensor) {
                val (x, y, z) = shakeEvent.values
                val gX = x / SensorManager.GRAVITY_EARTH
                val gY = y / SensorManager.GRAVITY_EARTH
                val gZ = z / SensorManager.GRAVITY_EARTH

                // Magnitude of the reading in g: a phone at rest gives about 1, while a reading of
                // (29.4, 0, 0) gives about 3.0, which passes the 2.7 threshold.
                val gForce = sqrt((gX * gX + gY * gY + gZ * gZ).toDouble()).toFloat()

                if (gForce > SHAKE_THRESHOLD_GRAVITY) {
                    val now = System.currentTimeMillis()
                    // Shakes within 500 ms of the last reported one are dropped without moving the
                    // timestamp; for example, with the last shake at 1000 and now at 1400, 1500 >
                    // 1400, so it returns.
                    if (mShakeTimestamp + SHAKE_SLOP_TIME_MS > now) {
                        return
                    }
                    mShakeTimestamp = now
                    shakeListener?.onShake()
                }
            }
        }
    }

    fun register() =
        sensorManager?.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI).toNotNullable()

    fun unregister(): Boolean {
        return sensorManager?.let { sensorManager ->
            sensorManager.unregisterListener(this)
            true
        }.toNotNullable()
    }
}
