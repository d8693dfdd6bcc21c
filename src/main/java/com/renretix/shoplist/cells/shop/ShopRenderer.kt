/*
 * Renders shop info cards and reports taps to the callbacks registered through onClick and
 * onFavourite. In bind, the logo, title and rating listeners record the touched zone on the model,
 * and the card's click listener reads that zone, resets it and sends it with the shop id and real
 * position. Both callbacks are lateinit, so they must be set before a card is tapped.
 */
package com.renretix.shoplist.cells.shop

import android.view.View
import android.view.ViewGroup
import com.renretix.activities.customviews.infocard.InfoCardView
import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.shoplist.view.uimodels.infocard.InfoCardUiModel
import javax.inject.Inject

class ShopRenderer @Inject constructor() : ViewRenderer<InfoCardUiModel, InfoCardView>(InfoCardUiModel::class) {

    private lateinit var onClick: (View, shopId: Long, realPosition: Int, cardOption: String) -> Unit
    private lateinit var onFavourite: (id: Long, status: Boolean) -> Unit

    fun onClick(onClick: (View, Long, Int, String) -> Unit) {
        this.onClick = onClick
    }

    fun onFavourite(onFavourite: (id: Long, status: Boolean) -> Unit) {
        this.onFavourite = onFavourite
    }

    override fun bind(view: InfoCardView, model: InfoCardUiModel, position: Int) {
        view.loadView(model)
        view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // A null or empty zone means no part listener recorded a touch, so the tap is
                // reported as the whole card, "infocard".
                if (model.touchedZone.isNullOrEmpty()) {
                    model.touchedZone = CARD_TOUCHED
                }
                val zone = model.touchedZone ?: ""
                // Cleared so the next tap starts with no zone and is not credited to the part
                // touched before.
                model.touchedZone = ""
                onClick.invoke(view, model.shopId, model.realPosition, zone)
            }
        })
        view.onLogoTouched { model.touchedZone = LOGO_TOUCHED }
        view.onTitleTouched { model.touchedZone = NAME_TOUCHED }
        view.onRatingTouched { model.touchedZone = RATING_TOUCHED }
        // The model's header flag is updated before the favourite callback runs.
        view.onFavouriteTouched { id, status ->
            model.header.isFavorite = status
            onFavourite.invoke(id, status)
        }
    }

    override fun create(parent: ViewGroup): InfoCardView {
        return InfoCardView(parent.context)
    }

    companion object {
        private const val CARD_TOUCHED = "infocard"
        private const val LOGO_TOUCHED = "logo"
        private const val NAME_TOUCHED = "name"
        private const val RATING_TOUCHED = "rating"
    }
}
