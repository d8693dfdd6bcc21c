package com.renretix.handlers.gtmtracking.orderstatus;

/**
 * Event name and keys for the order completion (rider survey) tracking.
 */
public enum CompletionTrackingEnum {

    EVENT_RIDER_SURVEY_LOADED("rider_survey.loaded"),
    VAR_VARIATION("variation"),
    VAR_FEEDBACK_TYPE("feedbackType"),
    DEFAULT("default");

    private final String value;

    CompletionTrackingEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
