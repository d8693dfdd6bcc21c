/*
 * Shows a list of arbitrary view models in a RecyclerView. Each model is wrapped in a RendererItem
 * that carries an animate flag and an extra flag, and a ViewRenderer is chosen by matching the
 * model's qualified class name, or a RendererViewModel's type string, against the registered
 * renderer types. The set/update calls place a shared header item first and a shared footer item
 * last; the footer holds the paging and error state. Extra items stay in a position-keyed map so
 * updates can put them back. Search stores the unfiltered rows until clearSearch restores them.
 * Binding reads the attached RecyclerView, so the adapter must be attached before any row is
 * bound.
 */
package com.renretix.baseui.components.rendereradapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renretix.baseui.components.adapters.renderer.RendererViewModel
import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import javax.inject.Inject

/**
 * The footer renderer is registered before the header renderer, so with distinct types they get
 * view types 0 and 1 ahead of any renderer added later.
 */
class RendererAdapter @Inject constructor(
    footerRenderer: FooterRenderer,
    headerRenderer: HeaderRenderer
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backs getItemCount and every adapter position, including the header and footer rows whenever
     * they were added.
     */
    private val items = mutableListOf<RendererItem<*>>()
    /**
     * Keys are absolute positions in items; addExtra already includes the header offset in the
     * key. updateData reinserts the entries at these keys in the map's insertion order.
     */
    private val extraItems = mutableMapOf<Int, RendererItem<Any>>()

    /**
     * A view type is the index of a type string in this insertion-ordered set, and the same index
     * selects the renderer in renderers, so both collections must change together.
     */
    private val types = LinkedHashSet<String>()
    private val renderers = ArrayList<ViewRenderer<Any, View>>()

    /**
     * The same header and footer instances are reused by every set, update and search call, so
     * layout callbacks and paging or error state set on their models carry over. They are wrapped
     * with animate false.
     */
    private val footerItem = wrapItem(FooterUiModel(), false)
    private val headerItem = wrapItem(HeaderUiModel(), false)

    /**
     * Assigned in onAttachedToRecyclerView; the visibility check during binding reads it, so
     * binding before attachment throws.
     */
    private lateinit var recyclerView: RecyclerView

    /**
     * A non-empty list means a search is active; it holds the full rows without the header and
     * footer.
     */
    private val originalItems = mutableListOf<RendererItem<*>>()

    /**
     * The default filter matches toString case-insensitively: filter "ab" keeps an item whose
     * toString is "CAB".
     */
    private var onSearch: (filter: String, items: List<Any>) -> List<Any> = { filter, items ->
        items.filter { it.toString().contains(filter, ignoreCase = true) }
    }

    private var afterSearch: ((List<Any>) -> Unit)? = null

    /**
     * Returns an animation duration, or null for none; used only when the renderer's animateIn
     * returns null.
     */
    private var animateDefault: (View, Long) -> Long? = { _, _ -> null }
    /**
     * When true and animateRevealOnly is set, no further item animates until resetConfiguration
     * clears it.
     */
    private var animatedAllVisible: Boolean = false
    /**
     * Delay for the next animated non-extra item; each visible animation adds its duration here
     * when animateStaggered is on.
     */
    private var staggeredAnimationDelaySum: Long = 0

    @Suppress("MemberVisibilityCanBePrivate")
    var animateRevealOnly = true // Prevents item animation once an item comes into the View.

    @Suppress("MemberVisibilityCanBePrivate")
    var animateStaggered = true // Adds up each item animation time in order to generate reveal appearance.

    init {
        addRenderer(footerRenderer)
        addRenderer(headerRenderer)
    }

    private fun addFooter(useFooter: Boolean) {
        if (useFooter) {
            items.add(footerItem)
        }
    }

    private fun addHeader(useHeader: Boolean) {
        if (useHeader) {
            items.add(headerItem)
        }
    }

    private fun <T> wrapItem(
        item: T,
        animate: Boolean = true,
        isExtra: Boolean = false
    ) = RendererItem(item, animate, isExtra)

    private fun wrapItems(items: List<Any>, animate: Boolean = true) =
        items.map { wrapItem(it, animate) }

    /**
     * The !! makes a null view model throw here and in every caller: search, removal and reload.
     */
    private fun unwrapItem(item: RendererItem<*>) = item.viewModel!!

    private fun unwrapItems(items: List<RendererItem<*>>) = items.map { unwrapItem(it) }

    /**
     * Runs after each list replacement so that the next binds animate again from zero delay.
     * Paging follows hasMoreItems, and any pending load-more state is cleared.
     */
    private fun resetConfiguration(pagingEnable: Boolean) {
        animatedAllVisible = false //  Restart check whether items are fully visible at first time the View is loaded.
        staggeredAnimationDelaySum = 0
        footerItem.viewModel.pagingEnabled = pagingEnable
        footerItem.viewModel.loadingMoreItems = false
    }

    @Suppress("MemberVisibilityCanBePrivate")
    @JvmOverloads
    fun setItems(items: List<Any>, hasMoreItems: Boolean = false, animate: Boolean = false, needsHeaderFooter: Boolean = true) {
        // Replacing the list drops the saved search rows and all extra items, so later updates
        // reinsert no extras.
        originalItems.clear()
        this.items.clear()
        this.extraItems.clear()
        if (needsHeaderFooter) {
            this.items.add(headerItem)
        }
        this.items.addAll(wrapItems(items, animate))

        if (needsHeaderFooter) {
            this.items.add(footerItem)
        }
        resetConfiguration(hasMoreItems)

        notifyDataSetChanged()
    }

    @JvmOverloads
    fun setItemsWithHeaderOrFooter(items: List<Any>, hasMoreItems: Boolean = false, animate: Boolean = false, needsHeader: Boolean = true, needsFooter: Boolean = true) {
        originalItems.clear()
        this.items.clear()
        this.extraItems.clear()
        if (needsHeader) {
            this.items.add(headerItem)
        }
        this.items.addAll(wrapItems(items, animate))

        if (needsFooter) {
            this.items.add(footerItem)
        }
        resetConfiguration(hasMoreItems)

        notifyDataSetChanged()
    }

    @Suppress("MemberVisibilityCanBePrivate")
    @JvmOverloads
    fun addItems(items: List<Any>, hasMoreItems: Boolean = false, animate: Boolean = false, needsHeaderFooter: Boolean = true) {
        // Restoring the full list first makes the new rows follow every row rather than just the
        // filtered ones.
        clearSearch()

        val previousSize = this.items.size

        // If no footer is present, remove does nothing and firstNewPosition equals previousSize.
        // With 10 rows ending in a footer and 3 new items, row 9 is reported removed and rows 9 to
        // 12 inserted.
        this.items.remove(footerItem)
        val firstNewPosition = this.items.size
        this.items.addAll(wrapItems(items, animate))

        // Only the footer is re-added here; a header is never added by this call.
        if (needsHeaderFooter) {
            this.items.add(footerItem)
        }
        resetConfiguration(hasMoreItems)
        // A footer's row is removed and inserted again after the new rows, so it is bound to its new state.
        notifyItemRangeRemoved(firstNewPosition, previousSize - firstNewPosition)
        notifyItemRangeInserted(firstNewPosition, this.items.size - firstNewPosition)
    }

    @JvmOverloads
    fun updateItems(items: List<Any>, hasMoreItems: Boolean = false, animate: Boolean = false, needsHeaderFooter: Boolean = true) {
        clearSearch()

        // The last index of the old list, used both as the animation threshold in updateData and
        // in the change notifications below.
        val previousSize = this.items.size - 1
        this.items.clear()
        // The header goes in first, so the extra items' keys, which counted the header, land on
        // the same rows.
        addHeader(needsHeaderFooter)
        updateData(items, previousSize, animate)
        addFooter(needsHeaderFooter)
        resetConfiguration(hasMoreItems)

        // The old rows from previousSize on are removed and the new ones inserted, so the view's
        // count follows a list that grew or shrank. With previousSize 9 (10 rows before) and 15
        // rows afterwards, row 9 is removed and rows 9 to 14 are inserted; a shorter list starts
        // at its footer's row.
        val firstReplaced = minOf(previousSize, this.items.size - 1).coerceAtLeast(0)
        notifyItemRangeRemoved(firstReplaced, previousSize + 1 - firstReplaced)
        notifyItemRangeInserted(firstReplaced, this.items.size - firstReplaced)
    }

    @JvmOverloads
    fun updateItemsWithHeaderOrFooter(items: List<Any>, hasMoreItems: Boolean = false, animate: Boolean = false, needsHeader: Boolean = true, needsFooter: Boolean = true) {
        clearSearch()

        // Same flow as updateItems, with separate header and footer switches.
        val previousSize = this.items.size - 1
        this.items.clear()
        addHeader(needsHeader)
        updateData(items, previousSize, animate)
        addFooter(needsFooter)
        resetConfiguration(hasMoreItems)

        val firstReplaced = minOf(previousSize, this.items.size - 1).coerceAtLeast(0)
        notifyItemRangeRemoved(firstReplaced, previousSize + 1 - firstReplaced)
        notifyItemRangeInserted(firstReplaced, this.items.size - firstReplaced)
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun addExtra(item: Any, position: Int, animate: Boolean = false, update: Boolean = false): Int {
        var fixedPosition = -1

        if (items.isNotEmpty()) {
            fixedPosition = position

            // existInAdapter scans every row, so a header at any position counts.
            if (existInAdapter(HeaderUiModel::class.java)) {
                fixedPosition += 1 // Header increases items key position.
            }

            val wrappedItem = wrapItem(item, animate, true).also {
                extraItems[fixedPosition] = it
            }

            items.add(fixedPosition, wrappedItem)

            if (update) {
                notifyItemInserted(fixedPosition)
            }
        }

        return fixedPosition
    }

    /**
     * Always shifts the position by one, whether or not a header exists, returns nothing, and
     * always notifies the insertion. Nothing is added while the list is empty.
     */
    fun addExtraItem(item: Any, position: Int, animate: Boolean = false) {
        if (items.size > 0) {
            val fixedPosition = position + 1
            wrapItem(item, animate, true).also {
                extraItems[fixedPosition] = it
            }.also {
                items.add(fixedPosition, it)
            }
            notifyItemInserted(fixedPosition)
        }
    }

    fun onGetHeaderLayout(headerView: () -> View) {
        // The header's view is supplied lazily through the stored lambda.
        headerItem.viewModel.run {
            getLayout = headerView
        }
    }

    fun onGetErrorLayout(getLayoutResource: () -> Int) {
        footerItem.viewModel.getErrorLayout = getLayoutResource
    }

    fun onGetPagingLayout(getLayoutResource: () -> Int) {
        footerItem.viewModel.getPagingLayout = getLayoutResource
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun onLoadMore(loadMore: () -> Unit) {
        footerItem.viewModel.loadMore = loadMore
    }

    fun onSearch(onSearch: (filter: String, items: List<Any>) -> List<Any>) {
        this.onSearch = onSearch
    }

    fun showErrorCell() {
        footerItem.viewModel.showError = true
        // getFooterIndex is the last row, which is the footer only while a footer ends the list.
        notifyItemChanged(getFooterIndex())
    }

    fun hideErrorCell() {
        // Notifies only when the error state actually changes.
        if (footerItem.viewModel.showError) {
            footerItem.viewModel.showError = false
            notifyItemChanged(getFooterIndex())
        }
    }

    /**
     * Returns a new list of the unwrapped models; the header and footer models are removed by
     * equality, first occurrence only.
     */
    fun getItems() = unwrapItems(this.items).run {
        val list = mutableListOf<Any>()
        list.addAll(this)
        list.remove(headerItem.viewModel)
        list.remove(footerItem.viewModel)
        return@run list
    }

    fun setDefaultAnimation(onAnimate: (View, Long) -> Long?) {
        animateDefault = onAnimate
    }

    private fun isItemVisible(view: View): Boolean {
        // A view counts as visible if it is either completely or partially inside the layout. The
        // layout manager needs RecyclerView.LayoutParams on the view, hence the wrap first.
        val layoutManager = recyclerView.layoutManager ?: throw RuntimeException("RecyclerView LayoutManager can't be null.")
        wrapLayoutParams(view)
        return layoutManager.isViewPartiallyVisible(view, true, false) || layoutManager.isViewPartiallyVisible(view, false, false)
    }

    /**
     * Appends the new items, reinserts the extra items at their keys and marks
     * the items from previousSize on with the given animation flag.
     */
    private fun updateData(newItems: List<Any>, previousSize: Int, animate: Boolean) {
        // New rows are wrapped with animate false; the loop below sets the requested flag only
        // from previousSize on.
        items.addAll(wrapItems(newItems, false))
        for (extraItem in extraItems) {
            // A key beyond the current size makes add throw IndexOutOfBoundsException.
            items.add(extraItem.key, extraItem.value)
        }
        // This runs before the footer is appended, so the footer's flag is untouched. With
        // previousSize 9 and 15 rows, rows 9 to 14 take the requested flag.
        items.forEachIndexed { index, item ->
            if (index >= previousSize) {
                item.animate = animate
            }
        }
    }

    private fun wrapLayoutParams(view: View) {
        // Fallback order: the view's own params, then the RecyclerView's params, then new default
        // params. Any non-RecyclerView params are converted with the copy constructor.
        var layoutParams = view.layoutParams

        if (layoutParams == null) {
            layoutParams = recyclerView.layoutParams
        }

        if (layoutParams == null) {
            layoutParams = RecyclerView.LayoutParams(view.context, null)
        }

        if (layoutParams is RecyclerView.LayoutParams) {
            view.layoutParams = layoutParams
        } else {
            view.layoutParams = RecyclerView.LayoutParams(layoutParams)
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun afterSearch(afterSearch: (List<Any>) -> Unit) {
        this.afterSearch = afterSearch
    }

    /**
     * Assumes the footer is the last row.
     */
    private fun getFooterIndex() = items.size - 1

    /** Animates only new items and for the entire rendered adapter's lifecycle. */
    private fun animate(renderer: ViewRenderer<Any, View>, view: View, item: RendererItem<Any>) {
        if (item.animate && (!animateRevealOnly || !animatedAllVisible)) { // Either we want to animate all items or not.
            // Cleared before the visibility check, so each wrapped item tries to animate at most
            // once, even when it is rebound.
            item.animate = false

            if (isItemVisible(view)) {
                // Extra items start at once; other items wait for the running sum. Three visible
                // 200 ms items get delays 0, 200 and 400.
                val delay = if (item.isExtra) 0L else staggeredAnimationDelaySum

                // The renderer's duration is preferred over the default's, and null from both
                // counts as 0.
                val duration = renderer.animateIn(view, delay) ?: animateDefault(view, delay) ?: 0L

                if (animateStaggered) {
                    staggeredAnimationDelaySum += duration
                }
            } else {
                // Reaching an off-screen item ends the reveal phase. Otherwise the delay resets,
                // so the next visible item starts without waiting.
                if (animateRevealOnly) { // If we only want to see animation on visible items, then finish there.
                    animatedAllVisible = true
                } else {
                    staggeredAnimationDelaySum = 0
                }
            }
        }
    }

    private fun getType(
        position: Int = -1,
        kclassType: String? = null,
        stringType: String? = null
    ): Int {
        // Callers may pass precomputed types; otherwise both are derived from the row at position.
        val kclassType = kclassType ?: getKClassType(position)
        val stringType = stringType ?: getStringType(position)
        return when {
            // The class name wins over the string type; the string type is checked only when the
            // class name is not registered.
            types.contains(kclassType) -> types.indexOf(kclassType)
            stringType != null && types.contains(stringType) -> types.indexOf(stringType)
            else -> throw RuntimeException("No ViewRenderer registered for item type: $kclassType/$stringType")
        }
    }

    private fun getStringType(position: Int): String? {
        val viewModel = getViewModel(position)
        // Only RendererViewModel instances supply a string type; any other model yields null.
        return if (viewModel is RendererViewModel) viewModel.type else null
    }

    @Suppress("UNCHECKED_CAST")
    private fun getItem(position: Int) = items[position] as RendererItem<Any>

    private fun getViewModel(position: Int) = items[position].viewModel!!

    /**
     * Anonymous and local classes have no qualifiedName, so using them as models throws here.
     */
    private fun getKClassType(position: Int) = getViewModel(position)::class.qualifiedName
        ?: throw RuntimeException("Could not obtain qualifiedName from ViewModel KClass.")

    private fun getRenderer(position: Int): ViewRenderer<Any, View> {
        val kclassType = getKClassType(position)
        val stringType = getStringType(position)
        val type = getType(position, kclassType, stringType)

        // getOrNull turns a type index with no renderer into the same descriptive exception
        // instead of an index error.
        return renderers.getOrNull(type) ?: throw RuntimeException("No ViewRenderer registered for item type: $kclassType/$stringType")
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun addRenderer(renderer: ViewRenderer<out Any, out View>) {
        // A second renderer with an already registered type is ignored, so the first registration
        // wins.
        if (!types.contains(renderer.type)) {
            types.add(renderer.type)
            @Suppress("UNCHECKED_CAST")
            renderers.add(renderer as ViewRenderer<Any, View>)
        }
    }

    fun removeRenderer(renderer: ViewRenderer<out Any, out View>) {
        // Removing a type shifts the index of every later type, which changes the view types of
        // their rows.
        if (types.contains(renderer.type)) {
            types.remove(renderer.type)
            @Suppress("UNCHECKED_CAST")
            renderers.remove(renderer as ViewRenderer<Any, View>)
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun addRenderers(renderers: List<ViewRenderer<out Any, out View>>) {
        // Throws before any change if a given renderer's type is already registered, so a failing
        // call leaves both collections untouched.
        val firstRepeatedRenderer: String? = types.firstOrNull { key -> renderers.any { it.type == key } }
        if (firstRepeatedRenderer != null) {
            throw RuntimeException("A ViewRenderer for item type '$firstRepeatedRenderer' has already been added.")
        }

        types.addAll(renderers.map { it.type })
        @Suppress("UNCHECKED_CAST")
        this.renderers.addAll(renderers.map { it as ViewRenderer<Any, View> })
    }

    fun clear() {
        // Also removes the header and footer rows, while renderers and any saved search rows stay.
        items.clear()
        extraItems.clear()
        notifyDataSetChanged()
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun clearSearch(animate: Boolean = false) {
        // Acts only while a search is active. It rebuilds header, saved rows and footer whether or
        // not the list had them before.
        if (originalItems.isNotEmpty()) {
            items.clear()
            items.add(headerItem)

            // Restored rows take the given animate flag, replacing whatever flag they had.
            originalItems.forEach { it.animate = animate }

            items.addAll(originalItems)
            items.add(footerItem)
            originalItems.clear()

            notifyDataSetChanged()
        }
    }

    fun removeAnyItems(selector: (Any) -> Boolean) {
        val forRemove = mutableListOf<RendererItem<*>>()

        // Removal from the list waits until after the loop, so the positions stay stable while
        // scanning; each removal is reported at its position after the earlier removals.
        var position = 0
        while (position < items.size) {
            val item = items[position]
            if (selector(unwrapItem(item))) {
                forRemove.add(item)
                // If rows 2 and 5 match, the first is reported at 2 and the second at 5 - 2 + 1 =
                // 4.
                notifyItemRemoved(position - forRemove.size + 1)
            }

            position++
        }
        items.removeAll(forRemove)
    }

    @Suppress("MemberVisibilityCanBePrivate", "DeprecatedCallableAddReplaceWith")
    @Deprecated("It should remove any item")
    fun removeItems(selector: (Any) -> Boolean) {
        val forRemove = mutableListOf<RendererItem<*>>()

        // Skips the first and last rows, treating them as header and footer whatever they hold.
        var position = 1
        while (position < items.size - 1) {
            val item = items[position]
            if (selector(unwrapItem(item))) {
                forRemove.add(item)
                notifyItemRemoved(position - forRemove.size + 1)
            }

            position++
        }

        items.removeAll(forRemove)
    }

    fun <T> existInAdapter(clazz: Class<T>): Boolean {
        for ((index) in items.withIndex()) {
            // Only an exact class match counts; subclasses of clazz are not detected.
            if (getViewModel(index)::class.java == clazz) {
                return true
            }
        }
        return false
    }

    override fun getItemViewType(position: Int) = getType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is the index getType returned, which addresses the same renderer in renderers.
        return RendererViewHolder(renderers[viewType].create(parent))
    }

    /**
     * Triggers each time the adapter is bound to the RecyclerView to make items render.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The renderer is resolved again from the row's model rather than from the holder's view
        // type.
        val renderer = getRenderer(position)
        val item = getItem(position)

        val view = holder.itemView
        // Binding comes first so the view already has its content when the animation starts.
        renderer.bind(view, item.viewModel, position)
        animate(renderer, view, item)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        // The visibility check needs the layout manager, so attaching without one fails at once.
        recyclerView.layoutManager ?: throw RuntimeException("LayoutManager needs to be set before attaching RendererAdapter to RecyclerView.")

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Any scroll state change resets the delay, and with animateRevealOnly it also
                // stops later reveal animations.
                animatedAllVisible = true // If user scrolls, determine that items are visible in order to prevent future animations.
                staggeredAnimationDelaySum = 0
                super.onScrollStateChanged(recyclerView, newState)
            }
        })

        // A listener is added on each attach, while this field keeps only the latest RecyclerView.
        this.recyclerView = recyclerView
    }

    override fun getItemCount() = items.size

    @Suppress("MemberVisibilityCanBePrivate")
    fun search(text: String?, animate: Boolean = false, keepHeader: Boolean = false) {
        // Null or empty text ends the search instead of filtering.
        if (text != null && text.isNotEmpty()) {
            // The snapshot is taken only on the first search, so each later query filters the full
            // list rather than the last result.
            if (originalItems.isEmpty()) {
                originalItems.clear()
                originalItems.addAll(items)
                originalItems.remove(headerItem)
                originalItems.remove(footerItem)
            }

            val result = onSearch(text, unwrapItems(originalItems))

            items.clear()

            // The footer is never kept during a search, and the header only when keepHeader is
            // set.
            if (keepHeader) {
                items.add(headerItem)
            }
            items.addAll(wrapItems(result, animate))

            notifyDataSetChanged()
            // The callback receives the unwrapped results, without the header.
            afterSearch?.invoke(result)
        } else {
            clearSearch(animate)
        }
    }

    fun reload(selector: (Any) -> Boolean) {
        // True if a header or footer row appears anywhere; the range below then checks only the
        // two ends.
        val useHeaderOrFooter = items.any { it.viewModel is HeaderUiModel || it.viewModel is FooterUiModel }
        val range = if (useHeaderOrFooter) {
            // The header's first row and the footer's last row are excluded where present. For 5
            // items with both the range is 1..3.
            (if (items.first().viewModel is HeaderUiModel) 1 else 0)..items.size - (if (items.last().viewModel is FooterUiModel) 2 else 1)
        } else {
            // Without header or footer rows, every row is offered to the selector.
            0 until items.size
        }
        range.forEach { index ->
            if (selector(unwrapItem(items[index]))) notifyItemChanged(index)
        }
    }

    @Suppress("DeprecatedCallableAddReplaceWith")
    @Deprecated("required HeaderUiModel and FooterUiModel")
    fun reloadItems(selector: (Any) -> Boolean) {
        (1..items.size - 2).forEach { index ->
            if (selector(unwrapItem(items[index]))) notifyItemChanged(index)
        }
    }

    companion object {
        private const val INDEX_NO_SET = -1
    }
}
