/*
 * Two fixed finish-screen variants, each a set of string resource ids that JokerFinishRender
 * reads.
 */
package com.renretix.ncr.joker.renderers

import androidx.annotation.StringRes
import com.renretix.R

enum class JokerFinishUIModel(
    @StringRes val title: Int,
    @StringRes val description: Int,
    @StringRes var primaryButtonText: Int? = null,
    @StringRes val secondaryButtonText: Int? = null
) {
    /**
     * FINISH_TIME leaves secondaryButtonText null, so the renderer hides the cancel button, while
     * FINISH_USER sets both button labels.
     */
    FINISH_TIME(
        title = R.string.joker_exit_title,
        description = R.string.joker_exit_description,
        primaryButtonText = R.string.joker_home_body_cancel
    ), FINISH_USER(
        title = R.string.joker_exit_confirm_title,
        description = R.string.joker_exit_confirm_description,
        primaryButtonText = R.string.joker_exit_confirm_body_accept,
        secondaryButtonText = R.string.joker_exit_confirm_body_cancel
    )
}
