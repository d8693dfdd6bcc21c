package com.renretix.activities.callbacks;

import com.renretix.models.results.ValidateCoordinatesResult;

public interface ValidateCoordinatesInheritanceCallback {

    /**
     * Called with the result of a coordinates validation that did not succeed outright.
     */
    void validateCoordinatesEndedCallback(ValidateCoordinatesResult result);
}
