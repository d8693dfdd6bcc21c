/*
 * Shows the joker exit screen, with two headers that each have a tier bar and a close icon, and a
 * finish list backed by a renderer adapter. The arguments set endTime, and initViewModel then
 * starts JokerViewModel with it and observes the view model's outputs. Each emission fills a
 * header, feeds the adapter or finishes the activity. Close clears view-model data and finishes.
 * Accept also cancels the joker countdown and returns RESULT_OK.
 */
package com.renretix.ncr.joker.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.RecyclerView
import com.renretix.baseui.components.rendereradapter.RendererAdapter
import com.renretix.baseui.views.BaseMVVMFragmentNotDataBinding
import com.renretix.baseui.views.EventBusRegistration
import com.renretix.extensions.ContextUtils
import com.renretix.extensions.setVisible
import com.renretix.ncr.joker.JokerEvent
import com.renretix.ncr.joker.JokerHelper
import com.renretix.ncr.joker.component.JokerHeaderExitCustomView
import com.renretix.ncr.joker.renderers.JokerFinishRender
import com.renretix.ncr.joker.viewmodel.JokerViewModel
import com.renretix.raf.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.KoinComponent
import org.koin.core.inject

class JokerExitFragment : BaseMVVMFragmentNotDataBinding(), EventBusRegistration, KoinComponent {
    /**
     * Set from the JOKER_EXIT argument, switched on by a finish JokerEvent, and passed to the view
     * model in initViewModel.
     */
    private var endTime = false
    private lateinit var jokerViewModel: JokerViewModel
    private val rendererAdapter: RendererAdapter by inject()
    private val jokerFinishRender: JokerFinishRender by inject()
    private var screenType: String = "JokerExit"
    private val jokerHelper: JokerHelper by inject()

    /**
     * Injects through the activity's UI component and skips injection when no activity or
     * component is found.
     */
    override fun initializeInjector() {
        activity?.let {
            ContextUtils.getUiComponent(it)?.inject(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reads endTime before the base onCreate runs, so the value is in place for any work that
        // call starts.
        getBundleInfo()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(com.renretix.R.layout.fragment_joker_exit, container, false)
    }

    override fun initViewModel() {
        jokerViewModel = getViewModel(JokerViewModel::class.java)
        // Starts the view model before attaching one observer per output, each tied to this
        // fragment's lifecycle.
        jokerViewModel.init(endTime, true)
        handlerFinishActivity()
        handlerJokerHeader()
        handlerJokerHeaderVariation()
        handlerJokerList()
        handlerJokerRenderer()
    }


    private fun handlerJokerHeader() {
        jokerViewModel.jokerHeaderModel.observe(this, {
            // Maps a view id to the action run when it is clicked; only the close icon is wired,
            // to onClickClose.
            val listAction = ArrayMap<Int, () -> (Unit)>().also { actions ->
                actions[R.id.imageViewClose] = ::onClickClose
            }

            view!!.findViewById<JokerHeaderExitCustomView>(com.renretix.R.id.headerBodyCustomView).setDataView(dataAction = listAction)
            view!!.findViewById<JokerHeaderExitCustomView>(com.renretix.R.id.headerBodyCustomView).setTiersBar(it.tiers, it.currencySymbol)
            view!!.findViewById<JokerHeaderExitCustomView>(com.renretix.R.id.headerBodyCustomView).setVisible()
        })
    }

    private fun handlerFinishActivity() {
        jokerViewModel.finishActivity.observe(this) {
            activity?.finish()
        }
    }

    private fun handlerJokerRenderer() {
        jokerViewModel.initRenderer.observe(this) {
            // Gives the renderer the finish and back callbacks from the emission before adding it,
            // then binds the adapter to the finish list.
            jokerFinishRender.setClicks(it.onClickFinish, it.onClickBackFromFinish)
            rendererAdapter.addRenderer(jokerFinishRender)
            view!!.findViewById<RecyclerView>(com.renretix.R.id.recyclerViewFinish).adapter = rendererAdapter
        }
    }

    private fun handlerJokerList() {
        jokerViewModel.jokerListModel.observe(this) {
            // The update flag of each emission picks updateItems or addItems for the same list.
            if (it.update) {
                rendererAdapter.updateItems(it.list)
            } else rendererAdapter.addItems(it.list)
        }
    }

    private fun handlerJokerHeaderVariation() {
        // Same wiring as handlerJokerHeader, applied to the variation header view.
        jokerViewModel.jokerHeaderModelVariation.observe(this, {
            val listAction = ArrayMap<Int, () -> (Unit)>().also { actions ->
                actions[R.id.imageViewClose] = ::onClickClose
            }

            view!!.findViewById<JokerHeaderExitCustomView>(com.renretix.R.id.headerBodyCustomViewVariation).setDataView(dataAction = listAction)
            view!!.findViewById<JokerHeaderExitCustomView>(com.renretix.R.id.headerBodyCustomViewVariation).setTiersBar(it.tiers, it.currencySymbol)
            view!!.findViewById<JokerHeaderExitCustomView>(com.renretix.R.id.headerBodyCustomViewVariation).setVisible()
        })
    }


    /**
     * Finishes without setting a result and without cancelling the countdown; does nothing when
     * the fragment is detached.
     */
    private fun onClickClose() {
        activity?.let {
            jokerViewModel.clearData()
            it.finish()
        }
    }

    /**
     * Unlike onClickClose, it also cancels the joker countdown and returns RESULT_OK with an empty
     * Intent.
     */
    fun onClickAccept() {
        activity?.let {
            clearData()
            it.setResult(Activity.RESULT_OK, Intent())
            it.finish()
        }
    }

    private fun clearData() {
        jokerViewModel.clearData()
        jokerHelper.cancelJokerCountDown()
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onJokerEvent(event: JokerEvent){
        // Only a finish event changes endTime, and only to true.
        if (event.finish) {
                endTime = true
        }
    }

    private fun getBundleInfo() {
        arguments?.let {
            // getBoolean returns false when the key is absent; with no arguments at all, endTime
            // keeps its false default.
            endTime = it.getBoolean(JOKER_EXIT)
        }
    }

    companion object {
        private const val JOKER_EXIT = "joker_exit"
        private const val JOKER_SCREEN_TYPE = "joker_screen_type"

        @Suppress("UNUSED")
        fun getInstance(): JokerExitFragment {
            return JokerExitFragment()
        }

        /**
         * Packs endTime and screenType into the arguments; endTime is read back in onCreate.
         */
        fun newInstance(endTime: Boolean, screenType: String): JokerExitFragment {
            val fragment = JokerExitFragment()
            val bundle = Bundle()
            bundle.putBoolean(JOKER_EXIT, endTime)
            bundle.putString(JOKER_SCREEN_TYPE, screenType)
            fragment.arguments = bundle
            return fragment
        }
    }
}
