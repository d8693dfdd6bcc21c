/*
 * The launcher's more verticals events, each with the name it is sent under.
 */
package com.renretix.home.tracking.attribute

enum class LauncherEventNames(override val nameOfEvent: String) : EventName {
    MORE_VERTICALS_CLICKED("more_verticals_clicked"),
    MORE_VERTICALS_LOADED("more_verticals_loaded")
}
