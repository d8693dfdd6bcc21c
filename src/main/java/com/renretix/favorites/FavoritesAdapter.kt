/*
 * Shows a list of paged view models as shop cells and separator rows. updateList swaps in the
 * whole list and redraws every row. Each row's type comes from its model's viewType. The injected
 * creator builds the holder for that type, and the injected binder fills it after the holder and
 * model are cast. The three lateinit listeners must be set before the first shop cell is created,
 * or reading them throws.
 */
package com.renretix.favorites

import android.view.ViewGroup

import com.renretix.baseui.deprecated.pager.PagedAdapter
import com.renretix.baseui.deprecated.pager.PagedViewHolder
import com.renretix.baseui.deprecated.pager.PagedViewModel
import com.renretix.favorites.viewholders.FavoritesSeparatorViewHolder
import com.renretix.favorites.viewholders.FavoritesViewHolderBinder
import com.renretix.favorites.viewholders.FavoritesViewHolderCreator
import com.renretix.favorites.viewmodels.FavoritesSeparatorViewModel
import com.renretix.listadapters.callbacks.FavouritesOnClickCallback
import com.renretix.listadapters.homerestaurantlistadapter.ShopListItemClickListener
import com.renretix.listadapters.homerestaurantlistadapter.viewholders.ShopViewHolder
import com.renretix.shoplist.view.uimodels.infocard.InfoCardUiModel

import javax.inject.Inject

class FavoritesAdapter @Inject constructor(

    val viewHolderCreator: FavoritesViewHolderCreator,
    val viewHolderBinder: FavoritesViewHolderBinder,

) : PagedAdapter<PagedViewHolder<PagedViewModel>, PagedViewModel>() {
    /**
     * Handed to each shop cell when it is created, not when it is bound, so reassigning them later
     * does not reach cells that already exist.
     */
    lateinit var shopClickedListener: ShopListItemClickListener
    lateinit var favouriteClickedListener: FavouritesOnClickCallback
    lateinit var favoriteViewModelListener: FavoriteViewModelListener

    private var shopViewModels: List<PagedViewModel> = listOf()

    /**
     * Returns null only for an empty list; an out-of-range position on a non-empty list throws.
     */
    override fun getItem(position: Int): PagedViewModel? = if (shopViewModels.isNotEmpty()) {
        shopViewModels[position]
    } else {
        null
    }

    override fun getItemCount(): Int = shopViewModels.size

    /**
     * With an empty list the fixed type 14 is returned, and onCreateViewHolder passes it on to the
     * superclass.
     */
    override fun getItemViewType(position: Int): Int = if (shopViewModels.isNotEmpty()) {
        shopViewModels[position].viewType
    } else 14

    override fun getPagingCell(): Int = 0

    fun updateList(shopViewModels: List<PagedViewModel>) {
        this.shopViewModels = shopViewModels
        // Every row is redrawn because no diff is computed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagedViewHolder<PagedViewModel> =
        when (viewType) {
            ViewType.SHOP ->
                viewHolderCreator.createRestaurantCell(parent, shopClickedListener, favouriteClickedListener, favoriteViewModelListener)
                    as PagedViewHolder<PagedViewModel>

            ViewType.FAV_SEPARATOR ->
                viewHolderCreator.createSeparatorCell(parent)
                    as PagedViewHolder<PagedViewModel>

            else -> super.onCreateViewHolder(parent, viewType)
        }

    override fun onBindViewHolder(holder: PagedViewHolder<PagedViewModel>, position: Int) {
        when (getItemViewType(position)) {
            ViewType.SHOP -> {
                val uiModel = shopViewModels[position]
                // A SHOP row whose model is not an InfoCardUiModel is left unbound and keeps
                // whatever a recycled holder showed before.
                if (uiModel is InfoCardUiModel) {
                    viewHolderBinder.bindRestaurant(
                        holder as ShopViewHolder, uiModel,
                    )
                }
            }

            // Both casts throw if a FAV_SEPARATOR row has a different holder or model type.
            ViewType.FAV_SEPARATOR ->
                viewHolderBinder.bindSeparator(
                    holder as FavoritesSeparatorViewHolder, shopViewModels[position] as FavoritesSeparatorViewModel,
                )
        }
    }

    object ViewType {
        const val SHOP = 1
        const val FAV_SEPARATOR = 2
    }
}
