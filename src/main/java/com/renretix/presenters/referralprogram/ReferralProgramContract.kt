/*
 * Contract for the referral screen. The presenter fetches the share info, copies the code, opens
 * the terms and sends an intent. The view fills in the code, description and title, lists share
 * options as ResolveInfo entries, receives the terms list, sends the intent and shows retriable
 * errors.
 */
package com.renretix.presenters.referralprogram

import android.content.Intent
import android.content.pm.ResolveInfo
import com.renretix.baseui.deprecated.presenter.PresenterContract
import com.renretix.baseui.deprecated.view.BaseView
import com.renretix.models.models.referral.TermsAndCondition
import com.renretix.presenters.base.ErrorDialogConfiguration
import com.renretix.presenters.base.Retriable

interface ReferralProgramContract {

    interface View : BaseView {
        fun showLoading()

        fun hideLoading()

        fun loadView(code: String, description: String, title: String)

        fun setVisibilityView()

        fun loadAdapter(shareOptions: List<ResolveInfo>)

        fun goToTermsAndCondition(termsAndConditions: ArrayList<TermsAndCondition>)

        fun onCopyReferralCode()

        fun onSendIntent(intent: Intent)

        fun onError(configuration: ErrorDialogConfiguration, retriable: Retriable)
    }

    interface Presenter<T : BaseView> : PresenterContract<T> {
        fun clickTermsAndCondtion()

        fun copyReferralCode()

        fun getSharedInfo()

        fun sendIntent()
    }
}
