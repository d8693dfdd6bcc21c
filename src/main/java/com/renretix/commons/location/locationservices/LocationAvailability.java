/*
 * Answers whether location is available, as one boolean.
 */
package com.renretix.commons.location.locationservices;

public interface LocationAvailability {
    boolean isLocationAvailable();
}
