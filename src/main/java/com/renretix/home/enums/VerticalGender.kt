package com.renretix.home.enums

/**
 * The grammatical gender of a vertical's name, as the home's verticals come from the network.
 */
enum class VerticalGender {
    FEMALE,
    MALE
}
