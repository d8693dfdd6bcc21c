package com.renretix.activities.dialogs;

/**
 * Told when the accept button of a RetriableErrorDialog is clicked, before the dialog closes.
 */
public interface RetriableErrorDialogListener {

    void onClickAcceptButton();
}
