/*
 * Shows a pull-to-refresh list of news feed category and banner items, drawn by two renderers
 * through a shared renderer adapter. `onCreate` builds the UI, shows a progress dialog and asks
 * the view model to load items. The view model answers through the `onNewsFeedBanners` callback,
 * which replaces both the adapter contents and the locally held item list. While the user scrolls,
 * completely visible banners in that list are flagged as viewed. `onDestroy` sends those items to
 * tracking along with the deep-link flag read from the intent.
 */
package com.renretix.customercomms.newsfeed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.renretix.R
import com.renretix.activities.newfeed.dialog.NewsfeedTermsAndCondDialog
import com.renretix.baseui.components.rendereradapter.RendererAdapter
import com.renretix.baseui.components.views.CustomPrimaryToolbar
import com.renretix.baseui.views.BaseInitializedActivity
import com.renretix.baseui.views.BaseMVVMActivity
import com.renretix.extensions.ContextUtils
import com.renretix.extensions.ViewUtils
import com.renretix.models.models.newsfeed.NewsFeedBanner
import org.koin.android.ext.android.inject

class NewsFeedActivityNew : BaseMVVMActivity(), CustomPrimaryToolbar.CustomPrimaryToolbarNavigationClick {
    /**
     * This is `lateinit`, so reading it before `initViewModel` assigns it throws.
     */
    private lateinit var viewModel: NewsFeedViewModel
    private val rendererAdapter by inject<RendererAdapter>()
    private val newsFeedCategoryRenderer by inject<NewsFeedCategoryRenderer>()
    private val newsFeedBannerRenderer by inject<NewsFeedBannerRenderer>()
    /**
     * Filled together with the adapter in `onNewsFeedBanners`. The scroll listener reads it by
     * adapter position, and `onDestroy` reports it, viewed flags included.
     */
    private var newsFeedItemsList: List<Any> = mutableListOf()

    /**
     * Records the click with tracking before leaving for the banner's deep link.
     */
    private fun navigateToDeepLink(newsFeedBanner: NewsFeedBanner) {
        viewModel.newsFeedTrackingHandler.sendNewsFeedBannerClicked(newsFeedBanner)
        navigationUtils.goToDeeplinkActivity(this, newsFeedBanner.deepLink)
    }

    /**
     * On failure, only the empty view is shown; the adapter and `newsFeedItemsList` keep their
     * previous items. On success, the adapter is cleared and refilled, and the list is replaced
     * with the same objects, so viewed flags set later land on these items.
     */
    private fun onNewsFeedBanners(newsFeedItems: List<Any>, isSuccess: Boolean) {
        // Runs on both outcomes, so the dialog from the first load is dismissed whether or not it
        // succeeded.
        cancelProgressDialog()

        if (!isSuccess) {
            ViewUtils.setVisible(findViewById(R.id.empty_layout))
        } else {
            ViewUtils.setGone(findViewById(R.id.empty_layout))
            rendererAdapter.clear()
            newsFeedItemsList = newsFeedItems
            rendererAdapter.addItems(newsFeedItems, false, needsHeaderFooter = false)
        }
    }

    private fun setUpUi() {
        /** Toolbar **/
        findViewById<CustomPrimaryToolbar>(R.id.toolbar).setNavigationClickListener(this)

        /** Swipe to refresh **/
        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setColorSchemeColors(
            resources.getColor(R.color.red),
            resources.getColor(R.color.red),
            resources.getColor(R.color.red),
            resources.getColor(R.color.red)
        )
        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
            .setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    // The refresh spinner is turned off immediately instead of waiting for the
                    // reload result.
                    findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
                    viewModel.getNewsFeedItems()
                }
            })

        // The click callbacks are attached to the banner renderer before it is registered with the
        // adapter.
        newsFeedBannerRenderer.onBannerClick { navigateToDeepLink(it) }
        newsFeedBannerRenderer.onTermsAndConditionsClick { showTermsAndConditions(it) }

        rendererAdapter.addRenderer(newsFeedCategoryRenderer)
        rendererAdapter.addRenderer(newsFeedBannerRenderer)

        /** Banner views **/
        findViewById<RecyclerView>(R.id.rv_news_feed).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast requires the list to use a `LinearLayoutManager`; any other layout
                // manager throws here.
                val layoutManager = findViewById<RecyclerView>(R.id.rv_news_feed).layoutManager as LinearLayoutManager
                val firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                // No item is completely visible
                if (firstVisibleItemPosition == RecyclerView.NO_POSITION) {
                    return
                }
                // The range is inclusive; for example, first 2 and last 4 check items 2, 3 and 4.
                // Positions index `newsFeedItemsList`, so they assume it matches the adapter
                // order.
                for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
                    if (newsFeedItemsList[i] is NewsFeedBanner) {
                        (newsFeedItemsList[i] as NewsFeedBanner).viewed = true
                    }
                }
            }
        })

        findViewById<RecyclerView>(R.id.rv_news_feed).adapter = rendererAdapter
    }

    private fun showTermsAndConditions(info: String) {
        NewsfeedTermsAndCondDialog
            .newInstance(info)
            .show(supportFragmentManager, NewsfeedTermsAndCondDialog::class.java.simpleName)
    }

    override fun initViewModel() {
        viewModel = getViewModel(NewsFeedViewModel::class.java)
        // The callback is assigned before `init()`, so any result delivered from then on reaches
        // `onNewsFeedBanners`.
        viewModel.onNewsFeedBanners = { items, shouldShow -> onNewsFeedBanners(items, shouldShow) }
        viewModel.init()
    }

    override fun initializeInjector() {
        ContextUtils.getUiComponent(this).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BaseInitializedActivity.useLightMode = true
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_news_feed_new)

        setUpUi()
        showProgressDialog()
        // Starts the first load; the result arrives through the callback set in `initViewModel`.
        viewModel.getNewsFeedItems()
    }

    override fun onDestroy() {
        // Reads the flag with the literal key matching `OPEN_FROM_DEEPLINK_KEY`, defaulting to
        // false when the extra is absent.
        viewModel.newsFeedTrackingHandler.sendNewsFeedLoaded(newsFeedItemsList, intent.getBooleanExtra("open_from_deeplink", false))
        super.onDestroy()
    }

    override fun onNavigationIconClick() {
        onBackPressed()
    }

    companion object {
        private const val OPEN_FROM_DEEPLINK_KEY = "open_from_deeplink"

        @JvmStatic
        fun getIntent(sourceActivity: Activity, isFromDeeplink: Boolean): Intent {
            return Intent(sourceActivity, NewsFeedActivityNew::class.java).apply {
                putExtra(OPEN_FROM_DEEPLINK_KEY, isFromDeeplink)
            }
        }
    }
}
