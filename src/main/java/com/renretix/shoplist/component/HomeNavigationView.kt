/*
 * Implements a side drawer that shows either a signed-in menu, with the user's name and avatar in
 * the header, or a signed-out menu with a default header and a login button, and forwards item and
 * button taps to a HomeNavigationViewCallback. An injected HomeNavigationPresenter is started from
 * every constructor and drives the view through the contract methods: loadLoggedMenu or
 * loadUnloggedMenu, and the per-item visibility setters. The setters store their white-label flag,
 * so the next loadLoggedMenu reapplies the last values. showingLoggedMenu picks between paired
 * logged and unlogged item ids. Taps are dropped until setCallback has been called.
 */
package com.renretix.shoplist.component

import android.content.Context
import android.util.AttributeSet
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.navigation.NavigationView
import com.renretix.R
import com.renretix.baseui.utils.ImageSvgUtils
import com.renretix.commons.properties.AppPlatform
import com.renretix.commons.properties.AppProperties
import com.renretix.extensions.getUiComponent
import com.renretix.extensions.setGone
import com.renretix.extensions.setVisible
import com.renretix.model.utils.CountryEnum
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.models.shopping.CurrentState
import com.renretix.presenters.ontimeorfree.HomeNavigationContract
import com.renretix.presenters.ontimeorfree.HomeNavigationPresenter
import com.renretix.utils.imageloader.ImageLoader
import com.renretix.wallet.infrastructure.WalletConfiguration
import javax.inject.Inject
import org.koin.core.KoinComponent
import org.koin.core.inject

class HomeNavigationView : NavigationView, HomeNavigationContract.View, KoinComponent {

    /**
     * Filled by the UI component's inject call in the constructors, so it must not be read before
     * that call has run.
     */
    @Inject
    lateinit var presenter: HomeNavigationPresenter

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var currentState: CurrentState
    private val walletConfiguration: WalletConfiguration by inject()
    private val appProperties: AppProperties by inject()
    private val location: LocationDataRepository by inject()

    /**
     * Stays null until setCallback; every tap handler uses a safe call, so taps before then do
     * nothing.
     */
    private var callback: HomeNavigationViewCallback? = null

    /**
     * Tells setLegalInfoVisibility, setOnlineHelpVisibility and setRegisterNewPartnerVisibility
     * which of two paired menu items to change; it must be updated before those run.
     */
    private var showingLoggedMenu = false
    private var enableRegisterLocal: Boolean = false

    // White label configuration.
    private var myAddressesWhiteLabel = true
    private var plusStatusWhiteLabel = true
    private var myOrdersWhiteLabel = true
    private var myFavouritesWhiteLabel = true
    private var referralWhiteLabel = true
    private var myCouponsWhiteLabel = true
    private var myStampsWhiteLabel = true
    private var onlineHelpWhiteLabel = true
    private var onTimeOrFreeWhiteLabel = true
    private var myAccountWhiteLabel = true

    /**
     * Bound in the constructors from the first header view of the inner NavigationView, before the
     * presenter is started.
     */
    private lateinit var headerTextView: TextView
    private lateinit var headerImageView: ImageView

    /**
     * Injection comes first because presenter is lateinit and read by start below, and the header
     * fields are bound before start so view methods that touch them are ready. The layout is
     * inflated into this view, and all menu work later goes through the inner R.id.navigationView
     * it contains, not through this view's own menu.
     */
    constructor(context: Context) : super(context) {
        context.getUiComponent().inject(this)
        inflate(context, R.layout.home_navigation_view, this)
        val headerView = findViewById<NavigationView>(R.id.navigationView).getHeaderView(0)
        headerTextView = headerView.findViewById(R.id.header_text_view)
        headerImageView = headerView.findViewById(R.id.header_image_view)
        presenter.start(this)
        addFooterButtonsClickListener()
        addNavigationItemClick()
    }

    /**
     * Same setup as the one-argument constructor; the three bodies must stay in step when the
     * setup changes.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        context.getUiComponent().inject(this)
        inflate(context, R.layout.home_navigation_view, this)
        val headerView = findViewById<NavigationView>(R.id.navigationView).getHeaderView(0)
        headerTextView = headerView.findViewById(R.id.header_text_view)
        headerImageView = headerView.findViewById(R.id.header_image_view)
        presenter.start(this)
        addFooterButtonsClickListener()
        addNavigationItemClick()
    }

    /**
     * Same setup again, for inflation with a default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        context.getUiComponent().inject(this)
        inflate(context, R.layout.home_navigation_view, this)
        val headerView = findViewById<NavigationView>(R.id.navigationView).getHeaderView(0)
        headerTextView = headerView.findViewById(R.id.header_text_view)
        headerImageView = headerView.findViewById(R.id.header_image_view)
        presenter.start(this)
        addFooterButtonsClickListener()
        addNavigationItemClick()
    }

    fun setCallback(callback: HomeNavigationViewCallback) {
        this.callback = callback
    }

    private fun addFooterButtonsClickListener() {
        // Puts the signup drawable at the start side of the login button before its click listener
        // is attached.
        ImageSvgUtils.loadDrawable(
            context,
            R.drawable.ic_drawer_signup,
            findViewById<Button>(R.id.registerLoginButton),
            ImageSvgUtils.ImageSvgUtilsPosition.START
        )
        findViewById<Button>(R.id.registerLoginButton).setOnClickListener { callback?.menuClickLogin() }
    }

    private fun addNavigationItemClick() {
        // Installed on the inner NavigationView, which is the one that owns the menu items the
        // presenter shows and hides.
        findViewById<NavigationView>(R.id.navigationView).setNavigationItemSelectedListener { menuItem ->
            if (menuItem.itemId == R.id.menu_wallet) {
                val itemId = menuItem.itemId
                val itemText = menuItem.actionView.findViewById<TextView>(R.id.menuItemTitle).toString()
                onMenuItemClick(itemId, itemText)
            } else {
                onMenuItemClick(menuItem.itemId, menuItem.title.toString())
            }
            // Returning false tells NavigationView not to show the tapped item as the selected
            // item.
            false
        }
    }

    private fun loadDefaultImage() {
        ImageSvgUtils.loadDrawable(context, R.drawable.ic_drawer_header, headerImageView)
    }

    private fun loadDefaultText() {
        headerTextView.text = context.getString(com.renretix.shoplist.R.string.drawer_welcome)
    }

    /**
     * A null or blank avatar leaves whatever image the header already shows.
     */
    private fun loadUserAvatar(avatar: String?) {
        if (!avatar.isNullOrBlank()) {
            imageLoader.load(avatar).into(headerImageView)
        }
    }

    /**
     * A non-empty nickname wins; otherwise the name and last name are joined with one space, so
     * "Ana" and "Ruiz" give "Ana Ruiz".
     */
    private fun loadUserName(name: String?, lastName: String?, nickName: String?) {
        if (!nickName.isNullOrEmpty()) {
            headerTextView.text = nickName
        } else {
            headerTextView.text = String.format("%s %s", name, lastName)
        }
    }

    /**
     * The logged and unlogged variants of home, help, legal info and register-new-partner go to
     * the same callback method. An id not listed here is ignored, and only register-new-partner
     * receives the title.
     */
    private fun onMenuItemClick(id: Int, title: String) {
        when (id) {
            R.id.menu_logged_home -> callback?.menuClickCloseToYou()
            R.id.menu_unlogged_home -> callback?.menuClickCloseToYou()
            R.id.menu_logged_orders -> callback?.menuClickOrders()
            R.id.menu_logged_favorites -> callback?.menuClickFavorites()
            R.id.menu_logged_stamps -> callback?.menuClickStamps()
            R.id.menu_logged_addresses -> callback?.menuClickAddresses()
            R.id.menu_logged_help -> callback?.menuClickHelp()
            R.id.menu_unlogged_help -> callback?.menuClickHelp()
            R.id.menu_logged_referral -> callback?.menuClickReferral()
            R.id.menu_logged_new_raf -> callback?.menuClickNewRaf()
            R.id.menu_logged_coupons -> callback?.menuClickCoupons()
            R.id.menu_logged_account -> callback?.menuClickUserInfo()
            R.id.menu_logged_plus -> callback?.menuClickPlus()
            R.id.menu_logged_terms -> callback?.menuClickTermsAndConditions()
            R.id.menu_legal_info -> callback?.menuClickLegalInfo()
            R.id.menu_unlogged_legal_info -> callback?.menuClickLegalInfo()
            R.id.menu_logged_register_new_partner -> callback?.menuClickRegisterNewPartner(title)
            R.id.menu_un_logged_register_new_partner -> callback?.menuClickRegisterNewPartner(title)
            R.id.menu_wallet -> callback?.menuClickWallet()
        }
    }

    /**
     * Platforms other than APP24 and DOMI keep the icon that the action view's layout already has.
     */
    private fun setIconByFlavour(menuItem: MenuItem) {
        if (appProperties.getAppPlatform() == AppPlatform.APP24) {
            menuItem.actionView.findViewById<ImageView>(R.id.menuItemImage).setImageResource(R.drawable.ic_wallet_drawer_app24)
        } else if (appProperties.getAppPlatform() == AppPlatform.DOMI) {
            menuItem.actionView.findViewById<ImageView>(R.id.menuItemImage).setImageResource(R.drawable.ic_wallet_drawer_domi)
        }
    }

    /**
     * Load logged menu.
     */
    override fun loadLoggedMenu(
        name: String?,
        lastName: String?,
        nickName: String?,
        avatar: String?,
        enableOnTimeOrFree: Boolean,
        fwfReferral: Boolean,
        newRafEnabled: Boolean,
        fwfPlus: Boolean
    ) {
        // Set first, so the help and legal-info calls below target the logged item ids.
        showingLoggedMenu = true
        // setGroupVisible shows or hides every item in a group, so it has to run before the
        // per-item setters below, which hide items again where their flags say so.
        findViewById<NavigationView>(R.id.navigationView).menu.setGroupVisible(R.id.group_unlogged, false)
        findViewById<NavigationView>(R.id.navigationView).menu.setGroupVisible(R.id.group_logged, true)
        loadUserName(name, lastName, nickName)
        loadUserAvatar(avatar)
        setMyAddressesVisibility(myAddressesWhiteLabel)
        setPlusStatusVisibility(plusStatusWhiteLabel, fwfPlus)
        setMyOrdersVisibility(myOrdersWhiteLabel)
        setFavouritesVisibility(myFavouritesWhiteLabel)
        setReferralVisibility(referralWhiteLabel, fwfReferral, newRafEnabled)
        setMyCouponsVisibility(myCouponsWhiteLabel)
        // Wallet visibility comes from currentState rather than from a stored white-label flag.
        setMyWalletVisibility(currentState.isFwfWallet)
        setMyStampsVisibility(myStampsWhiteLabel)
        setOnlineHelpVisibility(onlineHelpWhiteLabel)
        setOnTimeOrFreeVisibility(onTimeOrFreeWhiteLabel, enableOnTimeOrFree)
        setMyAccountVisibility(myAccountWhiteLabel)
        findViewById<Button>(R.id.registerLoginButton).setGone()
        // Comes last, after showingLoggedMenu is true, so any setLegalInfoVisibility call it leads
        // to picks menu_legal_info.
        presenter.refreshLegalsVisibility()
    }

    fun loadOnTimeOrFree() {
        // The presenter's enableOnTimeOrFree is reset to false before the task is started.
        presenter.enableOnTimeOrFree = false
        presenter.executeOnTimeOrFreeTask()
    }

    /**
     * Load unlogged menu.
     */
    override fun loadUnloggedMenu() {
        // Cleared before the help and legal calls below, so they pick the unlogged item ids.
        showingLoggedMenu = false
        // Only the help item is set one by one here; the other unlogged items keep the visibility
        // the group call gives them.
        findViewById<NavigationView>(R.id.navigationView).menu.setGroupVisible(R.id.group_unlogged, true)
        findViewById<NavigationView>(R.id.navigationView).menu.setGroupVisible(R.id.group_logged, false)
        loadDefaultText()
        loadDefaultImage()
        setOnlineHelpVisibility(onlineHelpWhiteLabel)
        findViewById<Button>(R.id.registerLoginButton).setVisible()
        presenter.refreshLegalsVisibility()
    }

    fun reloadMenu() {
        presenter.reloadMenu()
    }

    override fun setFavouritesVisibility(myFavouritesWhiteLabel: Boolean) {
        this.myFavouritesWhiteLabel = myFavouritesWhiteLabel
        // Stores the flag as well, so a later loadLoggedMenu shows the favourites item again only
        // if this was true.
        val menuItem = findViewById<NavigationView>(R.id.navigationView).menu.findItem(R.id.menu_logged_favorites)
        menuItem.isVisible = myFavouritesWhiteLabel
    }

    /**
     * Changes only the item for the current mode; the other mode's legal item keeps its last
     * state.
     */
    override fun setLegalInfoVisibility(isVisible: Boolean) {
        if (showingLoggedMenu) {
            val menuItem = findViewById<NavigationView>(R.id.navigationView).menu.findItem(R.id.menu_legal_info)
            menuItem.isVisible = isVisible
        } else {
            val menuItem = findViewById<NavigationView>(R.id.navigationView).menu.findItem(R.id.menu_unlogged_legal_info)
            menuItem.isVisible = isVisible
        }
    }

    override fun setMyAccountVisibility(myAccountWhiteLabel: Boolean) {
        this.myAccountWhiteLabel = myAccountWhiteLabel
        val menuItem = findViewById<NavigationView>(R.id.navigationView).menu.findItem(R.id.menu_logged_account)
        menuItem.isVisible = myAccountWhiteLabel
    }

    override fun setMyAddressesVisibility(myAddressesWhiteLabel: Boolean) {
        this.myAddressesWhiteLabel = myAddressesWhiteLabel
        val menuItem = findViewById<NavigationView>(R.id.navigationView).menu.findItem(R.id.menu_logged_addresses)
        menuItem.isVisible = myAddressesWhiteLabel
    }

    override fun setMyCouponsVisibility(myCouponsWhiteLabel: Boolean) {
        this.myCouponsWhiteLabel = myCouponsWhiteLabel
        val menuItem = findViewById<NavigationView>(R.id.navigationView).menu.findItem(R.id.menu_logged_coupons)
        menuItem.isVisible = myCouponsWhiteLabel
    }

    override fun setMyOrdersVisibility(myOrdersWhiteLabel: Boolean) {
        this.myOrdersWhiteLabel = myOrdersWhiteLabel
        val menuItem = findViewById<NavigationView>(R.id.navigationView).menu.findItem(R.id.menu_logged_orders)
        menuItem.isVisible = myOrdersWhiteLabel
    }

    override fun setMyStampsVisibility(myStampsWhiteLabel: Boolean) {
        this.myStampsWhiteLabel = myStampsWhiteLabel
        val menuItem = findViewById<NavigationView>(R.id.navigationView).menu.findItem(R.id.menu_logged_stamps)
        menuItem.isVisible = myStampsWhiteLabel
    }

    override fun setMyWalletVisibility(myWalletVisibility: Boolean) {
        val menuItem = findViewById<NavigationView>(R.id.navigationView).menu.findItem(R.id.menu_wallet)
        // The Bolivia title is set first, but if the new-logo branch below runs it overwrites this
        // text.
        if (CountryEnum.BOLIVIA.code == location.countryCode)
            menuItem.actionView.findViewById<TextView>(R.id.menuItemTitle)
                .text = resources.getString(R.string.drawer_my_wallet_bo)
        setIconByFlavour(menuItem)
        if (walletConfiguration.isNewLogoEnabled) {
            // Keeps the app name up to the first "(", so "Shop (Beta)" gives "Shop " with its
            // trailing space, and a name without "(" is used whole.
            val appName = appProperties.getAppName().split("(")[0]
            menuItem.actionView.findViewById<TextView>(R.id.menuItemTitle)
                .text = resources.getString(R.string.drawer_my_wallet_new, appName)
            menuItem.actionView.findViewById<TextView>(R.id.menuItemNewLabel)
                .setVisible()
        }
        // Visibility is applied last; the title and icon are updated even when the item ends up
        // hidden.
        menuItem.isVisible = myWalletVisibility
    }

    /**
     * Reuses the stored white-label flag, so on-time-or-free shows only if both that flag and
     * visible are true.
     */
    override fun setOnTimeOrFree(visible: Boolean) {
        setOnTimeOrFreeVisibility(onTimeOrFreeWhiteLabel, visible)
    }

    override fun setOnTimeOrFreeVisibility(onTimeOrFreeWhiteLabel: Boolean, enableOnTimeOrFree: Boolean) {
        this.onTimeOrFreeWhiteLabel = onTimeOrFreeWhiteLabel
        // The on-time-or-free switch controls the menu_logged_terms item; for example, flags true
        // and false hide it.
        val menuItem = findViewById<NavigationView>(R.id.navigationView).menu.findItem(R.id.menu_logged_terms)
        menuItem.isVisible = onTimeOrFreeWhiteLabel && enableOnTimeOrFree
    }

    override fun setOnlineHelpVisibility(onlineHelpWhiteLabel: Boolean) {
        this.onlineHelpWhiteLabel = onlineHelpWhiteLabel
        if (showingLoggedMenu) {
            val menuItem = findViewById<NavigationView>(R.id.navigationView).menu.findItem(R.id.menu_logged_help)
            menuItem.isVisible = onlineHelpWhiteLabel
        } else {
            val menuItem = findViewById<NavigationView>(R.id.navigationView).menu.findItem(R.id.menu_unlogged_help)
            menuItem.isVisible = onlineHelpWhiteLabel
        }
    }

    /**
     * The plus item shows only when both flags are true, and its icon is picked from the rebrand
     * flag whether or not it is visible.
     */
    override fun setPlusStatusVisibility(plusStatusWhiteLabel: Boolean, enabledPlus: Boolean) {
        this.plusStatusWhiteLabel = plusStatusWhiteLabel
        val menuItem = findViewById<NavigationView>(R.id.navigationView).menu.findItem(R.id.menu_logged_plus)
        menuItem.isVisible = plusStatusWhiteLabel && enabledPlus
        if (currentState.isFwfReBrandPlus)
            menuItem.setIcon(R.drawable.ic_drawer_plus_rebrand)
        else
            menuItem.setIcon(R.drawable.ic_drawer_plus)
    }

    /**
     * At most one of the two referral items is shown. With referralWhiteLabel and newRafEnabled
     * both true, new_raf shows and the classic referral hides whatever fwfReferral is. Otherwise
     * new_raf hides and the classic item needs referralWhiteLabel and fwfReferral.
     */
    override fun setReferralVisibility(referralWhiteLabel: Boolean, fwfReferral: Boolean, newRafEnabled: Boolean) {
        this.referralWhiteLabel = referralWhiteLabel

        if (referralWhiteLabel && newRafEnabled) {
            findViewById<NavigationView>(R.id.navigationView).menu.findItem(R.id.menu_logged_new_raf)
                .isVisible = true
            findViewById<NavigationView>(R.id.navigationView).menu.findItem(R.id.menu_logged_referral)
                .isVisible = false
        } else {
            findViewById<NavigationView>(R.id.navigationView).menu.findItem(R.id.menu_logged_new_raf)
                .isVisible = false
            findViewById<NavigationView>(R.id.navigationView).menu.findItem(R.id.menu_logged_referral)
                .isVisible = referralWhiteLabel && fwfReferral
        }
    }

    override fun setRegisterNewPartnerVisibility(visible: Boolean) {
        enableRegisterLocal = visible
        // Only the item for the current mode is changed, so this needs calling again after
        // switching between logged and unlogged menus.
        val menuItemId = if (showingLoggedMenu) R.id.menu_logged_register_new_partner else R.id.menu_un_logged_register_new_partner
        findViewById<NavigationView>(R.id.navigationView).menu.findItem(menuItemId).isVisible = visible
    }

    /**
     * Receives the clicks on the drawer menu items.
     */
    interface HomeNavigationViewCallback {
        fun menuClickCloseToYou()
        fun menuClickHelp()
        fun menuClickLogin()
        fun menuClickOrders()
        fun menuClickStamps()
        fun menuClickAddresses()
        fun menuClickFavorites()
        fun menuClickReferral()
        fun menuClickCoupons()
        fun menuClickUserInfo()
        fun menuClickPlus()
        fun menuClickTermsAndConditions()
        fun menuClickLegalInfo()
        /**
         * Receives the title that onMenuItemClick was given for the tapped register-new-partner
         * item.
         */
        fun menuClickRegisterNewPartner(title: String)
        fun menuClickWallet()
        fun menuClickNewRaf()
    }
}
