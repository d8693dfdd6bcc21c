/*
 * Builds an app bar header whose body comes from a data binding. It adds a toolbar and an optional
 * tab layout, keeps the bound model and an action listener, and turns toolbar taps into callbacks.
 * defaultConfiguration must run first: it creates the binding, the tab layout and the toolbar. The
 * toolbar setting then inflates the menu, wires the navigation and menu-item listeners, and caches
 * the menu that showMenu and hideMenu walk through. Until that runs, toolbar and menu are null, so
 * the toolbar helpers silently do nothing.
 */
package com.renretix.detail.views.component.header

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.annotation.CallSuper
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.renretix.detail.entities.ui.header.BaseHeaderUiModel
import com.renretix.detail.entities.ui.header.ToolbarSetting

@Suppress("TooManyFunctions", "UnnecessaryAbstractClass")
abstract class AppBarLayoutDataBinding<H: BaseHeaderUiModel, B : ViewDataBinding, A> constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppBarLayout(context, attrs), Toolbar.OnMenuItemClickListener {

    /**
     * Assigned only in defaultConfiguration, so reading it earlier throws because the property is
     * lateinit.
     */
    protected lateinit var binding: B
    /**
     * Cached after a toolbar setting inflates its menu; while null, showMenu and hideMenu have no
     * effect.
     */
    private var menu: Menu? = null

    /**
     * Changed only through bind; null until the first bind call.
     */
    protected var model: H? = null
        private set

    protected var toolbar: Toolbar? = null

    protected var tabLayout: TabLayout? = null

    /**
     * Changed only through addOnAction; subclasses read it to forward toolbar events.
     */
    protected var action: A? = null
        private set

    private fun addTabLayout(tabLayout: TabLayout?) {
        if (null != tabLayout) {
            // The tab layout fills the width and is pinned to the bottom of this bar; nothing is
            // added when it is null, which is the default from inflateTabLayout.
            val params = AppBarLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            params.gravity = Gravity.BOTTOM
            addView(tabLayout, params)
        }
    }

    abstract fun inflateLayout(): B

    // The home item keeps its visibility; every other menu item follows the flag.
    private fun configureMenuVisibility(visible: Boolean) {
        menu?.apply {
            for (i in 0 until this.size()) {
                val item = this.getItem(i)
                if (item.itemId != android.R.id.home) {
                    item.setVisibility(visible)
                }
            }
        }
    }

    @CallSuper
    open fun showMenu() { configureMenuVisibility(true) }

    @CallSuper
    open fun hideMenu() { configureMenuVisibility(false) }

    abstract fun inflateToolBar(): Toolbar

    open fun inflateTabLayout(): TabLayout? = null

    @CallSuper
    open fun configureToolbar(toolbar: Toolbar): Toolbar {
        getToolbarSetting()?.let { toolbarSetting ->
            setToolbarSetting(toolbar, toolbarSetting)
        }
        return toolbar
    }

    @CallSuper
    open fun getToolbarSetting() : ToolbarSetting? = null

    private fun setToolbarSetting(toolbar: Toolbar, toolbarSetting: ToolbarSetting) {
        toolbar.setNavigationIcon(toolbarSetting.navIcon)
        toolbar.setNavigationContentDescription(toolbarSetting.navContentDescription)
        toolbar.inflateMenu(toolbarSetting.menu)
        toolbar.setNavigationOnClickListener(object : OnClickListener {
            override fun onClick(view: View?) {
                onNavigationClick()
            }
        })
        toolbar.setOnMenuItemClickListener(this@AppBarLayoutDataBinding)
        // The menu is cached after inflateMenu so that the visibility loop sees the newly inflated
        // items.
        menu = toolbar.menu
    }

    /**
     * Applies a setting to the toolbar already stored by defaultConfiguration; before that the
     * toolbar is null and the call is ignored.
     */
    fun setToolbarSetting(setting: ToolbarSetting) {
        toolbar?.let { toolbarSetting ->
            setToolbarSetting(toolbarSetting, setting)
        }
    }

    abstract fun onNavigationClick()

    /**
     * The order matters. While configureToolbar runs, the toolbar field is still null, so
     * field-based helpers such as setVisibility or setIconResource do nothing until it returns and
     * the field is assigned.
     */
    open fun defaultConfiguration() {
       binding = inflateLayout()
       fitsSystemWindows = true
       tabLayout = inflateTabLayout()
       addTabLayout(tabLayout)
       toolbar = configureToolbar(inflateToolBar())
    }

    protected fun getLayoutInflater(): LayoutInflater = LayoutInflater.from(context)!!

    fun toolbar() = toolbar

    @CallSuper
    open fun bind(model: H) {
        this.model = model
    }

    fun addOnAction(action: A) {
        this.action = action
    }

    @CallSuper
    fun setVisibility(@IdRes menuId: Int, visible: Boolean) {
        toolbar?.setVisibility(menuId, visible)
    }

    @CallSuper
    fun setIconResource(@IdRes menuId: Int, @DrawableRes resource: Int) {
       toolbar?.setIconResource(menuId, resource)
    }

    fun setItemActionView(@IdRes menuId: Int, @LayoutRes actionLayout: Int) {
        // Once the custom action view replaces the item, its clicks are routed to onMenuItemClick
        // with that item, so a tap on it reaches the same handler as a tap on a plain item.
        toolbar?.setActionLayout(menuId, actionLayout)?.apply {
            actionView?.setOnClickListener { onMenuItemClick(this) }
        }
    }
}
