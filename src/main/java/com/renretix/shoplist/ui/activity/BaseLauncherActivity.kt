/*
 * Runs the home screen that hosts a LauncherFragment. onCreate picks one of two toolbar modes from
 * the start extras: a collapsing toolbar when a vertical or chain is given, or otherwise a
 * location header with a side drawer. Presenter callbacks and side-menu clicks arrive through the
 * implemented interfaces and are turned into navigation or fragment calls. Two bottom sheets share
 * one transparent overlay view: a footer of in-progress orders that appears as the home list
 * scrolls, and a banner sheet whose open and close causes are tracked. Results from started
 * screens are held until onPostResume and then handed to the fragment, and fragment must be
 * assigned in onCreate before any of this runs.
 */
package com.renretix.shoplist.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.renretix.activities.FragmentUserAddress
import com.renretix.baseui.components.layoutmanager.NpaLinearLayoutManager
import com.renretix.baseui.components.recyclerview.decorators.ItemMarginVerticalDecorator
import com.renretix.baseui.components.rendereradapter.RendererAdapter
import com.renretix.baseui.components.views.CustomPrimaryToolbar
import com.renretix.baseui.components.views.snackbar.SnackbarBuilder
import com.renretix.baseui.deprecated.view.BaseMVPActivity
import com.renretix.baseui.extensions.setGone
import com.renretix.baseui.extensions.setVisible
import com.renretix.baseui.utils.view.ActivityUtils
import com.renretix.baseui.utils.view.BottomSheetUserActions
import com.renretix.baseui.views.EventBusRegistration
import com.renretix.command.Command
import com.renretix.commons.flows.WalletFLows
import com.renretix.commons.flows.WebViewFlows
import com.renretix.commons.flows.useractivation.UserActivationFlows
import com.renretix.commons.flows.vouchers.VoucherFlows
import com.renretix.customercomms.newsfeed.NewsFeedIcon
import com.renretix.customercomms.newsfeed.NewsFeedIconModel
import com.renretix.extensions.ContextUtils
import com.renretix.legal.LegalInfoBottomSheetFragment
import com.renretix.listadapters.BannerVerticalRenderer
import com.renretix.listadapters.homerestaurantlistadapter.viewholders.orderstatus.EvaluateOrderViewHolder
import com.renretix.listadapters.orderinrpogress.EvaluateOrdersAdapter
import com.renretix.models.enums.MapTrackingOrigin
import com.renretix.models.enums.OpenOrigin
import com.renretix.models.enums.UserAddressState
import com.renretix.models.extensions.empty
import com.renretix.models.fwf.FwfResult
import com.renretix.models.models.Session
import com.renretix.models.models.filter.shops.Vertical
import com.renretix.models.models.location.Address
import com.renretix.models.models.location.Area
import com.renretix.models.models.location.Street
import com.renretix.models.models.orderstatus.OrderInProgress
import com.renretix.models.models.shopping.CurrentState
import com.renretix.routing.businesslogic.DeeplinkBuilder
import com.renretix.routing.businesslogic.DeeplinkRouter
import com.renretix.servicecore.repositories.ConfigurationRepository
import com.renretix.shopdetail.viewmodel.RepeatProductViewModel
import com.renretix.shoplist.R
import com.renretix.shoplist.cells.launcherbanner.LauncherBannerModel
import com.renretix.shoplist.component.HeaderLocationToolbar
import com.renretix.shoplist.component.HomeNavigationView
import com.renretix.shoplist.ui.fragment.FiltersCategoryFragment
import com.renretix.shoplist.ui.fragment.FiltersRefineFragment
import com.renretix.shoplist.ui.fragment.LauncherFragment
import com.renretix.shoplist.ui.interaction.BaseShopListFragmentInteraction
import com.renretix.shoplist.ui.interaction.ExecuteMenuAction
import com.renretix.shoplist.ui.interaction.FiltersInteraction
import com.renretix.shoplist.ui.interaction.LauncherActivityInteraction
import com.renretix.shoplist.ui.interaction.LauncherFragmentInteraction
import com.renretix.shoplist.ui.presenter.LauncherPresenter
import com.renretix.shoplist.ui.presenter.contact.HomeViewContract
import com.renretix.shoplist.utils.ShopListGroceriesLayout
import com.renretix.shoplist.wrappers.ShopListInstanceWrapper
import com.renretix.useraccount.v1.infrastructure.model.WelcomeEvent
import com.renretix.useraccount.v2.infrastructure.model.WelcomeEventV2
import com.renretix.utils.ViewUtils
import com.renretix.utils.imageloader.ImageLoader
import com.qualtrics.digital.Qualtrics

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject

/**
 * Abstract home activity that registers itself as the listener for app bar offsets, gestures,
 * order item clicks and news feed icon state, so those callbacks all land on the same instance and
 * share its fields.
 */
@Suppress("TooManyFunctions")
abstract class BaseLauncherActivity : BaseMVPActivity(), HomeViewContract.View, LauncherActivityInteraction,
    HeaderLocationToolbar.HeaderLocationToolbarListener, FragmentUserAddress.AddressesInteractionHome,
    AppBarLayout.OnOffsetChangedListener, GestureDetector.OnGestureListener,
    EvaluateOrderViewHolder.OnItemEventListener, NewsFeedIcon.NewsFeedIconStateListener, EventBusRegistration {

    /**
     * Assigned in onCreate, either newly created or taken from the fragment manager after a
     * restore; fragmentInteraction, getFiltersInteraction and getLauncherFragmentInteraction all
     * return this same object, so they throw if called before onCreate assigns it.
     */
    protected lateinit var fragment: LauncherFragment

    @Inject
    lateinit var launcherPresenter: LauncherPresenter
    /**
     * Holds a result caught in onActivityResult until onPostResume passes it to the fragment and
     * sets it back to null, so each result is delivered once.
     */
    protected var shopListInstanceWrapper: ShopListInstanceWrapper? = null
    /**
     * presenter, used throughout this class, and launcherPresenter are the same injected object.
     */
    override fun getPresenter(): LauncherPresenter = launcherPresenter

    /**
     * Only assigned in initRepeatProductViewModel.
     */
    private lateinit var repeatProductViewModel: RepeatProductViewModel
    /**
     * Koin delegates like this one resolve on first access, not at construction.
     */
    private val session: Session by inject()
    private val configurationRepository: ConfigurationRepository by inject()
    private val voucherFlows: VoucherFlows by inject()
    private val webViewFlows: WebViewFlows by inject()
    private val userActivationFlows: UserActivationFlows by inject()
    private val walletFlows: WalletFLows by inject()
    private val deeplinkRouter: DeeplinkRouter by inject()

    /**
     * Cause of the current banner sheet opening; it and bottomSheetCloseAction stay NOT_SET until
     * a tap, drag or item click records one, and are reset together when the sheet reaches
     * collapsed.
     */
    private var bottomSheetOpenAction: BottomSheetUserActions = BottomSheetUserActions.NOT_SET
    var bottomSheetCloseAction: BottomSheetUserActions = BottomSheetUserActions.NOT_SET

    @Inject
    lateinit var currentState: CurrentState

    @Inject
    lateinit var rendererAdapter: RendererAdapter

    @Inject
    lateinit var bannerVerticalRenderer: BannerVerticalRenderer

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Set only by showBannerBottomSheet; the banner callback and banner click handler read it, so
     * neither may fire before a banner sheet has been shown.
     */
    private lateinit var launcherBannerModel: LauncherBannerModel
    /**
     * Behavior of the orders footer, set in setDialogBottom; null until orders have been shown,
     * which is why every use goes through a null check.
     */
    private var behavior: BottomSheetBehavior<View>? = null
    /**
     * Behavior of the banner sheet, set in showBannerBottomSheet.
     */
    var bannerBSBehavior: BottomSheetBehavior<View>? = null

    private var selectedVertical: Vertical? = null
    private var chain: String? = null
    private var deeplink: String? = null
    private var origin: OpenOrigin? = null

    /**
     * True only in the location-header mode chosen in onCreate; header toolbar methods below do
     * nothing while it is false.
     */
    private var hasHeaderLocation: Boolean = false
    /**
     * Created only when orders or banners are shown; until then dispatchTouchEvent skips gesture
     * detection.
     */
    private var gestureDetector: GestureDetector? = null
    /**
     * True while the orders footer has been shown by scrolling; it stops setVisibilityOnScroll
     * from showing it again and lets it hide only a footer that is up.
     */
    private var block: Boolean = false

    /**
     * Orders currently listed in the footer; empty means the scroll-driven footer logic in
     * setVisibilityOnScroll is off.
     */
    private var filterArray: ArrayList<OrderInProgress> = ArrayList()

    private val fragmentInteraction: BaseShopListFragmentInteraction
        get() = fragment

    /**
     * useLightMode is set before super.onCreate so the base class already sees it while it
     * creates; presenter.start runs before the fragment exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        useLightMode = true
        super.onCreate(savedInstanceState)
        setContentView(R.layout.launcher_activity)
        initQualtrics()

        presenter.start(this)

        // A fresh start reads its options from the intent. origin!! means the intent must carry
        // open_origin as an OpenOrigin; a missing or differently typed extra becomes null through
        // as? and then throws.
        if (savedInstanceState == null) {
            selectedVertical = intent.getSerializableExtra("selected_vertical") as? Vertical
            chain = intent.getStringExtra("chain_name")
            deeplink = intent.getStringExtra("deeplink")
            origin = intent.getSerializableExtra("open_origin") as? OpenOrigin
            fragment = LauncherFragment.newInstance(false, selectedVertical, chain, deeplink, origin!!)
            ActivityUtils.addFragmentToActivity(supportFragmentManager, fragment, R.id.fragment_container)
        } else {
            selectedVertical = savedInstanceState.getSerializable("selected_vertical") as? Vertical
            chain = savedInstanceState.getString("chain_name")
            deeplink = savedInstanceState.getString("deeplink")
            origin = savedInstanceState.getSerializable("open_origin") as? OpenOrigin
            fragment = supportFragmentManager.fragments[0] as LauncherFragment
        }

        // Vertical wins over chain: with a vertical, the collapsing toolbar shows its name; with
        // only a chain, e.g. chain_name set and no vertical, it shows no title; with neither, the
        // location header is used and hasHeaderLocation becomes true.
        if (selectedVertical != null) {
            setUpCollapsingToolbar(selectedVertical!!.name)
        } else if (chain != null) {
            setUpCollapsingToolbar(null)
        } else {
            hasHeaderLocation = true
            setUpHeaderLocation()
        }
    }

    override fun initializeInjector() {
        ContextUtils.getUiComponent(this).inject(this)
    }

    /**
     * Footer sheet callback: expanding tracks the event with the current orders, shows the overlay
     * and tints it white; collapsing tracks the close, hides the overlay, moves focus back to the
     * footer list and clears the tint. Other states such as dragging or settling are ignored.
     */
    private fun createBottomSheetCallback(): BottomSheetBehavior.BottomSheetCallback {
        return object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    fragment.trackFixedFooterExpandedEvent(filterArray)
                    handleTransparentView(true)
                    setBackgroundColor(R.color.translucent_white_widget)
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    fragment.trackFixedFooterClosedEvent(filterArray)
                    handleTransparentView(false)
                    findViewById<RecyclerView>(R.id.bottomDrawerRecyclerView).requestFocus()
                    setBackgroundColor(R.color.transparent)
                }
            }
        }
    }

    /**
     * Banner sheet callback. onSlide fires on every movement and sets the overlay alpha to
     * slideOffset, from 0 when collapsed to 1 when expanded. A move past 0.5, e.g. offset 0.7,
     * records a drag as the open cause; a move between 0 and 0.5, e.g. 0.3, records a drag as the
     * close cause. Both checks require NOT_SET, so a cause already set by a tap or click is kept.
     */
    private fun createBannerBehaviorCallback(): BottomSheetBehavior.BottomSheetCallback {
        return object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                setBackgroundColor(R.color.forty_translucent_black)
                handleTransparentView(true)
                findViewById<View>(R.id.transparent_view).alpha = slideOffset
                if (bottomSheetOpenAction == BottomSheetUserActions.NOT_SET &&
                    slideOffset <= 1 && slideOffset > HALF_DRAG) {
                    bottomSheetOpenAction = BottomSheetUserActions.DRAG
                }
                if (bottomSheetCloseAction == BottomSheetUserActions.NOT_SET &&
                    slideOffset >= BOTTOM_SHEET_CLOSED && slideOffset < HALF_DRAG) {
                    bottomSheetCloseAction = BottomSheetUserActions.DRAG
                }
            }

            /**
             * Collapse ends one open-close cycle: the tracking call sends the banner model, the
             * last visible banner index and both causes, and the reset to NOT_SET lets the next
             * cycle record new causes.
             */
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    handleTransparentView(true)
                    setBackgroundColor(R.color.forty_translucent_black)
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    handleTransparentView(false)
                    findViewById<ConstraintLayout>(R.id.bottom_sheet_banner_container).requestFocus()
                    setBackgroundColor(R.color.transparent)
                    presenter.sendBottomSheetTracking(
                            launcherBannerModel,
                            (findViewById<RecyclerView>(R.id.bottom_sheet_recycler).layoutManager as NpaLinearLayoutManager)
                                    .findLastVisibleItemPosition(),
                            bottomSheetOpenAction,
                            bottomSheetCloseAction)
                    bottomSheetCloseAction = BottomSheetUserActions.NOT_SET
                    bottomSheetOpenAction = BottomSheetUserActions.NOT_SET
                }
            }
        }
    }

    /**
     * Returns the fragment seen through its filters interface.
     */
    private fun getFiltersInteraction(): FiltersInteraction {
        return fragment
    }

    /**
     * Returns the fragment seen through its launcher interface.
     */
    private fun getLauncherFragmentInteraction(): LauncherFragmentInteraction {
        return fragment
    }

    /**
     * True only for request code 20 whose data carries language_changed set to true; null data
     * gives false.
     */
    private fun hasToRestartActivity(requestCode: Int, data: Intent?): Boolean {
        return 20 == requestCode && data != null && data
                .getBooleanExtra("language_changed", false)
    }

    /**
     * Starts the Qualtrics SDK on every onCreate with a branch id from resources and this activity
     * as context.
     */
    private fun initQualtrics() {
        Qualtrics.instance().initialize(getString(R.string.qualtrics_branch_id), "QUALTRICS_ZONE_ID", "QUALTRICS_INTERCEPT_ID", this)
    }

    /**
     * Tints the shared overlay view, which both bottom sheets use as their backdrop.
     */
    private fun setBackgroundColor(resId: Int) {
        findViewById<View>(R.id.transparent_view).setBackgroundColor(ContextCompat.getColor(this, resId))
    }

    /**
     * filterArray and the adapter get the same list. BottomSheetBehavior.from needs the footer
     * list to be a CoordinatorLayout child with a bottom sheet behavior, otherwise it throws, and
     * setBottomSheetCallback replaces any callback set before.
     */
    private fun setDialogBottom(itemsOrder: ArrayList<OrderInProgress>, abTestRiderReview: Boolean) {
        filterArray = itemsOrder
        val adapter = EvaluateOrdersAdapter(filterArray, this)
        adapter.setAbTestRiderReview(abTestRiderReview)
        val recyclerView = findViewById<RecyclerView>(R.id.bottomDrawerRecyclerView)
        recyclerView.adapter = adapter
        behavior = BottomSheetBehavior.from(
                findViewById<RecyclerView>(R.id.bottomDrawerRecyclerView)
        )
        behavior?.setBottomSheetCallback(createBottomSheetCallback())
    }

    /**
     * The touch listener returns true for every event, so touches on the overlay never reach the
     * views under it; a touch down collapses the footer and clears the tint. setupTransparentView
     * sets listeners on the same overlay view, so whichever ran last decides what a touch does.
     */
    private fun setRecyclerViewListener() {
        findViewById<View>(R.id.transparent_view).setOnClickListener { behavior?.setState(BottomSheetBehavior.STATE_COLLAPSED) }
        findViewById<View>(R.id.transparent_view).setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                behavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
                setBackgroundColor(R.color.transparent)
            }
            true
        }
    }

    /**
     * The app bar is removed from the layout, so later lookups of R.id.appbar find nothing; the
     * drawer is locked because only header mode offers the side menu.
     */
    private fun setUpCollapsingToolbar(title: String?) {
        findViewById<CoordinatorLayout>(R.id.coordinator).removeView(findViewById<AppBarLayout>(R.id.appbar))
        findViewById<CustomPrimaryToolbar>(R.id.collapsing_toolbar).setTitle(title)
        findViewById<CustomPrimaryToolbar>(R.id.collapsing_toolbar).setNavigationClickListener(
                object : CustomPrimaryToolbar.CustomPrimaryToolbarNavigationClick {
                    override fun onNavigationIconClick() {
                        onBackPressed()
                    }
                })
        findViewById<CustomPrimaryToolbar>(R.id.collapsing_toolbar).addOnOffsetChangedListener(this)
        lockNavigationMenu()
    }

    /**
     * Header mode removes the collapsing toolbar instead, so setToolbarTitle and
     * onCollapsedToolbar rely on collapsing mode. Tapping the navigation icon opens the drawer,
     * and a long press on the header scrolls both the app bar and the list to the top and consumes
     * the press.
     */
    private fun setUpHeaderLocation() {
        findViewById<CoordinatorLayout>(R.id.coordinator).removeView(findViewById<CustomPrimaryToolbar>(R.id.collapsing_toolbar))
        findViewById<HeaderLocationToolbar>(R.id.header_location_toolbar).setNavigationClickListener {
            findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START)
            findViewById<HomeNavigationView>(R.id.navigation_header_view).loadOnTimeOrFree()
        }
        findViewById<HeaderLocationToolbar>(R.id.header_location_toolbar).setHeaderClickListener { presenter.onClickHeaderLocation() }
        findViewById<HeaderLocationToolbar>(R.id.header_location_toolbar).setHeaderLongClickListener {
            scrollToTop()
            fragmentInteraction.smoothScrollTop()
            true
        }
        findViewById<HeaderLocationToolbar>(R.id.header_location_toolbar).setHeaderLocationSearchListener(this)
        findViewById<HeaderLocationToolbar>(R.id.header_location_toolbar).setNewsFeedIconStateListener(this)
        findViewById<AppBarLayout>(R.id.appbar).addOnOffsetChangedListener(this)
        findViewById<HomeNavigationView>(R.id.navigation_header_view).setCallback(launcherPresenter)
    }

    /**
     * Asks the presenter for the welcome message only when an email validation result is present
     * and not empty.
     */
    private fun showEmailValidationWelcomeMessage() {
        if (!currentState.emailValidationResult.isNullOrEmpty()) {
            presenter.buildEmailValidationWelcomeMessage()
        }
    }

    private fun showLegalsInfo() {
        val legalInfoFragment = LegalInfoBottomSheetFragment.newInstance()
        legalInfoFragment.show(supportFragmentManager)
    }

    /**
     * A saved address chosen from the address screen starts a search from it in the fragment.
     */
    override fun addressClickedGoHome() {
        fragmentInteraction.searchForSavedAddress()
    }

    override fun changeBackgroundHeader() {
        findViewById<HeaderLocationToolbar>(R.id.header_location_toolbar).setBackground(R.drawable.actionbar_background_not_line_with_stroke)
    }

    override fun closeNavigationMenu() {
        findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawers()
    }

    /**
     * Each touch goes to the gesture detector, once one exists, before normal dispatch; its return
     * value is ignored, so onFling can react to a swipe but never blocks the event from the views.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event != null) {
            gestureDetector?.onTouchEvent(event)
        }
        return super.dispatchTouchEvent(event)
    }

    override fun goToNewsFeed() {
        navigationUtils.gotoNewsfeed(this)
    }

    override fun gotoHeaderLocation() {
        ActivityUtils.slideFragmentToActivity(
                supportFragmentManager,
                FragmentUserAddress.newInstance(),
                R.id.fragment_views_container
        )
    }

    /**
     * A progress dialog stays up while the presenter checks the delivery cost flag;
     * onDeliveryCostABReady cancels it and opens the filters.
     */
    override fun gotoNewFiltersView(excludeSortingOption: Boolean) {
        showProgressDialog()
        presenter.callDeliveryCostAB(excludeSortingOption)
    }

    /**
     * Side-menu clicks from here on wrap their navigation in a Command passed to ExecuteMenuAction
     * instead of navigating directly.
     */
    override fun gotoSearchByAddress() {
        ExecuteMenuAction().execute(Command {
            navigationUtils.gotoSearchByAddress(this@BaseLauncherActivity)
        })
    }

    /**
     * Any exception thrown while running this command is caught and printed rather than passed up.
     */
    override fun gotoSearchByAddressAux() {
        try {
            ExecuteMenuAction().execute(Command {
                navigationUtils.gotoSearchByAddressAux(this@BaseLauncherActivity)
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Hides and collapses the banner sheet and gives the home list back a zero bottom margin,
     * undoing the 60dp set in showBannerBottomSheet.
     */
    fun hideBannerBottomSheet() {
        findViewById<ConstraintLayout>(R.id.bottom_sheet_banner_container).setGone()
        bannerBSBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
        fragment.setRecyclerViewBottomMarginEnd(resources.getDimensionPixelSize(R.dimen.dimen_0dp))
    }

    /**
     * Acts only while the footer is visible; clearing block lets a later downward scroll show it
     * again.
     */
    override fun hideFixFooter() {
        val recyclerView = findViewById<RecyclerView>(R.id.bottomDrawerRecyclerView)
        if (recyclerView.visibility == View.VISIBLE) {
            setBackgroundColor(R.color.transparent)
            findViewById<RecyclerView>(R.id.bottomDrawerRecyclerView).setVisible(false)
            block = false
        }
    }

    /**
     * In collapsing mode there is no header toolbar to hide, so this does nothing.
     */
    override fun hideToolbar() {
        if (hasHeaderLocation) {
            findViewById<HeaderLocationToolbar>(R.id.header_location_toolbar).setGone()
        }
    }

    /**
     * Creates the view model and passes it the flag result; repeatProductViewModel stays
     * unassigned until this runs.
     */
    override fun initRepeatProductViewModel(fwfResult: FwfResult?) {
        repeatProductViewModel = getViewModel(RepeatProductViewModel::class.java)
        repeatProductViewModel.init(fwfResult)
    }

    override fun loadMenu() {
        findViewById<HomeNavigationView>(R.id.navigation_header_view).reloadMenu()
    }

    /**
     * Locking is unconditional, while unlockNavigationMenu only unlocks in header mode, so in
     * collapsing mode the drawer stays locked.
     */
    override fun lockNavigationMenu() {
        findViewById<DrawerLayout>(R.id.drawer_layout).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    override fun menuClickAddresses() {
        ExecuteMenuAction().execute(Command {
            navigationUtils.gotoUserAddresses(this@BaseLauncherActivity, UserAddressState.HOME, MapTrackingOrigin.ACCOUNT)
        })
    }

    override fun menuClickCloseToYou() {
        ExecuteMenuAction().execute(Command {
            fragmentInteraction.searchForMyLocation()
        })
    }

    override fun menuClickCoupon() {
        ExecuteMenuAction().execute(Command {
            voucherFlows.gotoMyCoupons(this@BaseLauncherActivity)
        })
    }

    override fun menuClickFavorites() {
        ExecuteMenuAction().execute(Command {
            navigationUtils.gotoFavorites(this@BaseLauncherActivity, "sidemenu")
        })
    }

    override fun menuClickHelp() {
        ExecuteMenuAction().execute(Command {
            navigationUtils.gotoHelpChat(this@BaseLauncherActivity, null, "menu", "alan")
        })
    }

    override fun menuClickLegalInfo() {
        showLegalsInfo()
    }

    override fun menuClickLogin() {
        ExecuteMenuAction().execute(Command {
            userActivationFlows.goToAuthentication(this@BaseLauncherActivity, LOGIN_ORIGIN, false)
        })
    }

    /**
     * Builds a deeplink with host raf and hands it to the router, which handles the navigation.
     */
    override fun menuClickNewRaf() {
        ExecuteMenuAction().execute(Command {
            deeplinkRouter.resolveDeeplink(this@BaseLauncherActivity,
                    DeeplinkBuilder()
                            .host("raf")
                            .build(false), false)
        })
    }

    override fun menuClickNewsfeed() {
        ExecuteMenuAction().execute(Command {
            navigationUtils.gotoNewsfeed(this@BaseLauncherActivity)
        })
    }

    override fun menuClickOrders() {
        ExecuteMenuAction().execute(Command {
            val isPostSale = false
            navigationUtils.gotoOrders(this@BaseLauncherActivity, isPostSale)
        })
    }

    override fun menuClickPlus() {
        ExecuteMenuAction().execute(Command {
            navigationUtils.gotoPlusStatusActivity(this@BaseLauncherActivity, "menu")
        })
    }

    override fun menuClickReferral() {
        ExecuteMenuAction().execute(Command {
            val shouldClearStack = false
            navigationUtils.gotoReferral(this@BaseLauncherActivity, shouldClearStack)
        })
    }

    /**
     * The drawer is closed before the web view opens with the given title and url.
     */
    override fun menuClickRegisterNewPartner(title: String, url: String) {
        closeNavigationMenu()
        ExecuteMenuAction().execute(Command {
            webViewFlows.goToWebViewActivity(this@BaseLauncherActivity, title, url)
        })
    }

    override fun menuClickStamps() {
        ExecuteMenuAction().execute(Command {
            navigationUtils.gotoStamps(this@BaseLauncherActivity, false)
        })
    }

    override fun menuClickTermsAndConditions() {
        ExecuteMenuAction().execute(Command {
            navigationUtils.gotoTermsAndConditions(this@BaseLauncherActivity)
        })
    }

    override fun menuClickUserInfo() {
        ExecuteMenuAction().execute(Command {
            navigationUtils.gotoAccount(this@BaseLauncherActivity, false)
        })
    }

    override fun menuClickWallet() {
        ExecuteMenuAction().execute(Command {
            walletFlows.goToWalletHomeActivity(this@BaseLauncherActivity)
        })
    }

    /**
     * The first matching case wins. Request 101 with RESULT_OK goes only to the base class;
     * request 20 with language_changed true restarts whatever the result code; request 145 with
     * RESULT_OK restarts; all else, e.g. 145 with RESULT_CANCELED, is stored for onPostResume. The
     * email message check runs after every case, including the restarts.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            101 == requestCode && RESULT_OK == resultCode -> super.onActivityResult(requestCode, resultCode, data)
            hasToRestartActivity(requestCode, data) -> destroyAndCreate()
            145 == requestCode && RESULT_OK == resultCode -> destroyAndCreate()
            else -> shopListInstanceWrapper = ShopListInstanceWrapper(requestCode, resultCode, data)
        }
        showEmailValidationWelcomeMessage()
    }

    /**
     * With the drawer open, back only closes it; otherwise the fragment handles back first and
     * then the default back runs.
     */
    override fun onBackPressed() {
        val drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            // Locking closed shuts the open drawer; unlocking afterwards lets it be opened again
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        } else {
            fragmentInteraction.onBackPressed()
            super.onBackPressed()
        }
    }

    /**
     * Collapses the toolbar at once, with no animation.
     */
    override fun onCollapsedToolbar() {
        findViewById<CustomPrimaryToolbar>(R.id.collapsing_toolbar).setExpanded(false, false)
    }

    /**
     * Without a vertical the business type is empty, which is passed to the groceries check like
     * any other value; the result, the flag and the sorting choice configure the refine screen
     * that slides in.
     */
    override fun onDeliveryCostABReady(deliveryCostABEnabled: Boolean, excludeSortingOption: Boolean) {
        cancelProgressDialog()
        val businessType = selectedVertical?.businessType ?: String.empty()
        val notGroceriesLayout = !ShopListGroceriesLayout.haveToShowGroceriesLayout(businessType)
        val refineFragment = FiltersRefineFragment.newInstance(getFiltersInteraction(),
                deliveryCostABEnabled, notGroceriesLayout, excludeSortingOption)
        ActivityUtils.slideFragmentToActivity(supportFragmentManager, refineFragment,
                R.id.fragment_views_container)
    }

    /**
     * Returning false here and in the other unused gesture callbacks leaves those gestures
     * unhandled.
     */
    override fun onDown(motionEvent: MotionEvent?): Boolean {
        return false
    }

    /**
     * A fling counts only if it moves more than 100 px vertically and faster than 100 px per
     * second. Example: from y=500 to y=650 at 800 px/s gives diffY=150, a downward fling that
     * collapses the orders footer; an upward one of the same size returns true and changes
     * nothing.
     */
    override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
        if (e2 != null && e1 !=null) {
            val diffY: Float = e2.y - e1.y
            if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                if (diffY > 0) {
                    behavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
                }
                return true
            }
        }
        return false
    }

    /**
     * The category screen reports filter choices back to the fragment through its filters
     * interface.
     */
    override fun onFoodFilterClick(openOrigin: OpenOrigin?) {
        val categoryFragment = FiltersCategoryFragment.newInstance()
        categoryFragment.setFilterableCallback(getFiltersInteraction())
        categoryFragment.setOpenOrigin(openOrigin)
        ActivityUtils.slideFragmentToActivity(supportFragmentManager, categoryFragment,
                R.id.fragment_views_container)
    }

    /**
     * A tap on a collapsed footer only expands it; when it is expanded, in another state or
     * missing, the tap collapses it if present and opens that order's status.
     */
    override fun onItemClick(item: OrderInProgress, state: Int) {
        if (behavior != null && behavior!!.state == BottomSheetBehavior.STATE_COLLAPSED) {
            behavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            fragment.gotoOrderStatusDetail(item, state)
        }
    }

    override fun onLongPress(motionEvent: MotionEvent?) {
    }

    override fun onMyLocationClick() {
        fragmentInteraction.searchForMyLocation()
    }

    /**
     * Pull-to-refresh is on only while the bar is fully expanded, offset 0, e.g. -40 turns it off;
     * while the fragment is loading the setting is left as it is.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        if (!fragmentInteraction.isLoading) {
            fragmentInteraction.setRefreshEnabled(verticalOffset == 0)
        }
    }

    /**
     * A stored result is delivered once and cleared. Otherwise, in header mode and when the
     * fragment is not requesting permissions, each resume sends the fragment a result with code 0
     * and an empty Intent and reloads the on-time-or-free state of the menu.
     */
    override fun onPostResume() {
        super.onPostResume()
        val instanceWrapper = shopListInstanceWrapper
        if (instanceWrapper != null) {
            fragmentInteraction.onActivityResult(instanceWrapper)
            shopListInstanceWrapper = null
        } else if (!fragmentInteraction.requestingPermissions() && hasHeaderLocation) {
            fragmentInteraction.onActivityResult(ShopListInstanceWrapper(NO_CODE, NO_CODE, Intent()))
            val homeNavigationView: HomeNavigationView = findViewById(R.id.navigation_header_view)

            homeNavigationView.loadOnTimeOrFree()
        }
    }

    override fun onRefineFilterClick(excludeSortingOption: Boolean) {
        presenter.onRefineFilerClick(
                this.getFiltersInteraction(), excludeSortingOption
        )
    }

    /**
     * Each time fragments resume with a back stack, the top entry is popped asynchronously, so a
     * screen slid in over the list, such as filters or addresses, goes away on return.
     */
    override fun onResumeFragments() {
        super.onResumeFragments()
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        }
    }

    /**
     * Stores the start options read by onCreate's restore branch; chain and deeplink are Strings,
     * so putSerializable stores them and getString reads them back.
     */
    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        savedInstanceState.putSerializable("selected_vertical", selectedVertical)
        savedInstanceState.putSerializable("chain_name", chain)
        savedInstanceState.putSerializable("deeplink", deeplink)
        super.onSaveInstanceState(savedInstanceState)
    }

    override fun onSearchForNewAddressClicked() {
        navigationUtils.gotoSearchByAddressFromHeaderLocation(this)
    }

    override fun onSearchForNewAreaClickedHeaderLocation() {
        navigationUtils.gotoSearchByAddressFromHeaderLocation(this)
    }

    /**
     * Sticky events reach this subscriber on the main thread even if posted before registration;
     * removing the event stops it showing again on the next registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onWelcomeEvent(event: WelcomeEvent) {
        SnackbarBuilder(findViewById(android.R.id.content), R.color.green, fontsUtil.regular).show(event.greeting)
        EventBus.getDefault().removeStickyEvent(event)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onWelcomeEvent(event: WelcomeEventV2) {
        SnackbarBuilder(findViewById(android.R.id.content), R.color.green, fontsUtil.regular).show(event.greeting)
        EventBus.getDefault().removeStickyEvent(event)
        loadMenu()
    }


    override fun onShowPress(motionEvent: MotionEvent?) {
    }

    override fun onSingleTapUp(motionEvent: MotionEvent?): Boolean {
        return false
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
        return false
    }

    /**
     * The header click goes to the presenter, which decides what opens.
     */
    override fun openHeaderLocation() {
        presenter.onClickHeaderLocation()
    }

    /**
     * A non-empty list sets up the footer sheet, the gesture detector and a scroll listener on the
     * home list. An empty list hides the footer and empties filterArray, which turns the
     * scroll-driven footer logic off.
     */
    fun recyclerViewScroll(orders: ArrayList<OrderInProgress>, abTestRiderReview: Boolean) {
        // Both the gesture detector and the footer sheet are set up before the scroll listener,
        // whose callbacks lead to footer changes.
        if (!orders.isEmpty()) {
            gestureDetector = GestureDetector(this, this)
            setDialogBottom(orders, abTestRiderReview)
            setRecyclerViewListener()
            // On every scroll the presenter gets the first visible position and the vertical
            // delta; the cast needs the home list to use NpaLinearLayoutManager.
            fragment.homeRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val firstVisibleItemPosition = (recyclerView.layoutManager as NpaLinearLayoutManager)
                            .findFirstVisibleItemPosition()
                    presenter.validateScroll(firstVisibleItemPosition, dy)
                }
            })
        } else {
            // hideFixFooter only acts if the footer is visible, and the empty list makes
            // setVisibilityOnScroll stop showing it.
            hideFixFooter()
            filterArray = ArrayList()
        }
    }

    /**
     * The state is kept in the session and read back in updateNewsFeedIconState.
     */
    override fun replaceNewsFeedState(newsFeedIconState: String) {
        session.setNewsfeedOldState(newsFeedIconState)
    }

    /**
     * The safe call matters because collapsing mode removed the app bar, so the lookup can return
     * null.
     */
    override fun scrollToTop() {
        findViewById<AppBarLayout>(R.id.appbar)?.setExpanded(true)
    }

    override fun setToolbarTitle(title: String) {
        findViewById<CustomPrimaryToolbar>(R.id.collapsing_toolbar).setTitle(title)
    }

    /**
     * With orders present the go-to button gets a 132dp height. Scrolling down with position 4 or
     * more at the top shows the footer once; scrolling up while position 3 is first hides it.
     * Example: down to 5 shows it and sets block, up through 4 keeps it, up at 3 hides it and
     * clears block.
     */
    override fun setVisibilityOnScroll(scrollPosition: Int, dy: Int) {
        if (!filterArray.isEmpty()) {
            getLauncherFragmentInteraction().updateHeightButtonGoTo(resources.getDimensionPixelSize(R.dimen.dimen_132dp))
            if (scrollPosition >= 4 && dy > 0 && !block) {
                findViewById<RecyclerView>(R.id.bottomDrawerRecyclerView).visibility = View.VISIBLE
                block = true
            } else if (scrollPosition == 3 && dy < 0 && block) {
                hideFixFooter()
            }
        } else {
            // With no orders the button goes back to wrapping its content.
            getLauncherFragmentInteraction().updateHeightButtonGoTo(ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * The model is stored before setting up the recycler because the click handler reads it; the
     * list gets a 60dp bottom margin for the sheet, and the items are set last, once the adapter
     * and renderer are in place.
     */
    fun showBannerBottomSheet(banners: LauncherBannerModel) {
        findViewById<ConstraintLayout>(R.id.bottom_sheet_banner_container).setVisible()
        findViewById<ConstraintLayout>(R.id.bottom_sheet_banner_container)
                .startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_up))
        launcherBannerModel = banners
        fragment.setRecyclerViewBottomMarginEnd(resources.getDimensionPixelSize(R.dimen.dimen_60dp))
        gestureDetector = GestureDetector(this, this)
        setupBSBannerRecycler()
        setupBSContainer()
        setupTransparentView()
        bannerBSBehavior = BottomSheetBehavior.from(findViewById<ConstraintLayout>(R.id.bottom_sheet_banner_container))
        bannerBSBehavior?.setBottomSheetCallback(createBannerBehaviorCallback())
        rendererAdapter.setItems(banners.promos)
    }

    /**
     * The decoration is added only when none is present, so showing banners again does not stack
     * margins. A banner click records ITEM_CLICKED, tracks the sheet and the clicked index, found
     * by matching deeplink and -1 if none matches, sets the request origin, opens the deeplink and
     * finishes this screen.
     */
    private fun setupBSBannerRecycler() {
        val recycler = findViewById<RecyclerView>(R.id.bottom_sheet_recycler)
        if (recycler.itemDecorationCount == 0) {
            val padding = recycler.resources.getDimension(R.dimen.one_standard_size).toInt()
            recycler.addItemDecoration(ItemMarginVerticalDecorator(padding, padding, padding, padding))
        }
        recycler.layoutManager = NpaLinearLayoutManager(recycler.context)
        recycler.adapter = rendererAdapter
        bannerVerticalRenderer.onClick {
            bottomSheetCloseAction = BottomSheetUserActions.ITEM_CLICKED
            presenter.sendBottomSheetTracking(launcherBannerModel,
                    (findViewById<RecyclerView>(R.id.bottom_sheet_recycler).layoutManager as NpaLinearLayoutManager)
                            .findLastVisibleItemPosition(),
                    bottomSheetOpenAction,
                    bottomSheetCloseAction)
            presenter.sendBannerItemCLicked(it, launcherBannerModel.promos.indexOfFirst { banner -> it.deeplink == banner.deeplink })
            currentState.setRequestOrigin(OpenOrigin.BOTTOM_SHEET.origin)
            navigationUtils.goToDeeplinkActivity(this, it.deeplink)
            finish()
        }
        rendererAdapter.addRenderer(bannerVerticalRenderer)
    }

    /**
     * The container is sized through ViewUtils with 0.6 and 0, and a tap on it toggles the sheet,
     * recording TAP as the open or the close cause.
     */
    private fun setupBSContainer() {
        ViewUtils.layoutParamsScreenPercentage(this, 0.6f, 0f,
                findViewById<ConstraintLayout>(R.id.bottom_sheet_banner_container))
        findViewById<ConstraintLayout>(R.id.bottom_sheet_banner_container).setOnClickListener {
            if (bannerBSBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
                bannerBSBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                bottomSheetCloseAction = BottomSheetUserActions.TAP
            } else {
                bannerBSBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                bottomSheetOpenAction = BottomSheetUserActions.TAP
            }
        }
    }

    /**
     * The touch listener consumes every touch and calls performClick on touch down, so the click
     * listener runs on down, not on release: it records TAP and collapses the banner sheet. This
     * replaces the listeners set by setRecyclerViewListener.
     */
    private fun setupTransparentView() {
        findViewById<View>(R.id.transparent_view).apply {
            setOnClickListener {
                bottomSheetCloseAction = BottomSheetUserActions.TAP
                bannerBSBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            }
            setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    performClick()
                }
                true
            }
        }
    }

    /**
     * Shown, the overlay is clickable, focused and visible so it catches touches; hidden, it is
     * gone and no longer clickable, so touches reach the content again.
     */
    private fun handleTransparentView(status: Boolean) {
        if (status) {
            findViewById<View>(R.id.transparent_view).apply {
                this.isClickable = true
                this.requestFocus()
                setVisible()
            }
        } else {
            findViewById<View>(R.id.transparent_view).apply {
                setGone()
                this.isClickable = false
            }
        }
    }

    /**
     * Both email snackbars show in the fragment container; success also reloads the menu.
     */
    override fun showEmailValidationErrorMessage() {
        SnackbarBuilder(findViewById<FrameLayout>(R.id.fragment_container), R.color.red,
                fontsUtil.regular).show(
                resources.getString(R.string.email_validation_error_generic))
    }

    override fun showEmailValidationSuccessMessage() {
        SnackbarBuilder(findViewById<FrameLayout>(R.id.fragment_container), R.color.green,
                fontsUtil.regular).show(
                resources.getString(R.string.email_validation_success))
        loadMenu()
    }

    /**
     * This and the following header setters do nothing in collapsing mode.
     */
    override fun showHeaderDefaultData() {
        if (hasHeaderLocation) {
            findViewById<HeaderLocationToolbar>(R.id.header_location_toolbar).setLocationDefault()
        }
    }

    override fun showHeaderLocationData(address: Address) {
        if (hasHeaderLocation) {
            findViewById<HeaderLocationToolbar>(R.id.header_location_toolbar).setLocationText(address)
        }
    }

    override fun showHeaderLocationData(street: Street) {
        if (hasHeaderLocation) {
            findViewById<HeaderLocationToolbar>(R.id.header_location_toolbar).setLocationText(street)
        }
    }

    override fun showHeaderLocationData(area: Area) {
        if (hasHeaderLocation) {
            findViewById<HeaderLocationToolbar>(R.id.header_location_toolbar).setLocationText(area)
        }
    }

    override fun showToolbar() {
        if (hasHeaderLocation) {
            findViewById<HeaderLocationToolbar>(R.id.header_location_toolbar).setVisible()
        }
    }

    /**
     * Unlocks only in header mode, so collapsing mode keeps the lock set in
     * setUpCollapsingToolbar.
     */
    override fun unlockNavigationMenu() {
        if (hasHeaderLocation) {
            findViewById<DrawerLayout>(R.id.drawer_layout).setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        }
    }

    /**
     * Runs only if the header toolbar is found. The model combines flags from the current state,
     * the newsFeed config value with true as its default, the area id as a Long or null when there
     * is no search info, and the state last stored by replaceNewsFeedState.
     */
    fun updateNewsFeedIconState() {
        findViewById<HeaderLocationToolbar>(R.id.header_location_toolbar)?.let {
            it.updateNewsFeedIconState(NewsFeedIconModel(
                    currentState.fwfNewsFeed,
                    configurationRepository
                            .enabled(
                                    "newsFeed",
                                    true),
                    currentState.searchInfo?.areaId?.toLong(),
                    currentState.isFwfNewsfeedBannerService,
                    currentState.isFwfShowNewNewsFeedIcon,
                    session.getNewsfeedOldState()
            ))
        }
    }

    /**
     * The presenter's restart request uses the same restart as onActivityResult.
     */
    override fun viewDestroyAndCreate() {
        destroyAndCreate()
    }

    /** Starts this screen again with its intent and closes the current one. */
    private fun destroyAndCreate() {
        // The same intent, with its extras, starts the new instance, so it reads the same start
        // options.
        finish()
        startActivity(intent)
    }

    /**
     * HALF_DRAG divides slide offsets into open and close drags, and NO_CODE is the code of the
     * result built in onPostResume. The swipe limits are in pixels and pixels per second.
     */
    companion object {
        private const val HALF_DRAG = 0.5
        private const val NO_CODE = 0
        private const val BOTTOM_SHEET_OPEN = 1
        private const val BOTTOM_SHEET_CLOSED = 0
        private const val LOGIN_ORIGIN = "home"
        private const val REGISTER_PAGE = "Results"
        private const val SWIPE_THRESHOLD = 100
        private const val SWIPE_VELOCITY_THRESHOLD = 100
    }
}
