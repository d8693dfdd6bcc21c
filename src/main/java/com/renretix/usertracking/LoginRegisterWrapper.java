package com.renretix.usertracking;

import android.content.Context;

import com.renretix.handlers.gtmtracking.gtmhandlers.LoginRegisterGTMHandler;

import javax.inject.Inject;

/**
 * Thin tracking facade that forwards events to LoginRegisterGTMHandler with the injected Context.
 */
public class LoginRegisterWrapper {
    private Context context;

    @Inject
    public LoginRegisterWrapper(Context context) {
        this.context = context;
    }

    public void trackForgotPasswordClicked(String str) {
        LoginRegisterGTMHandler.getInstance().forgotPasswordClicked(this.context, str);
    }

    /**
     * The handler receives str2 before str. Keep that order if either signature changes.
     */
    public void trackForgotPasswordLoaded(String str, String str2, String str3) {
        LoginRegisterGTMHandler.getInstance().forgotPasswordLoaded(this.context, str2, str, str3);
    }

    public void trackGoToLoginModal() {
        // The literal "modal" is the origin reported for this login start.
        LoginRegisterGTMHandler.getInstance().loginStarted(this.context, "modal");
    }
}
