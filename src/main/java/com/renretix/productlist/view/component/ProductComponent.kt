/*
 * Turns a numeric RecyclerView view type back into a TypeOfCard and builds the matching row view:
 * grid, photo list, default list, or a SectionView shared by headers and sections. initComponent
 * stores that view in the base class during construction, and renderer and addInteraction then
 * delegate to it.
 */
package com.renretix.productlist.view.component

import android.view.ViewGroup
import com.renretix.productlist.businesslogic.entities.TypeOfCard
import com.renretix.productlist.extensions.from
import com.renretix.productlist.view.component.base.BaseProductComponent
import com.renretix.productlist.view.component.base.BaseProductView
import com.renretix.productlist.view.component.view.ProductDefaultItemView
import com.renretix.productlist.view.component.view.ProductGridItemView
import com.renretix.productlist.view.component.view.ProductListItemView
import com.renretix.productlist.view.component.view.SectionView
import com.renretix.productlist.view.uimodels.BaseItemUiModel

/** Product component */
internal class ProductComponent(
    viewType: Int,
    container: ViewGroup,
    attachToRoot: Boolean = true
) : BaseProductComponent<BaseItemUiModel>(container, attachToRoot) {
    /**
     * Must be declared before the init block: initComponent calls getView, which reads type, and
     * Kotlin runs property initializers and init blocks in declaration order.
     */
    private val type = TypeOfCard.from(viewType)

    init { initComponent() }

    @Suppress("UNCHECKED_CAST")
    private fun viewFactory(container: ViewGroup, attachToRoot: Boolean): BaseProductView<BaseItemUiModel> = when (type) {
         TypeOfCard.GRID -> ProductGridItemView.from(container, attachToRoot)
         TypeOfCard.PHOTO_LIST -> ProductListItemView.from(container, attachToRoot)
         TypeOfCard.LIST -> ProductDefaultItemView.from(container, attachToRoot)
         TypeOfCard.HEADER -> SectionView.from(container, attachToRoot)
         TypeOfCard.SECTION -> SectionView.from(container, attachToRoot)
    } as BaseProductView<BaseItemUiModel>

    /**
     * All three overrides act on the view stored by initComponent in init.
     */
    override fun addInteraction(onInteraction: (BaseItemUiModel) -> Unit) = view.addInteraction(onInteraction)
    override fun getView(container: ViewGroup, attachToRoot: Boolean) = viewFactory(container, attachToRoot)
    override fun renderer(data: BaseItemUiModel) = view.renderer(data)
}
