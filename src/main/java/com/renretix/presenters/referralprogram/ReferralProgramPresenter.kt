/*
 * Loads the user's referral code and sharing data when the screen starts, keeps the result and
 * fills the view from it. After start, the repository answers through onReferralCodeSuccess or
 * onReferralCodeError. A success stores the ReferralProgramObject that the terms, copy and share
 * actions read later, so those actions must only be triggered after a load has succeeded. A
 * failure shows a network error dialog whose retry sends the same request again. dropView detaches
 * the view, so later callbacks that reach the view through safe calls do nothing.
 */
package com.renretix.presenters.referralprogram

import com.renretix.baseui.deprecated.presenter.BasePresenter
import com.renretix.commons.properties.AppProperties
import com.renretix.handlers.gtmtracking.referraltracking.ReferralTrackingWrapper
import com.renretix.models.errors.ConnectionError
import com.renretix.models.models.Session
import com.renretix.models.results.ReferralProgramObject
import com.renretix.presenters.base.ErrorDialogConfiguration
import com.renretix.presenters.base.Retriable
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import com.renretix.servicecore.repositories.ReferralsRepository
import javax.inject.Inject
import org.koin.core.KoinComponent
import org.koin.core.inject

class ReferralProgramPresenter @Inject constructor(
    session: Session,
    taskScheduler: TaskScheduler,
    private val contextWrapper: ReferralContextWrapper,
    private val trackingWrapper: ReferralTrackingWrapper,
    private val appProperties: AppProperties
) : BasePresenter(session, taskScheduler), ReferralProgramContract.Presenter<ReferralProgramContract.View>, KoinComponent {

    private var view: ReferralProgramContract.View? = null
    /**
     * Set only by onReferralCodeSuccess; reading it before the first successful load throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var referralProgramObject: ReferralProgramObject
    /**
     * Obtained through Koin at first use rather than through the constructor like the other
     * dependencies.
     */
    private val referralsRepository: ReferralsRepository by inject()

    override fun start(view: ReferralProgramContract.View) {
        this.view = view
        view.showLoading()
        getReferralCode()
    }

    override fun clickTermsAndCondtion() {
        trackingWrapper.sendReferralInfoClicked(referralProgramObject.referral)
        view?.goToTermsAndCondition(referralProgramObject.termsAndConditions)
    }

    override fun copyReferralCode() {
        contextWrapper.copyCode(referralProgramObject.referral.code)
        trackingWrapper.sendReferralCodeCopied(referralProgramObject.referral)
        view?.onCopyReferralCode()
    }

    override fun dropView() {
        view = null
        // Clears the shared scheduler inherited from BasePresenter along with detaching the view.
        taskScheduler.clear()
    }

    override fun getSharedInfo() {
        view?.loadAdapter(contextWrapper.getShareIntentOptions(referralProgramObject.referral))
    }

    override fun sendIntent() {
        trackingWrapper.sendReferralShareClicked(referralProgramObject.referral)
        view?.onSendIntent(contextWrapper.getGenericIntentShare(referralProgramObject.referral))
    }

    private fun getReferralCode() {
        // Retries from the error dialog enter here directly rather than through start, so the
        // loading state is shown again on each attempt.
        view?.showLoading()
        // The request is scoped by the session's country and selected city and identifies the
        // device by both the current and legacy device ids.
        referralsRepository.getReferralCode(
            session.returnCountryId(),
            session.selectedCity.id,
            appProperties.getDeviceId(),
            appProperties.getDeviceIdLegacy(),
            ::onReferralCodeSuccess,
            ::onReferralCodeError,
            null
        )
    }

    private fun onReferralCodeSuccess(referralProgramObject: ReferralProgramObject) {
        // Stored before getSharedInfo runs, because that method reads this field.
        this.referralProgramObject = referralProgramObject
        getSharedInfo()
        view?.loadView(
            referralProgramObject.referral.code,
            contextWrapper.getDescription(referralProgramObject.referral),
            contextWrapper.getTitle(referralProgramObject.referral)
        )
        view?.setVisibilityView()
        view?.hideLoading()
    }

    /**
     * The throwable, error and flag are not inspected; every failure leads to the same
     * NETWORK_ERROR dialog.
     */
    private fun onReferralCodeError(throwable: Throwable, error: ConnectionError, isSupportedError: Boolean) {
        view?.hideLoading()
        // The anonymous Retriable calls getReferralCode again, reusing the same success and error
        // callbacks.
        view?.onError(ErrorDialogConfiguration.NETWORK_ERROR, object : Retriable {
            override fun retry() {
                getReferralCode()
            }
        })
    }
}
