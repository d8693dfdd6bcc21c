/*
 * Presenter for the home navigation menu. start stores the view and sets each menu entry's
 * visibility from configuration flags. reloadMenu shows the logged or unlogged menu depending on
 * whether the session has a user hash. executeOnTimeOrFreeTask checks its prerequisites and then
 * schedules a task with this presenter as callback, or disables the feature at once. The resulting
 * enableOnTimeOrFree value feeds later reloadMenu calls, and start must run before any method that
 * touches view.
 */
package com.renretix.presenters.ontimeorfree

import com.google.common.base.Strings
import com.renretix.baseui.deprecated.presenter.BasePresenter
import com.renretix.legal.EvaluateLegalInfoAvailability
import com.renretix.models.models.Session
import com.renretix.models.models.campaign.OntimeOrFree
import com.renretix.models.models.shopping.CurrentState
import com.renretix.presenters.base.ErrorDialogConfiguration
import com.renretix.presenters.base.Retriable
import com.renretix.presenters.terms.callback.OntimeOrFreeTaskCallback
import com.renretix.raf.domain.entities.RafConfiguration
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import com.renretix.servicecore.repositories.ConfigurationRepository
import javax.inject.Inject
import org.koin.core.KoinComponent
import org.koin.core.inject

class HomeNavigationPresenter @Inject constructor(
    session: Session,
    taskScheduler: TaskScheduler,
    private val currentState: CurrentState,
    private val rafConfiguration: RafConfiguration,
    private val evaluateLegalInfoAvailability: EvaluateLegalInfoAvailability
) : BasePresenter(session, taskScheduler), HomeNavigationContract.Presenter<HomeNavigationContract.View>,
    OntimeOrFreeTaskCallback,
    KoinComponent {

    /**
     * Assigned only in start, so calling a view-using method before start throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var view: HomeNavigationContract.View
    /**
     * Starts false, is written only through setEnabledOnTimeOrFree, and is passed to
     * loadLoggedMenu, so the logged menu reflects the last evaluation.
     */
    var enableOnTimeOrFree: Boolean = false
    private val configurationRepository: ConfigurationRepository by inject()
    /**
     * Resolved lazily through Koin, not through the injected constructor.
     */
    private val onTimeOrFreeTask: OntimeOrFreeTask by inject()

    private fun checkLegalInfoVisibility() {
        // The first lambda shows the legal info and the second hides it;
        // evaluateLegalInfoAvailability decides which one runs.
        evaluateLegalInfoAvailability.invoke({
            view.setLegalInfoVisibility(true)
        }, {
            view.setLegalInfoVisibility(false)
        })
    }

    /**
     * Every condition must hold: the config flag, the session flag, a user hash, a non-empty
     * return country code, and a non-null country and city. For example, a session with no user
     * hash fails here.
     */
    private fun checkParamsOnTimeOrFree(): Boolean {
        return configurationRepository.enabled("inTimeOrFree") &&
                session.isOnTimeOrFree && session.hasUserHash()
                && !Strings.isNullOrEmpty(session.returnCountryCode())
                && session.selectedCountry != null && session.selectedCityId != null
    }

    override fun dropView() {
        // Clearing the scheduler drops any pending on-time-or-free task, so its callback cannot
        // reach a dropped view.
        taskScheduler.clear()
    }

    override fun processUnavailableError() {

    }

    override fun onError(error: ErrorDialogConfiguration, retriableCommand: Retriable) {

    }

    override fun onPreRetry() {

    }

    fun executeOnTimeOrFreeTask() {
        if (checkParamsOnTimeOrFree()) {
            val parms =
                OntimeOrFreeTask.RequestValue(session.returnCountryId(), session.selectedCityId)
            // Passing this as callback means the result arrives in onOnTimeOrFreeSuccess.
            taskScheduler.add(onTimeOrFreeTask.execute(parms, this))
        } else {
            // Unmet prerequisites turn the feature off and update the view without scheduling
            // anything.
            setEnabledOnTimeOrFree(false)
        }
    }

    private fun setWhiteLabelStates() {
        view.setMyAddressesVisibility(configurationRepository.enabled("myAddress"))
        view.setPlusStatusVisibility(configurationRepository.enabled("plus"))
        view.setMyOrdersVisibility(configurationRepository.enabled("myOrders"))
        view.setFavouritesVisibility(configurationRepository.enabled("myFavorites"))
        view.setReferralVisibility(configurationRepository.enabled("inviteFriend"))
        view.setMyCouponsVisibility(configurationRepository.enabled("myCoupons"))
        // Unlike the other entries, wallet visibility comes from currentState and not from the
        // configuration repository.
        view.setMyWalletVisibility(currentState.isFwfWallet)
        view.setMyStampsVisibility(configurationRepository.enabled("myStamps"))
        view.setMyAccountVisibility(configurationRepository.enabled("myAccount"))
        view.setOnlineHelpVisibility(configurationRepository.enabled("onlineHelp"))
        view.setOnTimeOrFreeVisibility(configurationRepository.enabled("inTimeOrFree"))
    }

    override fun reloadMenu() {
        if (session.hasUserHash()) {
            view.loadLoggedMenu(
                    session.userName, session.userLastName, session.userNickname, session.userAvatar,
                    enableOnTimeOrFree, currentState.fwfReferral, rafConfiguration.enabled, currentState.fwfPlusSideMenu)
        } else {
            view.loadUnloggedMenu()
        }
        // Runs for both the logged and the unlogged menu.
        view.setRegisterNewPartnerVisibility(currentState.isFwfRegisterNewPartner)
    }

    override fun refreshLegalsVisibility() {
        checkLegalInfoVisibility()
    }

    fun setEnabledOnTimeOrFree(enabled: Boolean) {
        enableOnTimeOrFree = enabled
        view.setOnTimeOrFree(enableOnTimeOrFree)
    }

    override fun onOnTimeOrFreeSuccess(responseValue: OntimeOrFree) {
        // A total of 0 disables the feature, while a total of 3 enables it.
        setEnabledOnTimeOrFree(responseValue.total > 0L)
    }

    override fun start(view: HomeNavigationContract.View) {
        this.view = view
        setWhiteLabelStates()
    }
}
