/*
 * Lays out five sort buttons, ties each one to the SortOptionViewModel whose channel key matches
 * it, and reports the chosen SortingOption to a SortItemCallback. Each constructor inflates the
 * layout and collects the buttons, but nothing is configured until init() supplies the callback
 * and the models. A click first clears the selection on the other buttons and then forwards the
 * clicked button's option.
 */
package com.renretix.home.ui.component.filters

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.renretix.home.databinding.FilterOrderViewBinding
import com.renretix.home.extension.hide
import com.renretix.home.ui.component.SortOptionViewModel
import com.renretix.home.ui.component.sortbutton.FilterSortButton
import com.renretix.home.ui.component.sortbutton.FilterSortButtonClickListener
import com.renretix.listadapters.callbacks.SortItemCallback
import com.renretix.models.models.filter.shops.SortingOption

class FilterSortView : LinearLayout, FilterSortButtonClickListener {
    /**
     * Stays null until init(), so clicks before then change the selection but report nothing.
     */
    private var callback: SortItemCallback? = null
    private var selectedSortingOption: SortingOption? = null
    /**
     * Empty until init(), so every key lookup returns null until then.
     */
    private var refineViewModels: List<SortOptionViewModel> = listOf()
    /**
     * Assigned by initView, which each of the three constructors calls before any other member
     * reads it.
     */
    private lateinit var _binding: FilterOrderViewBinding

    // Looked up on each access so they reflect the models passed to init()
    private val suggestedViewModel: SortOptionViewModel?
        get() = getSortingOptionForKey("default")
    private val deliveryCostViewModel: SortOptionViewModel?
        get() = getSortingOptionForKey("amount")
    private val bestRatedViewModel: SortOptionViewModel?
        get() = getSortingOptionForKey("rating")
    private val closestViewModel: SortOptionViewModel?
        get() = getSortingOptionForKey("distance")
    private val quickestViewModel: SortOptionViewModel?
        get() = getSortingOptionForKey("time")

    /**
     * Holds the five buttons that deselectOthers scans; filled once, when the view is created.
     */
    private var filterSortButtons: List<FilterSortButton> = listOf()

    private var showDeliveryCostAB = false

    /**
     * A missing model hides the button; otherwise the button is bound with this view as its click
     * listener. Exceptions are printed and swallowed, so one failing button does not stop
     * loadButtons from configuring the others.
     */
    private fun configureButton(button: FilterSortButton, model: SortOptionViewModel?) {
        try {
            if (model == null)
                button.hide()
            else
                button.init(model, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The clicked button's own state is left as the button set it; only the other buttons are
     * cleared.
     */
    private fun deselectOthers(filterSortButton: FilterSortButton) {
        filterSortButtons.filter { it.isSelected && it != filterSortButton }
            .forEach {
                it.isSelected = false
            }
    }

    /**
     * The first match wins, so later models with a duplicate key are ignored. For example, models
     * keyed "default" and "rating" give the suggested and best-score buttons models, and the other
     * three get null and are hidden.
     */
    private fun getSortingOptionForKey(channelKey: String): SortOptionViewModel? {
        return refineViewModels.firstOrNull { it.sortingOption.channelKey == channelKey }
    }

    private fun initButtons() {
        filterSortButtons = _binding.run {
            mutableListOf(
                buttonSortingSuggested,
                buttonSortingBestScore,
                buttonSortingNearest,
                buttonSortingDeliveryTime,
                buttonSortingDeliveryCost
            )
        }
    }

    private fun initView() {
        // Attaching to this view makes the inflated layout its children.
        _binding = FilterOrderViewBinding.inflate(LayoutInflater.from(context), this, true)
        initButtons()
    }

    private fun loadButtons() {
        _binding.run {
            configureButton(buttonSortingDeliveryCost, deliveryCostViewModel)
            configureButton(buttonSortingSuggested, suggestedViewModel)
            configureButton(buttonSortingBestScore, bestRatedViewModel)
            configureButton(buttonSortingNearest, closestViewModel)
            configureButton(buttonSortingDeliveryTime, quickestViewModel)
        }
    }

    /**
     * Each call looks up all five buttons again against the new list.
     */
    fun init(
        callback: SortItemCallback,
        selectedSortingOption: SortingOption,
        refineViewModels: List<SortOptionViewModel>,
        showDeliveryCostAB: Boolean
    ) {
        this.callback = callback
        this.refineViewModels = refineViewModels
        this.selectedSortingOption = selectedSortingOption
        this.showDeliveryCostAB = showDeliveryCostAB
        loadButtons()
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initView()
    }

    override fun onFilterSortButtonClick(filterSortButton: FilterSortButton) {
        deselectOthers(filterSortButton)
        // If the button has no model, or init() was never called, the selection still changes but
        // no callback fires.
        val sortingOption = filterSortButton.sortOptionViewModel?.sortingOption
        if (sortingOption != null) {
            callback?.onSortItemClicked(sortingOption)
        }
    }
}
