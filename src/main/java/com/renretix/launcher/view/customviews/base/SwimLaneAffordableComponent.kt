/*
 * Displays a swim lane made of a title, a group of pills and a grid list, and subclasses supply
 * the grid distribution and the adapter. defaultConfiguration wires the list to that adapter. It
 * then observes the view model's loading flag to show or hide the shimmer placeholder. Each bind
 * clears the pill selection kept by this component and sets the title. It also re-attaches the
 * single, lazily created pill group and feeds it the model's items. Pill taps arrive through
 * onPillSelected and are stored by setSwimLane, and selectedItem reads that stored value first.
 */
package com.renretix.launcher.view.customviews.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.renretix.baseui.components.mvvm.BaseMVVMComponent
import com.renretix.baseui.extensions.setVisible
import com.renretix.launcher.businesslogic.viewmodels.SwimLaneAffordableViewModel
import com.renretix.launcher.databinding.LayoutSwimlaneAffordableBinding
import com.renretix.launcher.view.extensions.GridDistribution
import com.renretix.launcher.view.extensions.setDistribution
import com.renretix.launcher.view.uimodels.SwimLaneAffordableUiModel
import com.renretix.launcher.view.uimodels.SwimLaneItemUiModel
import com.renretix.models.extensions.empty
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Base super-component for swim lanes.
 * Manages the swim lane header text, the pills and the list of affordable items.
 * **/
abstract class SwimLaneAffordableComponent<T: SwimLaneAffordableUiModel> @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseMVVMComponent<T,LayoutSwimlaneAffordableBinding>(context, attrs, defStyleAttr), PillsGroupComponent.OnPillGroupInteraction {

    abstract val distribution: GridDistribution

    abstract val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>

    /**
     * Resolved from the lifecycle owner on first access, which happens in defaultConfiguration
     * through registerObservers.
     */
    internal val viewModel: SwimLaneAffordableViewModel by lazy {
        lifecycleOwner.getViewModel(SwimLaneAffordableViewModel::class)
    }

    private val pillsGroupComponent: PillsGroupComponent by lazy {
        PillsGroupComponent(this.context)
    }

    private var currentSwimLane: SwimLaneItemUiModel? = null

    private fun configureList(listOfItems: RecyclerView) {
        listOfItems.let {
            it.adapter = adapter
            // The span lambda returns 1 for every position, so each item takes a single cell; with
            // a spanCount of 3, three items sit side by side per line.
            it.setDistribution(distribution) { 1 }
        }
    }

    override fun defaultConfiguration() {
        super.defaultConfiguration()
        with(binding) {
            configureList(listOfItems)
        }
        // Runs after the list is configured; subclasses may override registerObservers to add
        // observers on the same view model.
        registerObservers(viewModel)
    }

    open val localTitle: String
        get() = String.empty()

    /**
     * A pill tapped since the last bind wins; otherwise the pill group's own selection is
     * returned, which may be null.
     */
    val selectedItem: SwimLaneItemUiModel?
        get() = currentSwimLane ?: pillsGroupComponent.getSelectedItem()

    override fun onPillSelected(item: SwimLaneItemUiModel) {
        setSwimLane(item)
    }

    internal open fun registerObservers(viewModel: SwimLaneAffordableViewModel) {
        viewModel.loading.observe { visibilityStatus ->
            binding.shimmerContainer.root.setVisible(visibilityStatus)
        }
    }

    protected fun setSwimLane(item: SwimLaneItemUiModel) {
        currentSwimLane = item
    }

    override fun bind(model: T) {
        super.bind(model)

        // Cleared so a selection made under the previous model does not leak into selectedItem.
        currentSwimLane = null

        with(binding) {
            textSwimLaneTitle.apply {
                // An empty model title falls back to localTitle, which is itself empty unless a
                // subclass overrides it.
                text = model.title.takeIf {
                    model.title.isNotEmpty()
                } ?: localTitle
            }

            // The same pill group instance is reused across binds, so the container is cleared
            // before adding it; a view that still has a parent cannot be added again.
            pillContainer.removeAllViews()
            pillContainer.addView(pillsGroupComponent)
            pillsGroupComponent.bind(model.swimLaneItem)
            pillsGroupComponent.addOnPillGroupInteraction(this@SwimLaneAffordableComponent)
        }
    }

    override fun inflateLayout(from: LayoutInflater): LayoutSwimlaneAffordableBinding {
        // Inflated with attachToParent set to true, so the layout's views become children of this
        // component.
        return LayoutSwimlaneAffordableBinding.inflate(from, this, true)
    }
}
