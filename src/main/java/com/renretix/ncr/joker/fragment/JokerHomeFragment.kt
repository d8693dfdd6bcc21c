/*
 * Drives a timed offers screen from JokerViewModel LiveData. initViewModel gets the view model,
 * registers one observer per stream with the fragment as lifecycle owner, and then calls init().
 * The header, timer and list handlers fill shared views that are looked up by id. The renderer
 * handler registers three injected renderers on the RendererAdapter and attaches it to the
 * RecyclerView. jokerViewState then picks the offers, info or exit layout, each in a standard or
 * new-tiers form, by showing and hiding those same views. A JokerEvent with finish set reruns
 * init(true), and an offer click opens shop detail.
 */
package com.renretix.ncr.joker.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.renretix.R
import com.renretix.baseui.components.rendereradapter.RendererAdapter
import com.renretix.baseui.extensions.setGone
import com.renretix.baseui.extensions.setVisible
import com.renretix.baseui.views.BaseMVVMFragmentNotDataBinding
import com.renretix.baseui.views.EventBusRegistration
import com.renretix.commons.flows.shopping.ShopDetailFlows
import com.renretix.models.extensions.isNull
import com.renretix.models.models.shopping.Shop
import com.renretix.ncr.joker.JokerAlarmManager
import com.renretix.ncr.joker.JokerEvent
import com.renretix.ncr.joker.component.JokerHeaderCustomView
import com.renretix.ncr.joker.component.JokerHeaderExitCustomView
import com.renretix.ncr.joker.component.JokerTimerBarCustomView
import com.renretix.ncr.joker.component.variation.JokerHeaderVariationCustomView
import com.renretix.ncr.joker.renderers.JokerFinishRender
import com.renretix.ncr.joker.renderers.JokerInfoRender
import com.renretix.ncr.joker.renderers.JokerOffersRender
import com.renretix.ncr.joker.utils.JokerFlagState
import com.renretix.ncr.joker.viewmodel.JokerViewModel
import com.renretix.ncr.joker.viewmodel.JokerViewModel.JokerViewState
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.KoinComponent
import org.koin.core.inject

class JokerHomeFragment : BaseMVVMFragmentNotDataBinding(), EventBusRegistration, KoinComponent {

    /**
     * Assigned in initViewModel; calling any handler, onClickClose, onResume or onJokerEvent
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var jokerViewModel: JokerViewModel
    /**
     * Koin resolves these fields lazily on first access, so the renderers and adapter are created
     * when a handler first touches them.
     */
    private val rendererAdapter: RendererAdapter by inject()
    /**
     * Holds state that the handlers write: offer code, blocked offer, click callback and the
     * shop-category flag.
     */
    private val jokerOffersRender: JokerOffersRender by inject()
    private val jokerInfoRender: JokerInfoRender by inject()
    private val jokerFinishRender: JokerFinishRender by inject()
    private val jokerAlarmManager: JokerAlarmManager by inject()
    private val shopDetailFlows: ShopDetailFlows by inject()

    /**
     * When finishActivity emits, the hosting activity is finished; the safe call skips this while
     * the fragment is detached.
     */
    private fun handlerFinishActivity() {
        jokerViewModel.finishActivity.observe(this) {
            activity?.finish()
        }
    }

    private fun handlerJokerAlarm() {
        // Hands each emitted alarm model, with the fragment's current context, to
        // JokerAlarmManager so it can schedule the finish.
        jokerViewModel.jokerAlarmModel.observe(this) {
            jokerAlarmManager.setAlarmToFinish(context, it)
        }
    }

    private fun handlerJokerClick() {
        // The offer code is stored on the offers renderer before navigation starts, so the
        // renderer already has it when the user returns.
        jokerViewModel.jokerOfferClickModel.observe(this) {
            jokerOffersRender.setOfferCode(it.offerCode)
            startShopDetail(it.shop)
        }
    }

    /**
     * Sets up the standard header and its exit counterpart with the same tiers and currency. The
     * exit header stays hidden until an exit state shows it, and the variation header is hidden so
     * that only one header body appears.
     */
    private fun handlerJokerHeader() {
        jokerViewModel.jokerHeaderModel.observe(this) {
            // Maps a clickable child view id to its action for setDataView. The ids come from
            // other modules' R classes, so they must match the ids used inside the custom views.
            val mapClick = ArrayMap<Int, () -> Unit>()
            mapClick[com.renretix.raf.R.id.imageViewClose] = { onClickClose() }
            mapClick[com.mobmedianet.appetito24.R.id.showInfoContainer] = { onClickShowInfoContainer() }
            val headerBody =
                requireView().findViewById<JokerHeaderCustomView>(R.id.headerBodyCustomView)
            headerBody.setDataView(dataAction = mapClick)
            headerBody.setTiersBar(it.tiers, it.currencySymbol)
            headerBody.setVisible()

            val mapClickExit = ArrayMap<Int, () -> Unit>()
            mapClickExit[com.renretix.raf.R.id.imageViewClose] = { onClickClose() }
            val headerBodyExit =
                requireView().findViewById<JokerHeaderExitCustomView>(R.id.headerExitCustomView)
            headerBodyExit.setDataView(dataAction = mapClickExit)
            headerBodyExit.setTiersBar(it.tiers, it.currencySymbol)
            headerBodyExit.setGone()

            val headerBodyVariation =
                requireView().findViewById<JokerHeaderVariationCustomView>(R.id.headerBodyCustomViewVariation)
            headerBodyVariation.setGone()
        }
    }

    /**
     * Mirror of handlerJokerHeader for new tiers. The same close-only click map is given to both
     * the variation header and the variation exit header.
     */
    private fun handlerJokerHeaderVariation() {
        jokerViewModel.jokerHeaderModelVariation.observe(this) {
            val mapClick = ArrayMap<Int, () -> Unit>()
            mapClick[com.renretix.raf.R.id.imageViewClose] = { onClickClose() }
            val headerBody =
                requireView().findViewById<JokerHeaderVariationCustomView>(R.id.headerBodyCustomViewVariation)
            headerBody.setDataView(dataAction = mapClick)
            headerBody.setTiersBar(it.tiers, it.currencySymbol)
            headerBody.setVisible()

            val headerBodyExit =
                requireView().findViewById<JokerHeaderExitCustomView>(R.id.headerExitCustomViewVariation)
            headerBodyExit.setDataView(dataAction = mapClick)
            headerBodyExit.setTiersBar(it.tiers, it.currencySymbol)
            headerBodyExit.setGone()

            // Despite the local name, this looks up the standard header by headerBodyCustomView
            // and hides it.
            val headerBodyVariation =
                requireView().findViewById<JokerHeaderCustomView>(R.id.headerBodyCustomView)
            headerBodyVariation.setGone()
        }
    }

    /**
     * With update false the emitted list is appended through addItems. With update true the
     * blocked offer is refreshed first, so redrawn offer rows see it, then the items go through
     * updateItems and notifyDataSetChanged redraws every row.
     */
    private fun handlerJokerList() {
        jokerViewModel.jokerListModel.observe(this) {
            if (it.update) {
                jokerOffersRender.setBlockedOffer(it.blockedOffer)
                rendererAdapter.updateItems(it.list)
                rendererAdapter.notifyDataSetChanged()
            } else {
                rendererAdapter.addItems(it.list)
            }
        }
    }

    /**
     * Callbacks and flags are set on the renderers before they are added and the adapter is
     * attached, so the first bound rows already have them. Renderers are added in the order info,
     * offers, finish.
     */
    private fun handlerJokerRenderer() {
        jokerViewModel.initRenderer.observe(this) {
            jokerOffersRender.setOnClickOffers(it.onClickOffers)
            jokerInfoRender.setOnClickBackButton(it.onClickBackFromInfo)
            jokerFinishRender.setClicks(it.onClickFinish, it.onClickBackFromFinish)
            jokerOffersRender.setFlagShowShopCategories(it.flagShowShopCategories)
            jokerOffersRender.setBlockedOffer(it.blockedOffer)

            rendererAdapter.addRenderer(jokerInfoRender)
            rendererAdapter.addRenderer(jokerOffersRender)
            rendererAdapter.addRenderer(jokerFinishRender)

            val recycler =
                requireView().findViewById<RecyclerView>(R.id.recyclerViewJoker)
            recycler.adapter = rendererAdapter
        }
    }

    /**
     * Starts the timer bar countdown from the emitted time and currency.
     */
    private fun handlerJokerTime() {
        jokerViewModel.jokerTimeModel.observe(this) {
            val jokerView =
                requireView().findViewById<JokerTimerBarCustomView>(R.id.jokerTimerBarCustomView)
            jokerView.initCountDown(it.time, it.currency)
        }
    }

    /**
     * In the new-tiers layout the countdown runs in the variation header, so the standard timer
     * bar is hidden instead.
     */
    private fun handlerJokerTimeVariation() {
        jokerViewModel.jokerTimeModelVariation.observe(this) {
            val jokerView =
                requireView().findViewById<JokerTimerBarCustomView>(R.id.jokerTimerBarCustomView)
            jokerView.setGone()

            val jokerViewVariation =
                requireView().findViewById<JokerHeaderVariationCustomView>(R.id.headerBodyCustomViewVariation)
            jokerViewVariation.initCountDown(it.time, it.currency)
        }
    }

    /**
     * Null states are ignored, and any state not matched below leaves the views as they are.
     */
    private fun handlerJokerViewState() {
        jokerViewModel.jokerViewState.observe(this) {
            it?.let {
                when (it) {
                    JokerViewState.OFFERS -> showOffers(false)
                    JokerViewState.OFFERS_NEW_TIERS -> showOffers(true)
                    JokerViewState.INFO -> showInfo()
                    JokerViewState.FINISH -> showExit(false)
                    JokerViewState.FINISH_NEW_TIERS -> showExit(true)
                    else -> {
                    }
                }
            }
        }
    }

    private fun onClickShowInfoContainer() =
        jokerViewModel.onClickShowInfoContainer()

    /**
     * The color is set only on API 23 and above, because Resources.getColor(int, Theme) was added
     * there; on older devices the layout's own background remains.
     */
    private fun setExitBackground() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val view = requireView().findViewById<ConstraintLayout>(R.id.rootView)
            view.setBackgroundColor(resources.getColor(R.color.background, null))
        }
    }

    private fun setHomeBackground() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val view = requireView().findViewById<ConstraintLayout>(R.id.rootView)
            view.setBackgroundColor(resources.getColor(R.color.light_grey_background, null))
        }
    }

    /**
     * Both branches hide the standard header, variation header, timer and list title, then set the
     * exit background. They differ only in which exit header is shown and animated: variation true
     * uses headerExitCustomViewVariation and false uses headerExitCustomView.
     */
    private fun showExit(variation: Boolean) {
        if (variation) {
            val header = requireView().findViewById<JokerHeaderCustomView>(R.id.headerBodyCustomView)
            header.setGone()
            val headerVariation = requireView().findViewById<JokerHeaderVariationCustomView>(R.id.headerBodyCustomViewVariation)
            headerVariation.setGone()
            val timer = requireView().findViewById<JokerTimerBarCustomView>(R.id.jokerTimerBarCustomView)
            timer.setGone()
            val title = requireView().findViewById<TextView>(R.id.textViewListTitle)
            title.setGone()
            setExitBackground()
            val headerExit = requireView().findViewById<JokerHeaderExitCustomView>(R.id.headerExitCustomViewVariation)
            headerExit.setVisible()
            requireView().findViewById<JokerHeaderExitCustomView>(R.id.headerExitCustomViewVariation).animateLogo()
        } else {
            val header = requireView().findViewById<JokerHeaderCustomView>(R.id.headerBodyCustomView)
            header.setGone()
            val headerVariation = requireView().findViewById<JokerHeaderVariationCustomView>(R.id.headerBodyCustomViewVariation)
            headerVariation.setGone()
            val timer = requireView().findViewById<JokerTimerBarCustomView>(R.id.jokerTimerBarCustomView)
            timer.setGone()
            val title = requireView().findViewById<TextView>(R.id.textViewListTitle)
            title.setGone()
            setExitBackground()
            val headerExit = requireView().findViewById<JokerHeaderExitCustomView>(R.id.headerExitCustomView)
            headerExit.setVisible()
            requireView().findViewById<JokerHeaderExitCustomView>(R.id.headerExitCustomView).animateLogo()
        }
    }

    /**
     * Hides both exit headers and the title, shows the standard header with
     * setVisibilityJokerInfo(false) and restores the home background; the timer bar is not touched
     * here.
     */
    private fun showInfo() {
        val headerExit =
            requireView().findViewById<JokerHeaderExitCustomView>(R.id.headerExitCustomView)
        headerExit.setGone()
        val headerExitVariation =
            requireView().findViewById<JokerHeaderExitCustomView>(R.id.headerExitCustomViewVariation)
        headerExitVariation.setGone()
        val title = requireView().findViewById<TextView>(R.id.textViewListTitle)
        title.setGone()
        val header =
            requireView().findViewById<JokerHeaderCustomView>(R.id.headerBodyCustomView)
        header.setVisible()
        requireView().findViewById<JokerHeaderCustomView>(R.id.headerBodyCustomView)
            .setVisibilityJokerInfo(false)
        setHomeBackground()
    }

    /**
     * The variation branch leaves the timer bar as it is, because its countdown lives in the
     * variation header. The list title is shown only when JokerFlagState.isNewText is true.
     */
    private fun showOffers(variation: Boolean) {
        // The standard header is not hidden in this branch; it stays hidden because
        // handlerJokerHeaderVariation hid it.
        if (variation) {
            val headerExit = requireView().findViewById<JokerHeaderExitCustomView>(R.id.headerExitCustomView)
            headerExit.setGone()
            val headerExitVariation = requireView().findViewById<JokerHeaderExitCustomView>(R.id.headerExitCustomViewVariation)
            headerExitVariation.setGone()
            val header = requireView().findViewById<JokerHeaderVariationCustomView>(R.id.headerBodyCustomViewVariation)
            header.setVisible()
            val title = requireView().findViewById<TextView>(R.id.textViewListTitle)
            title.setVisible(JokerFlagState.isNewText)
            setHomeBackground()
        } else {
            // Hides both exit headers (headerExitCustomView is looked up twice), calls
            // setVisibilityJokerInfo with its default argument, then shows the standard header and
            // the timer bar.
            val headerExitVariation = requireView().findViewById<JokerHeaderExitCustomView>(R.id.headerExitCustomView)
            headerExitVariation.setGone()
            val headerExit = requireView().findViewById<JokerHeaderExitCustomView>(R.id.headerExitCustomView)
            headerExit.setGone()
            val headerExitVariation2 = requireView().findViewById<JokerHeaderExitCustomView>(R.id.headerExitCustomViewVariation)
            headerExitVariation2.setGone()
            val header = requireView().findViewById<JokerHeaderCustomView>(R.id.headerBodyCustomView)
            header.setVisibilityJokerInfo()
            val header2 = requireView().findViewById<JokerHeaderCustomView>(R.id.headerBodyCustomView)
            header2.setVisible()
            val timer = requireView().findViewById<JokerTimerBarCustomView>(R.id.jokerTimerBarCustomView)
            timer.setVisible()
            val title = requireView().findViewById<TextView>(R.id.textViewListTitle)
            title.setVisible(JokerFlagState.isNewText)
            setHomeBackground()
        }
    }

    /**
     * Returns early while detached so that requireActivity cannot throw; the shop and the value 8
     * are passed to ShopDetailFlows unchanged.
     */
    private fun startShopDetail(shop: Shop) {
        activity ?: return
        shopDetailFlows.startShopDetail(requireActivity(), shop, 8)
    }

    /**
     * The view model is obtained first because every handler reads it, and all observers are in
     * place before init() starts producing data.
     */
    override fun initViewModel() {
        jokerViewModel = getViewModel(JokerViewModel::class.java)
        handlerFinishActivity()
        handlerJokerHeader()
        handlerJokerHeaderVariation()
        handlerJokerList()
        handlerJokerRenderer()
        handlerJokerTime()
        handlerJokerTimeVariation()
        handlerJokerViewState()
        handlerJokerAlarm()
        handlerJokerClick()
        jokerViewModel.init()
    }

    /**
     * Public entry point for closing; both header click maps also route their close icons here,
     * and the view model decides what going back does.
     */
    fun onClickClose() {
        jokerViewModel.onBackPressed()
    }

    /**
     * Inflated without attaching to the container, which only supplies layout params; the handlers
     * later look views up in this layout through requireView().
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_joker_home, container, false)

    /**
     * Runs on the main thread. Only events with finish set trigger init(true), and only while the
     * fragment has an activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onJokerEvent(event: JokerEvent) {
        if (event.finish && !activity.isNull()) {
            jokerViewModel.init(true)
        }
    }

    /**
     * Lets the view model react on every resume, after the base class has handled its own resume.
     */
    override fun onResume() {
        super.onResume()
        jokerViewModel.onResume()
    }

    /**
     * Left empty because dependencies come from the Koin inject delegates above.
     */
    override fun initializeInjector() {}

    companion object {
        /**
         * Stores finishTime in the arguments under the key "finishTime", with a default of false;
         * nothing in this class reads it back.
         */
        fun getInstance(finishTime: Boolean = false): JokerHomeFragment {
            val fragment = JokerHomeFragment()
            val args = Bundle()
            args.apply {
                putBoolean("finishTime", finishTime)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
