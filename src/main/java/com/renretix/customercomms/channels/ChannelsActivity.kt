/*
 * Shows one shopping channel as a collapsing header over a paged list of shops, with an optional
 * search and filter bar, loading, empty and error states, and a campaign button. The activity
 * reads the channel and its query parameters from the intent, builds the header and the list
 * adapter, then hands the work to ChannelViewModel. The view model answers in two ways: through
 * function references that initViewModel assigns to it, and through integer events that the
 * activity maps to screen states. Shop clicks, favourites, paging, filter results and pre-order
 * dialog results all go back to the view model, so the view model holds the list and filter state.
 */
package com.renretix.customercomms.channels

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.renretix.R
import com.renretix.activities.customviews.CustomEmptyView
import com.renretix.activities.helpers.helpers.ChannelLoaderHelper
import com.renretix.baseui.components.rendereradapter.RendererAdapter
import com.renretix.baseui.utils.ui.StatusBarUtil
import com.renretix.baseui.utils.view.ActivityUtils
import com.renretix.baseui.views.BaseInitializedActivity
import com.renretix.baseui.views.BaseMVVMActivity
import com.renretix.campaign.models.Details
import com.renretix.campaign.screens.detail.CampaignDetailActivity
import com.renretix.commons.flows.shopping.ShopDetailFlows
import com.renretix.databinding.ActivityChannelsBinding
import com.renretix.extensions.getUiComponent
import com.renretix.extensions.setGone
import com.renretix.extensions.setVisible
import com.renretix.models.enums.OpenOrigin
import com.renretix.models.extensions.empty
import com.renretix.models.models.Session
import com.renretix.models.models.filter.shops.FoodCategoryViewModel
import com.renretix.models.models.filter.shops.RestaurantsForFilterQueryParameters
import com.renretix.models.models.filter.shops.Vertical
import com.renretix.models.models.shopping.Channel
import com.renretix.models.models.shopping.RefineOptions
import com.renretix.models.models.shopping.Shop
import com.renretix.services.restaurantmanager.interfaces.ShopFiltersManager
import com.renretix.shoplist.cells.shop.ShopRenderer
import com.renretix.shoplist.cells.shopsheader.ShopsHeaderRenderer
import com.renretix.shoplist.converter.ShopListExtrasConverter
import com.renretix.shoplist.dialogs.PreOrderDialogManager
import com.renretix.shoplist.ui.fragment.FiltersRefineFragment
import com.renretix.shoplist.ui.interaction.FiltersInteraction
import com.renretix.shoplist.view.support.SearchFiltersBarRenderer
import com.renretix.utils.imageloader.ImageLoader
import javax.inject.Inject
import org.koin.android.ext.android.inject

class ChannelsActivity : BaseMVVMActivity(), PreOrderDialogManager.PreOrderDialogListener, FiltersInteraction {

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var channelRenderer: RendererAdapter

    @Inject
    lateinit var shopRenderer: ShopRenderer

    @Inject
    lateinit var shopsHeaderRenderer: ShopsHeaderRenderer

    @Inject
    lateinit var preOrderDialogManager: PreOrderDialogManager

    @Inject
    lateinit var session: Session

    @Inject
    lateinit var shopListExtrasConverter: ShopListExtrasConverter

    private val searchFiltersBarRenderer: SearchFiltersBarRenderer by inject()

    private lateinit var viewModel: ChannelViewModel
    private lateinit var binding: ActivityChannelsBinding
    /**
     * Turned on by event 10 and never reset here, so it affects every later page passed to
     * loadChannelItems but not pages already shown.
     */
    private var addSearchBarHeader: Boolean = false
    /**
     * Turned on by event 11 and only read when the search bar header is added.
     */
    private var addFilterBar = false
    private lateinit var selectedItemView: View
    private val shopDetailFlows: ShopDetailFlows by inject()

    /**
     * Both intent extras are required: the Channel cast fails if that extra is missing, and a
     * missing query parameters extra throws IllegalArgumentException. The binding must be set
     * before setUpAppBar and setUpListAdapter use it.
     */
    @SuppressLint("ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so it is already in place when the base class runs its own
        // setup.
        BaseInitializedActivity.useLightMode = false
        super.onCreate(savedInstanceState)
        val channel = intent.getSerializableExtra("channel_selected") as Channel
        val queryParameters =
            intent?.getParcelableExtra<RestaurantsForFilterQueryParameters>("channel_query")
                ?: throw IllegalArgumentException()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_channels)
        setUpAppBar(channel = channel)
        setUpListAdapter()
        showLoadingScreen()
        // viewModel is a lateinit assigned only in initViewModel, so it must have run before this
        // point or the call throws.
        viewModel.init(channel, queryParameters, setupFakeVertical())
        viewModel.getSearchFlag()

        // A campaign detail request is made only when the session deep link carries a campaign id.
        // onDestroy later clears that deep link data.
        val deepLink = session.getDeepLink()
        val campaignId = deepLink.getCampaignId()
        campaignId?.let {
            viewModel.getCampaignDetail(it)
        }
        StatusBarUtil.setUpActivityStatusBar(this, R.color.white)
    }

    override fun initializeInjector() {
        getUiComponent().inject(this)
    }

    /**
     * The function references assigned below let the view model call back into this activity
     * directly for list data, dialogs, navigation and the campaign button. Screen-state changes
     * arrive as integer events instead.
     */
    override fun initViewModel() {
        viewModel = getViewModel(ChannelViewModel::class.java)

        viewModel.loadChannelItems = ::loadChannelItems
        viewModel.showPickUpPointDialog = ::showPickUpPointDialog
        viewModel.showPreOrderAdviceDialog = ::showPreOrderAdviceDialog
        viewModel.showItemDetail = ::showItemDetail
        viewModel.showCampaignDetailButton = ::showCampaignDetailButton
        // Event codes sent by the view model
        viewModel.event.observe(
            this,
            Observer { event ->
                when (event) {
                    0 -> {
                        showLoadingScreen()
                    }
                    1 -> {
                        hideLoadingScreen()
                    }
                    2 -> {
                        hideLoadingScreen()
                        enableScrollInAppbarLayout(isEnabled = false)
                        updateEmptyContentView(CustomEmptyView.CustomEmptyEnum.NO_RESULT_CHANNEL)
                    }
                    3 -> {
                        hideLoadingScreen()
                        enableScrollInAppbarLayout(isEnabled = false)
                        updateEmptyContentView(CustomEmptyView.CustomEmptyEnum.ERROR)
                    }
                    10 -> {
                        addSearchBarHeader = true
                    }
                    11 -> {
                        addFilterBar = true
                    }
                    4 -> {
                        onBackPressed()
                    }
                    5 -> {
                        goToUnavailablePage()
                    }
                }
            }
        )
    }

    /**
     * Tints the up arrow white and styles the header from the channel. The collapsed scrim, the
     * status bar scrim, the image placeholders and the description text all use the channel
     * colour.
     */
    private fun setUpAppBar(channel: Channel?) {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayUseLogoEnabled(false)
        supportActionBar?.setHomeButtonEnabled(true)
        binding.toolbar.navigationIcon?.setColorFilter(
            ContextCompat.getColor(
                this,
                com.renretix.R.color.white
            ),
            PorterDuff.Mode.SRC_ATOP
        )
        binding.collapsingToolbar.apply {
            title = channel?.name
            setContentScrimColor(Color.parseColor(channel?.color))
            setStatusBarScrimColor(Color.parseColor(channel?.color))
            setCollapsedTitleTypeface(fontsUtil.semiBold)
        }
        imageLoader
            .load("https://images.cdn.example/" + channel?.backgroundMobile).placeholder(ColorDrawable(Color.parseColor(channel?.color)))
            .into(binding.ivHeaderBackground)

        imageLoader
            .load("https://images.cdn.example/" + channel?.icon).placeholder(ColorDrawable(Color.parseColor(channel?.color)))
            .into(binding.ivIcChannel)

        binding.tvTitle.text = channel?.description
        binding.tvTitle.setTextColor(Color.parseColor(channel?.color))
    }

    /**
     * Renderers are registered on channelRenderer before it is attached to the list. The empty
     * view's main button is sent to the view model so that it can retry or react.
     */
    private fun setUpListAdapter() {
        setUpShopRenderer()
        setUpChannelRenderer()
        setUpSearchBarRenderer()
        findViewById<RecyclerView>(R.id.rv_items).adapter =
            channelRenderer
        findViewById<CustomEmptyView>(R.id.view_empty_result).setCustomViewEvent(
            object :
                CustomEmptyView.CustomViewEvent {
                override fun onMainButtonClick() {
                    viewModel.onEmptyButtonTapped()
                }
            }
        )
    }

    private fun setUpShopRenderer() {
        // Keeps the tapped view and forwards the shop id and its position. The view model then
        // picks the dialog or detail callback.
        shopRenderer.onClick { clickedView, id, position, _ ->
            selectedItemView = clickedView
            viewModel.onItemClicked(id, position)
        }
        shopRenderer.onFavourite { id, favourite ->
            viewModel.updateFavoriteUser(
                id,
                favourite
            )
        }
    }

    private fun setUpChannelRenderer() {
        channelRenderer.addRenderer(shopRenderer)
        channelRenderer.addRenderer(shopsHeaderRenderer)
        // The paging and error row layouts, plus the load-more hook, let the adapter request the
        // next page from the view model on its own.
        channelRenderer.onGetPagingLayout { R.layout.row_paging_double }
        channelRenderer.onGetErrorLayout { R.layout.error_cell }
        channelRenderer.onLoadMore { viewModel.getNextPage() }
    }

    private fun setUpSearchBarRenderer() {
        searchFiltersBarRenderer.apply {
            // Opens the expanded search with empty lists, passing the current vertical and channel
            // data from the view model.
            onSearchClicked {
                navigationUtils.gotoSearchExpanded(
                    this@ChannelsActivity,
                    ArrayList(),
                    viewModel.getVertical(),
                    ArrayList(),
                    viewModel.getChannelData()
                )
            }
            // The filter fragment is slid into this activity's container with the activity as its
            // FiltersInteraction, so its results come back through onRefineApply and
            // getFiltersConfig.
            onFilterClicked {
                val filtersFragment =
                    FiltersRefineFragment.newInstance(
                        this@ChannelsActivity,
                        true,
                        true
                    )
                ActivityUtils.slideFragmentToActivity(
                    supportFragmentManager,
                    filtersFragment,
                    R.id.activity_channels_container
                )
                viewModel.trackFilterScreenOpened()
            }
        }
        channelRenderer.addRenderer(searchFiltersBarRenderer)
    }

    /**
     * Receives each page from the view model. When the search bar is enabled, the converter is
     * given the same list, together with the selected filter count, the vertical and the filter
     * bar flag, before that list goes to the adapter. Its extras index is then reset.
     */
    private fun loadChannelItems(channelItems: java.util.ArrayList<Any>, hasMore: Boolean) {
        if (addSearchBarHeader) {
            val countFilterSelected = viewModel.shopFiltersManager.getSelectedQuantity()
            shopListExtrasConverter.addSearchFiltersBarCellChannel(
                channelItems,
                countFilterSelected,
                viewModel.getVertical(),
                addFilterBar
            )
            shopListExtrasConverter.resetExtrasIndex()
        }
        channelRenderer.setItems(channelItems, hasMore)
        // Turns scrolling back on after the error and empty states locked it.
        enableScrollInAppbarLayout(isEnabled = true)
    }

    /**
     * Flags are changed on the existing layout params object. With SCROLL and EXIT_UNTIL_COLLAPSED
     * the header collapses down to the toolbar as the list scrolls. SNAP on its own has no SCROLL
     * flag, so the header stays fixed and fully expanded.
     */
    private fun enableScrollInAppbarLayout(isEnabled: Boolean) {
        val params: AppBarLayout.LayoutParams =
            findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar).layoutParams as AppBarLayout.LayoutParams
        if (isEnabled) {
            params.scrollFlags =
                AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
        } else {
            params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
        }
    }

    override fun onStop() {
        super.onStop()
        viewModel.trackLeaveChannel()
    }
    /**
     * Runs before super.onDestroy. It clears the request origin and, unless the activity is being
     * recreated for a configuration change, the session deep link data that onCreate read the
     * campaign id from.
     */
    override fun onDestroy() {
        viewModel.cleanRequestOrigin()
        if (!isChangingConfigurations) {
            session.cleanDeepLinkData()
        }
        super.onDestroy()
    }

    /**
     * Runs on every resume, including the first one after onCreate as well as returns from shop
     * detail.
     */
    override fun onResume() {
        super.onResume()
        viewModel.trackComeFromDetail()
    }

    /**
     * Differs from showPreOrderAdviceDialog only by the extra true argument. Both register this
     * activity as the listener, so the dialog result reaches onFinishPreOrderDialog.
     */
    private fun showPickUpPointDialog(shop: Shop?, vertical: Vertical?) {
        preOrderDialogManager.loadDialog(supportFragmentManager, shop, vertical, this, true)
    }

    private fun showPreOrderAdviceDialog(shop: Shop?, vertical: Vertical?) {
        preOrderDialogManager.loadDialog(supportFragmentManager, shop, vertical, this)
    }

    private fun showItemDetail(shop: Shop, isPickUpPoint: Boolean) {
        // Starts shop detail, passing the pick-up flag and the view model's channel name through
        // the builder block.
        shopDetailFlows.startShopDetail(this, shop, 8) {
            withPickUp(isPickUpPoint).withChannelName(viewModel.channelName)
        }
    }

    override fun onFinishPreOrderDialog(shop: Shop?) {
        viewModel.onFinishPreOrderDialog(shop)
    }

    /**
     * Hides the header, the list and the empty view together, so a reload also clears an earlier
     * empty or error state while the loader animates.
     */
    private fun showLoadingScreen() {
        findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar).setGone()
        findViewById<RecyclerView>(R.id.rv_items).setGone()
        findViewById<CustomEmptyView>(R.id.view_empty_result).setGone()
        findViewById<ChannelLoaderHelper>(R.id.view_loader).animateLoader()
    }

    /**
     * Does not show the empty view. Only updateEmptyContentView does that.
     */
    private fun hideLoadingScreen() {
        findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar).setVisible()
        findViewById<RecyclerView>(R.id.rv_items).setVisible()
        findViewById<ChannelLoaderHelper>(R.id.view_loader).cancelLoader()
    }

    override fun onRefineApply(options: RefineOptions) {
        viewModel.onRefineApply(options)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Counts every fragment attached to the manager. For example, with the filter fragment open
     * the count is 2, which is above MINIMUM_SIZE_TO_POP, so the back stack is popped. At 1 or 0
     * the activity finishes with a left-to-right slide. The home button and event 4 both come
     * through here.
     */
    override fun onBackPressed() {
        val fragmentCount = supportFragmentManager.fragments.size
        if (fragmentCount > MINIMUM_SIZE_TO_POP) {
            supportFragmentManager.popBackStack()
        } else {
            super.onBackPressed()
            overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right)
        }
    }

    /**
     * Fills the empty view for the given type before showing it, and stops the loader. The header
     * and list visibility are left as the caller set them.
     */
    private fun updateEmptyContentView(type: CustomEmptyView.CustomEmptyEnum) {
        findViewById<CustomEmptyView>(R.id.view_empty_result).reloadForEmptyEnum(type)
        findViewById<CustomEmptyView>(R.id.view_empty_result).setVisible()
        findViewById<ChannelLoaderHelper>(R.id.view_loader).cancelLoader()
    }

    /**
     * apply returns the same Vertical it configures. It gets localized singular and plural labels,
     * and it is passed to viewModel.init in onCreate.
     */
    private fun setupFakeVertical(): Vertical {
        return Vertical.fakeVertical.apply {
            businessType = String.empty()
            singular = getString(R.string.fake_vertical_singular)
            plural = getString(R.string.fake_vertical_plural)
        }
    }

    private fun goToUnavailablePage() {
        hideLoadingScreen()
        navigationUtils.gotoUnavailableServicePage(this)
    }

    /**
     * Showing the button clones the header container's current constraints and removes the title's
     * end constraint, so the title no longer stretches to the container's end. Only that change is
     * applied back. The click opens campaign detail only when both campaignId and details are
     * non-null; otherwise it does nothing.
     */
    private fun showCampaignDetailButton(
        show: Boolean,
        campaignId: Long?,
        details: Details?
    ) {
        if (show) {
            binding.campaignDetailCta.setVisible()
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.ivHeaderContainer)
            val tvTitleId = binding.tvTitle.id
            constraintSet.clear(tvTitleId, ConstraintSet.END)
            constraintSet.applyTo(binding.ivHeaderContainer)
            binding.campaignDetailCta.setOnClickListener {
                if (campaignId != null && details != null) {
                    startActivity(
                        CampaignDetailActivity.getIntent(
                            this@ChannelsActivity,
                            campaignId,
                            details
                        )
                    )
                }
            }
        } else {
            binding.campaignDetailCta.setGone()
        }
    }

    override fun onCategorySelected(category: FoodCategoryViewModel, position: Int, origin: OpenOrigin?) {
    }

    override fun onCategoryReset() {
    }

    /**
     * Hands the filter fragment the view model's manager, which is the same one loadChannelItems
     * reads the selected filter count from.
     */
    override fun getFiltersConfig(): ShopFiltersManager {
        return viewModel.shopFiltersManager
    }

    companion object {
        /**
         * onBackPressed pops the back stack only while more fragments than this are attached.
         */
        const val MINIMUM_SIZE_TO_POP: Int = 1
    }
}
