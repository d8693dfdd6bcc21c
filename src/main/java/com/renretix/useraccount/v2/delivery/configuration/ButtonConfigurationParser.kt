/*
 * Turns a deserialized buttons response into a ButtonsConfiguration. parse sends each featured and
 * other entry through createLoginButton, which matches the type and style strings to enum names
 * after uppercasing them; an unmatched type drops the entry and an unmatched style becomes
 * PRIMARY.
 */
package com.renretix.useraccount.v2.delivery.configuration

import java.util.Locale

class ButtonConfigurationParser {

    private fun createLoginButton(response: LoginButtonResponse): LoginButton? {
        val type = createType(response.type)
        return if (type != null) {
            LoginButton(response.order, type, createStyle(response.style) ?: LoginButton.Style.PRIMARY)
        } else null
    }

    private fun createStyle(rawStyle: String?): LoginButton.Style? {
        if (rawStyle == null) return null
        for (style in LoginButton.Style.values()) {
            // Locale.ENGLISH keeps uppercasing independent of the device locale, so "google"
            // becomes "GOOGLE" and matches.
            if (style.name == rawStyle.toUpperCase(Locale.ENGLISH)) {
                return style
            }
        }
        return null
    }

    private fun createType(type: String?): LoginButton.Type? {
        if (type == null) return null
        for (buttonType in LoginButton.Type.values()) {
            if (buttonType.name == type.toUpperCase(Locale.ENGLISH)) {
                return buttonType
            }
        }
        return null
    }

    // Returns null when there are no featured buttons; buttons with an unknown type are skipped, and
    // missing others buttons give an empty list.
    fun parse(rawConfiguration: ButtonsConfigurationResponse): ButtonsConfiguration? {
        // The check uses the raw list, so featured entries whose types are all unknown still give
        // a configuration with an empty featured list.
        return if (rawConfiguration.featuredButtons == null || rawConfiguration.featuredButtons.isEmpty()) {
            null
        } else ButtonsConfiguration(rawConfiguration.featuredButtons.mapNotNull { createLoginButton(it) },
                rawConfiguration.othersButtons.orEmpty().mapNotNull { createLoginButton(it) }
        )
    }
}
