/*
 * getValue returns the event name sent for each constant, which here always equals the constant's
 * name in lowercase, such as map_loaded for MAP_LOADED. The constants are listed alphabetically.
 * Changing a value renames the reported event, while code that uses the constant keeps compiling.
 */
package com.renretix.handlers.gtmtracking.location;

/**
 * The location and address events.
 */
public enum LocationTrackingEvents {
    ADDRESS_DELETED("address_deleted"),
    ADDRESS_ERROR_SHOWN("address_error_shown"),
    ADDRESS_FORM_CLOSED("address_form_closed"),
    ADDRESS_FORM_LOAD("address_form_load"),
    ADDRESS_FORM_SELECTED("address_form_selected"),
    ADDRESS_SUBMISSION_LOADED("address_submission_loaded"),
    ADDRESS_SUBMITTED_FINISHED("address_submitted_finished"),
    ADDRESS_SUBMITTED_STARTED("address_submitted_started"),
    ADDRESS_VALIDATED("address_validated"),
    LOCATION_ACTIVATION_CLICKED("location_activation_clicked"),
    LOCATION_ACTIVATION_COMPLETED("location_activation_completed"),
    MAP_CLOSED("map_closed"),
    MAP_LOADED("map_loaded"),
    MY_ADDRESSES_LOADED("my_addresses_loaded"),
    ORDER_DELIVERY_NOTES_CLOSED("order_delivery_notes_closed"),
    SHIPPING_INFO_FOR_LOCATION_SENT("shipping_info_for_location_sent");

    private final String value;

    LocationTrackingEvents(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
