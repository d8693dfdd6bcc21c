package com.renretix.launcher.businesslogic.entities.fwf

/**
 * The launcher's flags, each under its key.
 */
enum class LauncherFlags(val value: String) {
    REST_HOME_PLACE_ORDERED("and-rest-home-place-ordered"),
    REST_LAUNCHER_BANDOLIER_SHOPS("and-rest-launcher-bandolier-shops")
}
