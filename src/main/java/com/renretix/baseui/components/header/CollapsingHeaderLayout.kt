/*
 * Builds a collapsing app bar header whose expand and scroll behavior can be switched on or off in
 * three ways: by a layout attribute, by the enableExpandedAppBar property, or automatically when a
 * subclass supplies collapsed content. Setup runs in defaultConfiguration in a fixed order: the
 * base configuration, then the attribute read, then the collapsed-content hook, then initHeader.
 * Every change to the expanded flag goes through invalidateChange, which reinstalls the
 * CoordinatorLayout behavior and the collapsing toolbar's scroll flags. Binding a model also sets
 * the collapsing title and, for a title-only header, fixes the content height.
 */
package com.renretix.baseui.components.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.renretix.baseui.R
import com.renretix.baseui.databinding.LayoutCollapsableHeaderBinding

abstract class CollapsingHeaderLayout<M : CollapsingHeaderUiModel, Action : CollapsingHeaderAction> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : com.renretix.baseui.components.header.base.BaseHeaderLayout<M, LayoutCollapsableHeaderBinding, Action>(
    context,
    attrs
) {

    /**
     * Replaces whatever the frame holds with child. A null child leaves the frame untouched, old
     * views included.
     */
    private fun add(
        frameLayout: FrameLayout,
        child: View?
    ) {
        if (child == null) return
        frameLayout.removeAllViews()
        frameLayout.addView(child)
    }

    /**
     * Hook for subclasses to supply the view shown in the collapsing content frame, which is
     * passed as the parent. Returning null keeps the frame as inflated and leaves the expanded
     * setting to the attribute.
     */
    open fun inflateCollapsedContent(
        layoutInflater: LayoutInflater,
        view: ViewGroup
    ): View? = null

    /**
     * Collapses the bar with animation and keeps it there: a fresh behavior with scrolling turned
     * off replaces the old one, and the flags keep scroll plus exit-until-collapsed but no snap.
     * The casts require the bar to sit in a CoordinatorLayout and the collapsing toolbar in an
     * AppBarLayout.
     */
    private fun disableExpanded(
        appBarLayout: AppBarLayout,
        collapsingToolbarLayout: CollapsingToolbarLayout
    ) {
        appBarLayout.setExpanded(false, true)
        (appBarLayout.layoutParams as CoordinatorLayout.LayoutParams).apply {
            behavior =
                com.renretix.baseui.components.header.behavior.CollapsingAppBarLayoutBehavior()

            (behavior as? com.renretix.baseui.components.header.behavior.CollapsingAppBarLayoutBehavior)?.setScrollBehavior(
                false
            )
        }
        (collapsingToolbarLayout.layoutParams as AppBarLayout.LayoutParams)
            .apply {
                scrollFlags = 0
                scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                    AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
            }
    }

    /**
     * Mirror of disableExpanded: it expands with animation, installs a behavior with scrolling
     * turned on and adds SCROLL_FLAG_SNAP, so a partly scrolled bar settles fully open or fully
     * closed.
     */
    private fun enableExpanded(
        appBarLayout: AppBarLayout,
        collapsingToolbarLayout: CollapsingToolbarLayout
    ) {
        appBarLayout.setExpanded(true, true)
        (appBarLayout.layoutParams as CoordinatorLayout.LayoutParams).apply {
            behavior =
                com.renretix.baseui.components.header.behavior.CollapsingAppBarLayoutBehavior()

            (behavior as? com.renretix.baseui.components.header.behavior.CollapsingAppBarLayoutBehavior)?.setScrollBehavior(
                true
            )
        }
        (collapsingToolbarLayout.layoutParams as AppBarLayout.LayoutParams)
            .apply {
                scrollFlags = 0
                scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                    AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED or
                    AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
            }
    }

    /**
     * Backing field that init and initCollapsedContent write directly, since they call
     * invalidateChange themselves. Its default of true is also the attribute's fallback.
     */
    private var _enableExpandedAppBar: Boolean = true

    /**
     * Setting this reapplies the scroll setup at once, so it needs binding to exist;
     * defaultConfiguration must have run first.
     */
    var enableExpandedAppBar: Boolean
        get() = _enableExpandedAppBar
        set(value) {
            _enableExpandedAppBar = value
            invalidateChange()
        }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.CollapsingHeaderLayout,
            defStyle,
            0
        )

        // The current value, true unless already changed, is used when the attribute is absent.
        _enableExpandedAppBar = typedArray.getBoolean(
            R.styleable.CollapsingHeaderLayout_enableExpandedAppBar,
            enableExpandedAppBar
        )

        typedArray.recycle()
        invalidateChange()
    }

    /**
     * Turns on the CollapsingToolbarLayout's own title when empty is true and sets it to the model
     * title, or to an empty string when there is no model.
     */
    protected fun applySingleTitle(empty: Boolean) {
        binding.collapsingToolbarLayout.isTitleEnabled = empty
        binding.collapsingToolbarLayout.title = model?.title ?: ""

        if (empty) {
            // New CoordinatorLayout params are built here, so the existing behavior is read first
            // and carried over; without this the bar would lose its scroll handling.
            val currentBehavior = (layoutParams as? CoordinatorLayout.LayoutParams)?.behavior
            layoutParams = CoordinatorLayout.LayoutParams(
                CoordinatorLayout.LayoutParams.MATCH_PARENT,
                CoordinatorLayout.LayoutParams.WRAP_CONTENT
            ).apply { behavior = currentBehavior }

            // The content frame is 1.75 toolbar sizes tall. A toolbar size of 56 gives 98, and
            // toInt truncates, so 57 gives 99 from 99.75.
            val height: Int = (getToolbarSize() * 1.75f).toInt()

            binding.collapsingContent.apply {
                val params = layoutParams
                params.height = height
                layoutParams = params
            }
            // All collapsed content is dropped, including any view added by initCollapsedContent,
            // which leaves only the title.
            binding.collapsingContent.removeAllViews()
        }
    }

    private fun initCollapsedContent() {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        val content: View? =
            inflateCollapsedContent(inflater, binding.collapsingContent)
        if (content != null) {
            add(binding.collapsingContent, content)
        }
        // Collapsed content turns off the expanded bar; otherwise the attribute value read in init
        // is kept. The scroll setup is reapplied to match.
        _enableExpandedAppBar = _enableExpandedAppBar && content == null
        invalidateChange()
    }

    /**
     * Inflates attached to this layout, so the header's views become its children.
     */
    override fun inflateLayout(from: LayoutInflater) =
        LayoutCollapsableHeaderBinding.inflate(from, this, true)

    override fun inflateToolBar(): Toolbar = binding.collapsingToolbar

    /**
     * applySingleTitle reads the title through model, so it runs after the base bind.
     */
    override fun bind(model: M) {
        super.bind(model)
        applySingleTitle(model.withCollapsingTitle)
    }

    /**
     * Chooses the setup from the flag's current value. Each call replaces the previous behavior
     * and scroll flags.
     */
    private fun invalidateChange() {
        if (enableExpandedAppBar) {
            enableExpanded(
                appBarLayout = this,
                collapsingToolbarLayout = binding.collapsingToolbarLayout
            )
        } else {
            disableExpanded(
                appBarLayout = this,
                collapsingToolbarLayout = binding.collapsingToolbarLayout
            )
        }
    }

    /**
     * The later steps read binding, so the base configuration runs first. The attribute read then
     * applies the scroll setup, and initCollapsedContent may turn it off before initHeader runs.
     */
    override fun defaultConfiguration() {
        super.defaultConfiguration()
        init(attrs, 0)
        initCollapsedContent()
        initHeader()
    }

    /**
     * Last step of defaultConfiguration, run after binding and collapsed content are in place;
     * subclasses override it for extra setup.
     */
    open fun initHeader() {
        // no-op
    }
}
