/*
 * Shows a paged list of categories inside a frame view, driven by a SecondLayerViewModel. The host
 * must call initViewModel first: it builds the view model with the injected repository and stores
 * the lifecycle owner. Then bind passes a SecondLayerUiModel to the view model and subscribes to
 * its live data. Pages, network state, loading flags and errors flow from those observers into the
 * CategoryAdapter, the binding and notifyError. onExpand asks the view model for section updates
 * and sends them back to the adapter.
 */
package com.renretix.detail.views.cell.secondlayer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renretix.baseui.components.divider.ItemDividerHelper
import com.renretix.detail.R
import com.renretix.detail.businesslogic.repository.SecondLayerRepository
import com.renretix.detail.businesslogic.viewmodel.SecondLayerViewModel
import com.renretix.detail.databinding.LayoutSecondLayerViewBinding
import com.renretix.detail.entities.enums.SecondLayerError
import com.renretix.detail.entities.ui.BaseCategoryUiModel
import com.renretix.detail.entities.ui.SecondLayerUiModel
import com.renretix.detail.views.adapter.CategoryAdapter
import com.renretix.detail.views.viewmodel.ViewModelProvidersSupport

import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * The SecondLayerView receives the information for the second layer,
 * process the data with its ViewModel, shows errors
 * and loads the UI.
 */
class SecondLayerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseSecondLayerView(context, attrs, defStyleAttr), KoinComponent {

    /**
     * Set only in initViewModel, and every observer here is tied to it, so bind or onExpand before
     * initViewModel fails on an uninitialized property.
     */
    private lateinit var lifecycleOwner: LifecycleOwner

    private lateinit var viewModel: SecondLayerViewModel

    /**
     * Declared before the init block, so it already exists when defaultConfiguration attaches it
     * to the RecyclerView during construction.
     */
    private val categoryAdapter: CategoryAdapter = CategoryAdapter(this)

    private val repository: SecondLayerRepository by inject()

    init {
        // Width fills the parent while height follows the content of the list.
        layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        )
        defaultConfiguration()
    }

    private fun initRecyclerView(recyclerView: RecyclerView) {
        val context = recyclerView.context
        val layoutManager = LinearLayoutManager(context).apply {
            // LinearLayoutManager uses this count to prefetch rows when its RecyclerView is nested
            // inside another scrolling list.
            initialPrefetchItemCount = 20
        }
        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(ItemDividerHelper(context))
        recyclerView.adapter = categoryAdapter
    }

    /**
     * Handles all the ViewModel observables events
     */
    private fun setObservables() {
        // The safe calls skip any stream the view model leaves null, so only the available ones
        // are observed.
        viewModel.categories?.observe(lifecycleOwner, Observer<PagedList<BaseCategoryUiModel>> {
            setPagedList(it)
        })
        viewModel.networkState?.observe(lifecycleOwner, Observer {
            categoryAdapter.updateNetworkState(it)
        })
        viewModel.initialLoading?.observe(lifecycleOwner, Observer {
            binding.setLoading(it.loading)
        })
        viewModel.emptyFirstResult?.observe(lifecycleOwner, Observer {
            // Only an explicit true reports an empty catalog; false or null leaves the view
            // unchanged.
            if (it == true) {
                notifyError(SecondLayerError.EMPTY_CATALOG)
            }
        })
        viewModel.secondLayerError.observe(lifecycleOwner, Observer {
            notifyError(it)
        })
    }

    /**
     * Mirrors setObservables stream by stream, so each observer added there is removed here before
     * the next bind.
     */
    private fun removeObservables() {
        viewModel.categories?.removeObservers(lifecycleOwner)
        viewModel.networkState?.removeObservers(lifecycleOwner)
        viewModel.initialLoading?.removeObservers(lifecycleOwner)
        viewModel.emptyFirstResult?.removeObservers(lifecycleOwner)
        viewModel.secondLayerError.removeObservers(lifecycleOwner)
    }

    private fun setPagedList(pagedList: PagedList<BaseCategoryUiModel>) {
        categoryAdapter.submitList(pagedList)
    }

    /**
     * Used to configure the recycler view with the adapter
     */
    override fun defaultConfiguration() {
        super.defaultConfiguration()
        val recyclerView = binding.recyclerView
        initRecyclerView(recyclerView)
    }

    /**
     * Initialize the workflow from the view model to provide data to
     * the adapter and the root second layer view
     */
    override fun initViewModel(viewModelSupport: ViewModelProvidersSupport) {
        viewModel = viewModelSupport.create(SecondLayerViewModel::class.java,
                SecondLayerViewModel.Factory(repository)
        )
        // Captured here because every later observe call in this view needs it.
        lifecycleOwner = viewModelSupport.currentLifecycleOwner()
        categoryAdapter.setLoading(R.layout.second_layer_shimmer_row)
        categoryAdapter.initViewModel(viewModelSupport)
    }

    /**
     * Initialize the ViewModel with the SecondLayerModel and set the observables
     */
    override fun bind(model: SecondLayerUiModel) {
        // Clearing first stops a second bind from adding another set of observers to the same
        // streams, which would apply each update twice.
        removeObservables()
        // The model reaches the view model before the observers attach.
        viewModel.initViewModel(model)
        setObservables()
    }

    /**
     * Return the inflated SecondLayerViewBinding used to load the view
     */
    override fun inflateLayout(): LayoutSecondLayerViewBinding {
        // Passing true attaches the inflated layout to this view as its child.
        return LayoutSecondLayerViewBinding.inflate(
                LayoutInflater.from(context), this, true
        )
    }

    /**
     * Handles the expanded state of a category container
     */
    override fun onExpand(position: Int, item: BaseCategoryUiModel) {
        // Each call adds a new observer to the returned live data. The pair's first and second
        // values go to notifyItemUpdate to refresh that entry.
        viewModel.sections(position, item).observe(lifecycleOwner, Observer {
            categoryAdapter.notifyItemUpdate(it.first, it.second)
        })
    }
}
