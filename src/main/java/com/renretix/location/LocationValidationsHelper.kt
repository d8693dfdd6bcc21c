package com.renretix.location

interface LocationValidationsHelper {
    /**
     * True when the selected city, or the country, requires drop-off notes on an address.
     */
    fun currentCityHasMandatoryDropOffNotes(): Boolean
}
