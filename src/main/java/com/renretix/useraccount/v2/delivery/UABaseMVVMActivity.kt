/*
 * Base activity that subscribes to its view model's state and status streams once super.onCreate
 * has run. The loading flag shows or hides the optional progress bar, and each status is handed to
 * the subclass to render.
 */
package com.renretix.useraccount.v2.delivery

import android.os.Bundle
import android.widget.ProgressBar
import com.renretix.baseui.extensions.setVisible
import com.renretix.baseui.views.BaseMVVMActivity

abstract class UABaseMVVMActivity : BaseMVVMActivity() {

    protected abstract fun getVM(): UABaseViewModel

    protected abstract val progressBar: ProgressBar?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeVm()
    }

    private fun observeVm() {
        getVM().state.observe(this) { renderState(it) }
        getVM().statusUpdates.observe(this) { renderStatus(it) }
    }

    protected abstract fun renderStatus(status: UABaseViewModel.Status)

    protected open fun renderState(state: UABaseViewModel.State) {
        progressBar?.setVisible(state.isLoading)
    }
}
