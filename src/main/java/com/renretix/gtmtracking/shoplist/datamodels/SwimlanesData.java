/*
 * Collects one entry per swimlane into three separate lists and returns each as one comma-joined
 * string, next to the view number given at construction. The lists are independent, so the nth
 * code, strategy and personalization line up only if callers add to all three in the same order.
 * Duplicates are kept.
 */
package com.renretix.gtmtracking.shoplist.datamodels;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The swimlanes shown, as comma-joined lists of their codes, strategies and personalization flags.
 */
public class SwimlanesData {
    private final int view;
    private final List<String> codes = new ArrayList<>();
    private final List<String> strategies = new ArrayList<>();
    private final List<String> personalizations = new ArrayList<>();

    public SwimlanesData(int view) {
        this.view = view;
    }

    public void addCode(String code) {
        codes.add(code);
    }

    public void addStrategy(String strategy) {
        strategies.add(strategy);
    }

    public void addpersonalization(String personalization) {
        personalizations.add(personalization);
    }

    /**
     * For example, codes added as a and then b join to a,b.
     */
    public String getCodes() {
        return TextUtils.join(",", codes);
    }

    public String getStrategies() {
        return TextUtils.join(",", strategies);
    }

    public String getPersonalizations() {
        return TextUtils.join(",", personalizations);
    }

    public int getView() {
        return view;
    }
}
