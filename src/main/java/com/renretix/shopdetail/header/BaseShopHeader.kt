/*
 * An abstract collapsing app bar header for a shop screen: subclasses supply the views and
 * rendering through the abstract methods, while this base holds the bound model, the interaction
 * callback, the icon visibility flags and shared helpers. Dependencies come from two sources: Koin
 * lazily provides the repositories and fonts helper, and the UI component fills the inflater
 * helper during init. Once a subclass registers the offset listener, scroll offsets become single
 * onCollapse or onExpand calls, gated by expandSent. Each show icon method stores its flag before
 * handing off to the matching subclass update hook.
 */
package com.renretix.shopdetail.header

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.google.android.material.appbar.AppBarLayout
import com.renretix.baseui.components.tooltip.Tooltip
import com.renretix.baseui.extensions.load
import com.renretix.baseui.utils.ui.FontsUtil
import com.renretix.baseui.utils.ui.LayoutInflaterHelper
import com.renretix.extensions.ContextUtils
import com.renretix.extensions.layoutParams
import com.renretix.models.extensions.space
import com.renretix.models.models.joker.Tier
import com.renretix.models.models.stamps.Stamp
import com.renretix.models.models.utils.BusinessType
import com.renretix.repository.verticaltext.VerticalTextManager
import com.renretix.repository.verticaltext.VerticalType
import com.renretix.servicecore.repositories.ConfigurationRepository
import com.renretix.shopdetail.navigationsection.NavigationSection
import com.renretix.shopdetail.viewmodel.RestaurantHeaderUiModel
import com.renretix.utils.DoubleHelper
import javax.inject.Inject
import org.koin.core.KoinComponent
import org.koin.core.inject

abstract class BaseShopHeader @JvmOverloads
constructor(context: Context, attributeSet: AttributeSet? = null) : AppBarLayout(context, attributeSet),
    KoinComponent {

    // Filled by the component injection in init, not by Koin; it is lateinit, so reading it before
    // that injection runs throws.
    @Inject
    protected lateinit var layoutInflaterHelper: LayoutInflaterHelper

    protected val configurationRepository by inject<ConfigurationRepository>()
    protected val verticalTextManager by inject<VerticalTextManager>()
    private val fontsUtil by inject<FontsUtil>()

    // Both colours are resolved once at construction from the constructor context, so a later
    // theme change does not update them.
    @ColorInt
    protected val lightColor = ContextCompat.getColor(context, com.renretix.R.color.white)

    @ColorInt
    protected val darkColor = ContextCompat.getColor(context, com.renretix.R.color.primary)

    // Runs after the injected and colour properties above are initialised but before the state
    // fields below, following declaration order.
    init {
        ContextUtils.getUiComponent(context).inject(this)
    }

    protected var model: RestaurantHeaderUiModel? = null

    protected var interaction: OnHeaderInteraction? = null

    // True once onExpand has fired and onCollapse has not yet followed. It starts false, so the
    // first offset that is not fully collapsed triggers onExpand.
    protected var expandSent = false

    protected var collapsed = false

    // These flags hold the last visibility requested through the show icon methods and stay true
    // until one of those is called.
    protected var shouldShowShareIcon = true
    protected var shouldShowFavoriteIcon = true
    protected var shouldShowInformationIcon = true

    abstract fun setStampsVisible(visible: Boolean)

    abstract fun setStamps(stamp: Stamp, currencySymbol: String)

    abstract fun updateNavigationSection(sectionNavigationList: java.util.ArrayList<NavigationSection>)

    abstract fun setShopClosed(closed: Boolean)

    abstract fun forceCloseKeyBoard()

    abstract fun collapse()

    abstract fun setShopInfo(info: SpannableStringBuilder)

    // Only stores the model, so an override that skips super leaves model null.
    open fun bind(model: RestaurantHeaderUiModel) {
        this.model = model
    }
    abstract fun setNavigationSection(onClickSearch: () -> Unit, onClickSection: (NavigationSection) -> Unit, sectionNavigationList: java.util.ArrayList<NavigationSection>)
    abstract fun loadImage(image: String?, businessType: BusinessType)
    abstract fun loadImagePlaceholder(businessType: BusinessType)
    abstract fun setMaxQuantityInfo(quantity: Int)
    abstract fun setDeliveryByTag(tagStyle: Boolean, businessType: BusinessType)
    abstract fun showMaxQuantityWarning(quantity: Int, businessType: String)
    abstract fun setShopName(name: String)
    abstract fun setIsFavorite(isFavorite: Boolean)
    abstract fun getTextViewForTransition(): TextView

    fun addHeaderInteraction(interaction: OnHeaderInteraction) {
        this.interaction = interaction
    }

    fun showShareIcon(show: Boolean) {
        shouldShowShareIcon = show
        updateShareIcon(shouldShowShareIcon)
    }

    fun showFavoriteIcon(show: Boolean) {
        shouldShowFavoriteIcon = show
        updateFavoriteIcon(shouldShowFavoriteIcon)
    }

    fun showInformationIcon(show: Boolean) {
        shouldShowInformationIcon = show
        updateInformationIcon(shouldShowInformationIcon)
    }

    // This public overload goes through showFavoriteIcon, so the stored flag is updated before the
    // protected one argument hook runs. It then applies the favourite state.
    fun updateFavoriteIcon(isVisible: Boolean, isFavorite: Boolean) {
        showFavoriteIcon(isVisible)
        setIsFavorite(isFavorite)
    }

    // Nothing in this class calls this, so a subclass must call it to get expand and collapse
    // callbacks. Each call adds another listener.
    protected fun addOnOffsetChangedListener() {
        addOnOffsetChangedListener(object : OnOffsetChangedListener {
            override fun onOffsetChanged(layout: AppBarLayout, offset: Int) {
                // The header is fully collapsed when the offset cancels out the whole scroll range
                val isAtEnd = layout.totalScrollRange + offset == 0
                // Example: with totalScrollRange 300, offset -300 sums to 0, which counts as the
                // end, and offset -120 sums to 180, which does not. Repeated offsets in the same
                // state fall to else, so each callback fires once per transition.
                when {
                    isAtEnd && expandSent -> {
                        expandSent = false
                        onCollapse()
                    }

                    !isAtEnd && !expandSent -> {
                        expandSent = true
                        onExpand()
                    }

                    else -> Unit
                }
            }
        })
    }

    // Overrides cannot restate these defaults, so calls made through the base type get empty tiers
    // and an empty currency.
    abstract fun setJokerTiersBar(tiers: List<Tier> = emptyList(), currency: String = "")

    abstract fun setJokerTiersVariationBar(
        tiers: List<Tier> = emptyList(),
        currency: String = "",
        timestampFinish: Long = 0L,
        discount: Int = 0
    )

    abstract fun showTooltipOnlinePayment()

    protected abstract fun onExpand()

    protected abstract fun onCollapse()

    protected abstract fun updateShareIcon(show: Boolean)

    protected abstract fun updateFavoriteIcon(show: Boolean)

    protected abstract fun updateInformationIcon(show: Boolean)

    // GROCERIES, PHARMACY and DRINKS have their own fallback drawables, and every other type gets
    // the restaurant one.
    protected fun getErrorImage(businessType: BusinessType): Int {
        return when (businessType) {
            BusinessType.GROCERIES -> com.renretix.R.drawable.supermarket_default
            BusinessType.PHARMACY -> com.renretix.R.drawable.pharmacy_default
            BusinessType.DRINKS -> com.renretix.R.drawable.liquor_default
            else -> com.renretix.R.drawable.restaurant_default
        }
    }

    // There is no DRINKS case, so drinks shops get the restaurant background as placeholder even
    // though their error image is the liquor one.
    protected fun getPlaceholderImage(businessType: BusinessType): Int {
        return when (businessType) {
            BusinessType.GROCERIES -> com.renretix.R.drawable.header_background_market
            BusinessType.PHARMACY -> com.renretix.R.drawable.header_background_pharma
            else -> com.renretix.R.drawable.header_background_restaurant
        }
    }

    // When the stamp can be redeemed, the credit label gets a space, then the currency symbol,
    // then the average formatted by DoubleHelper. Otherwise the profile string receives has and
    // needed as text, for example "3" and "10".
    protected fun getStampsText(stamp: Stamp, currencySymbol: String): String =
        if (stamp.canRedeem()) {
            val average = stamp.average
            val doubleWithTwoDecimals = DoubleHelper.getDoubleWithTwoDecimals(average)
            resources.getString(com.renretix.R.string.stamps_free_flow_availableCreditLabel, String.space() + currencySymbol + doubleWithTwoDecimals)
        } else {
            resources.getString(
                com.renretix.R.string.stamps_profile,
                stamp.has.toString(),
                stamp.needed.toString()
            )
        }

    // Reads the theme's actionBarSize in pixels and truncates it to Int. It yields 0 when the
    // attribute is absent. Recycling the styled attributes after the read releases them.
    protected fun getToolbarSize(): Int {
        val styledAttributes = context.theme.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))
        val size = styledAttributes.getDimension(0, 0.0f).toInt()

        styledAttributes.recycle()
        return size
    }

    protected fun setHeaderImage(imageViewHeader: ImageView, businessType: BusinessType, image: String?) {
        imageViewHeader.load(image) {
            placeholder(getPlaceholderImage(businessType))
            error(getErrorImage(businessType))
        }
    }

    // Updates the max quantity info first, then shows a tooltip below the anchor whose text is
    // filled with the vertical text for businessType.
    protected fun showMaxQuantityWarning(quantity: Int, businessType: String, tooltipAnchor: View) {
        setMaxQuantityInfo(quantity)

        Tooltip(context)
            .anchor(tooltipAnchor, Tooltip.Position.BOTTOM)
            .content(
                resources.getString(
                    com.renretix.R.string.shop_with_limit,
                    verticalTextManager.getVerticalText(businessType, VerticalType.THIS)
                )
            )
            .show()
    }

    // Waits for the next global layout so that measuredHeight holds a real value, then copies it
    // onto the collapsing layout.
    protected fun updateHeight(collapsingLayout: View, content: View) {
        content.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                collapsingLayout.layoutParams<ViewGroup.LayoutParams> {
                    height = content.measuredHeight
                }
                // Removing the listener on the first pass means the height is copied only once, so
                // later size changes in content are not followed.
                content.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    interface OnHeaderInteraction {
        fun onMoveScrollToPosition(position: Int)
        fun onSearchClick()
        fun onNavigationClick()
        fun onInformationClick(shopId: Long)
        fun onShareClick()
        fun onFavoriteClick(isVisible: Boolean)
        fun onFilter(text: String)
        fun onFocusSearchBar(focus: Boolean)
    }

    companion object {
        /**
         * None of these constants are read in this class.
         */
        const val FILTER_DELAY_MILLISECONDS = 2000L
        const val TOOLTIP_DURATION = 5000L
        const val TOOLTIP_DURATION_DELAY = 500L
        const val TOOLTIP_ANIMATION_DURATION = 300L
        const val FIRST_POSITION = 1
        const val MIN_FILTER_LENGTH = 3
    }
}
