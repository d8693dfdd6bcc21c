/*
 * Builds the list's UI model from the fragment arguments, starts the view model with it and
 * renders its output in a two-column grid. onViewCreated wires the grid and adapter before init.
 * It then observes products, the empty flag, the header and one-off UI events with the view
 * lifecycle, so the observers end with the view, and onDestroyView nulls the binding. Product
 * clicks go through a handler holding this fragment. Product detail events open the shop detail
 * flow with the origin read from the arguments.
 */
package com.renretix.productlist.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.renretix.commons.flows.shopping.ShopDetailFlows
import com.renretix.productlist.R
import com.renretix.productlist.businesslogic.viewmodels.ProductListViewModel
import com.renretix.productlist.databinding.FragmentProductListBinding
import com.renretix.productlist.extensions.asProductListUiModel
import com.renretix.productlist.navigation.arguments.ProductListArg
import com.renretix.productlist.view.adapter.ProductsAdapter
import com.renretix.productlist.view.uimodels.ProductListUiEvent
import org.koin.android.ext.android.inject

/**
 * Shows the products of a list with its header; the view model is shared with the activity.
 */
class ProductListFragment : Fragment() {

    /**
     * Lazy, so the provider first runs on access in onViewCreated, once the fragment is attached.
     */
    internal val viewModel: ProductListViewModel by lazy {
        ProductListViewModelProvider(this, null, ActivityStoreOwnerProvider(this), null).invoke() as ProductListViewModel
    }

    private val shopDetailFlows: ShopDetailFlows by inject()
    private var binding: FragmentProductListBinding? = null
    private val adapter = ProductsAdapter(ProductClickHandler(this))
    private var origin: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentProductListBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If no view was inflated, the binding is null and nothing is wired.
        val binding = binding ?: return
        val model = ProductListArg.Builder(arguments).build().asProductListUiModel()
        origin = model.origin
        binding.recyclerProducts.layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Each item's share of SPAN_COUNT comes from the adapter: a span of 2 makes a card
                // fill the row, and a span of 1 takes half of it.
                override fun getSpanSize(position: Int) = adapter.getSpan(position)
            }
        }
        binding.recyclerProducts.adapter = adapter
        viewModel.init(model)
        // A null LiveData is skipped by the safe call, so nothing is shown from it.
        viewModel.products?.observe(viewLifecycleOwner, Observer { adapter.submitList(it) })
        // A list whose first page comes back empty says so.
        viewModel.emptyFirstResult?.observe(viewLifecycleOwner, Observer { empty ->
            view.findViewById<View>(R.id.textEmptyProductList).visibility = if (empty) View.VISIBLE else View.GONE
        })
        viewModel.header?.observe(viewLifecycleOwner, Observer { binding.productListHeader.bind(it) })
        viewModel.uiEvent.observe(viewLifecycleOwner, Observer { event ->
            when (event) {
                is ProductListUiEvent.Header -> binding.productListHeader.bind(event.data)
                is ProductListUiEvent.PlaceHolder -> binding.productListHeader.loading(event.businessType)
                is ProductListUiEvent.ProductDetail ->
                    shopDetailFlows.startShopDetail(requireContext(), event.shopId, event.productId, origin)
                // Finish closes the host activity; activity is null once the fragment is detached,
                // and then nothing happens.
                ProductListUiEvent.Finish -> activity?.finish()
            }
        })
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val SPAN_COUNT = 2

        fun newInstance(arguments: Bundle) = ProductListFragment().apply { this.arguments = arguments }
    }
}
