package com.renretix.useraccount.v2.delivery.legal

import com.renretix.useraccount.v2.delivery.legal.baseurl.BaseUrlProvider

class LegalUrlProvider(private val baseUrlProvider: BaseUrlProvider) {

    /**
     * The suffix is appended to the base URL when find() returns one, else null is returned; both
     * suffixes start with "/" and request the web-view page.
     */
    fun buildUrl(legalType: LegalType): String? = baseUrlProvider.find()?.let {
        when(legalType){
            LegalType.TERMS_AND_CONDITIONS -> it + TERMS_AND_CONDITIONS_SUFFIX
            LegalType.PRIVACY_POLICY -> it + PRIVACY_POLICY_SUFFIX
        }
    }



    companion object {
        const val TERMS_AND_CONDITIONS_SUFFIX = "/about/tyc_generals?isWebView=true"
        const val PRIVACY_POLICY_SUFFIX = "/about/privacy_policies?isWebView=true"
    }
}
