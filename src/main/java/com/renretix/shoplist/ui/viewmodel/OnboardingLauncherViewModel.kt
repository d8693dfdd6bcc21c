/*
 * Decides how the onboarding launcher shows its verticals. It takes the launcher verticals from
 * the injected InitialDataManager once, then publishes whether to use a grid and which card layout
 * to inflate. It also reports the modal opening and closing and stores the chosen vertical name in
 * CurrentState. The lateinit injected fields must be set before init is called.
 */
package com.renretix.shoplist.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.renretix.R
import com.renretix.baseui.viewmodel.BaseViewModel
import com.renretix.handlers.gtmtracking.gtmhandlers.GenericEventsGTMHandler
import com.renretix.models.extensions.notNull
import com.renretix.models.models.filter.shops.Vertical
import com.renretix.models.models.shopping.CurrentState
import com.renretix.shoplist.ui.presenter.managers.InitialDataManager

import javax.inject.Inject

class OnboardingLauncherViewModel : BaseViewModel() {
    data class OnboardingData(var showGrid: Boolean = false, var verticals: List<Vertical>, var layout: Int)

    @Inject
    lateinit var initialDataManager: InitialDataManager

    @Inject
    lateinit var currentState: CurrentState

    private val MIN_SIZE_SHOW_GRID = 3
    private val MODAL_NAME = "onboardinglauncher"

    var verticals: List<Vertical> = arrayListOf()
    var onboardingData = MutableLiveData<OnboardingData>()

    fun init() {
        // Loads only while the list is empty, so repeated init calls do not republish the data.
        if (verticals.isEmpty()) {
            if (initialDataManager.launcherVerticals.notNull()) {
                verticals = initialDataManager.launcherVerticals
                evaluateVerticals()
            }
        }
    }

    private fun evaluateVerticals() {
        // A grid needs more than three verticals. For example, four verticals use the multiple
        // card, while exactly three still use the single card.
        val hasToShowInGrid = verticals.size > MIN_SIZE_SHOW_GRID
        onboardingData.value = OnboardingData(hasToShowInGrid,
                verticals,
                if (hasToShowInGrid) R.layout.card_onbording_launcher_multiple
                else R.layout.card_onbording_launcher_single)
    }

    fun openActivity() {
        GenericEventsGTMHandler.getInstance().modalLoaded(MODAL_NAME)
    }

    /**
     * enterVertical defaults to false for closes that do not enter a vertical.
     */
    fun closeActivity(enterVertical: Boolean = false) {
        GenericEventsGTMHandler.getInstance().modalClose(MODAL_NAME, true, enterVertical)
    }

    fun saveClickVertical(vertical: Vertical) {
        currentState.setVarticalNameSelectedOnboarding(vertical.name)
    }

}
