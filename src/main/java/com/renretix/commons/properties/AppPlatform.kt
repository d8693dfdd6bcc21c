/*
 * Each platform pairs a short identifier with its internal deep link scheme.
 */
package com.renretix.commons.properties

enum class AppPlatform(val platform: String, val internalDeeplinkScheme: String) {
    PEYA("peya", "renretix"),
    APP24("app24", "appetito24"),
    DOMI("domi", "domicilios"),
}
