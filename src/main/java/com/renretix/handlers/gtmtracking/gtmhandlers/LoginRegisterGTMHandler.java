/*
 * Builds small maps for login, registration, forgot-password and logout events and hands each one
 * with an Events constant to the inherited pushData. Each map is built inside a try/catch that
 * sends any exception to logException. Callers reach the handler through a lazily created
 * singleton. Lists of errors are flattened by getErrors into one prefixed, comma-joined string
 * before sending. The Context parameters are passed along between methods but never read.
 */
package com.renretix.handlers.gtmtracking.gtmhandlers;

import android.content.Context;
import android.util.ArrayMap;

import com.appboy.support.StringUtils;
import com.renretix.tracking.core.Events;

import java.util.List;
import java.util.Map;

@Deprecated
public final class LoginRegisterGTMHandler extends BaseGTMHandler {
    private static LoginRegisterGTMHandler instance;
    public static final String ORIGIN = "origin";
    public static final String FACEBOOK = "facebook";
    public static final String GOOGLE = "google";
    public static final String EMAIL = "email";
    public static final String USER_ID = "userId";
    public static final String USER_EMAIL = "userEmail";
    public static final String INCORRECT_LASTNAME = "incorrect_lastname";
    public static final String INCORRECT_NAME = "incorrect_name";
    public static final String INCORRECT_EMAIL = "incorrect_email";
    public static final String SHORT_PASSWORD = "short_password";
    public static final String USER_HASH = "hash";
    public static final String SHOP_ID = "shopId";
    public static final String NAME = "name";
    public static final String LASTNAME = "lastname";
    public static final String PASS = "password";
    private static final String EMPTY = "empty:";
    private static final String MANUALLY = "manually";
    private static final String AUTOMATICALLY = "automatically";

    private LoginRegisterGTMHandler() {
        // Instance not required
    }

    /**
     * Prefixes the comma-joined list, so the values "name" and "email" become "empty:name,email".
     */
    private String getErrors(List<String> values) {
        return EMPTY + StringUtils.join(values, ",");
    }

    /**
     * Creates the single instance on first call and returns that same object afterwards; the check
     * is not locked.
     */
    public static LoginRegisterGTMHandler getInstance() {
        if (instance == null) {
            instance = new LoginRegisterGTMHandler();
        }

        return instance;
    }

    public void loginStarted(Context context, String loginType) {
        try {
            Map<String, Object> dataMap = new ArrayMap<>();
            dataMap.put("startPoint", loginType);
            pushData(dataMap, Events.LOGIN_STARTED);
        } catch (Exception e) {
            logException(e, Events.LOGIN_STARTED);
        }
    }

    public void emailLoginSuccess(Context context, Long userId) {
        // Email login success is always reported with the login type "email".
        loginSucceeded(context, userId, LoginRegisterGTMHandler.EMAIL);
    }

    private void loginSucceeded(Context context, Long userId, String type) {
        try {
            Map<String, Object> dataMap = new ArrayMap<>();
            dataMap.put("loginType", type);
            // The user id is stored as a Long object here, while registrationComplete and logout
            // convert it to a string.
            dataMap.put("userId", userId);
            pushData(dataMap, Events.LOGIN_SUCCEEDED);
        } catch (Exception e) {
            logException(e, Events.LOGIN_SUCCEEDED);
        }
    }

    public void emailLoginFailed(Context context, String error) {
        loginFailed(context, LoginRegisterGTMHandler.EMAIL, error, false);
    }

    public void emailLoginFailed(Context context, List<String> errors) {
        loginFailed(context, LoginRegisterGTMHandler.EMAIL, getErrors(errors), false);
    }

    private void loginFailed(Context context, String type, String error, boolean isBlockedUserError) {
        try {
            Map<String, Object> dataMap = new ArrayMap<>();
            dataMap.put("loginType", type);
            dataMap.put("loginErrorMessage", error);
            // The flag selects LOGIN_BLOCKED or LOGIN_FAILED, but the catch logs against
            // LOGIN_FAILED either way.
            pushData(dataMap, isBlockedUserError ? Events.LOGIN_BLOCKED : Events.LOGIN_FAILED);
        } catch (Exception e) {
            logException(e, Events.LOGIN_FAILED);
        }
    }

    public void blockedUser(Context context, String error) {
        // Blocked users are reported as email logins through the blocked branch of loginFailed.
        loginFailed(context, LoginRegisterGTMHandler.EMAIL, error, true);
    }

    public void registrationComplete(Context context, Long userId, String autoManually) {
        try {
            Map<String, Object> dataMap = new ArrayMap<>();
            dataMap.put("registrationType", autoManually);
            // String.valueOf turns a null id into the text "null".
            dataMap.put("userId", String.valueOf(userId));
            pushData(dataMap, Events.REGISTER_COMPLETED);
        } catch (Exception e) {
            logException(e, Events.REGISTER_COMPLETED);
        }
    }

    public void registrationFailed(Context context, String message) {
        try {
            Map<String, Object> dataMap = new ArrayMap<>();
            dataMap.put("registrationType", EMAIL);
            dataMap.put("registrationErrorMessage", message);
            pushData(dataMap, Events.REGISTER_FAILED);
        } catch (Exception e) {
            logException(e, Events.REGISTER_FAILED);
        }
    }

    public void registrationFailed(Context context, List<String> errors) {
        try {
            Map<String, Object> dataMap = new ArrayMap<>();
            dataMap.put("registrationType", EMAIL);
            // Same payload as the single-message overload, except that the list is flattened by
            // getErrors first.
            dataMap.put("registrationErrorMessage", getErrors(errors));
            pushData(dataMap, Events.REGISTER_FAILED);
        } catch (Exception e) {
            logException(e, Events.REGISTER_FAILED);
        }
    }

    public void forgotPasswordClicked(Context context, String email) {
        try {
            Map<String, Object> dataMap = new ArrayMap<>();
            dataMap.put("userEmail", email);
            pushData(dataMap, Events.FORGOT_PASSWORD_CLICKED);
        } catch (Exception e) {
            logException(e, Events.FORGOT_PASSWORD_CLICKED);
        }
    }

    public void forgotPasswordLoaded(Context context, String userId, String email, String hash) {
        try {
            Map<String, Object> dataMap = new ArrayMap<>();
            dataMap.put("userEmail", email);
            // The user id arrives as a string and is sent without conversion.
            dataMap.put("userId", userId);
            dataMap.put("hash", hash);
            pushData(dataMap, Events.FORGOT_PASSWORD_LOADED);
        } catch (Exception e) {
            logException(e, Events.FORGOT_PASSWORD_LOADED);
        }
    }

    public void logout(Context context, Long userId) {
        try {
            Map<String, Object> dataMap = new ArrayMap<>();
            // A null user id is sent as the text "null".
            dataMap.put("userId", String.valueOf(userId));
            pushData(dataMap, Events.LOGOUT);
        } catch (Exception e) {
            logException(e, Events.LOGOUT);
        }
    }

}
