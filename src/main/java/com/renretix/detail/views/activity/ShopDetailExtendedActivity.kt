/*
 * Reads a shelve model from the launching intent and wires ShopDetailShelveViewModel's LiveData to
 * the screen. Span count goes to the grid and the binding, product lists to the adapter, the empty
 * flag to the binding, and header models to a search header. Navigation events go to the product
 * detail flow. Header search and toolbar callbacks come back through SearchHeaderAction and are
 * forwarded to the view model. onCreate registers every observer before handing the model to init.
 */
package com.renretix.detail.views.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.renretix.commons.flows.ProductDetailFlows
import com.renretix.detail.businesslogic.viewmodel.ShopDetailShelveViewModel
import com.renretix.detail.databinding.ActivityShopDetailExtendedBinding
import com.renretix.detail.entities.ui.shelve.ShopDetailShelveUiModel
import com.renretix.detail.views.adapter.ProductsAdapter
import com.renretix.detail.views.component.header.HeaderFactory
import com.renretix.detail.views.component.header.ToolbarAction
import com.renretix.detail.views.component.header.search.SearchHeaderAction
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The products of one section, category or search of a shop, in a grid whose columns follow the
 * flags; the header's search bar searches them, and a product opens its detail.
 */
class ShopDetailExtendedActivity : AppCompatActivity(), SearchHeaderAction {

    private val viewModel: ShopDetailShelveViewModel by viewModel()
    private val productDetailFlows: ProductDetailFlows by inject()
    private lateinit var binding: ActivityShopDetailExtendedBinding
    /**
     * Built with the activity; its click lambda reaches viewModel only when a product is tapped,
     * passing that product to onProductClicked.
     */
    private val adapter = ProductsAdapter { viewModel.onProductClicked(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShopDetailExtendedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With a lifecycle owner set, rebinds requested while the activity is stopped wait until
        // it is started again.
        binding.lifecycleOwner = this
        // With no model in the intent the activity finishes, and onCreate returns before any
        // observer or init is set up.
        val model: ShopDetailShelveUiModel = intent.getParcelableExtra(EXTRA_MODEL) ?: return finish()
        val layoutManager = GridLayoutManager(this, DEFAULT_SPAN)
        binding.scrollableContent.recyclerProducts.layoutManager = layoutManager
        binding.adapter = adapter
        viewModel.spanCount.observe(this, Observer {
            // E.g. an emitted 3 gives the grid three columns and sets the binding's columnCount to
            // 3.
            layoutManager.spanCount = it
            binding.columnCount = it
        })
        viewModel.products.observe(this, Observer { adapter.submitList(it) })
        viewModel.emptyFirstPage.observe(this, Observer { binding.empty = it })
        viewModel.headerUiModel.observe(this, Observer {
            HeaderFactory.addSearchHeader(binding.coordinatorContainer, it, this)
        })
        viewModel.ui.observe(this, Observer { ui ->
            if (ui is ShopDetailShelveViewModel.UiModel.ProductDetailNavArg) {
                // Only ProductDetailNavArg is acted on; any other UiModel value has no effect
                // here.
                productDetailFlows.navigateToProductDetail(
                    this, ui.menuProduct, ui.featured, ui.upSelling, ui.reorder, ui.originTracking, ui.menuSectionType
                )
            }
        })
        viewModel.init(model)
    }

    override fun onToolbarItemAction(action: ToolbarAction) {
        // Other toolbar actions are ignored.
        if (action == ToolbarAction.HOME) finish()
    }

    override fun onSearch(query: String) {
        viewModel.onSearch(query)
    }

    override fun onCleanSearch() {
        viewModel.onCleanSearch()
    }

    companion object {
        /**
         * getIntent writes the model under this key and onCreate reads it back from the same key.
         */
        private const val EXTRA_MODEL = "extra_shop_detail_shelve"
        private const val DEFAULT_SPAN = 2

        fun getIntent(context: Context, model: ShopDetailShelveUiModel): Intent =
            Intent(context, ShopDetailExtendedActivity::class.java).putExtra(EXTRA_MODEL, model)
    }
}
