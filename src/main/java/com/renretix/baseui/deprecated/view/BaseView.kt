package com.renretix.baseui.deprecated.view

/**
 * What every MVP presenter may ask of its view.
 */
interface BaseView {

    fun processUnavailableError()

    fun showProgressDialog()

    fun cancelProgressDialog()
}
