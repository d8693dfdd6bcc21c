/*
 * Runs the expanded search screen as the view side of SearchExpandedPresenter. Typing, the
 * keyboard's search action, taps on recent searches and refine choices become presenter calls, and
 * the presenter answers through the SearchExpandedContract.View methods that switch between the
 * recent list, the loader, the results list and the empty or error view. FilterState keeps the
 * last searched word. onCreate starts the presenter and passes the channel, channel ids and
 * vertical before restoring that word, whose text change then reaches the presenter through the
 * watcher.
 */
package com.renretix.shoplist.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.renretix.R
import com.renretix.baseui.components.rendereradapter.RendererAdapter
import com.renretix.baseui.deprecated.presenter.PresenterContract
import com.renretix.baseui.deprecated.view.BaseMVPActivity
import com.renretix.baseui.utils.view.ActivityUtils
import com.renretix.commons.flows.shopping.ShopDetailFlows
import com.renretix.extensions.getUiComponent
import com.renretix.home.ui.component.empty.EmptySearchRenderer
import com.renretix.home.ui.component.renderer.DividerRenderer
import com.renretix.home.ui.component.shop.model.ShopItemSwimLaneUiModel
import com.renretix.home.ui.component.shop.renderer.ShopsSwimLaneRenderer
import com.renretix.home.ui.component.shop.view.ShopSwimLaneView
import com.renretix.models.enums.OpenOrigin
import com.renretix.models.models.db.RecentlySearchText
import com.renretix.models.models.filter.shops.FoodCategoryViewModel
import com.renretix.models.models.filter.shops.Vertical
import com.renretix.models.models.shopping.RefineOptions
import com.renretix.models.models.shopping.Shop
import com.renretix.presenters.FilterState
import com.renretix.presenters.base.Retriable
import com.renretix.services.restaurantmanager.interfaces.ShopFiltersManager
import com.renretix.shoplist.cells.shop.ShopRenderer
import com.renretix.shoplist.cells.shopcategory.grocerieslist.container.GroceriesShopsContainerRender
import com.renretix.shoplist.cells.shopsheader.ShopsHeaderRenderer
import com.renretix.shoplist.component.CustomEmptyView
import com.renretix.shoplist.dialogs.PreOrderDialogManager
import com.renretix.shoplist.search.SearchExpandedContract
import com.renretix.shoplist.ui.adapter.RecentlyAdapter
import com.renretix.shoplist.ui.fragment.FiltersRefineFragment
import com.renretix.shoplist.ui.interaction.FiltersInteraction
import com.renretix.shoplist.ui.presenter.SearchExpandedPresenter
import com.renretix.shoplist.wrappers.SaveInstanceWrapper
import javax.inject.Inject
import org.koin.android.ext.android.inject

/**
 * Text search for shops: the recent searches while typing, then the server's results (or its
 * suggested fallback), with refine filters and paging.
 */
class SearchExpandedActivity : BaseMVPActivity(), SearchExpandedContract.View, FiltersInteraction,
    PreOrderDialogManager.PreOrderDialogListener, RecentlyAdapter.RecentlyAdapterClick {

    @Inject
    lateinit var filterState: FilterState

    @Inject
    lateinit var rendererAdapter: RendererAdapter

    @Inject
    lateinit var shopRenderer: ShopRenderer

    @Inject
    lateinit var groceriesListContainerRender: GroceriesShopsContainerRender

    @Inject
    lateinit var shopsHeaderRenderer: ShopsHeaderRenderer

    @Inject
    lateinit var presenter: SearchExpandedPresenter

    @Inject
    lateinit var preOrderDialogManager: PreOrderDialogManager

    private val shopDetailFlows: ShopDetailFlows by inject()

    private val emptySearchRenderer: EmptySearchRenderer by inject()

    private val dividerRenderer: DividerRenderer by inject()

    private val shopsSwimLaneRenderer: ShopsSwimLaneRenderer by inject()

    /**
     * Created with this activity as its callback, so row taps arrive in onRecentlyClicked and
     * onDeleteClicked.
     */
    private val recentlyAdapter = RecentlyAdapter(this)
    private lateinit var searchText: EditText
    private lateinit var resultsView: RecyclerView
    private lateinit var recentlyView: RecyclerView
    private lateinit var loader: ProgressBar
    private lateinit var emptyView: CustomEmptyView
    private lateinit var filterButton: View
    /**
     * Null when neither the saved state nor the intent carries one; it goes to the presenter and
     * to both dialogs.
     */
    private var vertical: Vertical? = null
    /**
     * Stays false until onDeliveryCostABReady; a refine fragment opened before then receives
     * false.
     */
    private var deliveryCostABEnabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_expanded)
        searchText = findViewById(R.id.search_expanded_text)
        resultsView = findViewById(R.id.search_expanded_results)
        recentlyView = findViewById(R.id.search_expanded_recently)
        loader = findViewById(R.id.search_expanded_loader)
        emptyView = findViewById(R.id.search_expanded_empty)
        filterButton = findViewById(R.id.search_expanded_filter)
        // Saved state wins over the intent, so a recreated screen keeps its saved vertical; a
        // saved bundle without one falls back to the intent extra.
        vertical = savedInstanceState?.let { SaveInstanceWrapper(it).vertical }
            ?: intent.getSerializableExtra(EXTRA_CURRENT_VERTICAL) as? Vertical
        // The adapter and renderer callbacks are in place before presenter.start, so it is ready
        // whenever the presenter first calls back.
        setUpResults()
        recentlyView.adapter = recentlyAdapter
        searchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Every edit goes to the presenter: an empty field calls clearSearchText, any
                // other text calls updateSuggested with the whole current text; search() runs only
                // from the keyboard action.
                if (s.isNullOrEmpty()) presenter.clearSearchText() else presenter.updateSuggested(s.toString())
            }
        })
        // Returns true only for the search action, consuming it; any other action returns false
        // and keeps its default handling.
        searchText.setOnEditorActionListener { _, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_SEARCH).also { if (it) search(searchText.text.toString()) }
        }
        findViewById<View>(R.id.search_expanded_back).setOnClickListener { onBackPressed() }
        filterButton.setOnClickListener {
            // The refine fragment slides into search_expanded_container, and the back handling
            // below pops it before the activity closes.
            ActivityUtils.slideFragmentToActivity(
                supportFragmentManager,
                FiltersRefineFragment.newInstance(this, deliveryCostABEnabled, true),
                R.id.search_expanded_container
            )
        }
        presenter.start(this)
        // Both extras are optional; a missing one skips its call.
        intent.getStringExtra(EXTRA_CHANNEL_NAME)?.let { presenter.setCurrentChannel(it) }
        intent.getStringExtra(EXTRA_CHANNELS_ID)?.let { presenter.setChannelsIds(it) }
        presenter.initView(vertical)
        presenter.callDeliveryCostAB()
        // Runs after the watcher is added and the presenter started, so the restored word reaches
        // updateSuggested just like typed text.
        filterState.keepFilterWord?.let { searchText.setText(it) }
    }

    private fun setUpResults() {
        // Shop and grocery cells pass the current field text as the search value when opening a
        // shop.
        shopRenderer.onClick { _, id, position, tab -> presenter.gotoRestaurantDetail(id, position, tab, searchText.text.toString()) }
        shopRenderer.onFavourite { id, favourite -> presenter.updateFavoriteByUser(id, favourite) }
        groceriesListContainerRender.onClick { _, id, position, tab -> presenter.gotoRestaurantDetail(id, position, tab, searchText.text.toString()) }
        groceriesListContainerRender.onFavourite { id, favourite -> presenter.updateFavoriteByUser(id, favourite) }
        rendererAdapter.addRenderer(shopRenderer)
        rendererAdapter.addRenderer(groceriesListContainerRender)
        rendererAdapter.addRenderer(shopsHeaderRenderer)
        // The suggested fallback: its message, a divider and the suggested shops' carousel.
        shopsSwimLaneRenderer.addOnSwimLaneViewInteraction(object : ShopSwimLaneView.OnInteractionShopSwimLaneView {
            // Swimlane items carry no list position or tab, so 0 and an empty tab are sent.
            override fun onItemClick(item: ShopItemSwimLaneUiModel) =
                presenter.gotoRestaurantDetail(item.id, 0, "", searchText.text.toString())
        })
        rendererAdapter.addRenderer(emptySearchRenderer)
        rendererAdapter.addRenderer(dividerRenderer)
        rendererAdapter.addRenderer(shopsSwimLaneRenderer)
        rendererAdapter.onGetPagingLayout { R.layout.row_paging_double }
        rendererAdapter.onGetErrorLayout { R.layout.error_cell }
        // The adapter's load-more request goes to pagingInvoked; showErrorCell and showPagingCell
        // toggle the adapter's error cell.
        rendererAdapter.onLoadMore { presenter.pagingInvoked() }
        resultsView.adapter = rendererAdapter
    }

    private fun search(text: String) {
        // Text made only of spaces counts as blank: nothing is searched and no view changes.
        if (text.isBlank()) return
        showSearchFor(text)
        presenter.search(text)
    }

    /** A new search: its word is kept, the recent searches close and the filter button is back until a fallback hides it. */
    private fun showSearchFor(text: String) {
        filterState.keepFilterWord = text
        recentlyView.visibility = View.GONE
        filterButton.visibility = View.VISIBLE
    }

    override fun initializeInjector() {
        getUiComponent().inject(this)
    }

    override fun getPresenter(): PresenterContract<*> = presenter

    override fun onSaveInstanceState(outState: Bundle) {
        // The presenter writes into the wrapped bundle before super runs; onCreate reads the
        // vertical back through the same wrapper.
        presenter.onSaveInstance(SaveInstanceWrapper(outState))
        super.onSaveInstanceState(outState)
    }

    override fun showLoader() {
        // Results are not hidden here, so an earlier list stays on screen while loading.
        emptyView.visibility = View.GONE
        loader.visibility = View.VISIBLE
    }

    override fun hideLoader() {
        loader.visibility = View.GONE
    }

    override fun showResults(models: List<Any>, totalShops: Int, pickupOnly: Boolean) {
        emptyView.visibility = View.GONE
        resultsView.visibility = View.VISIBLE
        rendererAdapter.setItems(models, pickupOnly)
    }

    override fun updateRestaurantsList(items: List<Any>, reset: Boolean) {
        rendererAdapter.updateItems(items, reset)
    }

    override fun showZeroResults() {
        resultsView.visibility = View.GONE
        // Zero results and errors share emptyView, reloaded with a different enum each time.
        emptyView.reloadForEmptyEnum(CustomEmptyView.CustomEmptyEnum.SEARCH_ZRP)
        emptyView.visibility = View.VISIBLE
    }

    override fun showError(retriable: Retriable) {
        resultsView.visibility = View.GONE
        emptyView.reloadForEmptyEnum(CustomEmptyView.CustomEmptyEnum.ERROR)
        emptyView.setCustomViewEvent(retriable)
        emptyView.visibility = View.VISIBLE
    }

    override fun showErrorCell() = rendererAdapter.showErrorCell()

    override fun showPagingCell() = rendererAdapter.hideErrorCell()

    override fun onDeliveryCostABReady(shouldDisplayABDeliveryCost: Boolean) {
        // Only stored here; it is read when the filter button opens the refine fragment.
        deliveryCostABEnabled = shouldDisplayABDeliveryCost
    }

    override fun showPreOrderDialog(shop: Shop) =
        preOrderDialogManager.loadDialog(supportFragmentManager, shop, vertical, this)

    /**
     * Same call as the pre-order dialog except the trailing true; both finish through
     * onFinishPreOrderDialog.
     */
    override fun showPickUpPointDialog(shopPickUpEnabled: Shop) =
        preOrderDialogManager.loadDialog(supportFragmentManager, shopPickUpEnabled, vertical, this, true)

    override fun onFinishPreOrderDialog(shop: Shop) = presenter.onFinishPreOrderDialog(shop)

    override fun gotoShopDetail(shop: Shop, preOrderEnabled: Boolean, categoryId: Long?, searchValue: String?) {
        // The pick-up flag, category and search value are set on the detail launch, tagged with
        // REQUEST_SHOP_DETAIL.
        shopDetailFlows.startShopDetail(this, shop, REQUEST_SHOP_DETAIL) {
            withPickUp(preOrderEnabled).withCategoryId(categoryId).withSearchValue(searchValue)
        }
    }

    override fun hideFilter() {
        filterButton.visibility = View.GONE
    }

    override fun updateSearchText(name: String) {
        searchText.setText(name)
        // Putting the selection at name.length leaves the cursor after the last character; setText
        // has already passed the text to the watcher.
        searchText.setSelection(name.length)
        // The presenter searches the recent text itself.
        showSearchFor(name)
    }

    /**
     * The first load and later updates show the recent list the same way.
     */
    override fun loadSuggested(list: List<RecentlySearchText>) = updateSuggested(list)

    override fun updateSuggested(list: List<RecentlySearchText>) {
        recentlyAdapter.setData(list)
        recentlyView.visibility = View.VISIBLE
    }

    override fun onRecentlyClicked(recentlySearchText: RecentlySearchText) = presenter.searchRecently(recentlySearchText)

    override fun onDeleteClicked(recentlySearchText: RecentlySearchText) = presenter.deleteRecently(recentlySearchText)

    /**
     * Category selection and reset are ignored on this screen; only refine options are applied.
     */
    override fun onCategorySelected(category: FoodCategoryViewModel, position: Int, origin: OpenOrigin?) {}

    override fun onCategoryReset() {}

    override fun onRefineApply(options: RefineOptions) = presenter.onRefineApply(options)

    override fun getFiltersConfig(): ShopFiltersManager = presenter.filtersConfig

    override fun onBackPressed() {
        // Pops the refine fragment, or any other back stack entry, before the activity itself is
        // left.
        if (supportFragmentManager.backStackEntryCount > 0) supportFragmentManager.popBackStack() else super.onBackPressed()
    }

    companion object {
        const val EXTRA_CURRENT_VERTICAL = "current_vertical"
        const val EXTRA_CHANNEL_NAME = "channels_name"
        const val EXTRA_CHANNELS_ID = "channels_ids"
        private const val REQUEST_SHOP_DETAIL = 8
    }
}
