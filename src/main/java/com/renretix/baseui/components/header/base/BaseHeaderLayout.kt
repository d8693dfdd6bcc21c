/*
 * A base app bar header that switches the toolbar between an expanded and a collapsed look as the
 * bar scrolls. defaultConfiguration registers an offset listener that calls onCollapse when the
 * bar is fully scrolled away and onExpand when it comes back, and every bind also applies the
 * expanded look. When expanded, the title is empty, the nav icon is white (black with a collapsing
 * title) and the status bar text is dark (light with a collapsing title). When collapsed, the
 * toolbar shows the model's title with a black nav icon and light status bar text. Subclasses also
 * get helpers for sizing, icons, images and tooltips.
 */
package com.renretix.baseui.components.header.base

import android.content.Context
import android.util.AttributeSet
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.databinding.ViewDataBinding
import com.google.android.material.appbar.AppBarLayout
import com.renretix.baseui.components.header.action.HeaderAction
import com.renretix.baseui.components.header.model.BaseHeaderUiModel
import com.renretix.baseui.components.header.model.ToolbarIconState
import com.renretix.baseui.components.tooltip.Tooltip
import com.renretix.baseui.extensions.layoutParams
import com.renretix.baseui.extensions.load
import com.renretix.baseui.models.ImageResource
import com.renretix.baseui.utils.ui.StatusBarUtil
import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.models.extensions.empty

abstract class BaseHeaderLayout<H : BaseHeaderUiModel, B : ViewDataBinding, A : HeaderAction> @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : AppBarLayoutDataBinding<H, B, A>(context, attributeSet) {
    /**
     * Remembers which transition the offset listener reported last, so each crossing of the fully
     * collapsed point fires only once; bind's onExpand call does not set it, so the first
     * non-collapsed offset after a bind runs onExpand again.
     */
    private var expandSent = false

    override fun bind(model: H) {
        super.bind(model)
        // Applies the expanded look immediately, so a new model's colors and status bar show
        // before any scroll happens.
        onExpand()
    }

    override fun defaultConfiguration() {
        super.defaultConfiguration()
        addOnOffsetChangedListener()
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // Any non-null item is reported as handled (true) without further action; a null item
        // returns false.
        return item?.let {
            true
        } ?: false
    }

    override fun onNavigationClick() {
        action?.onNavigationClick()
    }

    protected fun updateHeight(collapsingLayout: View, content: View) {
        // The listener removes itself after its first layout pass, so the height is copied once;
        // later changes to content's size are not followed.
        content.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                collapsingLayout.layoutParams<ViewGroup.LayoutParams> {
                    height = content.measuredHeight
                }
                content.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    protected fun getToolbarSize(): Int {
        // If the theme lacks actionBarSize, the 0f default makes this return 0; otherwise the
        // pixel value is truncated, e.g. 56.7f becomes 56, and the attributes are recycled after
        // the read.
        val styledAttrs = context.theme.obtainStyledAttributes(
            intArrayOf(android.R.attr.actionBarSize)
        )
        return styledAttrs.getDimension(
            0,
            0f
        ).toInt() // Value is in pixels.
            .also { styledAttrs.recycle() }
    }

    protected fun setSelectedToolbarIcons(toolbarIconsState: List<ToolbarIconState>) {
        toolbarIconsState.forEach { iconState ->
            updateIconResource(iconState)
        }
    }

    protected fun setHeaderImage(imageContainer: ImageView, headerImage: ImageResource) {
        imageContainer.load(headerImage.url) {
            placeholder(headerImage.placeholder)
            error(headerImage.error)
        }
    }

    @ColorRes
    private fun getExpandedColor(): Int =
        if (withCollapsingTitle()) android.R.color.black
        else android.R.color.white

    /**
     * Uses light status bar text when the title collapses or the header is collapsed,
     * dark status bar text otherwise.
     */
    private fun setStatusBarColor(isCollapse: Boolean = true) {
        // Dark text is chosen only when the header is expanded and the title does not collapse;
        // every other case gets light text.
        if (withCollapsingTitle() || isCollapse) StatusBarUtil.setStatusBarLightTextColor(context) else StatusBarUtil.setStatusBarDarkTextColor(
            context
        )
    }

    private fun toolbarOnCollapseOrExpand(
        @ColorRes colorNavIcon: Int,
        title: String = String.empty()
    ) {
        toolbar?.setTitle(title)
        toolbar?.let { it.setHomeNavColor(colorNavIcon) }
    }

    private fun updateIconResource(icon: ToolbarIconState) {
        // For example, an icon with selected = true is given its selectedResource.
        val iconRes = if (icon.selected) icon.selectedResource else icon.unselectedResource
        setIconResource(icon.menuId, icon.actionViewImageId, iconRes)
    }

    private fun addOnOffsetChangedListener() {
        addOnOffsetChangedListener(object : OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                // The sum is zero only when the bar is fully collapsed, e.g. range 300 and offset
                // -300; offset -120 gives 180, which counts as expanded.
                if (appBarLayout!!.totalScrollRange + verticalOffset == 0 && expandSent) {
                    expandSent = false
                    onCollapse()
                } else if (appBarLayout.totalScrollRange + verticalOffset != 0 && !expandSent) {
                    expandSent = true
                    onExpand()
                }
            }
        })
    }

    open fun onExpand() {
        setStatusBarColor(false)
        autoVisibility(true)
        toolbarOnCollapseOrExpand(getExpandedColor())
    }

    open fun onCollapse() {
        setStatusBarColor()
        autoVisibility(false)
        // With no model bound, an empty title is shown.
        toolbarOnCollapseOrExpand(android.R.color.black, model?.title ?: "")
    }

    private fun withCollapsingTitle(): Boolean =
        model?.withCollapsingTitle.toNotNullable()

    fun showToolTip(tooltipAnchor: View, message: String) {
        // Both overloads anchor the tooltip below the given view.
        Tooltip(context)
            .anchor(tooltipAnchor, Tooltip.Position.BOTTOM)
            .content(message)
            .show()
    }

    fun showToolTip(tooltipAnchor: View, @StringRes message: Int) {
        Tooltip(context)
            .anchor(tooltipAnchor, Tooltip.Position.BOTTOM)
            .content(context.getString(message))
            .show()
    }

    companion object {
        const val HEIGHT_TOOLBAR_FACTOR = 1.75f
        protected const val TOOLTIP_DURATION_DELAY = 500L
        protected const val TOOLTIP_DURATION = 5000L
        protected const val TOOLTIP_ANIMATION_DURATION = 300L
    }
}
