package com.renretix.home.utils

/**
 * Writes the shop search query fields into the map given to create(); create() must come first.
 * Null or empty values leave their key out, except the business type and withFilters, which are
 * always written.
 */
class FieldMapCreator {
    private lateinit var map: MutableMap<String, String>

    fun create(map: MutableMap<String, String>) = apply { this.map = map }

    fun addPoint(point: String?) = apply { if (!point.isNullOrEmpty()) map[WS_PARAMETER_POINT] = point }

    fun addCountryId(countryId: Long?) = apply { if (countryId != null) map[WS_PARAMETER_COUNTRY] = countryId.toString() }

    fun addArea(area: Long?) = apply { if (area != null) map[WS_PARAMETER_AREA] = area.toString() }

    fun addIncludedPaymentMethods(includePaymentMethods: String?) = apply {
        if (!includePaymentMethods.isNullOrEmpty()) map[WS_PARAMETER_INCLUDE_PAYMENT_METHODS] = includePaymentMethods
    }

    fun addFavorites(hasFavoritesSelected: Boolean) = apply { if (hasFavoritesSelected) map[WS_PARAMETER_ONLY_FAVORITES] = true.toString() }

    fun addVertical(businessType: String?) = apply { map[WS_PARAMETER_BUSINESS_TYPE] = businessType.orEmpty() }

    fun addFilterValue() = apply { map[WS_PARAMETER_WITH_FILTERS] = true.toString() }

    fun builder(): Map<String, String> = map

    private companion object {
        const val WS_PARAMETER_POINT = "point"
        const val WS_PARAMETER_COUNTRY = "country"
        const val WS_PARAMETER_AREA = "area"
        const val WS_PARAMETER_INCLUDE_PAYMENT_METHODS = "includePaymentMethods"
        const val WS_PARAMETER_ONLY_FAVORITES = "onlyFavorites"
        const val WS_PARAMETER_WITH_FILTERS = "withFilters"
        const val WS_PARAMETER_BUSINESS_TYPE = "businessType"
    }
}
