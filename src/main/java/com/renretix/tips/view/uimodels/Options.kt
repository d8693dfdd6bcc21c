package com.renretix.tips.view.uimodels

import androidx.annotation.IdRes

import com.renretix.tips.R

/**
 * An enum class to encapsulate the id of the tip checkout buttons.
 *
 * The UNSET entry stands for no selected button and carries an IdRes of -1.
 */

enum class Options(@IdRes val resId: Int) {
    BUTTON1(R.id.tip_checkout_option_1),
    BUTTON2(R.id.tip_checkout_option_2),
    BUTTON3(R.id.tip_checkout_option_3),
    BUTTON4(R.id.tip_checkout_option_4),
    BUTTON5(R.id.tip_checkout_option_5),
    /**
     * -1 equals View.NO_ID, so UNSET stands for no selected button and never matches a real view.
     */
    UNSET(-1)
}
