package com.renretix.activities.referralprogram;

/**
 * What the referral program fragments ask of their activity.
 */
public interface ReferralProgramListener {
    void backPress();
}
