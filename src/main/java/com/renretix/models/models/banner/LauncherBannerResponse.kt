/*
 * Parses a feature-flag variation's JSON into either its single banner or its banners list, and
 * marks every returned banner as first-time. Both readers catch all failures and return null or an
 * empty list instead.
 */
package com.renretix.models.models.banner

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.renretix.models.fwf.FwfResult
import kotlin.jvm.JvmStatic

data class LauncherBannerResponse(
        @SerializedName("banners")
        @Expose
        var banners: List<BannerPromo> = emptyList(),
        @SerializedName("banner")
        @Expose
        var banner: BannerPromo? = null) {

    companion object {
        @JvmStatic
        fun getLauncherBanner(result: FwfResult): BannerPromo? {
            var banner: BannerPromo? = null
            try {
                val gson = Gson()
                val json: String? = result.variation
                // A null variation makes fromJson return null, and the .banner access then throws
                // a NullPointerException that the catch turns into a null result. Unlike
                // BannerPromo.getBanner, no image check is made here.
                banner = gson.fromJson(json, LauncherBannerResponse::class.java).banner?.apply {
                    withFirstTime(true)
                }
            } catch (ex: Exception) {
                System.err.println(ex.message)
            } catch (ignored: Throwable) {
            }
            return banner
        }

        @JvmStatic
        fun getLauncherBanners(result: FwfResult): List<BannerPromo>? {
            var banners: List<BannerPromo> = emptyList()
            try {
                val gson = Gson()
                val json: String? = result.variation
                // If the JSON sets banners to null, Gson stores null despite the non-null type,
                // forEach throws, and the empty default is returned.
                banners = gson.fromJson(json, LauncherBannerResponse::class.java).banners.apply {
                    forEach {
                        it.withFirstTime(true)
                    }
                }
            } catch (ex: Exception) {
                System.err.println(ex.message)
            } catch (ignored: Throwable) {
            }
            return banners
        }
    }
}
