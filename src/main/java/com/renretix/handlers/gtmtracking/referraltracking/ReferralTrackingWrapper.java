/*
 * Each public method reports one referral screen event through send, which builds a single-entry
 * map and hands it to pushData. Unlike the singleton handlers, it is built by its caller with an
 * Application.
 */
package com.renretix.handlers.gtmtracking.referraltracking;

import android.app.Application;
import android.util.ArrayMap;

import com.renretix.handlers.gtmtracking.gtmhandlers.BaseGTMHandler;
import com.renretix.models.models.referral.Referral;
import com.renretix.tracking.core.Events;

import java.util.Map;

/**
 * The referral program screen's events, each with the user's referral code.
 */
public class ReferralTrackingWrapper extends BaseGTMHandler {

    private final Application application;

    public ReferralTrackingWrapper(Application application) {
        this.application = application;
    }

    public void sendReferralInfoClicked(Referral referral) {
        send(referral, Events.REFERRAL_INFO_CLICKED);
    }

    public void sendReferralCodeCopied(Referral referral) {
        send(referral, Events.REFERRAL_CODE_COPIED);
    }

    public void sendReferralShareClicked(Referral referral) {
        send(referral, Events.REFERRAL_SHARE_CLICKED);
    }

    private void send(Referral referral, Events event) {
        try {
            Map<String, Object> dataMap = new ArrayMap<>();
            // A null referral and a null code both send the literal (not set), so the referralCode
            // key is always present; with code ABC the map is referralCode=ABC.
            dataMap.put("referralCode", referral != null && referral.getCode() != null ? referral.getCode() : "(not set)");
            pushData(dataMap, event);
        } catch (Exception e) {
            logException(e, event);
        }
    }
}
