package com.renretix.repository.verticaltext

/**
 * The article or demonstrative that a vertical's name takes in a text.
 */
enum class VerticalType {
    THE,
    THIS,
    THIS_LOWERCASE,
    THE_LOWERCASE,
    THESE,
    TO,
    OTHER,
}
