@file:JvmName("FeedbackButtonMessageKt")

package com.renretix.models.models.shopdetail

/**
 * Find feedback button message option by type.
 *
 * @param type Feedback type.
 * @return Feedback button Object.
 */
fun List<FeedbackButtonMessage>.findByType(type: String): FeedbackButtonMessage? {
    // Returns the first option with a matching type, so later duplicates are never returned; null
    // if none match.
    forEach { if (it.type == type) return it }
    return null
}

/**
 * Get only selected button options from a list of feedback button options.
 *
 * @return Options selected.
 */
fun List<FeedbackButtonMessage>.getSelectedOptions(): List<FeedbackButtonMessage>? {
    // Always returns a new list, which is empty when nothing is selected, despite the nullable
    // return type.
    val options = ArrayList<FeedbackButtonMessage>()

    this.forEach {
        if (it.isSelected) {
            options.add(it)
        }
    }

    return options
}

/***
 * Compare two feedback button options.
 *
 * @param feedbackButtonMessage Feedback option.
 * @return Whether the options are equal.
 */
fun FeedbackButtonMessage.isEqual(feedbackButtonMessage: FeedbackButtonMessage): Boolean = type == feedbackButtonMessage.type
