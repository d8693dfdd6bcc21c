/*
 * Shows the details of a subscribed loyalty program. onCreate reads the program and its origin
 * from saved state or the launching intent and passes them to the view model. It then builds a
 * collapsing header and adds a benefits or discounts fragment according to the program type. The
 * view model requests screen changes through numbered events that navigation() routes to order
 * receipts or a web view. The companion's getIntent writes the two extras that onCreate reads back
 * under the same keys.
 */
package com.renretix.loyalties.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.google.android.material.appbar.CollapsingToolbarLayout
import com.renretix.R
import com.renretix.baseui.components.views.CustomPrimaryToolbar
import com.renretix.baseui.deprecated.navigation.NavigationEvent
import com.renretix.baseui.utils.ui.StatusBarUtil
import com.renretix.baseui.utils.view.ActivityUtils
import com.renretix.baseui.views.BaseMVVMActivity
import com.renretix.databinding.SubscribedAllianceActivityBinding
import com.renretix.extensions.getUiComponent
import com.renretix.extensions.layoutParams
import com.renretix.loyalties.fragments.BenefitsAllianceDetailFragment
import com.renretix.loyalties.fragments.DiscountsAllianceDetailFragment
import com.renretix.loyalties.viewmodels.SubscribedAllianceViewModel
import com.renretix.models.enums.Origin
import com.renretix.models.extensions.empty
import com.renretix.models.extensions.space
import com.renretix.models.models.loyalty.ProgramType
import com.renretix.models.results.ProgramSubscriptionResult
import com.renretix.utils.imageloader.ImageLoader

import javax.inject.Inject

class AllianceDetailActivity : BaseMVVMActivity(), CustomPrimaryToolbar.CustomPrimaryToolbarNavigationClick, CustomPrimaryToolbar.CustomPrimaryToolbarMenuItemClick {

    private lateinit var binding: SubscribedAllianceActivityBinding

    @Inject
    lateinit var imageLoader: ImageLoader
    /**
     * Defaults to MY_ACCOUNT but onCreate always replaces it, either from saved state or from the
     * intent.
     */
    private var origin = Origin.MY_ACCOUNT
    /**
     * Stays null when neither the saved state nor the intent carries the program, and the view
     * model then gets a null subscription and a null benefit name.
     */
    private var subscribedAlliance: ProgramSubscriptionResult? = null

    private lateinit var viewModel: SubscribedAllianceViewModel

    override fun initializeInjector() {
        getUiComponent().inject(this)
    }

    override fun initViewModel() {
        viewModel = getViewModel(SubscribedAllianceViewModel::class.java)
    }

    private fun goToReceiptOrder(orderDetailNavigationEvent: SubscribedAllianceViewModel.OrderDetailNavigationEvent) {
        // Only the order id and state are forwarded; the three remaining receipt arguments are
        // passed as empty strings.
        viewModel.navigationUtils.gotoOrderStatusReceipt(this, orderDetailNavigationEvent.orderId, orderDetailNavigationEvent.orderState, String.empty(), String.empty(), String.empty())
    }

    private fun goToWebView(url: String) {
        viewModel.navigationUtils.gotoWebView(this, getString(R.string.terms_and_conditions_title), url)
    }

    /**
     * Must run after the binding and the view model's subscription are set, because it reads
     * binding.toolbar and the program name, info and image. The status bar starts with dark text
     * to match the expanded header.
     */
    private fun loadHeader() {
        binding.toolbar.setMenuItemClickListener(this)
        binding.toolbar.setNavigationClickListener(this)
        val expandedView: CollapsingToolbarLayout = binding.toolbar.findViewById(R.id.custom_collapsing_toolbar)
        val collapsingView: FrameLayout = binding.toolbar.findViewById(R.id.custom_layout_parent)
        updateHeight(expandedView, collapsingView)
        StatusBarUtil.setStatusBarDarkTextColor(this)
        binding.toolbar.setStateCallback(object : CustomPrimaryToolbar.CustomPrimaryToolbarStateCallback {
            // When collapsed, the header shows the program name in the primary color, gives the
            // toolbar a stroked background and switches the status bar to light text.
            override fun onCollapse() {
                binding.toolbar.run {
                    setTitle(viewModel.getProgramName())
                    setNavigationIconColor(R.color.primary)
                    setMenuItemColor(R.id.menu_information, R.color.primary)
                    val collapsingToolbar: CollapsingToolbarLayout = findViewById(R.id.custom_collapsing_toolbar)
                    collapsingToolbar.setCollapsedTitleTextColor(ContextCompat.getColor(this@AllianceDetailActivity, R.color.primary))
                    val collapsingToolbarLayout: CollapsingToolbarLayout = findViewById(R.id.custom_collapsing_toolbar)
                    collapsingToolbarLayout.isTitleEnabled = true
                    val toolbar: Toolbar = findViewById(R.id.custom_toolbar)
                    toolbar.background = ContextCompat.getDrawable(context, R.drawable.actionbar_background_with_stroke)
                    StatusBarUtil.setStatusBarLightTextColor(this@AllianceDetailActivity)
                }
            }

            // Reverses onCollapse: it blanks the title with a single space, turns the icons white,
            // removes the toolbar background and restores dark status bar text.
            override fun onExpand() {
                binding.toolbar.run {
                    setTitle(String.space())
                    setNavigationIconColor(R.color.white)
                    setMenuItemColor(R.id.menu_information, R.color.white)
                    val collapsingToolbarLayout: CollapsingToolbarLayout = findViewById(R.id.custom_collapsing_toolbar)
                    collapsingToolbarLayout.isTitleEnabled = false
                    val toolbar: Toolbar = findViewById(R.id.custom_toolbar)
                    toolbar.background = null
                    StatusBarUtil.setStatusBarDarkTextColor(this@AllianceDetailActivity)
                }
            }

        })

        // If the toolbar has no inflated custom layout, the header name, info and image are left
        // unset.
        binding.toolbar.getInflatedLayout()?.run {
            val headerTitle: TextView = findViewById(R.id.textViewAllianceName)
            val headerSubTitle: TextView = findViewById(R.id.textViewAllianceInfo)
            val headerImage: ImageView = findViewById(com.renretix.raf.R.id.imageViewHeader)
            headerTitle.setText(viewModel.getProgramName())
            headerSubTitle.setText(viewModel.getProgramInfo())
            imageLoader.load(viewModel.getProgramImage()).into(headerImage)
        }
    }

    /**
     * Code 0 carries a URL string and code 5 carries an order event; any other code is ignored. If
     * the data's type does not match its code, the cast throws.
     */
    override fun navigation(it: NavigationEvent<*>) {
        when (it.code) {
            0 -> goToWebView(it.data as String)
            5 -> goToReceiptOrder(it.data as SubscribedAllianceViewModel.OrderDetailNavigationEvent)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The exit animation is applied after the default back handling, so the screen slides out
        // to the right.
        overridePendingTransition(R.anim.no_change, R.anim.out_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state is checked first and the launching intent is the fallback, so on first
        // creation the intent's values are used.
        subscribedAlliance = savedInstanceState?.getParcelable<ProgramSubscriptionResult>(PROGRAM_INFO_KEY)
            ?: intent.getParcelableExtra(PROGRAM_INFO_KEY)
        // The non-null cast on the intent value means the intent must carry the origin extra
        // whenever saved state does not.
        origin = savedInstanceState?.getSerializable(PROGRAM_ORIGIN_INFO_KEY) as Origin?
            ?: intent.getSerializableExtra(PROGRAM_ORIGIN_INFO_KEY) as Origin
        // The view model fields below are filled before loadHeader runs, because the header reads
        // from them.
        binding = DataBindingUtil.setContentView(this, R.layout.subscribed_alliance_activity)
        viewModel.subscriptionResult = subscribedAlliance
        viewModel.benefitsName = subscribedAlliance?.program?.benefitName
        binding.viewModel = viewModel
        viewModel.origin = origin
        loadHeader()
        // Program types other than BENEFITS and DISCOUNTS add no fragment, which leaves the
        // container empty.
        when (viewModel.getAllianceType()) {
            ProgramType.BENEFITS -> ActivityUtils.addFragmentToActivity(supportFragmentManager, BenefitsAllianceDetailFragment.newInstance(), com.mobmedianet.appetito24.R.id.fragment_container)
            ProgramType.DISCOUNTS -> ActivityUtils.addFragmentToActivity(supportFragmentManager, DiscountsAllianceDetailFragment.newInstance(), com.mobmedianet.appetito24.R.id.fragment_container)
            else -> {/*Do Nothing*/
            }
        }
    }

    override fun onMenuItemClick(itemId: Int) {
        // Clicks on any other menu item are ignored.
        if (itemId == R.id.menu_information) viewModel.gotoWebView()
    }

    override fun onNavigationIconClick() {
        onBackPressed()
    }

    /**
     * Sets the collapsing area to WRAP_CONTENT so that the content is measured freely, then pins
     * it to that measured height after the first layout pass. For example, if the content measures
     * 480 px, the collapsing layout is fixed at 480 px.
     */
    fun updateHeight(collapsingLayout: View, content: View) {
        collapsingLayout.layoutParams<ViewGroup.LayoutParams> {
            height = WRAP_CONTENT
        }
        content.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {
                collapsingLayout.layoutParams<ViewGroup.LayoutParams> {
                    height = content.measuredHeight
                }
                // The listener removes itself, so the height is fixed only once and later layouts
                // do not resize the header.
                content.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    companion object {

        /**
         * These keys are shared by getIntent, which writes the extras, and onCreate, which reads
         * them.
         */
        private const val PROGRAM_INFO_KEY = "program_info"
        private const val PROGRAM_ORIGIN_INFO_KEY = "program_origin"

        /**
         * The item is stored as a Parcelable and the origin as a Serializable, which matches the
         * getParcelable and getSerializable reads in onCreate.
         */
        @JvmStatic
        fun getIntent(sourceActivity: Activity, item: ProgramSubscriptionResult, origin: Origin): Intent {
            val intent = Intent(sourceActivity, AllianceDetailActivity::class.java)
            intent.putExtra(PROGRAM_INFO_KEY, item)
            intent.putExtra(PROGRAM_ORIGIN_INFO_KEY, origin)
            return intent
        }
    }
}
