package com.renretix.agevalidation

/**
 * Values reported with the age validation modal events: the modal type, the user's interaction and
 * where the modal was closed from.
 */
enum class AgeValidationTrackingType(val value: String) {
    AGE_VALIDATION("age_validation"),
    REPEAT("age_validation_repeat_order"),
    CLOSE("close"),
    COMPLETED_ADULT("completed_adult"),
    COMPLETED_UNDERAGE("completed_underage"),
    OUTSIDE("outside"),
    SUBMIT("submit"),
}

enum class AgeValidationType {
    DATE_OF_BIRTH,
    BINARY,
}
