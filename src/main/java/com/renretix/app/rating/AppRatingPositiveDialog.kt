/*
 * Reuses the first rating dialog, swapping only its title string and layout for the positive
 * store-redirect step.
 */
package com.renretix.app.rating

import com.renretix.R

class AppRatingPositiveDialog(listener: AppRatingDialogListener? = null) : AppRatingFirstDialog(listener) {
    override fun generateTitle(): String {
        return getString(R.string.five_star_positive_title)
    }

    override val layoutId: Int
        get() = R.layout.dialog_five_star_positive

}
