/*
 * Adds collapse and expand behaviour to the data-bound app bar, driven by its scroll offset. Each
 * transition switches the status bar text colour, menu visibility, toolbar title and navigation
 * icon tint. bind turns the model's toolbar buttons into a map of icon states keyed by action. A
 * menu tap flips the matching state, redraws its icon and forwards the action to the attached
 * listener; navigation taps are forwarded as HOME. Protected helpers load header images, show
 * tooltips, match a collapsing view's height to its content and read the theme's toolbar size.
 */
package com.renretix.detail.views.component.header

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.annotation.CallSuper
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.renretix.baseui.components.tooltip.Tooltip
import com.renretix.baseui.extensions.layoutParams
import com.renretix.baseui.extensions.load
import com.renretix.baseui.utils.ui.StatusBarUtil
import com.renretix.detail.databinding.LayoutHeaderInfoBinding
import com.renretix.detail.entities.ui.header.HeaderImage
import com.renretix.detail.entities.ui.header.HeaderUiModel
import com.renretix.detail.entities.ui.header.ToolbarIconState
import com.renretix.models.extensions.empty

abstract class BaseShopHeader<H: HeaderUiModel, B : ViewDataBinding, A: HeaderAction> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppBarLayoutDataBinding<H, B, A>(context, attrs) {

    /**
     * True after onExpand fired and false after onCollapse, so each transition is reported once.
     * Because it starts false, a first offset that is already fully collapsed fires nothing.
     */
    private var expandSent = false

    companion object {
        protected const val TOOLTIP_DURATION = 5000L
        protected const val TOOLTIP_ANIMATION_DURATION = 300L
        protected const val TOOLTIP_DURATION_DELAY = 500L
    }

    /**
     * Rebuilt on every bind; if two buttons share an action, toMap keeps the last one.
     */
    protected var toolBarOptions: Map<ToolbarAction, ToolbarIconState> = mapOf()

    abstract fun addTopHeaderInfoComponent(view: View)
    abstract fun addBottomHeaderInfoComponent(view: View)

    protected fun addTopHeaderInfoComponent(viewBinding: LayoutHeaderInfoBinding, view: View) {
        viewBinding.topHeaderInfoContainer.addView(view)
    }

    protected fun addBottomHeaderInfoComponent(viewBinding: LayoutHeaderInfoBinding, view: View) {
        viewBinding.bottomHeaderInfoContainer.addView(view)
    }

    override fun defaultConfiguration() {
        super.defaultConfiguration()
        addOnOffsetChangedListener()
    }

    private fun addOnOffsetChangedListener() {
        addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            // The bar is fully collapsed when the offset consumes the whole scroll range.
            when (appBarLayout.totalScrollRange + verticalOffset) {
                // Example: with a range of 300, an offset of -300 gives 0, which collapses; an
                // offset of -120 gives 180, which counts as expanded.
                0 -> if (expandSent) {
                    expandSent = false
                    onCollapse()
                }

                else -> if (!expandSent) {
                    expandSent = true
                    onExpand()
                }
            }
        }
    }

    /**
     * When collapsed, the status bar gets light text, the menu except home is hidden, the title
     * shows the model's info title or an empty string, and the navigation icon is tinted black.
     */
    @CallSuper
    open fun onCollapse() {
        StatusBarUtil.setStatusBarLightTextColor(context)
        hideMenu()
        val text = model?.info?.title()
        toolbarOnCollapseOrExpand(android.R.color.black, text ?: "")
    }

    /**
     * When expanded, the title is cleared through the empty default and the navigation icon is
     * tinted white.
     */
    @CallSuper
    open fun onExpand() {
        StatusBarUtil.setStatusBarDarkTextColor(context)
        showMenu()
        toolbarOnCollapseOrExpand(android.R.color.white)
    }

    private fun toolbarOnCollapseOrExpand(@ColorRes colorNavIcon: Int, title: String = String.empty()) {
        toolbar?.title = title
        // SRC_ATOP recolours the icon's pixels; nothing happens when there is no navigation icon.
        toolbar?.navigationIcon?.setColorFilter(
            ContextCompat.getColor(context, colorNavIcon),
            PorterDuff.Mode.SRC_ATOP
        )
    }

    @CallSuper
    override fun bind(model: H) {
        super.bind(model)
        toolBarOptions = model.toolbarButtons.map {
            it.action to it
        }.toMap()
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // The icon is toggled before the action is forwarded. A null item returns false, and any
        // other item returns true to mark the click as handled.
        return item?.let {
            val action = ToolbarAction.getAction(item.itemId)
            updateIconAction(action)
            this@BaseShopHeader.action?.onToolbarItemAction(action)
            true
        } ?: false
    }

    private fun updateIconAction(toolbarAction: ToolbarAction) {
        // Only actions present in the map toggle. The state object is changed in place, and it is
        // the same object held in the model's toolbarButtons list.
        toolBarOptions[toolbarAction]?.let { icon ->
            icon.selected = icon.selected.not()
            updateIconResource(icon)
        }
    }

    /**
     * Redraws icons to match the given states without toggling them.
     */
    protected fun setSelectedToolbarIcons(toolbarIconsState: List<ToolbarIconState>) {
        toolbarIconsState.forEach { updateIconResource(it) }
    }

    private fun updateIconResource(icon: ToolbarIconState) =
        setIconResource(
            icon.action.menuId,
            if (icon.selected) {
                icon.selectedResource
            } else {
                icon.unselectedResource
            }
        )

    /**
     * Navigation taps reach the listener as ToolbarAction.HOME.
     */
    override fun onNavigationClick() {
        action?.onToolbarItemAction(ToolbarAction.HOME)
    }

    protected fun setHeaderImage(imageContainer: ImageView, headerImage: HeaderImage) {
        imageContainer.load(headerImage.url) {
            placeholder(headerImage.placeHolder)
            error(headerImage.error)
        }
    }

    fun showToolTip(tooltipAnchor: View, @StringRes message: Int) {
        showToolTip(tooltipAnchor, context.getString(message))
    }

    fun showToolTip(tooltipAnchor: View, message: String) {
        // Creates a new Tooltip on each call, placed below the anchor.
        Tooltip(context).anchor(
            tooltipAnchor,
            Tooltip.Position.BOTTOM
        ).content(message).show()
    }

    protected fun updateHeight(collapsingLayout: View, content: View) {
        // Waits for a layout pass so that measuredHeight is valid, copies it to the collapsing
        // view, then removes itself so this runs only once.
        content.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                collapsingLayout.layoutParams<ViewGroup.LayoutParams> {
                    height = content.measuredHeight
                }
                content.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    protected fun getToolbarSize(): Int {
        // Resolves the theme's actionBarSize in pixels, or 0 when the theme does not define it;
        // the TypedArray is recycled after it is read.
        val styledAttributes = context.theme.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))
        val toolBarSize = styledAttributes.getDimension(0, 0F).toInt()
        styledAttributes.recycle()
        return toolBarSize
    }

}
