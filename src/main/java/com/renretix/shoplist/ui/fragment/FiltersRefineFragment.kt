/*
 * Shows a refine screen for the shop list where the user picks channels, promotions, a sort order
 * and online or offline payment methods. Once the view exists, the screen gets a
 * ShopFiltersManager from its FiltersInteraction callback, loads the option lists and the current
 * choices from that manager's filter preference, and fills one custom view per section. On apply,
 * the channel and payment choices are read back from the views and the sort from the last sort
 * click, then sent as RefineOptions to the callback before the back stack is popped. The toolbar
 * action button resets every choice to its default and closes. The three flag setters must run
 * before the view is created, and the flags survive recreation through the saved state.
 */
package com.renretix.shoplist.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.renretix.R
import com.renretix.access.AccessTrackingWrapper
import com.renretix.baseui.components.views.CustomPrimaryToolbar
import com.renretix.baseui.deprecated.presenter.PresenterContract
import com.renretix.baseui.deprecated.view.BaseMVPFragment
import com.renretix.baseui.extensions.setGone
import com.renretix.baseui.extensions.setVisible
import com.renretix.baseui.utils.ui.FontsUtil
import com.renretix.extensions.ContextUtils
import com.renretix.listadapters.callbacks.PaymentOptionCallback
import com.renretix.listadapters.callbacks.SortItemCallback
import com.renretix.listadapters.callbacks.SortingOptionCallback
import com.renretix.listadapters.filters.viewmodels.PaymentViewModelConverter
import com.renretix.listadapters.filters.viewmodels.RefineViewModelConverter
import com.renretix.listadapters.filters.viewmodels.SortingOptionConverter
import com.renretix.models.models.filter.shops.ChannelForRefine
import com.renretix.models.models.filter.shops.PaymentMethodForRefine
import com.renretix.models.models.filter.shops.SortingOption
import com.renretix.models.models.profile.Session
import com.renretix.models.models.shopping.Channel
import com.renretix.models.models.shopping.CurrentState
import com.renretix.models.models.shopping.RefineOptions
import com.renretix.payment.utils.SpreedlyUtils
import com.renretix.services.restaurantmanager.interfaces.ShopFiltersManager
import com.renretix.shoplist.filters.FilterChannelsView
import com.renretix.shoplist.filters.FilterPaymentsView
import com.renretix.shoplist.filters.FilterSortView
import com.renretix.shoplist.ui.interaction.FiltersInteraction
import com.renretix.shoplist.ui.presenter.managers.InitialDataManager
import javax.inject.Inject

/**
 * Only the sort choice is kept in a field as the user clicks. Channel and payment choices stay
 * inside the section views until apply or reset reads them.
 */
class FiltersRefineFragment :
    BaseMVPFragment(),
    SortingOptionCallback,
    PaymentOptionCallback,
    SortItemCallback,
    CustomPrimaryToolbar.CustomPrimaryToolbarActionButtonClick,
    CustomPrimaryToolbar.CustomPrimaryToolbarNavigationClick {
    /**
     * Injected by initializeInjector in onCreate, so no injected field can be used before onCreate
     * has run.
     */
    @Inject
    lateinit var refineViewModelConverter: RefineViewModelConverter

    @Inject
    lateinit var sortingOptionConverter: SortingOptionConverter

    @Inject
    lateinit var paymentViewModelConverter: PaymentViewModelConverter

    @Inject
    lateinit var initialDataManager: InitialDataManager

    @Inject
    lateinit var currentState: CurrentState

    @Inject
    internal lateinit var session: Session

    @Inject
    lateinit var trackingWrapper: AccessTrackingWrapper

    @Inject
    internal lateinit var fontsUtil: FontsUtil
    /**
     * Assigned in onViewCreated from the callback, so every helper that reads it works only after
     * that point.
     */
    private lateinit var shopFiltersManager: ShopFiltersManager
    private lateinit var filtersCategoryCallback: FiltersInteraction
    private lateinit var channels: List<ChannelForRefine>
    /**
     * Holds both channel and promotion choices, because the two sections are started with this
     * same list and getSelectedChannels merges them.
     */
    private lateinit var selectedChannels: List<ChannelForRefine>
    private lateinit var selectedPaymentMethods: List<PaymentMethodForRefine>
    private lateinit var sortingOptions: List<SortingOption>
    /**
     * Null means no sort is chosen. It starts from the preference and changes only in
     * onSortItemClicked.
     */
    private var selectedSortingOption: SortingOption? = null
    private lateinit var promotions: List<ChannelForRefine>
    private lateinit var paymentMethods: List<PaymentMethodForRefine>
    /**
     * Passed unchanged to FilterSortView.init.
     */
    var deliveryCostABEnabled = false
    /**
     * When false, initFilterOrderView hides the order section and renames the channels title.
     */
    var mustShowOrderOptions = false
    /**
     * When true, getSortingOptions returns an empty list and the channels title stays hidden.
     */
    private var excludeSortingOption: Boolean = false

    override fun getPresenter(): PresenterContract<*>? = null

    override fun initializeInjector() {
        // Injection happens only while an activity is attached; otherwise the injected fields stay
        // uninitialized.
        activity?.let { ContextUtils.getUiComponent(it) }?.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeInjector()
        // Rebuilt by the system, the fragment takes its options back from the saved state and its
        // callback from the target fragment, or else from the activity that hosts it.
        savedInstanceState?.getBooleanArray(OPTIONS)?.let {
            // The indexes must match the order written in onSaveInstanceState: 0 is delivery cost,
            // 1 is order options, 2 is exclude sorting.
            deliveryCostABEnabled = it[0]
            mustShowOrderOptions = it[1]
            excludeSortingOption = it[2]
        }
        if (!::filtersCategoryCallback.isInitialized) {
            // The cast throws if neither the target fragment nor the hosting activity implements
            // FiltersInteraction.
            filtersCategoryCallback = targetFragment as? FiltersInteraction ?: requireActivity() as FiltersInteraction
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the flags in the order that onCreate reads them back.
        outState.putBooleanArray(OPTIONS, booleanArrayOf(deliveryCostABEnabled, mustShowOrderOptions, excludeSortingOption))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_filters_refine, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<CustomPrimaryToolbar>(R.id.customPrimaryToolbar).setNavigationClickListener(this)
        requireView().findViewById<CustomPrimaryToolbar>(R.id.customPrimaryToolbar).setActionButtonClickListener(this)
        // filtersCategoryCallback is set through setFilterableCallback (newInstance does this), or
        // in onCreate when the system rebuilds the fragment.
        shopFiltersManager = filtersCategoryCallback.getFiltersConfig()
        // getChannels and getSortingOptions both use shopFiltersManager, so they must follow its
        // assignment. getSortingOptions also depends on excludeSortingOption already being
        // restored or set.
        channels = getChannels()
        promotions = shopFiltersManager.getPromotionsToShowInFilters()
        sortingOptions = getSortingOptions()
        paymentMethods = shopFiltersManager.getPaymentMethodSorted()
        selectedChannels = shopFiltersManager.getFilterPreference().getSelectedFilterableChannels()
        selectedSortingOption = shopFiltersManager.getFilterPreference().getSelectedSort()
        selectedPaymentMethods = shopFiltersManager.getFilterPreference().getSelectedPaymentMethods()
        // The order of these calls matters. The promotions step can show the channels title that
        // the channels step hid, the order step can then change that title's text, and both
        // payment steps read back from the channels view, so it must be filled first.
        initFilterChannelsView()
        initFilterPromotionsView()
        initFilterOrderView()
        initOnlinePaymentsView()
        initOfflinePaymentsView()
        requireView().findViewById<Button>(R.id.applyButton).setOnClickListener {
            onApplyButtonClick()
        }
    }

    private fun initFilterChannelsView() {
        // The title is shown only when there are channels and sorting is not excluded, but the
        // channels view is filled even when the list is empty.
        if (!channels.isEmpty() && !excludeSortingOption) {
            requireView().findViewById<TextView>(R.id.tvFiltersChannelsTitle).setVisible()
        } else {
            requireView().findViewById<TextView>(R.id.tvFiltersChannelsTitle).setGone()
        }
        requireView().findViewById<FilterChannelsView>(R.id.fcFilterChannelsView).init(channels, selectedChannels, true)
    }

    private fun initFilterOrderView() {
        if (!mustShowOrderOptions) {
            // If the fragment has no context, getString is never called and the title text is set
            // to null.
            requireView().findViewById<TextView>(R.id.tvFiltersChannelsTitle).text = context?.resources?.getString(R.string.options)
            requireView().findViewById<TextView>(R.id.tvFiltersOrderTitle).visibility = View.GONE
            requireView().findViewById<FilterSortView>(R.id.fvFilterOrderView).visibility = View.GONE
        }
        // An empty list hides the section even when mustShowOrderOptions is true. For example,
        // excludeSortingOption true gives an empty list, so the section is gone. Otherwise the
        // view gets this fragment as its callback, so sort clicks reach onSortItemClicked.
        if (sortingOptions.isEmpty()) {
            requireView().findViewById<TextView>(R.id.tvFiltersOrderTitle).setGone()
            requireView().findViewById<FilterSortView>(R.id.fvFilterOrderView).setGone()
        } else {
            requireView().findViewById<FilterSortView>(R.id.fvFilterOrderView).init(
                this,
                selectedSortingOption,
                sortingOptionConverter.getSortingOptions(sortingOptions, selectedSortingOption),
                deliveryCostABEnabled
            )
        }
    }

    private fun initFilterPromotionsView() {
        // Any promotion makes the channels title visible unless sorting is excluded, so the title
        // can appear even with no channels.
        if (promotions.isEmpty()) {
            requireView().findViewById<TextView>(R.id.tvFilterPromotionsTitle).setGone()
        } else {
            requireView().findViewById<TextView>(R.id.tvFilterPromotionsTitle).setVisible()
            if (!excludeSortingOption) {
                requireView().findViewById<TextView>(R.id.tvFiltersChannelsTitle).setVisible()
            }
        }
        requireView().findViewById<FilterChannelsView>(R.id.fcFilterPromotionsView).init(promotions, selectedChannels, false)
    }

    private fun initOfflinePaymentsView() {
        selectedChannels = requireView().findViewById<FilterChannelsView>(R.id.fcFilterChannelsView).getSelectedChannels()
        // The converter takes the offline subset of paymentMethods and marks the ones found in
        // selectedPaymentMethods.
        requireView().findViewById<FilterPaymentsView>(R.id.fpOfflinePaymentsView).init(
            paymentViewModelConverter.getOfflinePaymentMethodForRefines(paymentMethods, selectedPaymentMethods),
            false
        )
    }

    private fun initOnlinePaymentsView() {
        selectedChannels = requireView().findViewById<FilterChannelsView>(R.id.fcFilterChannelsView).getSelectedChannels()
        // Same as the offline section, but with the online subset and a flag of true.
        requireView().findViewById<FilterPaymentsView>(R.id.fpOnlinePaymentsView).init(
            paymentViewModelConverter.getOnlinePaymentMethodForRefines(paymentMethods, selectedPaymentMethods),
            true
        )
    }

    /**
     * The payment choices from both views pass through SpreedlyUtils.selectedFilterSpreedly along
     * with the full method list before they are sent. After notifying the callback, the screen
     * closes.
     */
    private fun onApplyButtonClick() {
        selectedChannels = getSelectedChannels()
        val tempSelected = getSelectedPaymentMethods()
        selectedPaymentMethods = SpreedlyUtils.selectedFilterSpreedly(tempSelected, paymentMethods)
        filtersCategoryCallback.onRefineApply(RefineOptions(selectedChannels, selectedSortingOption, selectedPaymentMethods))
        finishFragment()
    }

    /**
     * Starts with the manager's channels. For the restaurant vertical, the best-ratings channel is
     * added when its flag is enabled, and the flag response is tracked whenever the flag object
     * exists, enabled or not.
     */
    private fun getChannels(): ArrayList<ChannelForRefine> {
        val result: ArrayList<ChannelForRefine>
        result = ArrayList()
        result.addAll(shopFiltersManager.getChannelsToShowInFilters())
        if (selectedVerticalIsRestaurant()) {
            if (fwfBestRatings()) {
                addBestRatingsIntoListChannels(result)
            }
            currentState.getFwfBestRatings()?.let {
                trackingWrapper.trackFwfResponse(it)
            }
        }
        return result
    }

    /**
     * Looks for the channel whose keyName is "best" in the initial data. If the list is null or
     * there is no match, result is left unchanged. The same list is returned, and the caller
     * ignores it.
     */
    private fun addBestRatingsIntoListChannels(result: ArrayList<ChannelForRefine>): ArrayList<ChannelForRefine> {
        val channelList = initialDataManager.getChannels()
        channelList?.let {
            val channel = it.find { channel ->
                channel.keyName == "best"
            }
            channel?.let {
                result.add(getChannelButtonRatingFour(channel))
            }
        }
        return result
    }

    /**
     * True only when the flag object exists and isEnabled is true. A null flag or a null isEnabled
     * gives false.
     */
    private fun fwfBestRatings() = currentState.getFwfBestRatings() != null && currentState.getFwfBestRatings()?.isEnabled ?: false

    /**
     * A null vertical or a null businessType gives false.
     */
    private fun selectedVerticalIsRestaurant() = shopFiltersManager.getCurrentVertical()?.businessType == "RESTAURANT"

    /**
     * Copies id, name, keyName and filterIcon into a refine channel.
     */
    private fun getChannelButtonRatingFour(restaurantChannel: Channel) = ChannelForRefine(
        restaurantChannel.id,
        restaurantChannel.name,
        restaurantChannel.keyName,
        restaurantChannel.filterIcon
    )

    /**
     * Only stores the choice; nothing is sent until apply or reset.
     */
    override fun onSortItemClicked(sortingOption: SortingOption) {
        selectedSortingOption = sortingOption
    }

    private fun getSortingOptions(): List<SortingOption> = if (excludeSortingOption) arrayListOf() else shopFiltersManager.sortingOptionsToShowInFilters()

    /**
     * Channel choices come first, then promotion choices. Duplicates are not removed.
     */
    private fun getSelectedChannels(): List<ChannelForRefine> {
        val result = ArrayList<ChannelForRefine>()
        result.addAll(requireView().findViewById<FilterChannelsView>(R.id.fcFilterChannelsView).getSelectedChannels())
        result.addAll(requireView().findViewById<FilterChannelsView>(R.id.fcFilterPromotionsView).getSelectedChannels())
        return result
    }

    /**
     * Online methods come first, then offline ones.
     */
    private fun getSelectedPaymentMethods(): List<PaymentMethodForRefine> {
        val result = ArrayList<PaymentMethodForRefine>()
        result.addAll(requireView().findViewById<FilterPaymentsView>(R.id.fpOnlinePaymentsView).getSelectedPaymentMethods())
        result.addAll(requireView().findViewById<FilterPaymentsView>(R.id.fpOfflinePaymentsView).getSelectedPaymentMethods())
        return result
    }

    override fun onSortingOptionClicked() {
        loadSortingView()
    }

    /**
     * Only refreshes selectedChannels from the channels view. Apply reads the views again anyway.
     */
    private fun loadSortingView() {
        selectedChannels = requireView().findViewById<FilterChannelsView>(R.id.fcFilterChannelsView).getSelectedChannels()
    }

    override fun onPaymentOptionClicked() {
        // Rebuilds the online section from selectedPaymentMethods, which until apply still holds
        // the values loaded in onViewCreated.
        initOnlinePaymentsView()
    }

    override fun onActionButtonClick() {
        // If nothing is selected, restoreDefaults does nothing and the screen just closes.
        restoreDefaults()
        finishFragment()
    }

    override fun onNavigationIconClick() {
        finishFragment()
    }

    private fun finishFragment() {
        // Does nothing if the fragment is detached. It pops the activity's back stack, not a child
        // stack.
        activity?.supportFragmentManager?.popBackStack()
    }

    private fun restoreDefaults() {
        // The default sort is the first option whose isDefault is true. If sorting is excluded the
        // list is empty, so it is null. The views are cleared first, then the stored choices, the
        // sort on both the preference and the manager, and the price filter, and finally the
        // callback gets empty lists.
        if (shopFiltersManager.getSelectedQuantity() > 0) {
            val defaultSort = sortingOptions.find { sortingOption -> sortingOption.isDefault() }
            restoreChannelsViewDefault()
            restorePaymentsViewDefault()
            shopFiltersManager.getFilterPreference().setSelectedChannels(ArrayList())
            shopFiltersManager.setSelectedPaymentMethod(ArrayList())
            shopFiltersManager.getFilterPreference().setSelectedSortingOption(defaultSort)
            shopFiltersManager.setSelectedSortingOption(defaultSort)
            shopFiltersManager.resetFilterPrice()
            filtersCategoryCallback.onRefineApply(RefineOptions(ArrayList(), defaultSort, ArrayList()))
        }
    }

    private fun restoreChannelsViewDefault() {
        requireView().findViewById<FilterChannelsView>(R.id.fcFilterChannelsView).restoreDefaults()
    }

    private fun restorePaymentsViewDefault() {
        requireView().findViewById<FilterPaymentsView>(R.id.fpOnlinePaymentsView).restoreDefaults()
        requireView().findViewById<FilterPaymentsView>(R.id.fpOfflinePaymentsView).restoreDefaults()
    }

    fun setFilterableCallback(filterableCallback: FiltersInteraction) {
        this.filtersCategoryCallback = filterableCallback
        // A fragment callback is kept as the target, which the fragment manager restores.
        (filterableCallback as? Fragment)?.let { setTargetFragment(it, 0) }
    }

    /**
     * These setters take effect only if called before onViewCreated, which reads the flags.
     * newInstance calls them before the fragment is added.
     */
    fun setDeliveryCostAB(deliveryCostABEnabled: Boolean) {
        this.deliveryCostABEnabled = deliveryCostABEnabled
    }

    fun setShowOrderOptions(mustShowOrderOptions: Boolean) {
        this.mustShowOrderOptions = mustShowOrderOptions
    }

    fun setExcludeSortingOption(excludeSortingOption: Boolean) {
        this.excludeSortingOption = excludeSortingOption
    }

    override fun processUnavailableError() {
        // We do nothing here!
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Bundle key for the three flags, stored as one boolean array.
         */
        private const val OPTIONS = "refine_options"

        @JvmStatic
        fun newInstance(
            filterableCallback: FiltersInteraction,
            deliveryCostABEnabled: Boolean,
            showOrderOptions: Boolean,
            excludeSortingOption: Boolean = false
        ): FiltersRefineFragment = FiltersRefineFragment().apply {
            setFilterableCallback(filterableCallback)
            setDeliveryCostAB(deliveryCostABEnabled)
            setShowOrderOptions(showOrderOptions)
            setExcludeSortingOption(excludeSortingOption)
        }
    }
}
