/*
 * Builds promotional banners either from a feature-flag variation's JSON, through the companion's
 * getBanner, or by chaining the with* setters, each of which changes this instance and returns it.
 * getBanner drops banners without an image and marks the ones it keeps as first-time.
 * isWebViewLink classifies a banner by its type string.
 */
package com.renretix.models.models.banner

import com.google.gson.Gson
import com.renretix.models.extensions.empty
import com.renretix.models.fwf.FwfResult
import kotlin.jvm.JvmStatic

public class BannerPromo {
    var deeplink: String? = null
    var endDate: Long? = null
    var firstTime: Boolean = true
    var id: String? = null
    var image: String? = null
    var index: Int = 0
    var origin: String = String.empty()
    var sectionId: Long? = null;
    var sectionName: String? = String.empty()
    var shopId: Long? = null
    var startDate: Long? = null
    var title: String? = String.empty()
    var type: String = String.empty()

    companion object {
        const val COMM_MKT_LINK_WEB_VIEW = "comm_mkt_link_webview"

        @JvmStatic
        fun getBanner(result: FwfResult): BannerPromo? {
            var bannerPromo: BannerPromo? = null
            try {
                val gson = Gson()
                val json: String? = result.variation
                // Gson returns null for a null variation string, so bannerPromo stays null and the
                // image check below is skipped.
                bannerPromo = gson.fromJson(json, BannerPromo::class.java)
                // A banner without an image is discarded
                if (bannerPromo != null && (bannerPromo.image == null || bannerPromo.image!!.isEmpty())) {
                    bannerPromo = null
                } else {
                    // Sets firstTime to true even if the JSON carried false, so every parsed
                    // banner starts as first-time.
                    bannerPromo?.firstTime = true
                }
            } catch (ex: Exception) {
                // A parse failure only prints its message; the method then returns whatever
                // bannerPromo held, which is null when fromJson threw.
                System.err.println(ex.message)
            } catch (ignored: Throwable) {
            }
            return bannerPromo
        }
    }

    /**
     * Setters return this so calls can chain, for example BannerPromo().withType(t).withIndex(2);
     * none of them validates its value.
     */
    fun withType(type: String): BannerPromo {
        this.type = type
        return this
    }

    fun withTitle(title: String?): BannerPromo {
        this.title = title
        return this
    }

    fun withSectionName(sectionName: String?): BannerPromo {
        this.sectionName = sectionName
        return this
    }

    fun withImage(image: String?): BannerPromo {
        this.image = image
        return this
    }

    fun withDeeplink(deeplink: String?): BannerPromo {
        this.deeplink = deeplink
        return this
    }

    fun withShopId(shopId: Long?): BannerPromo {
        this.shopId = shopId
        return this
    }

    fun withSectionId(sectionId: Long?): BannerPromo {
        this.sectionId = sectionId
        return this
    }

    fun withFirstTime(firstTime: Boolean): BannerPromo {
        this.firstTime = firstTime
        return this
    }

    fun withIndex(index: Int): BannerPromo {
        this.index = index
        return this
    }

    fun withOrigin(origin: String): BannerPromo {
        this.origin = origin
        return this
    }

    fun withStartDate(startDate: Long?): BannerPromo {
        this.startDate = startDate
        return this
    }

    fun withEndDate(endDate: Long?): BannerPromo {
        this.endDate = endDate
        return this
    }

    /**
     * Exact, case-sensitive match against COMM_MKT_LINK_WEB_VIEW; the default empty type gives
     * false.
     */
    fun isWebViewLink(): Boolean {
        return type == COMM_MKT_LINK_WEB_VIEW
    }
}
