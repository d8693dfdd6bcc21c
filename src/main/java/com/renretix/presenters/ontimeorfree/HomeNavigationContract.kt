/*
 * Declares the contract between the home navigation menu's presenter and its view. The presenter
 * can reload the menu or refresh the legal entries. The view exposes one visibility setter per
 * menu entry, plus separate loads for the logged and unlogged menus.
 */
package com.renretix.presenters.ontimeorfree

import com.renretix.baseui.deprecated.presenter.PresenterContract
import com.renretix.baseui.deprecated.view.BaseView

interface HomeNavigationContract {
    interface Presenter<T : BaseView> : PresenterContract<T> {
        fun reloadMenu()
        fun refreshLegalsVisibility()
    }

    interface View : BaseView {
        fun setLegalInfoVisibility(isEnabled: Boolean)

        fun setRegisterNewPartnerVisibility(visible: Boolean)

        fun loadLoggedMenu(
                name: String?,
                lastName: String?,
                nickName: String?,
                avatar: String?,
                enableOnTimeOrFree: Boolean,
                fwfReferral: Boolean,
                newRafEnabled: Boolean,
                fwfPlus: Boolean
        )

        fun loadUnloggedMenu()

        fun setMyAccountVisibility(myAccountWhiteLabel: Boolean)

        fun setMyAddressesVisibility(myAddressesWhiteLabel: Boolean)

        fun setMyOrdersVisibility(myOrdersWhiteLabel: Boolean)

        fun setMyWalletVisibility(myWalletVisibility: Boolean)

        fun setMyCouponsVisibility(myCouponsWhiteLabel: Boolean)

        fun setMyStampsVisibility(myStampsWhiteLabel: Boolean)

        /**
         * The flags after the first default to false, so a caller that passes only the white-label
         * value leaves the referral switches off; the same holds for the on-time-or-free and plus
         * setters below.
         */
        fun setReferralVisibility(referralWhiteLabel: Boolean, fwfReferral: Boolean = false, newRafEnabled: Boolean = false)

        fun setOnTimeOrFreeVisibility(onTimeOrFreeWhiteLabel: Boolean, enableOnTimeOrFree: Boolean = false)

        fun setOnTimeOrFree(visible: Boolean)

        fun setFavouritesVisibility(myFavouritesWhiteLabel: Boolean)

        fun setPlusStatusVisibility(plusStatusWhiteLabel: Boolean, enabledPlus: Boolean = false)

        fun setOnlineHelpVisibility(onlineHelpWhiteLabel: Boolean)

        /**
         * These BaseView members get empty bodies here, so a view implementing this contract need
         * not override them, and such calls do nothing unless it does.
         */
        override fun processUnavailableError() {}

        override fun showProgressDialog() {}

        override fun cancelProgressDialog() {}
    }
}
