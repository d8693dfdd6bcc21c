/*
 * Groceries shop header view that builds its layout through the base class's default configuration
 * in init. Each bind fills the header image, the closed state, the info block, the search tap and
 * the toolbar icons from the model, then rebuilds the catalogue tabs. The tab layout is a new
 * TabLayout built in code, not a view taken from the binding. Tab selections reach the action,
 * which is attached to the tabs on the first bind only.
 */
package com.renretix.detail.views.component.header.groceries

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.google.android.material.tabs.TabLayout
import com.renretix.detail.R
import com.renretix.detail.databinding.LayoutShopTabedHeaderBinding
import com.renretix.detail.entities.ui.header.ToolbarSetting
import com.renretix.detail.entities.ui.header.groceries.GroceriesHeaderModel
import com.renretix.detail.views.component.header.BaseShopHeader

/**
 * Header of a groceries shop: image and information, a search bar and the tabs of the catalogue.
 */
class TabedShopHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseShopHeader<GroceriesHeaderModel, LayoutShopTabedHeaderBinding, GroceriesHeaderAction>(context, attrs) {

    /**
     * Guards the one-time wiring of the action to the tabs, since bind can run many times on the
     * same header.
     */
    private var tabActionAdded = false

    init {
        defaultConfiguration()
    }

    override fun inflateLayout(): LayoutShopTabedHeaderBinding =
        LayoutShopTabedHeaderBinding.inflate(getLayoutInflater(), this, true)

    override fun inflateToolBar(): Toolbar = binding.toolbarInclude.toolbar

    override fun inflateTabLayout(): TabLayout = TabLayout(context)

    override fun getToolbarSetting(): ToolbarSetting? =
        ToolbarSetting(R.drawable.ic_arrow_back, R.string.action_back, R.menu.restaurant_menu)

    override fun addTopHeaderInfoComponent(view: View) =
        addTopHeaderInfoComponent(binding.collapsableContainer.headerInfo, view)

    override fun addBottomHeaderInfoComponent(view: View) =
        addBottomHeaderInfoComponent(binding.collapsableContainer.headerInfo, view)

    override fun bind(model: GroceriesHeaderModel) {
        super.bind(model)
        setHeaderImage(binding.collapsableContainer.imageHeader, model.image)
        binding.closed = model.shopClosed
        binding.headerInfo = model.info
        // The listener reads action at click time, so a tap while action is null does nothing.
        binding.onSearchClick = OnClickListener { action?.onSearchClick() }
        setSelectedToolbarIcons(model.toolbarButtons)
        // Tabs are cleared and re-added on every bind, so a model with no tabs leaves the bar
        // empty; each tab carries the item's types as its tag.
        tabLayout?.let { tabs ->
            tabs.removeAllTabs()
            model.tabs.forEach { tabs.addTab(tabs.newTab().setText(it.title).setTag(it.types)) }
            // The action read at the first bind is the one attached; later binds do not attach it
            // again.
            if (!tabActionAdded) {
                tabActionAdded = true
                tabs.addAction(action)
                tabs.blockInitialTab()
            }
        }
        // Applies the pending binding values now rather than on the next frame.
        binding.executePendingBindings()
    }
}
