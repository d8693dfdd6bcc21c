/*
 * Callback that an error view runs when its button is clicked.
 */
package com.renretix.checkout.view.customviews.error

interface ErrorViewAction {
    fun action()
}
