/*
 * Callback the shake detection calls when the device is shaken.
 */
package com.renretix.logger.businesslogic.components.shake.event

interface ShakeListener {
    fun onShake()
}
