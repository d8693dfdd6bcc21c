/*
 * Shows a shop's reviews in a paged vertical list and passes paging requests to ReviewsPresenter.
 * newInstance stores the shop id, valid review count and general score in the fragment arguments.
 * onCreateView builds the layout manager. onActivityCreated sets up the list and its scroll
 * listener, then reads those arguments and starts the presenter. The presenter then calls back
 * through createAdapter, setAdapter, hideComments and showErrorDialog, and each of these looks up
 * its view by id in the inflated layout.
 */
package com.renretix.shopdetail.reviews

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renretix.R
import com.renretix.baseui.components.recyclerview.EndlessRecyclerViewScrollListener
import com.renretix.baseui.deprecated.view.BaseMVPFragment
import com.renretix.baseui.utils.KeyboardUtils
import com.renretix.baseui.views.BaseInitializedActivity
import com.renretix.baseui.utils.ui.StatusBarUtil
import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.extensions.ContextUtils
import com.renretix.listadapters.CommentsListAdapter
import com.renretix.models.models.shopping.Review
import com.renretix.utils.imageloader.ImageLoader
import java.util.ArrayList
import javax.inject.Inject

class FragmentReviews : BaseMVPFragment(), ReviewsContract.View {

    /**
     * Created in onCreateView and read by onActivityCreated and the scroll listener, so it must
     * exist before them or the lateinit access throws.
     */
    private lateinit var mLayoutManager: LinearLayoutManager
    /**
     * Stays null until createAdapter runs, and setAdapter does nothing to the adapter while it is
     * null.
     */
    private var commentsArrayAdapter: CommentsListAdapter? = null

    /**
     * Set by initializeInjector; because it is lateinit, reading it before injection throws.
     */
    @Inject
    lateinit var reviewsPresenter: ReviewsPresenter

    /**
     * Used only to build the adapter in createAdapter.
     */
    @Inject
    lateinit var imageLoader: ImageLoader

    override fun getPresenter(): ReviewsContract.Presenter = reviewsPresenter

    // Invoked when the fragment is destroyed.
    var callbackForShopDetail: () -> Unit = { }

    /**
     * The order matters: init stores the count and score that start passes to createAdapter, and
     * start attaches this view and its adapter before invokeGetReviews can deliver a page.
     */
    private fun readArguments() {
        val shopId = arguments?.getLong(ARG_SHOP_ID).toNotNullable()
        val validReviewsCount = arguments?.getInt(ARG_REVIEW_COUNT).toNotNullable()
        val generalScore = arguments?.getDouble(ARG_GENERAL_SCORE).toNotNullable()

        reviewsPresenter.init(shopId, validReviewsCount, generalScore)
        reviewsPresenter.start(this)
        reviewsPresenter.invokeGetReviews(shopId)
    }

    override fun createAdapter(validReviewsCount: Int, generalScore: Double) {
        val context = context
        val dataToDisplay = ArrayList<Review>()
        commentsArrayAdapter = CommentsListAdapter(context, imageLoader, dataToDisplay, validReviewsCount, generalScore)

        // If the layout has no list with this id, the adapter is left unattached and nothing
        // fails.
        val recycler: RecyclerView? = requireView().findViewById(R.id.listViewFragmentComments)
        recycler?.adapter = commentsArrayAdapter
    }

    /**
     * The error is shown by the host activity.
     */
    override fun showErrorDialog() {
        (activity as? BaseInitializedActivity)?.showErrorDialog()
    }

    /**
     * Makes the no-opinions-yet layout visible and leaves the list as it is.
     */
    override fun hideComments() {
        val linearLayoutFragmentCommentsNoOpinionsYet: LinearLayout? = requireView().findViewById(R.id.linearLayoutFragmentCommentsNoOpinionsYet)

        linearLayoutFragmentCommentsNoOpinionsYet?.visibility = View.VISIBLE
    }

    /**
     * With no activity or no UI component, nothing is injected and the lateinit fields stay unset.
     */
    override fun initializeInjector() {
        activity?.let { ctx ->
            ContextUtils.getUiComponent(ctx)?.inject(this)
        }
    }

    @SuppressLint("NewApi")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val recycler: RecyclerView? = requireView().findViewById(R.id.listViewFragmentComments)
        recycler?.layoutManager = mLayoutManager
        recycler?.isNestedScrollingEnabled = false
        recycler?.overScrollMode = View.OVER_SCROLL_NEVER
        // Every load-more event from scrolling goes to the presenter, which ignores it while a
        // page is loading or after paging has ended.
        val endlessScroll = object : EndlessRecyclerViewScrollListener(mLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                reviewsPresenter.loadMore()
            }
        }
        recycler?.addOnScrollListener(endlessScroll)
        // Runs after the layout manager and scroll listener are set, so the first page lands in a
        // list that is already set up.
        readArguments()
        KeyboardUtils.forceCloseKeyboard(context, ContextUtils.getWindowDecor(context).applicationWindowToken)
        setHasOptionsMenu(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View? = inflater.inflate(R.layout.fragment_comments, container, false)
        mLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        return view
    }

    override fun onDestroy() {
        // Notifies whoever set callbackForShopDetail; by default the callback does nothing.
        callbackForShopDetail.invoke()
        StatusBarUtil.setStatusBarDarkTextColor(activity)
        super.onDestroy()
    }

    override fun setAdapter(results: ArrayList<Review>, useFooter: Boolean) {
        commentsArrayAdapter?.useFooter(useFooter)
        commentsArrayAdapter?.setData(results)
        commentsArrayAdapter?.notifyDataSetChanged()

        // The list is made visible only after data has been handed to the adapter.
        val recyclerViewFragmentComments: RecyclerView? = requireView().findViewById(R.id.listViewFragmentComments)
        recyclerViewFragmentComments?.visibility = View.VISIBLE
    }

    override fun setMenuVisibility(visible: Boolean) {
        super.setMenuVisibility(visible)
        // The keyboard is closed only when the fragment becomes visible; becoming hidden leaves it
        // unchanged.
        if (visible) {
            KeyboardUtils.closeKeyboard(context)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val ARG_SHOP_ID = "arg_shop_id"
        private const val ARG_REVIEW_COUNT = "arg_review_count"
        private const val ARG_GENERAL_SCORE = "arg_general_score"

        /**
         * readArguments reads these values back under the same keys, so the keys must stay in
         * step.
         */
        fun newInstance(shopId: Long, validReviewsCount: Int, generalScore: Double): FragmentReviews {
            val reviewsFragment = FragmentReviews()
            val args = Bundle()
            args.putLong(ARG_SHOP_ID, shopId)
            args.putInt(ARG_REVIEW_COUNT, validReviewsCount)
            args.putDouble(ARG_GENERAL_SCORE, generalScore)
            reviewsFragment.arguments = args

            return reviewsFragment
        }
    }
}
