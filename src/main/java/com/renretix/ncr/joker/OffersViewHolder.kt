/*
 * Fills one offer card in a RecyclerView from a JokerOffer. bind sets the title, delivery time,
 * logo, shipping label, rating, logistics container and optional cuisine chips, then decides
 * whether the card is dimmed or clickable. Views are looked up by id on every call, so each bind
 * rewrites what a recycled holder showed before. The cuisine chips come from one
 * JokerShopCategoryAdapter, fetched from the Koin root scope on first use. That adapter is reused
 * by every later bind of this holder.
 */
package com.renretix.ncr.joker

import android.annotation.SuppressLint
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renretix.R
import com.renretix.activities.customviews.ratingview.RatingView
import com.renretix.baseui.extensions.setGone
import com.renretix.extensions.ViewUtils
import com.renretix.models.extensions.comma
import com.renretix.models.extensions.empty
import com.renretix.models.models.joker.JokerOffer
import com.renretix.models.models.shopping.Shop
import com.renretix.models.models.utils.BusinessType
import com.renretix.ncr.joker.adapters.JokerShopCategoryAdapter
import com.renretix.utils.DoubleHelper
import com.renretix.utils.imageloader.ImageLoader
import java.util.Locale
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import org.koin.core.scope.Scope
import org.koin.core.KoinComponent

class OffersViewHolder(itemView: View, var onClick: (JokerOffer) -> Unit) : RecyclerView.ViewHolder(itemView), KoinComponent {

    /**
     * Caps how many cuisine entries the chip row receives.
     */
    private val MAX_CATEGORIES = 2
    private val rootScope: Scope = getKoin().rootScope

    /**
     * Lazy, so a holder that is only bound with flagShowShopCategories false never requests the
     * adapter from Koin.
     */
    private val jokerShopCategoryAdapter: JokerShopCategoryAdapter by lazy {
        rootScope.get<JokerShopCategoryAdapter>()
    }


    private fun getShopMainCuisine(jokerOffer: JokerOffer): List<String>? {
        // A null or empty shopMainCuisine yields null, so setShopCategories skips the chip row
        // entirely. Otherwise the string is split on String.comma().
        var list = jokerOffer.shop.shopMainCuisine.takeIf { !it.isNullOrEmpty() }
            ?.let { jokerOffer.shop.shopMainCuisine?.split(String.comma()) }
        // Trims to the cap: a shop listing three cuisines keeps only the first two.
        if (list != null && list.size > MAX_CATEGORIES)
            list = list.subList(0, MAX_CATEGORIES)
        return list
    }

    private fun initOnClickItem(b: JokerOffer) {
        itemView.setOnClickListener {
            onClick(b)
        }
    }

    private fun loadRating(shop: Shop?) {
        // Only restaurants show a score. A null shop, a null businessType or any other type hides
        // the rating view.
        if (shop != null && shop.businessType != null && shop.businessType == BusinessType.RESTAURANT) {
            ViewUtils.setVisible(itemView.findViewById<RatingView>(R.id.jokerCardRating))
            itemView.findViewById<RatingView>(R.id.jokerCardRating).setRating(shop.generalScore)
        } else {
            ViewUtils.setInvisible(itemView.findViewById<RatingView>(R.id.jokerCardRating))
        }
    }

    @SuppressLint("SetTextI18n")
    private fun loadShipping(shippingCost: Double, restaurantCurrency: String, isPercentage: Boolean) {
        ViewUtils.setVisible(itemView.findViewById<TextView>(R.id.jokerCardShipping))
        ViewUtils.setVisible(itemView.findViewById<TextView>(R.id.jokerCardSeparator))
        when {
            // Any cost other than exactly 0.0 gets the "not free" label. That includes the 0.0
            // fallback bind passes when shippingAmount is null.
            shippingCost != 0.0 -> {
                // A percentage puts " %" after the number, while a fixed fee puts the currency
                // symbol before it. For example, 2.5 with "€" becomes the label, a space, "€" and
                // 2.5 formatted by DoubleHelper's pattern. Locale.US keeps a dot as the decimal
                // separator.
                if (isPercentage) {
                    itemView.findViewById<TextView>(R.id.jokerCardShipping).text = itemView.context.getString(R.string.home_infocard_delivery_without_not_free) + " " +
                            String.format(
                                Locale.US,
                                DoubleHelper.getDecimalFormatString(shippingCost),
                                shippingCost
                            ) + " %"
                } else {
                    itemView.findViewById<TextView>(R.id.jokerCardShipping).text = itemView.context.getString(R.string.home_infocard_delivery_without_not_free) + " " +
                            restaurantCurrency + String.format(
                        Locale.US,
                        DoubleHelper.getDecimalFormatString(shippingCost),
                        shippingCost
                    )
                }
            }
            else -> itemView.findViewById<TextView>(R.id.jokerCardShipping).text = itemView.context.getString(R.string.home_infocard_delivery_without_fee)
        }
    }

    private fun setAlphaAndClick(model: JokerOffer, offerSelected: Long, blockedOffer: Boolean) {
        when {
            // The first two branches act alike. A card stays active when nothing is blocked, or
            // when it is the selected offer among blocked ones.
            offerSelected == model.code && blockedOffer -> {
                itemView.alpha = 1f
                initOnClickItem(model)
            }
            !blockedOffer -> {
                itemView.alpha = 1f
                initOnClickItem(model)
            }
            else -> {
                // Every other card under a block is dimmed to 40% opacity.
                itemView.alpha = 0.4f
                // The empty listener replaces any listener left from an earlier bind of this
                // recycled view, so taps on a dimmed card do nothing.
                itemView.setOnClickListener { }
            }
        }
    }

    private fun setShopCategories(jokerOffer: JokerOffer) {
        // Runs only when getShopMainCuisine returns a list.
        getShopMainCuisine(jokerOffer)?.run {
            jokerShopCategoryAdapter.setData(this)
            val recyclerViewShopCategories = itemView.findViewById<RecyclerView>(R.id.recyclerViewShopCategories)
            // A new horizontal layout manager and the adapter are attached on each bind.
            // notifyDataSetChanged then redraws the chips after setData.
            recyclerViewShopCategories.layoutManager =
                    LinearLayoutManager(recyclerViewShopCategories.context, LinearLayoutManager.HORIZONTAL, false)
            recyclerViewShopCategories.adapter = jokerShopCategoryAdapter
            jokerShopCategoryAdapter.notifyDataSetChanged()
        }
    }

    private fun setShopIsWithLogistics(isWithLogistics: Boolean) {
        ViewUtils.setVisible(itemView.findViewById<LinearLayout>(R.id.linearLayoutLogisticsContainer), isWithLogistics)
    }

    fun bind(model: JokerOffer, currencySymbol: String, offerSelected: Long, flagShowShopCategories: Boolean, blockedOffer: Boolean) {
        itemView.findViewById<AppCompatTextView>(R.id.jokerCardTitle).text = model.shop.name
        itemView.findViewById<AppCompatTextView>(R.id.jokerCardTime).text = model.shop.deliveryTime
        itemView.findViewById<TextView>(R.id.textViewDeliveryBy).text = String.format(itemView.context.getString(R.string.logistic_delivery_joker), itemView.context.getString(R.string.app_label))
        ImageLoader(itemView.context)
            .load(getLogoImageUrl(model.shop.logo))
            .withRoundedCorners( R.dimen.dimen_8dp, R.dimen.dimen_0dp, RoundedCornersTransformation.CornerType.LEFT)
            .into(itemView.findViewById<ImageView>(R.id.jokerCardImage))
        // A missing shipping amount falls back to 0.0, which selects the free-delivery text. A
        // missing percentage flag falls back to false.
        loadShipping(model.shop.shippingAmount
                ?: 0.0, currencySymbol, model.shop.isRestaurantShippingAmountIsPerecentage
                ?: false)
        loadRating(model.shop)
        // Click handling is reassigned here on every bind, never kept from a previous offer.
        setAlphaAndClick(model, offerSelected, blockedOffer)
        setShopIsWithLogistics(model.shop.isWithLogistics)
        // With the flag off, the chip row is hidden rather than left showing another shop's
        // cuisines.
        if (flagShowShopCategories) {
            setShopCategories(model)
        } else {
            itemView.findViewById<RecyclerView>(R.id.recyclerViewShopCategories).setGone()
        }
    }

    fun getLogoImageUrl(restaurantLogoImageUrl: String?): String {
        // A null logo yields String.empty() instead of a bare folder URL.
        if (restaurantLogoImageUrl == null) return String.empty()
        val density = itemView.context.resources.displayMetrics.densityDpi
        // Picks the logo size folder according to the screen density
        var baseUrl = when {
            // Densities up to DENSITY_LOW (120) use the small folder, and up to DENSITY_HIGH (240)
            // the medium one. A 320 dpi screen falls through to the base folder.
            density <= DisplayMetrics.DENSITY_LOW -> "https://img.cdn.example/restaurants/small/"
            density <= DisplayMetrics.DENSITY_HIGH -> "https://img.cdn.example/restaurants/medium/"
            else -> "https://img.cdn.example/restaurants/"
        }
        // The logo value is appended as a relative path to the chosen folder.
        baseUrl += restaurantLogoImageUrl
        return baseUrl
    }
}
