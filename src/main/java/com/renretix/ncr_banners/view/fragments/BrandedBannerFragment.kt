/*
 * Shows a branded banner's products in a two-column grid with a search bar, driven by a view
 * model. getInstance packs shop id, banner id and origin into the arguments bundle, onCreate reads
 * them back into fields, and initViewModel passes them to the view model. The view model's grid
 * model either builds the grid, with renderer, click handler and currency symbol, or only swaps
 * the items when its update flag is set. Other observed values show the empty-search message, open
 * product detail and finish the activity, or go back. Search bar actions are forwarded to view
 * model calls.
 */
package com.renretix.ncr_banners.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renretix.baseui.components.rendereradapter.RendererAdapter
import com.renretix.baseui.views.BaseMVVMFragmentNotDataBinding
import com.renretix.commons.flows.ProductDetailFlows
import com.renretix.models.enums.ProductClickedSection
import com.renretix.models.extensions.empty
import com.renretix.ncr_banners.R
import com.renretix.ncr_banners.businesslogic.customviews.SearchView
import com.renretix.ncr_banners.businesslogic.entities.BrandedBannerProduct
import com.renretix.ncr_banners.businesslogic.viewmodels.BrandedBannerViewModel
import com.renretix.ncr_banners.view.activities.BrandedBannerActivityCallback
import com.renretix.ncr_banners.view.renderers.BrandedBannerGridRenderer
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.KoinComponent

/**
 * The callback is a constructor argument, not part of the bundle, and is used only when the
 * fragment has no arguments at all.
 */
class BrandedBannerFragment(private val activityCallback: BrandedBannerActivityCallback? = null) :
        BaseMVVMFragmentNotDataBinding(),
        BrandedBannerFragmentI,
        KoinComponent {

    private val brandedBannerViewModel: BrandedBannerViewModel by lazy {
        getViewModel<BrandedBannerViewModel>()
    }
    private val brandedBannerGridRenderer: BrandedBannerGridRenderer by lazy {
        get<BrandedBannerGridRenderer>()
    }
    private val rendererAdapter: RendererAdapter by lazy {
        get<RendererAdapter>()
    }
    private val productFlows: ProductDetailFlows by lazy {
        get<ProductDetailFlows>()
    }
    /**
     * These defaults stay in place when a key is missing from the arguments.
     */
    private var shopId: Long = 0L
    private var bannerId: String = String.empty()
    private var origin: String = String.empty()

    companion object {
        private const val PARAM_SHOP_ID = "shop_id"
        private const val PARAM_BANNER_ID = "banner_id"
        private const val PARAM_ORIGIN = "origin"

        // Use this factory so the arguments bundle is set; the callback is handed straight to the
        // constructor.
        fun getInstance(shopId: Long, bannerId: String, origin: String, activityCallback: BrandedBannerActivityCallback?) : BrandedBannerFragment{
            val fragment = BrandedBannerFragment(activityCallback)
            val args = Bundle()
            args.putLong(PARAM_SHOP_ID, shopId)
            args.putString(PARAM_BANNER_ID, bannerId)
            args.putString(PARAM_ORIGIN, origin)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initViewModel() {
        // Init runs before the observers are attached, with the values already read in
        // loadArguments.
        brandedBannerViewModel.init(shopId, bannerId, origin)
        brandedBannerViewModel.brandedBannerGridUIModel.observe(this, Observer {
            it?.let { brandedBannerGridUIModel ->
                if (brandedBannerGridUIModel.update) {
                    updateList(brandedBannerGridUIModel.products)
                } else {
                    setupRecyclerView(brandedBannerGridUIModel.products, brandedBannerGridUIModel.currencySymbol)
                }
            }
        })
        brandedBannerViewModel.showSearchEmpty.observe(this, Observer {
            requireView().findViewById<SearchView>(R.id.searchView).showSearchEmptyMessage(it)
        })
        brandedBannerViewModel.gotoProductDetail.observe(this, Observer{
            activity?.let { activity->
                productFlows.navigateToProductDetail(activity, it,
                        isFeaturedProduct = false,
                        isUpselling = false,
                        isReorder = false,
                        viewAllCellTracking = String.empty(),
                        menuSectionType = ProductClickedSection.BRANDED_SHELVE)
                // The hosting activity is finished right after launching product detail, so this
                // banner screen is not left behind it.
                activity.finish()
            }
        })
        // Any emission closes the screen through the activity's back handling.
        brandedBannerViewModel.onFinishActivity.observe(this, {
            activity?.onBackPressed()
        })
    }

    override fun loadArguments() {
        val arguments = arguments
        arguments?.let {
            if (it.containsKey(PARAM_SHOP_ID)) {
                shopId = it.getLong(PARAM_SHOP_ID)
            }
            if (it.containsKey(PARAM_BANNER_ID)) {
                // Passing the current value as the default keeps the field unchanged if a null
                // string was stored under the key.
                bannerId = it.getString(PARAM_BANNER_ID, bannerId)
            }
            if (it.containsKey(PARAM_ORIGIN)) {
                origin = it.getString(PARAM_ORIGIN, origin)
            }
        } ?: activityCallback?.onBackAction()
    }

    override fun loadSeachView() {
        requireView().findViewById<SearchView>(R.id.searchView).load(object : SearchView.SearchViewActionClick {
            override fun onBackPress() {
                activity?.onBackPressed()
            }

            override fun onClickSearch() {
                brandedBannerViewModel.onClickSearch(shopId)
            }

            override fun onClearSearchClick() {
                brandedBannerViewModel.onClearSearch()
            }

            override fun onSearch(search: String) {
                brandedBannerViewModel.searchProduct(search)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Arguments are read before super.onCreate, so the fields hold their values before the
        // base class's creation work runs.
        loadArguments()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.branded_banner_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading the search view here, after inflation, is needed because it looks the view up
        // through requireView.
        loadSeachView()
    }

    override fun setupRecyclerView(products: List<BrandedBannerProduct>, currencySymbol: String) {
        setupRenderers(products, currencySymbol)
        val recycler: RecyclerView = requireView().findViewById(R.id.recyclerViewItems)
        // The span count of 2 gives two products per row.
        val layoutManager = GridLayoutManager(recycler.context, 2)
        recycler.layoutManager = layoutManager
        recycler.adapter = rendererAdapter
    }

    override fun setupRenderers(products: List<BrandedBannerProduct>, currencySymbol: String) {
        // The click handler forwards both the product and its position to the view model.
        brandedBannerGridRenderer.setOnClickProduct { product, index ->
            brandedBannerViewModel.onClickProduct(product, index)
        }
        brandedBannerGridRenderer.setCurrencySymbol(currencySymbol)
        // The renderer is registered before items are added so the adapter can render them; clear
        // drops any earlier items first.
        rendererAdapter.addRenderer(brandedBannerGridRenderer)
        rendererAdapter.clear()
        rendererAdapter.addItems(products)
    }

    override fun updateList(products: List<BrandedBannerProduct>) {
        // Only the items change here; the renderer, currency symbol and layout manager set earlier
        // are kept.
        rendererAdapter.clear()
        rendererAdapter.addItems(products)
    }

    /**
     * Left empty because dependencies come from Koin through the lazy properties above.
     */
    override fun initializeInjector() { }
}
