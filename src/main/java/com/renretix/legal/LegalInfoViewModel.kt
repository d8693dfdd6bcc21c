/*
 * Turns a legal button tap into a full page URL. It asks the provider for a base URL, appends the
 * path for the chosen legal type, and publishes the result through legalUrl for the view to
 * observe.
 */
package com.renretix.legal

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class LegalInfoViewModel(
    private val baseUrlProvider: BaseUrlProvider
) : ViewModel() {

    private val mutableLegalUrl = MutableLiveData<LegalUrl>()
    val legalUrl: LiveData<LegalUrl> = mutableLegalUrl

    /**
     * The base URL is used as given, so one that ends in a slash yields a double slash before
     * "about".
     */
    private fun buildLegalUrl(legalType: LegalType, baseUrl: String): String {
        return when (legalType) {
            LegalType.TERMS_AND_CONDITIONS -> "$baseUrl/about/tyc_generals"
            LegalType.PRIVACY_POLICY -> "$baseUrl/about/privacy_policies"
        }
    }

    private fun updateNavigationUrl(type: LegalType, baseUrl: String) {
        mutableLegalUrl.value = LegalUrl(type, buildLegalUrl(type, baseUrl))
    }

    fun onLegalButtonClick(type: LegalType) {
        // If the provider returns null, nothing is published and the tap has no visible effect.
        baseUrlProvider.find()?.let { baseUrl ->
            updateNavigationUrl(type, baseUrl)
        }
    }

    data class LegalUrl(val type: LegalType, val url: String)

    enum class LegalType {
        TERMS_AND_CONDITIONS,
        PRIVACY_POLICY
    }
}
