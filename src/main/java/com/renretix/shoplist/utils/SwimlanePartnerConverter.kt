package com.renretix.shoplist.utils

import com.renretix.baseui.deprecated.pager.PagedPagingViewModel
import com.renretix.baseui.deprecated.pager.PagedViewModel
import com.renretix.models.models.Session
import com.renretix.models.models.shopping.Shop
import com.renretix.shoplist.ui.vo.PartnersViewModel
import javax.inject.Inject

/**
 * Turns a swimlane's shops into the rows of its "see all" list.
 */
class SwimlanePartnerConverter @Inject constructor(private val session: Session) {

    /** A paging cell closes the list while more pages remain, so reaching it asks for the next one. */
    fun getFullList(shops: List<Shop>, hasMorePages: Boolean): List<PagedViewModel> {
        val items: MutableList<PagedViewModel> = shops.mapTo(ArrayList()) { PartnersViewModel(it, session.hasUserHash()) }
        if (hasMorePages) items.add(PagedPagingViewModel())
        return items
    }
}
