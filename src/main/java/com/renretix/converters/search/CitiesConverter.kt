/*
 * Builds a city picker's row list: it sorts the cities in place by addressName, or by name when
 * that is null, adds a country header row, then adds the city rows with an index row before each
 * run of equal indexLetter values.
 */
package com.renretix.converters.search

import com.renretix.listadapters.selectcity.viewmodel.CityItemViewModel
import com.renretix.listadapters.selectcity.viewmodel.CityViewModel
import com.renretix.listadapters.selectcity.viewmodel.CountryHeaderViewModel
import com.renretix.listadapters.selectcity.viewmodel.IndexViewModel
import com.renretix.models.extensions.empty
import com.renretix.models.models.location.City
import com.renretix.models.models.location.Country

import javax.inject.Inject

class CitiesConverter @Inject constructor() {

    /**
     * An index row is added whenever indexLetter differs from the previous city's, so a letter
     * that reappears after another letter gets a second index row.
     */
    private fun addCities(list: MutableList<CityViewModel>, cities: List<City>) {
        var currentIndex = String.empty()
        cities.forEach {
            if (it.indexLetter == currentIndex) {
                addCity(list, it)
            } else {
                currentIndex = it.indexLetter
                addIndexLetter(list, currentIndex)
                addCity(list, it)
            }
        }
    }

    private fun addCity(list: MutableList<CityViewModel>, city: City) {
        list.add(CityItemViewModel(city))
    }

    private fun addCountryHeader(list: MutableList<CityViewModel>, country: Country) {
        list.add(CountryHeaderViewModel(country))
    }

    private fun addIndexLetter(list: MutableList<CityViewModel>, index: String) {
        list.add(IndexViewModel(index))
    }

    fun getCityViewModels(country: Country, cities: MutableList<City>): List<CityViewModel> {
        val listItems = arrayListOf<CityViewModel>()

        // This sorts the caller's own list rather than a copy.
        cities.sortBy { city -> city.addressName ?: city.name }

        addCountryHeader(listItems, country)
        // Example: indexLetters A, A, B give header, index A, city, city, index B, city.
        addCities(listItems, cities)

        return listItems
    }
}
