package com.renretix.services.core;

import android.app.Activity;
import android.app.ProgressDialog;

import com.renretix.R;
import com.renretix.models.results.WSResult;

public abstract class RenreTixClient<C extends WSResult> extends JSONClient<C> {

    // region - Members

    private int retries = 0;

    // endregion

    // region - Constructors / Destructors

    public RenreTixClient(Activity context, Class<C> resultClass) {
        super(context, resultClass);
    }

    public RenreTixClient(Activity context, DialogType dialogType, Class<C> resultClass) {
        super(context, dialogType, resultClass);
    }

    // endregion

    // region - Methods

    protected C run(Object... params) throws Exception {
        return this.doExecute(params);
    }

    /**
     * Retry the service request up to three times; when the retries reach the limit, the last
     * exception is thrown.
     *
     * @param params call parameters
     * @return the service result
     * @throws Exception the last exception once all retries have failed
     */
    public C callWS(Object... params) throws Exception {
        // Resetting here gives every call three fresh attempts on a reused client.
        retries = 0;
        Exception exception = null;
        // Three attempts in total, back to back with no delay. Only Exception subclasses are
        // retried.
        while (retries < 3) {
            try {
                return this.run(params);
            } catch (Exception ex) {
                retries++;
                exception = ex;
            }
        }
        // Never null here, because the loop ends only after a catch has stored the exception.
        throw exception;
    }

    protected C doExecute(Object... params) throws Exception {
        return super.callService(params);
    }

    /**
     * Only DialogType.NORMAL shows a blocking, non-cancelable spinner; other types show nothing.
     * The content view is set after show() because the dialog's own onCreate installs its layout,
     * which would replace an earlier view.
     */
    @Override
    public void onPreExecute() {
        if (dialogType == DialogType.NORMAL) {
            dialog = new ProgressDialog(context, R.style.ProgressDialogTheme);
            dialog.setIndeterminate(true);
            dialog.setCancelable(false);
            dialog.show();
            dialog.setContentView(R.layout.common_progressdialog);
        }
    }

    // endregion

}
