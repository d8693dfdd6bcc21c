package com.renretix.utils

import com.renretix.servicecore.internal.providers.MWebUrlProvider

interface ProfileUtils {
    /**
     * The web address of a shop's profile, from the shop's link.
     */
    fun getProfileUrl(restaurantLink: String): String
}

class ProfileUtilsImpl(private val mWebUrlProvider: MWebUrlProvider) : ProfileUtils {
    override fun getProfileUrl(restaurantLink: String): String =
        mWebUrlProvider.baseUrl + "/" + restaurantLink.removePrefix("/")
}
