package com.renretix.baseui.dialogs;

/**
 * Action of one custom dialog button.
 */
public interface CustomDialogButtonListener {

    void onDialogButtonClick();
}
