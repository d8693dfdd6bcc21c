package com.renretix.home.tracking.attribute

/**
 * A tracking event of the home, by the name it is sent under.
 */
interface EventName {
    val nameOfEvent: String
}
