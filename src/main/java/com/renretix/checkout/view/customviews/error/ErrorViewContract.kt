/*
 * Lets a screen show an error view from a config or hide it.
 */
package com.renretix.checkout.view.customviews.error

interface ErrorViewContract {
    fun hideErrorView()

    fun showErrorView(errorDataConfig: ErrorDataConfig)
}
