package com.renretix.notifications.appboy.message

/**
 * Names the screen an in-app message shows over, from its activity's simple class name.
 */
interface ScreenResolution {
    fun getScreenName(className: String): String
}
