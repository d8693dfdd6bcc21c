/*
 * Provides the base for app bar headers built on data binding, generic over the model, binding and
 * action types. defaultConfiguration inflates the binding, adds an optional tab layout and
 * configures the toolbar. bind and addOnAction store the model and the action for later use. A
 * ToolbarSetting sets the navigation icon, description and menu, routes navigation clicks to
 * onNavigationClick and menu clicks to this object, and caches the menu so showMenu and hideMenu
 * can toggle its items. The per-item helpers forward to the toolbar extensions and do nothing
 * before a toolbar exists.
 */
package com.renretix.baseui.components.header.base

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.widget.LinearLayout

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.renretix.baseui.components.header.model.BaseHeaderUiModel
import com.renretix.baseui.components.header.model.ToolbarSetting
import com.renretix.commons.util.extensions.toNotNullable

abstract class AppBarLayoutDataBinding<H : BaseHeaderUiModel, B : ViewDataBinding, A> @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null
) : AppBarLayout(context, attrs), Toolbar.OnMenuItemClickListener {

    /**
     * Set by defaultConfiguration; reading it earlier throws.
     */
    protected lateinit var binding: B
    protected var model: H? = null
        private set
    protected var toolbar: Toolbar? = null
    /**
     * Cached only when a ToolbarSetting is applied. While it is null, showMenu and hideMenu do
     * nothing.
     */
    private var menu: Menu? = null
    protected var action: A? = null
        private set

    protected var tabLayout: TabLayout? = null

    abstract fun inflateLayout(from: LayoutInflater): B

    open fun inflateTabLayout(): TabLayout? = null

    abstract fun inflateToolBar(): Toolbar

    abstract fun onNavigationClick()

    private fun inflateLayout(): B {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        return inflateLayout(inflater)
    }

    fun addOnAction(action: A) {
        this.action = action
    }

    open fun bind(model: H) {
        this.model = model
    }

    /**
     * Returns the toolbar unchanged when toolbarSetting is null, so the toolbar keeps its existing
     * menu and menu stays unset.
     */
    open fun configureToolbar(toolbar: Toolbar): Toolbar {
        toolbarSetting?.apply {
            setToolbarSetting(toolbar, this)
        }
        return toolbar
    }

    /**
     * The binding is inflated before inflateToolBar, because a subclass may take the toolbar from
     * it, as CollapsingHeaderLayout does.
     */
    open fun defaultConfiguration() {
        binding = inflateLayout()
        fitsSystemWindows = true
        tabLayout = inflateTabLayout()
        addTabLayout(tabLayout)
        toolbar = configureToolbar(inflateToolBar())
    }

    private fun addTabLayout(tabLayout: TabLayout?) {
        // A null tab layout adds nothing. AppBarLayout.LayoutParams is a
        // LinearLayout.LayoutParams, so this cast always holds.
        tabLayout?.let {
            (AppBarLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            ) as LinearLayout.LayoutParams).apply {
                gravity = Gravity.BOTTOM
            }.also { params ->
                addView(it, params)
            }
        }
    }

    open val toolbarSetting: ToolbarSetting?
        get() = null

    /**
     * Navigation and menu clicks are routed back to this class, and the toolbar's menu is cached
     * for the visibility helpers.
     */
    private fun setToolbarSetting(toolbar: Toolbar, setting: ToolbarSetting) {
        toolbar.apply {
            setNavigationIcon(setting.navIcon)

            setNavigationContentDescription(setting.navContentDescription)

            // Items replace those already on the toolbar's menu.
            this@apply.menu.clear()
            inflateMenu(setting.menu)

            setNavigationOnClickListener { onNavigationClick() }

            setOnMenuItemClickListener(this@AppBarLayoutDataBinding)

            this@AppBarLayoutDataBinding.menu = this@apply.menu
        }
    }

    fun setToolbarSetting(setting: ToolbarSetting) {
        toolbar?.apply {
            setToolbarSetting(this, setting)
        }
    }

    /**
     * Looked up from the context on each read.
     */
    protected val layoutInflater: LayoutInflater
        get() = LayoutInflater.from(context)!!

    private fun configureMenuVisibility(visible: Boolean) {
        menu?.apply {
            // The range 0..size()-1 is empty for a menu with no items. The home item is never
            // toggled.
            for (index in 0..size() - 1) {
                val item = getItem(index)

                if (item.itemId != android.R.id.home) {
                    item.setVisibility(visible)
                }
            }
        }
    }

    open fun showMenu() = configureMenuVisibility(true)

    open fun hideMenu() = configureMenuVisibility(false)

    /**
     * Nothing changes unless the model's autoHideMenu asks for it. In that case expanded shows the
     * items and collapsed hides them.
     */
    fun autoVisibility(expanded: Boolean) {
        if (model?.autoHideMenu.toNotNullable()) {
            if (expanded) showMenu() else hideMenu()
        }
    }

    fun toolbar(): Toolbar? = toolbar

    /**
     * Does nothing until a toolbar has been configured.
     */
    fun setVisibility(@IdRes menuId: Int, visible: Boolean) {
        toolbar?.setVisibility(menuId, visible)
    }

    fun setIconResource(@IdRes menuId: Int, @IdRes actionViewImage: Int, @DrawableRes resource: Int) {
        toolbar?.setIconResource(menuId, actionViewImage, resource)
    }

    /**
     * An item with a custom action view does not trigger the menu click listener, so the click is
     * forwarded to onMenuItemClick by hand.
     */
    fun setItemActionView(@IdRes menuId: Int, @LayoutRes actionLayout: Int) {
        val menuItem = toolbar?.setActionLayout(menuId, actionLayout)
        menuItem?.actionView?.setOnClickListener {
            onMenuItemClick(menuItem)
        }
    }
}
