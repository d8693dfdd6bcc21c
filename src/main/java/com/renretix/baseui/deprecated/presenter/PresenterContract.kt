package com.renretix.baseui.deprecated.presenter

import com.renretix.baseui.deprecated.view.BaseView

/**
 * A presenter is started with its view and drops it when the screen goes away.
 */
interface PresenterContract<T : BaseView> {

    fun start(view: T)

    fun dropView()
}
