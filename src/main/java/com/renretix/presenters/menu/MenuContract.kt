/*
 * The menu screen contract. Its view adds nothing to BaseView, so all menu-specific calls go from
 * the fragment to the presenter: section choice, banner taps, paging, search and tracking.
 */
package com.renretix.presenters.menu

import com.renretix.baseui.deprecated.presenter.PresenterContract
import com.renretix.baseui.deprecated.view.BaseView
import com.renretix.ncr_banners.businesslogic.entities.BrandedBanner
import com.renretix.shopdetail.navigationsection.NavigationSection

/**
 * The menu screen's contract: what the menu fragment asks of its presenter.
 */
interface MenuContract {

    interface View : BaseView

    interface Presenter<T : View> : PresenterContract<T> {
        fun onSaveInstanceState(instanceWrapper: MenuSaveInstanceWrapper): MenuSaveInstanceWrapper
        fun blockChangeOfferJoker()
        fun navigationSectionSearchClick()
        fun onNotifyFeedbackButtonTracking()
        fun loadMenuForStandard()
        fun onClickBrandedBanner(brandedBanner: BrandedBanner, position: Int)
        fun pagingInvoked()
        /**
         * The section may be null, and position still identifies the tapped item.
         */
        fun selectSection(navigationSection: NavigationSection?, position: Int)
    }
}
