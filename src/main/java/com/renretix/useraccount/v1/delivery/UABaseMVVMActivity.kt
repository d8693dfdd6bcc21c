/*
 * Base activity for the user-account screens that observes its view model's State and Status
 * LiveData from onCreate. By default, State only sets the progress bar's visibility, while each
 * subclass must turn Status into UI. Subclasses provide the view model and a progress bar, which
 * may be null, through the abstract getters. These getters are first called while onCreate runs.
 */
package com.renretix.useraccount.v1.delivery

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar

import androidx.lifecycle.Observer

import com.renretix.baseui.components.views.snackbar.SnackbarBuilder
import com.renretix.baseui.extensions.setVisible
import com.renretix.baseui.views.BaseMVVMActivity

@SuppressLint("Registered")
abstract class UABaseMVVMActivity : BaseMVVMActivity() {

    protected abstract fun getProgressBar(): ProgressBar?
    protected abstract fun getVM(): UABaseViewModel

    private fun observeVm() {
        getVM().state2.observe(
            this,
            Observer {
                handleState(it)
            }
        )
        getVM().status2.observe(
            this,
            Observer {
                handleStatus(it)
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so getVM must return a ready view model by then, and both
        // observers follow this activity's lifecycle.
        observeVm()
    }

    protected open fun handleState(state: UABaseViewModel.State) {
        getProgressBar()?.setVisible(state.isLoading)
    }

    protected abstract fun handleStatus(status: UABaseViewModel.Status)

    protected fun showSnackbar(color: Int, text: String, view: View) {
        SnackbarBuilder(view, color, fontsUtil.regular).show(text)
    }
}
