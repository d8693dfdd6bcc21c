/*
 * Referral program response that pairs one Referral from "referral" with a list of
 * TermsAndCondition entries from "termsAndConditions". Gson fills both private fields by
 * reflection.
 */
package com.renretix.models.results;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renretix.models.models.referral.Referral;
import com.renretix.models.models.referral.TermsAndCondition;

import java.io.Serializable;
import java.util.ArrayList;

public class ReferralProgramObject extends WSResult implements Serializable{
    @SerializedName("referral")
    @Expose
    private Referral referral;
    /**
     * Set to null explicitly, so getTermsAndConditions returns null rather than an empty list when
     * the key is absent.
     */
    @SerializedName("termsAndConditions")
    @Expose
    private ArrayList<TermsAndCondition> termsAndConditions = null;

    public Referral getReferral()
    {
        return referral;
    }

    public void setReferral(Referral referral)
    {
        this.referral = referral;
    }

    public ArrayList<TermsAndCondition> getTermsAndConditions() {return termsAndConditions;}

    public void setTermsAndConditions(ArrayList<TermsAndCondition> termsAndConditions)
    {
        this.termsAndConditions = termsAndConditions;
    }
}
