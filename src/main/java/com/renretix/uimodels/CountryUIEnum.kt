/*
 * Links each supported country to its flag drawable, its location prompt string and its
 * CountryEnum entry. The companion functions resolve a raw country code through
 * CountryEnum.getEnum and pick resources from that result. When the code is not recognized, they
 * fall back to 0, null or a default string resource. Most functions are @JvmStatic so Java callers
 * can reach them on the class.
 */
package com.renretix.uimodels

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.renretix.R
import com.renretix.model.utils.CountryEnum

enum class CountryUIEnum(@DrawableRes val drawableRes: Int, @StringRes val placeholderStrRes: Int, val countryEntry: CountryEnum) {
    URUGUAY(R.drawable.image_flag_uy, R.string.uy_home_enter_location_where_are_you, CountryEnum.URUGUAY),
    ARGENTINA(R.drawable.image_flag_ar, R.string.ar_home_enter_location_where_are_you, CountryEnum.ARGENTINA),
    CHILE(R.drawable.image_flag_cl, R.string.cl_home_enter_location_where_are_you, CountryEnum.CHILE),
    PANAMA(R.drawable.image_flag_pa, R.string.pa_home_enter_location_where_are_you, CountryEnum.PANAMA),
    PARAGUAY(R.drawable.image_flag_py, R.string.py_home_enter_location_where_are_you, CountryEnum.PARAGUAY),
    BOLIVIA(R.drawable.image_flag_bo, R.string.bo_home_enter_location_where_are_you, CountryEnum.BOLIVIA),
    PERU(R.drawable.image_flag_pe, R.string.pe_home_enter_location_where_are_you, CountryEnum.PERU),
    COLOMBIA(R.drawable.image_flag_co, R.string.co_home_enter_location_where_are_you, CountryEnum.COLOMBIA),
    ECUADOR(R.drawable.image_flag_ec, R.string.ec_home_enter_location_where_are_you, CountryEnum.ECUADOR),
    DOMINICANA(R.drawable.image_flag_do, R.string.do_home_enter_location_where_are_you, CountryEnum.REPUBLICA_DOMINICANA),
    VENEZUELA(R.drawable.image_flag_ve, R.string.ve_home_enter_location_where_are_you, CountryEnum.VENEZUELA);

    companion object {

        /**
         * Returns the flag for the resolved country; an unrecognized code, or a CountryEnum value
         * not listed here, returns 0, which Android treats as no resource.
         */
        @JvmStatic
        @DrawableRes
        fun getResource(requestCode: String): Int {
            CountryEnum.getEnum(requestCode)?.let {
                return when (it) {
                    CountryEnum.URUGUAY -> URUGUAY.drawableRes
                    CountryEnum.ARGENTINA -> ARGENTINA.drawableRes
                    CountryEnum.CHILE -> CHILE.drawableRes
                    CountryEnum.PANAMA -> PANAMA.drawableRes
                    CountryEnum.PARAGUAY -> PARAGUAY.drawableRes
                    CountryEnum.BOLIVIA -> BOLIVIA.drawableRes
                    CountryEnum.PERU -> PERU.drawableRes
                    CountryEnum.COLOMBIA -> COLOMBIA.drawableRes
                    CountryEnum.ECUADOR -> ECUADOR.drawableRes
                    CountryEnum.REPUBLICA_DOMINICANA -> DOMINICANA.drawableRes
                    CountryEnum.VENEZUELA -> VENEZUELA.drawableRes
                    else -> 0
                }
            }
            return 0
        }

        /**
         * Scans entries in declaration order and returns the first whose country code equals the
         * code resolved from the input, or null when none matches; for example, a code resolving
         * to CountryEnum.CHILE returns CHILE.
         */
        @JvmStatic
        fun getByCode(code: String): CountryUIEnum? {
            for (entry in CountryUIEnum.values()) {
                if (entry.countryEntry.code == CountryEnum.getEnum(code)?.code) {
                    return entry
                }
            }
            return null
        }

        /**
         * Only Venezuela gets its own zone prompt; every other country, and any unresolved code,
         * gets the caller's default.
         */
        @JvmStatic
        @StringRes
        fun getZoneText(requestCode: String, @StringRes default: Int = R.string.search_by_area_select_zone) = when (CountryEnum.getEnum(requestCode)) {
            CountryEnum.VENEZUELA -> R.string.search_by_area_select_zone_ve
            else -> default
        }

        @JvmStatic
        @StringRes
        fun getSubtitleText(requestCode: String, @StringRes default: Int = R.string.search_area_subtitle) = when (CountryEnum.getEnum(requestCode)) {
            CountryEnum.VENEZUELA -> R.string.search_area_subtitle_ve
            else -> default
        }

        /**
         * Panama and Venezuela have dedicated address-search labels; all other codes fall back to
         * the default.
         */
        @JvmStatic
        @StringRes
        fun getSearchViewText(requestCode: String, @StringRes default: Int = R.string.drawer_find_by_address) = when (CountryEnum.getEnum(requestCode)) {
            CountryEnum.PANAMA -> R.string.drawer_find_by_address_pa
            CountryEnum.VENEZUELA -> R.string.drawer_find_by_address_ve
            else -> default
        }

        /**
         * Unlike the functions above, this one has no default parameter: any country other than
         * Venezuela, including an unresolved code, gets the Panama hint.
         */
        fun getSelectorZoneHint(countryCode: String) = when (CountryEnum.getEnum(countryCode)) {
            CountryEnum.VENEZUELA -> R.string.search_area_hint_ve
            else -> R.string.search_area_hint_pa
        }
    }
}
