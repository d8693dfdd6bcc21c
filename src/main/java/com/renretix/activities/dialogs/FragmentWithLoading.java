/*
 * Base fragment that routes the presenter and injector hooks to abstract methods that subclasses
 * implement, and offers a reusable blocking progress dialog.
 */
package com.renretix.activities.dialogs;

import android.app.ProgressDialog;
import android.content.Context;

import com.renretix.R;
import com.renretix.baseui.deprecated.presenter.PresenterContract;
import com.renretix.baseui.deprecated.view.BaseMVPFragment;

public abstract class FragmentWithLoading extends BaseMVPFragment {

    /**
     * Created on the first showLoadingDialog call and reused afterwards; the context from that
     * first call is the one the dialog keeps.
     */
    private ProgressDialog dialog = null;

    @Override
    protected PresenterContract getPresenter() {
        return getInstancePresenter();
    }

    public abstract PresenterContract getInstancePresenter();

    public void showLoadingDialog(Context context) {
        if (dialog == null) {
            dialog = new ProgressDialog(context, R.style.ProgressDialogTheme);
            dialog.setIndeterminate(true);
            // Not cancelable, so back and outside touches cannot close it; hideLoadingDialog is
            // the way to close it.
            dialog.setCancelable(false);
            dialog.show();
            dialog.setContentView(R.layout.common_progressdialog);
        } else {
            dialog.show();
        }
    }

    public void hideLoadingDialog() {
        // Assumes showLoadingDialog ran first, since dialog stays null until then.
        dialog.cancel();
    }

    @Override
    public void initializeInjector() {
        initializeInjectorFragment();
    }

    public abstract void initializeInjectorFragment();
}
