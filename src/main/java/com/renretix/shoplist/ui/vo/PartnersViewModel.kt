package com.renretix.shoplist.ui.vo

import com.renretix.baseui.deprecated.pager.PagedViewModel
import com.renretix.models.models.shopping.Shop
import com.renretix.shoplist.ui.adapter.SwimlanePartnerAdapter

/**
 * A partner card of the swimlane "see all" list; the heart shows only for a logged user.
 */
class PartnersViewModel(val shop: Shop, val isUserLogged: Boolean) : PagedViewModel() {

    override fun getViewType(): Int = SwimlanePartnerAdapter.ViewType.PARTNER
}
