/*
 * Forwards user profile, custom attribute, push token and flush requests to the Appboy singleton
 * for the given context, and implements both AppboyConfiguration and RefreshToken. Each method
 * looks up Appboy.getInstance(context) anew rather than keeping a reference. The profile and
 * attribute setters act on currentUser through a safe call, so they do nothing when there is no
 * current user. setUserId instead switches users with changeUser, which decides whose profile the
 * later setters write to. onRefreshToken lets token refreshes from the RefreshTokenManager, where
 * AppboyInitializer registers a RefreshToken, reach the SDK as push registrations.
 */
package com.renretix.notifications.appboy.configuration

import android.content.Context
import com.appboy.Appboy
import com.renretix.notifications.businesslogic.token.RefreshToken

internal class AppboyConfigurationImpl(private val context: Context) : RefreshToken, AppboyConfiguration {

    override fun incrementCustomUserAttribute(attribute: String?) {
        Appboy.getInstance(context).currentUser?.incrementCustomUserAttribute(attribute)
    }

    /**
     * Receives tokens through the RefreshTokenManager callback and passes a null token straight
     * on.
     */
    override fun onRefreshToken(token: String?) {
        Appboy.getInstance(context).registerAppboyPushMessages(token)
    }

    override fun requestImmediateDataFlush() {
        Appboy.getInstance(context).requestImmediateDataFlush()
    }

    override fun setCustomUserAttribute(attribute: String, value: Boolean) {
        Appboy.getInstance(context).currentUser?.setCustomUserAttribute(attribute, value)
    }

    override fun setCustomUserAttributeToNow(attribute: String?) {
        Appboy.getInstance(context).currentUser?.setCustomUserAttributeToNow(attribute)
    }

    override fun setEmail(email: String?) {
        Appboy.getInstance(context).currentUser?.setEmail(email)
    }

    override fun setFirstName(name: String?) {
        Appboy.getInstance(context).currentUser?.setFirstName(name)
    }

    /**
     * The four values are passed on positionally, so swapping latitude and longitude at the call
     * site would not be caught by the types.
     */
    override fun setLastKnownLocation(latitude: Double, longitude: Double, altitude: Double, accuracy: Double) {
        Appboy.getInstance(context).currentUser?.setLastKnownLocation(latitude, longitude, altitude, accuracy)
    }

    override fun setPhoneNumber(phone: String?) {
        Appboy.getInstance(context).currentUser?.setPhoneNumber(phone)
    }

    override fun setUserId(userId: String?) {
        // Calls changeUser on the instance rather than going through currentUser, so it runs even
        // without a current user, and it changes which profile every setter here writes to.
        Appboy.getInstance(context).changeUser(userId)
    }

    /**
     * The overloads differ only by value type, and Kotlin chooses by static type:
     * setCustomUserAttribute("a", 1) goes to the Int version, 1L to Long, 1.0 to Double and 1f to
     * Float.
     */
    override fun setCustomUserAttribute(attribute: String, value: String) {
        Appboy.getInstance(context).currentUser?.setCustomUserAttribute(attribute, value)
    }

    override fun setCustomAttributeArray(attribute: String, value: Array<String>) {
        Appboy.getInstance(context).currentUser?.setCustomAttributeArray(attribute, value)
    }

    override fun setCustomUserAttribute(attribute: String, value: Long) {
        Appboy.getInstance(context).currentUser?.setCustomUserAttribute(attribute, value)
    }

    override fun setCustomUserAttribute(attribute: String, value: Float) {
        Appboy.getInstance(context).currentUser?.setCustomUserAttribute(attribute, value)
    }

    override fun setCustomUserAttribute(attribute: String, value: Int) {
        Appboy.getInstance(context).currentUser?.setCustomUserAttribute(attribute, value)
    }

    override fun setCustomUserAttribute(attribute: String, value: Double) {
        Appboy.getInstance(context).currentUser?.setCustomUserAttribute(attribute, value)
    }
}
