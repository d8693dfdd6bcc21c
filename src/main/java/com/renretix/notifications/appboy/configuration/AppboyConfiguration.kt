/*
 * setCustomUserAttribute is overloaded by value type, so the static Kotlin type of the argument
 * decides which overload runs.
 */
package com.renretix.notifications.appboy.configuration

/**
 * Writes the current Appboy user's attributes.
 */
interface AppboyConfiguration {
    fun incrementCustomUserAttribute(attribute: String?)
    fun requestImmediateDataFlush()
    fun setCustomUserAttribute(attribute: String, value: Boolean)
    fun setCustomUserAttribute(attribute: String, value: String)
    fun setCustomUserAttribute(attribute: String, value: Long)
    fun setCustomUserAttribute(attribute: String, value: Float)
    /**
     * An Int literal such as 3 resolves here, while 3L resolves to the Long overload and 3.0 to
     * the Double one.
     */
    fun setCustomUserAttribute(attribute: String, value: Int)
    fun setCustomUserAttribute(attribute: String, value: Double)
    fun setCustomUserAttributeToNow(attribute: String?)
    fun setCustomAttributeArray(attribute: String, value: Array<String>)
    fun setEmail(email: String?)
    fun setFirstName(name: String?)
    /**
     * All four parameters are Double, so arguments passed out of order still compile.
     */
    fun setLastKnownLocation(latitude: Double, longitude: Double, altitude: Double, accuracy: Double)
    fun setPhoneNumber(phone: String?)
    fun setUserId(userId: String?)
}
