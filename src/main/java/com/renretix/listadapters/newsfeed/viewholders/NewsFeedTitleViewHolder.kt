/*
 * View holder for news feed category titles. The title shows in the primary text view when the row
 * is at position 0 and in the secondary one otherwise. The unused view is cleared and hidden. It
 * has no tracking data.
 */
package com.renretix.listadapters.newsfeed.viewholders

import android.view.View
import android.widget.TextView

import butterknife.BindView

import com.mobmedianet.appetito24.R
import com.renretix.models.models.newsfeed.NewsFeedItemWrapper
import com.renretix.models.tracking.NewsfeedDataTracking

class NewsFeedTitleViewHolder(itemView: View) : NewsfeedItemViewHolder(itemView) {
    @BindView(R.id.newsfeed_category_title_primary)
    lateinit var tvCategoryTitlePrimary: TextView

    @BindView(R.id.newsfeed_category_title_secondary)
    lateinit var tvCategoryTitleSecondary: TextView

    private var itemWrapper: NewsFeedItemWrapper? = null
    private var mPosition: Int = 0

    /**
     * Anything that is not a NewsFeedItemWrapper is ignored, leaving the previously bound text and
     * visibility in place.
     */
    private fun intUI(viewModel: Any?) {
        if (viewModel is NewsFeedItemWrapper) {
            itemWrapper = viewModel
            if (mPosition == 0) {
                tvCategoryTitlePrimary.text = itemWrapper?.titleName
                tvCategoryTitleSecondary.text = ""
                tvCategoryTitlePrimary.visibility = View.VISIBLE
                tvCategoryTitleSecondary.visibility = View.GONE
            } else {
                // The !! cannot fail because itemWrapper was just set to a non-null wrapper.
                tvCategoryTitleSecondary.text = itemWrapper!!.titleName
                tvCategoryTitlePrimary.text = ""
                tvCategoryTitleSecondary.visibility = View.VISIBLE
                tvCategoryTitlePrimary.visibility = View.GONE
            }
        }
    }

    override fun bindView(viewModel: Any, position: Int, loaded: Boolean) {
        // The position must be stored before intUI, since it decides which text view is used.
        mPosition = position
        intUI(viewModel)
    }

    /**
     * Leaves mPosition unchanged, so it reuses the last bound position, or 0 if this holder was
     * never bound with a position.
     */
    override fun bindView(viewModel: Any?) {
        intUI(viewModel)
    }

    /**
     * Title rows carry no tracking, so the data is ignored.
     */
    override fun setDataTracking(newsfeedDataTracking: NewsfeedDataTracking) {
    }
}
