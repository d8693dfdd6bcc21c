/*
 * Hosts the shop detail screen for ShopDetailPresenter, which drives it through
 * ShopDetailContract.View. This activity draws the header, its status items and the free-delivery
 * progress, and hosts the MenuFragment that initMenu creates. Header events reach the fragment
 * through the MenuClickCallback it registers, and the fragment reaches the header through
 * ShopDetailActivityCallback. Presenter calls meant for the menu are forwarded only once the
 * fragment exists. Back presses and activity results go to the presenter first, which can hand
 * them on through backPressed and superActivityResult.
 */
package com.renretix.shopdetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.renretix.R
import com.renretix.activities.dialogs.CartDeletingDialog
import com.renretix.baseui.components.views.toast.ToastBuilder
import com.renretix.baseui.deprecated.presenter.PresenterContract
import com.renretix.baseui.deprecated.view.BaseMVPActivity
import com.renretix.commons.flows.shopping.navarg.ShopDetailNavArg
import com.renretix.detail.businesslogic.extensions.enableFreeDelivery
import com.renretix.detail.businesslogic.viewmodel.GroceriesShopDetailViewModel
import com.renretix.detail.businesslogic.viewmodel.HeaderViewModel
import com.renretix.detail.databinding.LayoutStampsBinding
import com.renretix.detail.entities.ui.header.HeaderRendererUiModel
import com.renretix.detail.entities.vo.FreeDeliveryVo
import com.renretix.detail.views.component.FreeDeliveryProgressView
import com.renretix.detail.views.component.header.groceries.TabedShopHeader
import com.renretix.detail.views.component.header.orderstatus.TagDeliveryBy
import com.renretix.extensions.ContextUtils
import com.renretix.managers.NotificationToastManger
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.models.Session
import com.renretix.models.models.shopping.CurrentState
import com.renretix.models.models.shopping.Shop
import com.renretix.models.models.stamps.Stamp
import com.renretix.models.models.utils.BusinessType
import com.renretix.repository.verticaltext.VerticalTextManager
import com.renretix.repository.verticaltext.VerticalType
import com.renretix.shopdetail.header.BaseShopHeader
import com.renretix.shopdetail.header.HeaderItemCreator
import com.renretix.shopdetail.navigationsection.NavigationSection
import com.renretix.shopdetail.presenter.ShopDetailPresenter
import com.renretix.shopdetail.viewmodel.MenuFragmentNavArg
import com.renretix.shopdetail.viewmodel.RestaurantHeaderUiModel
import com.renretix.shopdetail.wrappers.ShopDetailActivityResultWrapper
import com.renretix.shopdetail.wrappers.ShopDetailSavedInstanceWrapper
import com.renretix.utils.DoubleHelper
import javax.inject.Inject
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject

/**
 * The shop detail screen: the shop header on top and the shop menu (MenuFragment) below it. The
 * presenter loads the shop and tells this screen what to show.
 */
class ShopDetailActivity : BaseMVPActivity(), ShopDetailContract.View, ShopDetailActivityCallback,
    BaseShopHeader.OnHeaderInteraction, CartDeletingDialog.CartDeletingDialogListener {

    @Inject
    internal lateinit var presenter: ShopDetailPresenter

    @Inject
    lateinit var session: Session

    @Inject
    lateinit var verticalTextManager: VerticalTextManager

    @Inject
    lateinit var notificationToastManger: NotificationToastManger

    @Inject
    lateinit var headerItemCreator: HeaderItemCreator

    @Inject
    lateinit var currentState: CurrentState

    /**
     * Set only by initMenu. Every other use first checks isInitialized, so menu calls that arrive
     * before initMenu are dropped.
     */
    lateinit var fragment: MenuFragment

    /**
     * The menu's header callbacks (search, share, favorite), set by the fragment.
     */
    var callback: MenuClickCallback? = null

    /**
     * Toggled locally on each favorite tap and pushed to the header; it starts false.
     */
    var isFavorite: Boolean = false

    /**
     * Set by initNewHeader to a bound tag when the presenter's model asks for one, else to null.
     */
    internal var deliveryByTag: TagDeliveryBy? = null

    /**
     * Holds the free-delivery progress: applyFeatureFreeDeliveryCountdown sets it up and
     * showButtonSeeOrderAnimator feeds it the order total.
     */
    private val groceriesViewModel: GroceriesShopDetailViewModel by lazy {
        ShopDetailGroceriesViewModelProvider(this, null, null).invoke() as GroceriesShopDetailViewModel
    }

    val headerViewModel: HeaderViewModel by lazy {
        ShopDetailHeaderViewModelProvider(this, null, null).invoke() as HeaderViewModel
    }

    private val checkoutStateRepository: CheckoutStateRepository by inject()

    /**
     * Both helpers come from Koin's root scope on first use: the header helper in initOldHeader,
     * the joker handler on the first onResume.
     */
    private val shopHeaderHelper by lazy { ShopDetailHeaderHelperFactory(getKoin().rootScope, null, null).invoke() }

    private val jokerHandler by lazy { ShopDetailJokerHandlerFactory(getKoin().rootScope, null, null).invoke() }

    /**
     * Both views are looked up on every access rather than cached, so they resolve only after
     * setContentView in onCreate.
     */
    private val header: BaseShopHeader
        get() = findViewById(R.id.shopHeader)

    private val headerItemsContainer: RelativeLayout
        get() = findViewById(R.id.headerItemsContainer)

    override fun getPresenter(): PresenterContract<*> = presenter

    override fun initializeInjector() {
        ContextUtils.getUiComponent(this).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shop_detail)
        // The content view and header listener are in place before the presenter starts, since the
        // view methods it calls draw into the header.
        header.addHeaderInteraction(this)
        presenter.start(this)
        // The wrapper gives the presenter the saved state (null on a first launch) together with
        // the launch intent.
        presenter.init(ShopDetailSavedInstanceWrapper(savedInstanceState, intent))
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
        // The joker bars start again on every resume, with the header handed along.
        jokerHandler.startJoker(findViewById(R.id.jokerTimeBar), findViewById(R.id.jokerTimeBarVariation), header)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The presenter writes into a wrapper around outState after super has saved, and the
        // Bundle it returns is merged back into outState.
        outState.putAll(presenter.onSaveInstanceState(ShopDetailSavedInstanceWrapper(outState, intent)))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A null result intent becomes an empty one, so the presenter always receives an Intent.
        // This method never calls super; superActivityResult does.
        presenter.onActivityResult(ShopDetailActivityResultWrapper(requestCode, resultCode, data ?: Intent()))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // The presenter returns true for request codes it handled; any other code falls through to
        // the default handling.
        if (!presenter.requestPermissions(requestCode, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onBackPressed() {
        // Back is left to the presenter; the platform back runs only through backPressed.
        presenter.goBack()
    }

    //region ShopDetailContract.View

    override fun drawProfile(shop: Shop) {
        header.setShopName(shop.name)
    }

    /**
     * True only with a cart whose product list is non-empty; no cart, no list or an empty list
     * gives false.
     */
    override fun validateCheckoutNotEmpty(): Boolean = session.cart?.products?.isNotEmpty() == true

    override fun showShopMenuLayout() {
        findViewById<android.view.View>(R.id.shopDetailFragmentContainer).visibility = android.view.View.VISIBLE
    }

    override fun showProductNotAdded() {
        ToastBuilder().show(this, getString(R.string.shopdetail_product_not_added))
    }

    override fun showShopNoDeliveryItem() {
        headerItemCreator.createHeaderNoDeliveryItem(headerItemsContainer)
    }

    override fun showShopDemand(showShopDemand: Boolean) {
        if (this::fragment.isInitialized) fragment.showShopDemand(showShopDemand)
    }

    override fun showShopClosedItem(message: Int) {
        headerItemCreator.createHeaderClosedItem(headerItemsContainer, message)
    }

    /**
     * The shop detail's promotions flag (and-shopdetails-promosbraze) decides: the header asks
     * before the flag is answered, and the flag's answer asks again.
     */
    override fun showPushPromotionItem() {
        if (!checkoutStateRepository.shopdetailPromoBrazeFlag) return
        headerItemCreator.createHeaderPushPromotionItem(headerItemsContainer, getString(R.string.shopdetail_push_promotion),
            ContextCompat.getColor(this, R.color.primary))
    }

    override fun showDiscountItem() {
        // Uses the shop stored by showMenu or onGetShopSuccess; before either runs, no discount
        // item is added.
        shop?.let { headerItemCreator.createHeaderDiscountItem(headerItemsContainer, it) }
    }

    override fun showPromotionPizzaPizzaItem(shopId: Long) {
        if (this::fragment.isInitialized) fragment.showPizzaPizzaPromotions(shopId, true)
    }

    override fun showShopOpensLaterItem(acceptsPreOrder: Boolean, openHours: Array<String>) {
        headerItemCreator.createHeaderOpensLaterItem(headerItemsContainer, acceptsPreOrder, openHours)
    }

    override fun showShopClosedOrDeletedItem() {
        headerItemCreator.createHeaderClosedOrDeletedItem(headerItemsContainer)
    }

    override fun finishWithCancelResult(restaurantDetailMenu: Boolean) {
        // The caller gets RESULT_CANCELED with the flag under the restaurant_detail_menu key.
        setResult(Activity.RESULT_CANCELED, Intent().putExtra(EXTRA_RESTAURANT_DETAIL_MENU, restaurantDetailMenu))
        finish()
    }

    override fun errorStartCart() {
        showErrorDialog()
    }

    override fun refreshFragmentShop() {
        if (this::fragment.isInitialized) fragment.refreshShop()
    }

    override fun onNotDeliver() {
        showShopNoDeliveryItem()
    }

    override fun setDeliveryByTracking(tag: String) {
        if (this::fragment.isInitialized) fragment.setDeliverByTrackingTag(tag)
    }

    override fun gotoShopList() {
        // Both variants open the shop list and finish this screen. The left-to-right one sets its
        // slide animation right after starting the list, where the transition applies.
        navigationUtils.gotoShopList(this)
        finish()
    }

    override fun gotoShopListLeftToRight() {
        navigationUtils.gotoShopList(this)
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right)
        finish()
    }

    override fun backPressed() {
        // Runs the platform back directly, skipping the presenter's goBack used by onBackPressed.
        super.onBackPressed()
    }

    override fun showInformation(shopId: Long) {
        ShopInformationActivity.startInformation(this, shopId)
    }

    override fun showMenu(shop: Shop) {
        // Stores the shop for showDiscountItem before revealing the menu container.
        this.shop = shop
        showShopMenuLayout()
    }

    override fun showReviews(shop: Shop) {
        ShopInformationActivity.startReviews(this, shop.id, shop.validReviewsCount, shop.generalScore)
    }

    override fun showShopInfo(shop: Shop) {
        header.setShopName(shop.name)
    }

    override fun showNoteFreeDelivery(description: String) {
        headerItemCreator.createHeaderZeroShippingItem(headerItemsContainer, description)
    }

    override fun showZeroShippingCost(textToShow: String) {
        headerItemCreator.createHeaderZeroShippingItem(headerItemsContainer, textToShow)
    }

    override fun hidePrices(hide: Boolean) {
        if (this::fragment.isInitialized) fragment.hidePrices(hide)
    }

    override fun superActivityResult(instanceWrapper: ShopDetailActivityResultWrapper) {
        // Lets the presenter pass a result on to the default handling, which onActivityResult
        // itself never reaches.
        super.onActivityResult(instanceWrapper.requestCode, instanceWrapper.resultCode, instanceWrapper.intent)
    }

    override fun showRatingViews(speedRating: Double, foodRating: Double, serviceRating: Double) = Unit

    override fun hideRatingViews() = Unit

    override fun setShowSortingHeader(showSortingHeader: Boolean) {
        if (this::fragment.isInitialized) fragment.setShowSortingHeader(showSortingHeader)
    }

    override fun initMenu(navArg: MenuFragmentNavArg) {
        // Reuses the MenuFragment that the fragment manager already restored into the container,
        // for example after rotation. A new one is created and added only when none is there.
        val existing = supportFragmentManager.findFragmentById(R.id.shopDetailFragmentContainer) as? MenuFragment
        fragment = existing ?: MenuFragment.newInstance(navArg).also {
            // commitAllowingStateLoss lets the commit run even after the state was saved, at the
            // cost of losing it if the activity is then restored.
            supportFragmentManager.beginTransaction().replace(R.id.shopDetailFragmentContainer, it).commitAllowingStateLoss()
        }
    }

    override fun showTooltipOnlinePayment() {
        header.showTooltipOnlinePayment()
    }

    override fun navigateToCart(shop: Shop, isReOrder: Boolean, fromShopDetail: Boolean) {
        navigationUtils.gotoCartActivity(this, isReOrder, fromShopDetail)
    }

    override fun showCartDialog(type: BusinessType) {
        CartDeletingDialog.newInstance(type).show(supportFragmentManager, CartDeletingDialog::class.java.simpleName)
    }

    override fun showMaxSkuWarning(max: Int, businessType: String) {
        header.showMaxQuantityWarning(max, businessType)
    }

    override fun onGetShopSuccess(shop: Shop) {
        // Keeps the loaded shop for later header items and writes its name into the header.
        this.shop = shop
        drawProfile(shop)
    }

    @Deprecated("old implementation, refactor required and migrate to detail module")
    override fun initOldHeader(restaurantHeaderUiModel: RestaurantHeaderUiModel) {
        // The shop info text is built from the model's shop, deep-link flag and distance before
        // the header binds the model.
        restaurantHeaderUiModel.shopInfoSpannableString = shopHeaderHelper.getShopInfo(
            this, restaurantHeaderUiModel.shop, restaurantHeaderUiModel.isDeepLink, restaurantHeaderUiModel.distanceText
        )
        header.bind(restaurantHeaderUiModel)
    }

    /**
     * The progress towards free delivery of a new vertical's shop, under the header: shown once
     * the flag, the shop and its amount allow it, moved by the cart's subtotal.
     */
    override fun applyFeatureFreeDeliveryCountdown(enable: Boolean, currencySymbol: String?, shop: Shop?) {
        val container = findViewById<FrameLayout>(R.id.freeDeliveryProgressContainer)
        // A new progress view is made on every call and handed to both observers together with the
        // container.
        val progress = FreeDeliveryProgressView(this)
        // The view model is fed the flag, then the presenter's shop model when there is one, then
        // the visibility check, all before this call's observers are attached.
        groceriesViewModel.updateFlagStatusFreeDeliveryProgress(enable)
        presenter.shopUiModel?.let { groceriesViewModel.updateShop(it) }
        // A null shop is checked as free delivery off with an amount of 0.0, and a null currency
        // symbol as an empty string.
        groceriesViewModel.validateVisibilityFreeDeliveryProgress(
            FreeDeliveryVo(currencySymbol.orEmpty(), shop?.enableFreeDelivery() == true, shop?.maxShippingAmount ?: 0.0)
        )
        // The progress is bound before the cart's subtotal moves it.
        groceriesViewModel.getFreeDeliveryUiModel().observe(this, ShopDetailFreeDeliveryProgressObserver(progress, container))
        val state = ShopDetailFreeDeliveryStateObserver(progress, container)
        // Each current value is relayed by hand to the state observer through a lambda bound to
        // this activity's lifecycle.
        groceriesViewModel.getCurrentValue().observe(this, Observer { state.onChanged(it) })
    }

    override fun initNewHeader(headerRendererUIModel: HeaderRendererUiModel) {
        // The tag is built only when the presenter says to show it and supplies a model; otherwise
        // any earlier tag is cleared to null.
        val (showTag, deliveryByModel) = presenter.getDeliveryByTagModel()
        deliveryByTag = if (showTag && deliveryByModel != null) TagDeliveryBy(this).apply { bind(deliveryByModel) } else null
        val verticalText = verticalTextManager.getVerticalText(headerRendererUIModel.shop.businessType.value, VerticalType.THIS)
        // The header observer is run once, directly, with the model it was built with, rather than
        // being subscribed to changes.
        ShopDetailHeaderRendererObserver(this, headerRendererUIModel, verticalText).onChanged(headerRendererUIModel)
        // The market's header takes the restaurant header's place on the screen, with its stamps row.
        header.visibility = android.view.View.GONE
        val stamps = headerRendererUIModel.shop.stamps
        // The stamps row needs all three conditions: the shop has stamps, the presenter's stamps
        // feature is on, and the session allows stamps.
        if (stamps != null && presenter.isMyStampsEnable() && session.stampsEnabled()) addStampsRow(stamps, headerRendererUIModel.currencySymbol)
    }

    /**
     * The shop's stamps under the market's header information, as the restaurant's header shows them
     * (CustomViewHeaderInfo.setStamps): the credit of a card that can be redeemed, else the stamps had of
     * those needed; shown while the card is active or can be redeemed.
     */
    private fun addStampsRow(stamp: Stamp, currencySymbol: String) {
        // The market header is taken as the coordinator layout's first child; when that child is
        // anything else, no row is added.
        val marketHeader = findViewById<ViewGroup>(R.id.restaurantDetailCoordinatorLayout).getChildAt(0) as? TabedShopHeader ?: return
        val row = LayoutStampsBinding.inflate(layoutInflater)
        // A redeemable card puts a leading space, the currency symbol and average with two
        // decimals into the credit label. Otherwise has and needed fill the string's two
        // arguments, for example 3 and 10.
        row.textAvailableStamp.text = if (stamp.canRedeem()) {
            getString(R.string.stamps_free_flow_availableCreditLabel, " " + currencySymbol + DoubleHelper.getDoubleWithTwoDecimals(stamp.average))
        } else {
            getString(R.string.stamps_profile, stamp.has.toString(), stamp.needed.toString())
        }
        row.stampsContainer.visibility = if (stamp.isState(Stamp.State.ACTIVE) || stamp.canRedeem()) android.view.View.VISIBLE else android.view.View.GONE
        marketHeader.addBottomHeaderInfoComponent(row.root)
    }

    override fun showButtonSeeOrderAnimator(seeOrderInformation: ShopDetailHelper.ButtonSeeOrderInformation) {
        // Sets the button's text and visibility on each call and feeds the order total into the
        // free-delivery progress.
        val button = findViewById<android.widget.TextView>(R.id.buttonSeeOrder)
        button.text = seeOrderInformation.text
        button.visibility = if (seeOrderInformation.show) android.view.View.VISIBLE else android.view.View.GONE
        // The listener is replaced on each call, so only one stays attached.
        button.setOnClickListener { presenter.onSeeMyOrderClicked() }
        groceriesViewModel.onUpdateFreeDeliveryProgress(seeOrderInformation.totalAmount)
    }

    //endregion

    //region ShopDetailActivityCallback

    override fun showMessageTooltip(message: String) {
        ToastBuilder().show(this, message)
    }

    override fun loadNavigationSection(
        onClickSearch: () -> Unit,
        onClickNavigationSection: (NavigationSection) -> Unit,
        sectionNavigationList: ArrayList<NavigationSection>
    ) {
        header.setNavigationSection(onClickSearch, onClickNavigationSection, sectionNavigationList)
    }

    override fun updateNavigationSection(sectionNavigationList: ArrayList<NavigationSection>) {
        header.updateNavigationSection(sectionNavigationList)
    }

    override fun closeKeyboard() {
        header.forceCloseKeyBoard()
    }

    //endregion

    //region BaseShopHeader.OnHeaderInteraction

    override fun onMoveScrollToPosition(position: Int) {
        if (this::fragment.isInitialized) fragment.moveScrollToPosition(position)
    }

    override fun onSearchClick() {
        // Header search, share, filter and focus events go to the menu through callback; with no
        // menu registered, they are dropped.
        callback?.menuSearchClicked()
    }

    override fun onNavigationClick() {
        onBackPressed()
    }

    override fun onInformationClick(shopId: Long) {
        showInformation(shopId)
    }

    override fun onShareClick() {
        callback?.menuShareClicked()
    }

    override fun onFavoriteClick(isVisible: Boolean) {
        // The icon is flipped locally before the menu asks its presenter to update the favorite,
        // so it changes at once.
        isFavorite = !isFavorite
        header.setIsFavorite(isFavorite)
        callback?.menuFavoriteClicked()
    }

    override fun onFilter(text: String) {
        callback?.menuSearchTextChange(text)
    }

    override fun onFocusSearchBar(focus: Boolean) {
        callback?.onFocusSearchBar(focus)
    }

    //endregion

    override fun onFinishCartDeletingDialog() {
        presenter.onFinishCartDeletingDialog()
    }

    companion object {
        /**
         * Key of the flag that finishWithCancelResult puts into the cancel result.
         */
        private const val EXTRA_RESTAURANT_DETAIL_MENU = "restaurant_detail_menu"

        /**
         * The nav arg is applied to the new intent by ShopDetailNavArgExtras; start only launches
         * that intent with the given context.
         */
        @JvmStatic
        fun createIntent(context: Context, arg: ShopDetailNavArg): Intent =
            Intent(context, ShopDetailActivity::class.java).also(ShopDetailNavArgExtras(arg))

        @JvmStatic
        fun start(context: Context, arg: ShopDetailNavArg) {
            context.startActivity(createIntent(context, arg))
        }
    }
}
