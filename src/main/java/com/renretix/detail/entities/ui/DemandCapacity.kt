package com.renretix.detail.entities.ui

/**
 * How busy a shop is, as sent by the demand service (constant names match the sent values).
 */
enum class DemandCapacity {
    NONE,
    LOW,
    MEDIUM,
    FULL,
}
