// Stand-in for the Qualtrics Android SDK (com.qualtrics:digital, not served by the registry): the members the app calls.
package com.qualtrics.digital;

public class TargetingResult {
    private final boolean passed;
    private final String surveyUrl;
    private final Exception error;
    private int impressions;
    private int clicks;

    public TargetingResult(boolean passed, String surveyUrl, Exception error) {
        this.passed = passed;
        this.surveyUrl = surveyUrl;
        this.error = error;
    }

    public boolean passed() {
        return passed;
    }

    public String getSurveyUrl() {
        return surveyUrl;
    }

    public Exception getError() {
        return error;
    }

    public void recordImpression() {
        impressions++;
    }

    public void recordClick() {
        clicks++;
    }
}
