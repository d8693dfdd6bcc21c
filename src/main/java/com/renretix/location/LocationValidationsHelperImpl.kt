/*
 * Decides whether drop-off notes are mandatory for the selected location. It reads the city and
 * the country code from the repository and combines a city check with a fixed list of countries.
 */
package com.renretix.location

import com.renretix.model.utils.CountryEnum
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.models.location.City

class LocationValidationsHelperImpl(private val locationDataRepository: LocationDataRepository) : LocationValidationsHelper {

    override fun currentCityHasMandatoryDropOffNotes(): Boolean {
        return checkDropOffMandatoryForAddress(
            city = locationDataRepository.selectedCity,
            countryCode = locationDataRepository.countryCode
        )
    }

    private fun checkDropOffMandatoryForAddress(city: City?, countryCode: String?): Boolean {
        // ?: binds tighter than ||, so a null city counts as false and the country check still
        // runs. For example, a null city with PANAMA gives true. A null country code reaches the
        // when check as null and gives false.
        return city?.isOddCity() ?: false || mandatoryForCountry(countryCode?.let { CountryEnum.getEnum(it) })
    }

    private fun mandatoryForCountry(country: CountryEnum?): Boolean {
        return when (country) {
            CountryEnum.VENEZUELA, CountryEnum.PANAMA, CountryEnum.REPUBLICA_DOMINICANA, CountryEnum.BOLIVIA, CountryEnum.PARAGUAY -> true
            else -> false
        }
    }
}
