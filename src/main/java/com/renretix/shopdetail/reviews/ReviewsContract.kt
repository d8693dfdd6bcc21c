/*
 * Defines the calls between the reviews screen and its presenter: the presenter drives the list
 * through View, and the fragment sends setup and paging requests through Presenter.
 */
package com.renretix.shopdetail.reviews

import com.renretix.baseui.deprecated.presenter.PresenterContract
import com.renretix.baseui.deprecated.view.BaseView
import com.renretix.models.models.shopping.Review
import java.util.ArrayList

interface ReviewsContract {

    interface View : BaseView {
        fun createAdapter(validReviewsCount: Int, generalScore: Double)
        fun showErrorDialog()
        fun setAdapter(results: ArrayList<Review>, useFooter: Boolean)
        fun hideComments()
    }

    interface Presenter : PresenterContract<View> {
        fun invokeGetReviews(shopId: Long)
        fun init(shopId: Long, validReviewsCount: Int, generalScore: Double)
        fun loadMore()
    }
}
