/*
 * Forwards login and password-recovery tracking events to the LoginRegisterGTMHandler singleton,
 * passing with each call the Context captured at construction.
 */
package com.renretix.usertracking;

import android.content.Context;

import com.renretix.handlers.gtmtracking.gtmhandlers.LoginRegisterGTMHandler;

import javax.inject.Inject;

public class LoginRegisterWrapper {
    /**
     * Kept for the wrapper's lifetime and sent along with every event.
     */
    private Context context;

    @Inject
    public LoginRegisterWrapper(Context context) {
        this.context = context;
    }

    public void trackForgotPasswordClicked(String email) {
        LoginRegisterGTMHandler.getInstance().forgotPasswordClicked(this.context, email);
    }

    /**
     * The handler receives userId before email. Keep that order if either signature changes.
     */
    public void trackForgotPasswordLoaded(String email, String userId, String hash) {
        LoginRegisterGTMHandler.getInstance().forgotPasswordLoaded(this.context, userId, email, hash);
    }

    public void trackGoToLoginModal() {
        // The login-start event always carries the fixed origin "modal", whatever screen calls it.
        LoginRegisterGTMHandler.getInstance().loginStarted(this.context, "modal");
    }
}
