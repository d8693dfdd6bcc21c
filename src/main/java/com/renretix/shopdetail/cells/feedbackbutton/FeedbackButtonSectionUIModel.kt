/*
 * Wraps a FeedbackButtonFwfResult as the feedback button section's cell model.
 */
package com.renretix.shopdetail.cells.feedbackbutton

import com.renretix.models.models.shopdetail.FeedbackButtonFwfResult

class FeedbackButtonSectionUIModel(val feedbackButtonFwfResult: FeedbackButtonFwfResult)
