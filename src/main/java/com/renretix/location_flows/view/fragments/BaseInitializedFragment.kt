/*
 * Supplies fragments with shared helpers for a blocking progress dialog, a reusable error dialog
 * and a red error snackbar that uses injected fonts. Each dialog is built lazily on first show and
 * kept in a field, so repeated calls reuse one instance.
 */
package com.renretix.location_flows.view.fragments

import android.app.ProgressDialog
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.renretix.baseui.components.mvvm.ViewModelAccessor
import com.renretix.baseui.components.views.snackbar.SnackbarBuilder
import com.renretix.baseui.deprecated.dialog.error.ErrorDialog
import com.renretix.baseui.utils.ui.FontsUtil
import com.renretix.baseui.views.BaseInitializedActivity
import com.renretix.location_flows.R
import org.koin.android.ext.android.inject

abstract class BaseInitializedFragment : Fragment(), ViewModelAccessor {

    protected val fontUtils: FontsUtil by inject()

    protected var dialog: ProgressDialog? = null

    protected var errorDialog: ErrorDialog? = null

    protected fun cancelProgressDialog() {
        try {
            if (dialog != null && dialog!!.isShowing()) {
                dialog!!.dismiss()
            }
        } catch (e: Exception) {
            // If dismissal throws, the reference is dropped so the next show builds a fresh
            // dialog.
            dialog = null
        }
    }

    protected fun showErrorDialog() {
        if (errorDialog == null) {
            errorDialog = ErrorDialog.newInstance()
        }
        // The isAdded check keeps the same instance from being shown twice.
        if (fragmentManager != null && errorDialog != null && errorDialog?.isAdded != true) {
            errorDialog?.show(fragmentManager!!, BaseInitializedActivity.DIALOG_ERROR.toString())
        }
    }

    protected fun showErrorSnack(@StringRes message: Int) {
        SnackbarBuilder(view, R.color.red, fontUtils.regular)
                .show(getString(message))
    }

    protected fun showProgressDialog() {
        if (dialog == null) {
            dialog = ProgressDialog(context, R.style.ProgressDialogTheme)
        }
        if (dialog != null) {
            dialog!!.isIndeterminate = true
            // Not cancelable, so it stays until cancelProgressDialog dismisses it.
            dialog!!.setCancelable(false)
            if (!dialog!!.isShowing) {
                dialog!!.show()
                // Set after show(), swapping in the custom progress layout.
                dialog!!.setContentView(R.layout.common_progressdialog)
            }
        }
    }
}
