/*
 * Screen that loads data for one shop through OfertonViewModel and then reacts to three LiveData
 * streams. A service-result stream switches between a retry dialog, the refreshable list and an
 * empty view. A data stream fills the toolbar header. A reservation stream shows a snackbar and,
 * on success, leaves the screen after a delay. The back key, the toolbar icon, the dialog's accept
 * button, navigation code 0 and a successful reservation all exit through backButton, so that
 * method decides where the user goes next.
 */
package com.renretix.ncr.oferton.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.renretix.R
import com.renretix.activities.customviews.emptyview.EmptyView
import com.renretix.activities.dialogs.RetriableErrorDialog
import com.renretix.activities.dialogs.RetriableErrorDialogListener
import com.renretix.activities.orderstatus.detail.EnumOrderStatusOrigin
import com.renretix.baseui.components.views.CustomPrimaryToolbar
import com.renretix.baseui.components.views.snackbar.SnackbarBuilder
import com.renretix.baseui.deprecated.navigation.NavigationEvent
import com.renretix.baseui.viewmodel.BaseViewModel
import com.renretix.baseui.views.BaseMVVMActivity
import com.renretix.databinding.ActivityOfertonBinding
import com.renretix.extensions.ContextUtils
import com.renretix.models.models.shopping.Channel
import com.renretix.models.results.OfertonReservedResult
import com.renretix.models.results.OfertonResult
import com.renretix.ncr.oferton.viewmodel.OfertonViewModel
import com.renretix.presenters.base.ErrorDialogConfiguration
import com.renretix.presenters.base.Retriable
import com.renretix.utils.imageloader.ImageLoader
import javax.inject.Inject
import kotlin.jvm.JvmStatic

class OfertonActivity : BaseMVVMActivity(), CustomPrimaryToolbar.CustomPrimaryToolbarNavigationClick {

    @Inject
    lateinit var imageLoader: ImageLoader

    private lateinit var ofertonViewModel: OfertonViewModel
    private var orderId: Long = 0
    private var shopId: Long = 0
    /**
     * One dialog instance is created with the network-error configuration and reused for every
     * failure, which lets onSuccessResult dismiss the same instance later.
     */
    private var retriableDialog: RetriableErrorDialog = RetriableErrorDialog.newInstance(ErrorDialogConfiguration.NETWORK_ERROR)
    private lateinit var binding: ActivityOfertonBinding

    private fun initSwipeToRefresh(b: SwipeRefreshLayout) {
        b.setColorSchemeResources(R.color.red, R.color.red, R.color.red, R.color.red)
        b.setOnRefreshListener(
            object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    // The spinner is cleared at once instead of being tied to the load, because
                    // loading progress is shown through the navigation codes 1 and 2.
                    if (b.isRefreshing()) {
                        b.setRefreshing(false)
                    }
                    // Reloads with whatever shopId is held when the pull happens.
                    ofertonViewModel.load(shopId)
                }
            }
        )
    }

    private fun loadHeader(channel: Channel) {
        // If the toolbar has no inflated layout, the header is silently left unset.
        binding.customPrimaryToolbar.getInflatedLayout()?.let { inflatedLayout ->
            val ivOfertonHeaderBackground = inflatedLayout.findViewById<ImageView>(R.id.oferton_header_image)
            val ivOfertonIcon = inflatedLayout.findViewById<ImageView>(R.id.oferton_header_icon)
            val tvOfertonTitle = inflatedLayout.findViewById<TextView>(R.id.oferton_header_big_title)

            // Color.parseColor throws on a malformed color string. The same drawable is the
            // placeholder for both images, so the header shows the channel color until the images
            // arrive.
            val placeholderDrawable = ColorDrawable(Color.parseColor(channel.color))
            // The image URL is the fixed base with the channel path appended as is, with no
            // separator added.
            imageLoader.load(
                "https://img.cdn.example/" + channel.backgroundMobile
            ).placeholder(placeholderDrawable)
                .into(ivOfertonHeaderBackground)

            imageLoader.load(
                "https://img.cdn.example/" + channel.icon
            ).placeholder(placeholderDrawable).into(
                ivOfertonIcon
            )
            tvOfertonTitle.text = channel.description
        }
    }

    private fun loadObservers() {
        // Maps FAIL to the retry dialog, SUCCESS to the visible list and EMPTY to the empty view.
        // Any other result is ignored.
        ofertonViewModel.errorVisibility.observe(this, Observer<BaseViewModel.ServiceResult> { result ->
            when (result.result) {
                BaseViewModel.RESULT.FAIL -> onErrorDialog()
                BaseViewModel.RESULT.SUCCESS -> onSuccessResult()
                BaseViewModel.RESULT.EMPTY -> onErrorResult()
                else -> {}
            }
        })
        ofertonViewModel.ofertonData.observe(this, Observer<OfertonResult> { result ->
            loadHeader(result.channel)
        })
        // On success the message stays up for 4000 ms before backButton runs. On failure the user
        // stays on the screen and sees an error-colored snackbar.
        ofertonViewModel.ofertonReservedData.observe(this, Observer<OfertonReservedResult> { result ->
            if (result.reserved) {
                showMessage(getString(R.string.oferton_reserved_success))
                Handler().postDelayed({
                    backButton()
                }, 4000)
            } else {
                showMessage(getString(R.string.oferton_reserved_error), true)
            }
        })
    }

    private fun onErrorDialog() {
        // The class simple name is used as the fragment tag.
        retriableDialog.show(supportFragmentManager, RetriableErrorDialog::class.java.simpleName)
    }

    private fun onErrorResult() {
        // Hides the list and disables pull-to-refresh so no reload can start behind the empty
        // view. The view's action button sends the user to the shop list.
        binding.swipeRefreshLayout.visibility = View.GONE
        binding.swipeRefreshLayout.isEnabled = false
        EmptyView(this, binding.root as ViewGroup)
            .icon(R.drawable.favorites_empty)
            .action(R.string.see_shops)
            .title(R.string.favorites_none_favorites_yet)
            .description(R.string.favorites_none_favorites_yet2)
            .listener { ofertonViewModel.navigationUtils.gotoShopListReload(this@OfertonActivity) }
            .show()
    }

    private fun onSuccessResult() {
        binding.swipeRefreshLayout.visibility = View.VISIBLE
        binding.swipeRefreshLayout.isEnabled = true

        // Dismisses only when the dialog is showing, so a success with no earlier failure leaves
        // the dialog alone.
        if (retriableDialog.isVisible) {
            retriableDialog.dismiss()
        }
    }

    private fun showMessage(message: String, error: Boolean = false) {
        // Empty messages are skipped. Any exception raised while building or showing the snackbar,
        // for example one caused by a null currentFocus, is printed and swallowed instead of
        // crashing the screen.
        try {
            if (message.isNotEmpty()) {
                SnackbarBuilder(
                    currentFocus,
                    if (error) R.color.error else R.color.green_discount_oval_color,
                    fontsUtil.regular
                ).show(message)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun backButton() {
        // When the flow is enabled the user goes to a reloaded shop list, and this branch does not
        // call finish itself. Otherwise the user opens the order-status detail for orderId and
        // this activity finishes. Both paths use the slide-out-up exit animation.
        if (ofertonViewModel.isEnableOfertonFlow()) {
            ofertonViewModel.navigationUtils.gotoShopListReload(this)
        } else {
            ofertonViewModel.navigationUtils.gotoOrderStatusDetail(
                this,
                orderId,
                false,
                true,
                EnumOrderStatusOrigin.ORIGIN_ORDER_STATUS_OFERTON.value,
                false
            )
            finish()
        }
        overridePendingTransition(R.anim.no_change, R.anim.slide_out_up)
    }

    override fun initViewModel() {
        ofertonViewModel = getViewModel(OfertonViewModel::class.java)
        // Retry reloads the same shop, while the accept button leaves through the normal back
        // path.
        retriableDialog.setRetriable(
            object :
                Retriable {
                override fun retry() {
                    ofertonViewModel.load(shopId)
                }
            }
        )
        retriableDialog.setListener(
            object : RetriableErrorDialogListener {
                override fun onClickAcceptButton() {
                    backButton()
                }
            }
        )
    }

    override fun initializeInjector() {
        ContextUtils.getUiComponent(this).inject(this)
    }

    fun loadIntent(savedInstanceState: Bundle?) {
        // The saved bundle takes priority. If it lacks the key, the intent extra is used, then 0.
        // For example, on a first launch savedInstanceState is null, so a shopId of 42 put by
        // getIntent is read from the intent.
        shopId = savedInstanceState?.getLong("extra_shop_id", intent.getLongExtra("extra_shop_id", 0L)) ?: intent.getLongExtra("extra_shop_id", 0L)
        orderId = savedInstanceState?.getLong("order_id", intent.getLongExtra("order_id", 0L)) ?: intent.getLongExtra("order_id", 0L)
    }

    // Codes: 0 = back, 1 = start loading, 2 = finish loading
    override fun navigation(it: NavigationEvent<*>) {
        // Any other code is ignored.
        when (it.code) {
            0 -> {
                onBackPressed()
            }
            2 -> {
                loader(View.GONE)
            }
            1 -> loader(View.VISIBLE)
        }
    }

    override fun onBackPressed() {
        // Replaces the default finish so the hardware back key follows the same exit rules as the
        // toolbar icon.
        backButton()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // ofertonViewModel is a lateinit assigned only in initViewModel, so it must be set before
        // loadObservers runs. The ids are read before the first load call, so the load gets the
        // right shopId. The observers are attached before that load is triggered.
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_oferton)
        binding.ofertonRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        loadIntent(savedInstanceState)
        initSwipeToRefresh(binding.swipeRefreshLayout)
        loadObservers()
        binding.viewModel = ofertonViewModel
        ofertonViewModel.load(shopId)
        binding.customPrimaryToolbar.setTitle(getString(R.string.oferton_title))
        binding.customPrimaryToolbar.setNavigationClickListener(this)
    }

    override fun onNavigationIconClick() {
        backButton()
    }

    companion object {

        @JvmStatic
        fun getIntent(activity: Activity, shopId: Long, orderId: Long): Intent {
            val intent = Intent(activity, OfertonActivity::class.java)
            intent.putExtra("extra_shop_id", shopId)
            intent.putExtra("order_id", orderId)
            return intent
        }
    }
}
