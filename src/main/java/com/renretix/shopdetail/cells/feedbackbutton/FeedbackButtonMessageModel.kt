/*
 * Holds FeedbackButtonMessage entries plus an update flag that defaults to false.
 */
package com.renretix.shopdetail.cells.feedbackbutton

import com.renretix.models.models.shopdetail.FeedbackButtonMessage

data class FeedbackButtonMessageModel(
    val list: List<FeedbackButtonMessage>,
    val update: Boolean = false
)
