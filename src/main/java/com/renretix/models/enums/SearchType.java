/*
 * Enumerates five search modes, each tagged with an int code from 0 to 4.
 */
package com.renretix.models.enums;

public enum SearchType {
    NONE(0),
    CURRENT_LOCATION(1),
    SAVED_ADDRESS(2),
    ENTERED_STREET(3),
    AREA(4);

    int value;


    SearchType(int value) {
        this.value = value;
    }


}
