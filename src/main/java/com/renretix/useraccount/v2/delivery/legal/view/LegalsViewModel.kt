/*
 * Turns a tap on a legal link into a tracking event and, when a URL can be built for that type, a
 * LegalUrl on legalUrl for the view to open.
 */
package com.renretix.useraccount.v2.delivery.legal.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.renretix.baseui.arch.SingleLiveData
import com.renretix.useraccount.v2.delivery.legal.LegalType
import com.renretix.useraccount.v2.delivery.legal.LegalUrl
import com.renretix.useraccount.v2.delivery.legal.LegalUrlProvider
import com.renretix.useraccount.v2.delivery.utils.tracking.Tracker

class LegalsViewModel(
    private val legalUrlProvider: LegalUrlProvider,
    private val tracker: Tracker
) : ViewModel() {

    private val mutableLegalUrl = SingleLiveData<LegalUrl>()
    val legalUrl: LiveData<LegalUrl> = mutableLegalUrl

    private fun trackLegalsClick(type: LegalType) {
        when (type) {
            LegalType.TERMS_AND_CONDITIONS -> tracker.clickOnTermsAndConditions()
            LegalType.PRIVACY_POLICY -> tracker.clickOnPrivacyPolicy()
        }
    }

    fun onLegalClick(legalType: LegalType) {
        trackLegalsClick(legalType)
        // A null URL from the provider emits nothing, although the click has already been tracked.
        legalUrlProvider.buildUrl(legalType)?.let { url ->
            mutableLegalUrl.value = LegalUrl(url, legalType)
        }
    }

}
