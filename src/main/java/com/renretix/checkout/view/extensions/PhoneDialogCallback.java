package com.renretix.checkout.view.extensions;

/** Target of PhoneDialog: receives the phone number the user typed. */
public interface PhoneDialogCallback {
    void onPhoneEdited(String phone);
}
