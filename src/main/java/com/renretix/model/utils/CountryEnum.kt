package com.renretix.model.utils

enum class CountryEnum constructor(code: String) {
    URUGUAY(URUGUAY_CODE),
    ARGENTINA(ARGENTINA_CODE),
    CHILE(CHILE_CODE),
    PANAMA(PANAMA_CODE),
    PARAGUAY(PARAGUAY_CODE),
    BOLIVIA(BOLIVIA_CODE),
    PERU(PERU_CODE),
    COLOMBIA(COLOMBIA_CODE),
    ECUADOR(ECUADOR_CODE),
    REPUBLICA_DOMINICANA(REPUBLICA_DOMINICANA_CODE),
    VENEZUELA(VENEZUELA_CODE);

    /**
     * Readable as code from Kotlin; Java and the callers that write getCode() use the function below.
     */
    @get:JvmName("code")
    val code: String = code

    /**
    Returns a String with the country code of this enum
     */
    fun getCode() = code

    companion object {

        /**
         * Matches the code exactly and case-sensitively, so "UY" or an empty string returns null.
         */
        @JvmStatic
        fun getEnum(requestCode: String): CountryEnum? {
            return CountryEnum.values().find {
                it.getCode() == requestCode
            }
        }
    }
}
