/*
 * Pairs a presenter that loads promotions for one restaurant id with a view that shows each 2x1 or
 * happy hour offer, or an error dialog.
 */
package com.renretix.pizzapizzapromos

import com.renretix.baseui.deprecated.presenter.PresenterContract
import com.renretix.baseui.deprecated.view.BaseView
import com.renretix.models.models.shopping.product.PizzaPizzaPromotion

interface PPizzaPromoContract {
    interface Presenter : PresenterContract<View> {
        fun invokePizzaPizzaPromotions(restoId: Long)
    }

    interface View : BaseView {
        fun show2x1(promotion: PizzaPizzaPromotion)
        fun showHappyHour(promotion: PizzaPizzaPromotion)
        fun showErrorDialog()
    }
}
