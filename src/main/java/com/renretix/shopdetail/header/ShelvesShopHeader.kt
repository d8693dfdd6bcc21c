/*
 * Implements a collapsing shop header inside an AppBarLayout. It inflates its own layout, sends
 * toolbar menu taps and search bar events to `interaction`, and fills its views in `bind` from a
 * `RestaurantHeaderUiModel`. `onCollapse` and `onExpand` change the toolbar title, the icon tint,
 * the status bar text colour and which of the header info, search bar and navigation section is
 * shown. Tapping search force-collapses the header. Cancel, or `collapse()`, asks for a scroll to
 * position 1 and then force-expands it. The flags `isForceCollapse`, `isNavigationSectionEnable`
 * and `isJokerFlow`, together with the inherited `collapsed`, decide what each of these
 * transitions shows.
 */
package com.renretix.shopdetail.header

import android.app.Activity
import android.content.Context
import android.graphics.PorterDuff
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.google.android.material.appbar.AppBarLayout
import com.renretix.R
import com.renretix.baseui.components.tooltip.Tooltip
import com.renretix.baseui.components.tooltip.TooltipView
import com.renretix.baseui.extensions.setGone
import com.renretix.baseui.utils.KeyboardUtils
import com.renretix.baseui.utils.ui.StatusBarUtil
import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.extensions.animateAlphaGone
import com.renretix.extensions.animateAlphaVisible
import com.renretix.extensions.getUiComponent
import com.renretix.extensions.layoutParams
import com.renretix.extensions.setVisible
import com.renretix.models.extensions.empty
import com.renretix.models.extensions.space
import com.renretix.models.models.joker.Tier
import com.renretix.models.models.stamps.Stamp
import com.renretix.models.models.utils.BusinessType
import com.renretix.shopdetail.navigationsection.CustomViewShopSearchBar
import com.renretix.shopdetail.navigationsection.NavigationSection
import com.renretix.shopdetail.viewmodel.RestaurantHeaderUiModel
import kotlinx.android.synthetic.main.shop_shelves_header.view.*

class ShelvesShopHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BaseShopHeader(context, attrs) {

    // Used only by setShopClosed, which uses it in place of darkColor for tints and backgrounds
    // while the shop is closed.
    @ColorInt
    private val disabledColor: Int = ContextCompat.getColor(context, R.color.primary_disabled)
    // Last shop name passed to setShopName; onCollapse puts it back in the toolbar because
    // onExpand replaces the title with a space.
    private var title: String = String.empty()
    // A single main-looper handler, so the delayed onFilter runs on the UI thread and a pending
    // filter can be cancelled by the next keystroke.
    private val filterDelayHandler: Handler = Handler(Looper.getMainLooper())
    // True from forceCollapseHeader until forceExpandHeader; while true, onCollapse and
    // setNavigationSection keep the search bar instead of switching to the navigation section.
    private var isForceCollapse = false
    // Set by setNavigationSection and never cleared in this class, so the collapse and expand
    // swaps stay active from then on.
    private var isNavigationSectionEnable = false
    private var isMaxQuantityEnabled = false
    private var isStampsEnabled = false
    // True when the last tier list given to setJokerTiersBar or setJokerTiersVariationBar was
    // non-empty; it changes the expanded height and is passed to the delivery tag.
    private var isJokerFlow = false
    // Kept so onCollapse can dismiss a tooltip that is still showing.
    private var tooltipView: TooltipView? = null

    // Order matters: initAppBar inflates the layout, and every later step reaches views such as
    // toolbar through the synthetic view accessors.
    init {
        context.getUiComponent().inject(this)
        initAppBar()
        initToolbar()
        addOnOffsetChangedListener()
        StatusBarUtil.setStatusBarDarkTextColor(context)
        setupForRestaurant()
        showFavoriteIcon(false)
    }

    // Shrinks the app bar to just the toolbar for searching: collapsing content is hidden and the
    // layout height becomes wrap-content.
    private fun forceCollapseHeader() {
        textViewActionCancel.visibility = View.VISIBLE
        // Set before onCollapse so its isForceCollapse check keeps the search bar in place instead
        // of showing the navigation section.
        isForceCollapse = true
        onCollapse()
        collapsingContent.visibility = View.GONE

        collapsingLayout.layoutParams<AppBarLayout.LayoutParams> {
            scrollFlags =
                AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    // Undoes forceCollapseHeader and hides the keyboard; in the joker flow the height is fixed at
    // 360dp, otherwise wrap-content.
    private fun forceExpandHeader() {
        textViewActionCancel.visibility = View.GONE
        isForceCollapse = false
        onExpand()
        forceCloseKeyBoard()
        collapsingContent.visibility = View.VISIBLE
        collapsingLayout.layoutParams<AppBarLayout.LayoutParams> {
            scrollFlags =
                AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
            height = if (isJokerFlow) resources.getDimensionPixelSize(R.dimen.dimen_360dp) else ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    // Returns the positionInNavigationSection of the first selected section; an empty list or no
    // selection gives 0.
    private fun ArrayList<NavigationSection>.getPositionScroll(): Int {
        return firstOrNull { it.selected }?.positionInNavigationSection ?: 0
    }

    private fun initAppBar() {
        View.inflate(context, R.layout.shop_shelves_header, this)
        fitsSystemWindows = true
    }

    private fun initToolbar() {
        toolbar.apply {
            setNavigationIcon(R.drawable.ic_arrow_back)
            setNavigationContentDescription(R.string.action_back)
            setNavigationOnClickListener {
                interaction?.onNavigationClick()
            }
            inflateMenu(R.menu.restaurant_menu)
        }

        setToolbarView()

        // The same interaction calls are also set on the action views in setToolbarView, so both
        // click paths behave the same.
        toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.menu_information -> interaction?.onInformationClick(model?.shopId.toNotNullable())
                R.id.menu_favorite -> interaction?.onFavoriteClick(model?.enableFavorite.toNotNullable())
                R.id.menu_share -> interaction?.onShareClick()
            }
            false
        }

        // Search is reached through the search bar views, not through this menu item.
        toolbar.menu.findItem(R.id.menu_search_action).isVisible = false
    }

    private fun onCancelClickAction() {
        interaction?.onMoveScrollToPosition(1)
        forceExpandHeader()
    }

    // Debounces the filter so it only runs once typing has paused.
    private fun searchText(text: String) {
        // A null token removes every pending callback on this handler, which drops the filter that
        // was waiting.
        filterDelayHandler.removeCallbacksAndMessages(null)
        filterDelayHandler.postDelayed({ interaction?.onFilter(text) }, 2000L)
    }

    private fun setToolbarView() {
        toolbar.menu.findItem(R.id.menu_information).setActionView(R.layout.menu_header_info_view)
        toolbar.menu.findItem(R.id.menu_share).setActionView(R.layout.menu_header_share_view)
        toolbar.menu.findItem(R.id.menu_favorite).setActionView(R.layout.menu_header_favorite_view)

        toolbar.menu.findItem(R.id.menu_share).actionView.setOnClickListener {
            interaction?.onShareClick()
        }
        toolbar.menu.findItem(R.id.menu_favorite).actionView.setOnClickListener {
            interaction?.onFavoriteClick(model?.enableFavorite.toNotNullable())
        }
        toolbar.menu.findItem(R.id.menu_information).actionView.setOnClickListener {
            interaction?.onInformationClick(model?.shopId.toNotNullable())
        }
    }

    // For the header's own search bar, tapping search collapses the header before notifying
    // interaction; the cancel action runs onCancelClickAction.
    private fun setupForRestaurant() {
        customViewShopSearchBar.loadData(
            mode = CustomViewShopSearchBar.Mode.SEARCH,
            onFilterText = ::searchText,
            onClickCancelAction = ::onCancelClickAction,
            onFocusSearchBarChange = { hasFocus -> interaction?.onFocusSearchBar(hasFocus) },
            onSearchClick = {
                forceCollapseHeader()
                interaction?.onSearchClick()
            }
        )
    }

    // Stamps are shown only when myStampsWhiteLabel and stampsEnabled are true and stamps is
    // non-null; any other mix hides them.
    override fun bind(model: RestaurantHeaderUiModel) {
        super.bind(model)
        loadImage(model.imageUrl, model.businessType)
        setShopClosed(model.isClosed)

        val stamps = model.stamps
        if (model.myStampsWhiteLabel && stamps != null && model.stampsEnabled) {
            setStamps(stamps, model.currency)
        } else {
            setStampsVisible(false)
        }

        updateFavoriteIcon(isVisible = model.enableFavorite, isFavorite = model.isFavorite)

        setShopName(model.shopName)
        setShopInfo(model.shopInfoSpannableString)
        // The share icon follows the "shareSocial" configuration flag, which defaults to true.
        showShareIcon(configurationRepository.enabled("shareSocial", true))
        setDeliveryByTag(model.isUseLiveOrderTracking, model.businessType)

        // A zero or negative maximum leaves the max-quantity info as it was from an earlier call.
        if (model.maxProductQuantity > 0) {
            setMaxQuantityInfo(quantity = model.maxProductQuantity)
        }
    }

    // Runs the same path as the search bar's cancel action: a scroll request to position 1, then a
    // force-expand.
    override fun collapse() {
        onCancelClickAction()
    }

    override fun forceCloseKeyBoard() {
        // Hides the keyboard using the EditText with id editTextSearch found in this view's
        // hierarchy.
        KeyboardUtils.hideKeyboard(findViewById<EditText>(R.id.editTextSearch))
    }

    override fun getTextViewForTransition(): TextView {
        return customViewHeaderInfo.getTextViewForTransition()
    }

    override fun loadImage(image: String?, businessType: BusinessType) {
        setHeaderImage(imageViewHeader, businessType, image)
    }

    override fun loadImagePlaceholder(businessType: BusinessType) {
        imageViewHeader.setImageResource(getPlaceholderImage(businessType))
    }

    // Hides the share, favorite and information icons and shows the stored title. mutate() keeps
    // the dark tint off other users of the same drawable.
    override fun onCollapse() {
        expandSent = false
        collapsed = true
        tooltipView?.dismiss()
        StatusBarUtil.setStatusBarLightTextColor(context)

        updateShareIcon(false)
        updateFavoriteIcon(false)
        updateInformationIcon(false)

        toolbar.title = title
        toolbar.navigationIcon?.mutate()?.setColorFilter(darkColor, PorterDuff.Mode.SRC_IN)

        // A forced collapse keeps the search bar visible, so the navigation section replaces it
        // only on a normal collapse.
        if (isNavigationSectionEnable && !isForceCollapse) {
            customViewNavigationSection.setVisible()
            customViewShopSearchBar.animateAlphaGone()
        }
        customViewHeaderInfo.setGone()
    }

    // Restores the icons from the shouldShow flags and resets the navigation section to expand
    // mode, whether or not the collapse was forced.
    override fun onExpand() {
        collapsed = false
        expandSent = true
        StatusBarUtil.setStatusBarDarkTextColor(context)

        updateFavoriteIcon(shouldShowFavoriteIcon)
        updateShareIcon(shouldShowShareIcon)
        updateInformationIcon(shouldShowInformationIcon)

        toolbar.title = String.space()
        toolbar.navigationIcon?.mutate()?.setColorFilter(lightColor, PorterDuff.Mode.SRC_IN)

        if (isNavigationSectionEnable) {
            customViewNavigationSection.setGone()
            customViewNavigationSection.setExpandMode()
            customViewShopSearchBar.animateAlphaVisible()
        }
        customViewHeaderInfo.setVisible()
        linearLayoutBottomContent.setVisible()
    }

    override fun setDeliveryByTag(tagStyle: Boolean, businessType: BusinessType) {
        customViewHeaderInfo.setDeliveryByTag(tagStyle, businessType, isJokerFlow)
    }

    // Changes the image inside the favorite action view, not the menu item icon; mutate() keeps
    // other users of the drawable unaffected.
    override fun setIsFavorite(isFavorite: Boolean) {
        val icon = if (isFavorite) R.drawable.favorites_on_white else R.drawable.menu_favorites
        val image = AppCompatResources.getDrawable(context, icon)!!.mutate()
        toolbar.menu.findItem(R.id.menu_favorite).actionView
            .findViewById<ImageView>(R.id.imageIcon)
            .setImageDrawable(image)
    }

    // Only one of the two tier bars is shown; an empty list hides both and turns the joker flow
    // off.
    override fun setJokerTiersBar(tiers: List<Tier>, currency: String) {
        isJokerFlow = tiers.isNotEmpty()
        jokerTierBarVariation.setGone()
        jokerTierBar.setTiersBar(tiers, currency)
        jokerTierBar.setVisible(isJokerFlow)
    }

    // The countdown starts only when there are tiers; with an empty list both bars stay hidden and
    // no timer is set.
    override fun setJokerTiersVariationBar(
        tiers: List<Tier>,
        currency: String,
        timestampFinish: Long,
        discount: Int
    ) {
        isJokerFlow = tiers.isNotEmpty()
        jokerTierBar.setGone()
        jokerTierBarVariation.setTiersBar(tiers, currency)
        jokerTierBarVariation.setVisible(isJokerFlow)
        if (isJokerFlow) jokerTierBarVariation.initCountDown(timestampFinish, currency, discount)
    }

    override fun setMaxQuantityInfo(quantity: Int) {
        isMaxQuantityEnabled = true
        customViewHeaderInfo.setMaxQuantityInfo(quantity)
    }

    // The navigation section's own search bar shares the debounced filter, but its search tap does
    // not force-collapse the header.
    override fun setNavigationSection(
        onClickSearch: () -> kotlin.Unit,
        onClickSection: (NavigationSection) -> kotlin.Unit,
        sectionNavigationList: ArrayList<NavigationSection>,
    ) {
        customViewNavigationSection.loadEventClickSearch(onClickSearch)
        customViewNavigationSection.loadEventClickSection(onClickSection)
        customViewNavigationSection.loadData(sectionNavigationList)
        customViewNavigationSection.loadSearchBarData(
            mode = CustomViewShopSearchBar.Mode.SEARCH,
            onFilterText = ::searchText,
            onSearchClick = { interaction?.onSearchClick() },
            onFocusSearchBarChange = { hasFocus -> interaction?.onFocusSearchBar(hasFocus) }
        )

        isNavigationSectionEnable = true

        // If the header is already collapsed, onCollapse has already run, so the swap is done here
        // straight away.
        if (collapsed && !isForceCollapse) {
            customViewNavigationSection.setVisible()
            customViewShopSearchBar.animateAlphaGone()
        }
    }

    // Closed: image alpha 0.5, gradient alpha 0.5 and disabledColor backgrounds. Open: alpha 1.0
    // and darkColor.
    override fun setShopClosed(closed: Boolean) {
        val imageAlpha = if (closed) 0.5f else 1.0f
        val gradientAlpha = if (closed.not()) 1.0f else 0.5f

        imageViewHeader.alpha = imageAlpha
        viewGradientBack.alpha = gradientAlpha
        viewBottomGradientBack.background.setTint(if (closed) disabledColor else darkColor)

        collapsingContent.setBackgroundColor(if (closed) disabledColor else darkColor)
        collapsingLayout.setBackgroundColor(if (closed) disabledColor else darkColor)
    }

    override fun setShopInfo(info: SpannableStringBuilder) {
        customViewHeaderInfo.setShopInfo(info)
        // Each call to set the shop info also fades the header search bar in.
        customViewShopSearchBar.animateAlphaVisible()
    }

    // The toolbar shows the name at once only when collapsed; otherwise the stored title is shown
    // at the next onCollapse.
    override fun setShopName(name: String) {
        customViewHeaderInfo.setShopName(name)
        if (collapsed) {
            toolbar.title = name
        }
        title = name
    }

    override fun setStamps(stamp: Stamp, currencySymbol: String) {
        customViewHeaderInfo.setStamps(stamp, currencySymbol)
        isStampsEnabled = true
    }

    override fun setStampsVisible(visible: Boolean) {
        customViewHeaderInfo.setStampsVisible(visible)
    }

    override fun showMaxQuantityWarning(quantity: Int, businessType: String) {
        showMaxQuantityWarning(quantity, businessType, customViewHeaderInfo.getTextViewMaxQuantity())
    }

    // After 500ms, shows a tooltip below the information action view that slides in, fades out and
    // closes after 5000ms or on touch. getContext() must be an Activity or the cast throws.
    override fun showTooltipOnlinePayment() {
        Handler().postDelayed({
            tooltipView = Tooltip(context)
                .anchor(
                    toolbar.menu.findItem(R.id.menu_information).actionView,
                    Tooltip.Position.BOTTOM
                )
                .customContent(
                    layoutInflaterHelper
                        .inflate(R.layout.layout_tooltip_online_payment, getContext() as Activity)
                )
                .animateIn(Tooltip.Animation.SLIDE_UP, 300)
                .animateOut(Tooltip.Animation.FADE, 300)
                .applyPaddingOnTip(true)
                .paddingTop(R.dimen.dimen_16dp)
                .paddingRight(R.dimen.dimen_0dp)
                .dismissAfter(5000)
                .dismissOnTouch(true)
                .show()
        }, 500)
    }

    // Hides both the menu item and its action view.
    override fun updateFavoriteIcon(show: Boolean) {
        toolbar.menu.findItem(R.id.menu_favorite).isVisible = show
        toolbar.menu.findItem(R.id.menu_favorite).actionView.setVisible(show)
    }

    override fun updateInformationIcon(show: Boolean) {
        toolbar.menu.findItem(R.id.menu_information).isVisible = show
    }

    // Passes the new list to the navigation section; nothing in this class reads the list.
    override fun updateNavigationSection(sectionNavigationList: ArrayList<NavigationSection>) {
        customViewNavigationSection.update(sectionNavigationList)
    }

    override fun updateShareIcon(show: Boolean) {
        toolbar.menu.findItem(R.id.menu_share).isVisible = show
    }
}
