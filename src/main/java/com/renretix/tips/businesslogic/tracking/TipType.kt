/*
 * Two tip kinds, each carrying the string sent in tracking events.
 */
package com.renretix.tips.businesslogic.tracking

enum class TipType(val value: String) {
    STANDARD("standardTip"),
    CUSTOM("customTip")
}
