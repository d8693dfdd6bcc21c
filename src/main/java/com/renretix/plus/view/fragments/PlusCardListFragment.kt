/*
 * Shows the user's cards in a list under a header and a toolbar, driven by a
 * PlusSubscribeViewModel. initViewModel must set the lateinit viewModel before onCreateView reads
 * it for the data binding. initView then sets up the toolbar and observes three LiveData streams
 * on the view lifecycle: the rebrand flag picks the header background, cardList fills the
 * RecyclerView, and onlyCreditCardTooltip shows a warning tooltip. Toolbar home presses and the
 * back action are passed on to the view model.
 */
package com.renretix.plus.view.fragments

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.renretix.R
import com.renretix.baseui.components.layoutmanager.NpaLinearLayoutManager
import com.renretix.baseui.components.tooltip.Tooltip
import com.renretix.baseui.utils.KeyboardUtils
import com.renretix.baseui.views.BaseMVVMFragment
import com.renretix.databinding.FragmentPlusCardListBinding
import com.renretix.extensions.ContextUtils
import com.renretix.models.extensions.empty
import com.renretix.plus.view.adapters.CreditCardRecyclerAdapter
import com.renretix.plus.viewmodel.PlusSubscribeViewModel
import com.renretix.utils.imageloader.ImageLoader
import javax.inject.Inject

class PlusCardListFragment : BaseMVVMFragment<FragmentPlusCardListBinding>() {

    @Inject
    lateinit var imageLoader: ImageLoader

    internal lateinit var viewModel: PlusSubscribeViewModel

    override fun getLayout(): Int = R.layout.fragment_plus_card_list

    override fun initializeInjector() {
        activity?.apply {
            ContextUtils.getUiComponent(this)?.inject(this@PlusCardListFragment)
        }
    }

    override fun initViewModel() {
        // When there is no activity, no view model is requested. The null result then reaches the
        // elvis branch and throws a ClassCastException carrying the invalid_activity message.
        val viewModel = if (activity != null) getViewModel(PlusSubscribeViewModel::class.java, true) else null
        viewModel?.apply { this@PlusCardListFragment.viewModel = this }
                ?: throw ClassCastException(getString(R.string.invalid_activity))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding.viewModel = viewModel
        initView()
        return binding.root
    }

    private fun initView() {
        setToolbar()
        onlyCreditCardTooltip()
        // A null value leaves the header as it is. true selects the gradient background and false
        // selects the plain header drawable.
        viewModel.isReBrandPlus().observe(viewLifecycleOwner, { isReBrandPlus ->
            if (isReBrandPlus != null) {
                val drawable = if (isReBrandPlus) R.drawable.plus_gradient_background else R.drawable.plus_header
                binding.plusCardListHeaderLayout.background = resources.getDrawable(drawable)
            }
        })



        binding.plusCardListRecyclerView.apply {
            layoutManager = NpaLinearLayoutManager(context)
            // This tells the RecyclerView that changes to the adapter's items do not change its
            // own size.
            setHasFixedSize(true)
            // Each cardList emission builds a new adapter from the whole list and replaces the old
            // one, rather than updating the existing adapter.
            viewModel.cardList.observe(this@PlusCardListFragment.viewLifecycleOwner, {
                adapter = CreditCardRecyclerAdapter(it, viewModel, imageLoader)

            })
        }
    }

    private fun onlyCreditCardTooltip() {
        // Every emission shows a new tooltip above the confirm button layout, with the error color
        // and a 300 ms fade. It does not close when touched.
        viewModel.onlyCreditCardTooltip.observe(viewLifecycleOwner, Observer {
            Tooltip(binding.root.context)
                    .anchor(binding.plusCardListButtonConfirmLayout, Tooltip.Position.TOP)
                    .content(resources.getString(R.string.only_credit_cards_message))
                    .animate(Tooltip.Animation.FADE, 300)
                    .wrapContent(false)
                    .noTip()
                    .dismissOnTouch(false)
                    .setColor(R.color.error)
                    .show()
        })
    }

    private fun setToolbar() {
        binding.plusCardListCustomToolbar.title = String.empty()
        binding.plusCardListCustomToolbar.bringToFront()
        setHasOptionsMenu(true)
        (activity as AppCompatActivity).apply {
            setSupportActionBar(binding.plusCardListCustomToolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
        }
        // This tints the navigation icon white. It has to run after the up arrow is enabled above,
        // because otherwise navigationIcon may still be null.
        binding.plusCardListCustomToolbar.navigationIcon?.setColorFilter(
                this.resources.getColor(R.color.white),
                PorterDuff.Mode.SRC_ATOP)
        // An alpha of 0 makes the toolbar background fully transparent while its icons stay
        // visible.
        binding.plusCardListCustomToolbar.background.alpha = 0
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow is handled by the view model's onBackClick instead of the default
            // navigation, and the event is marked as consumed.
            android.R.id.home -> {
                viewModel.onBackClick()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun hideKeyboard() {
        KeyboardUtils.forceCloseKeyboard(context, binding.plusCardListRelativeLayout.windowToken)
    }

    /**
     * The keyboard is closed every time the fragment starts, using the window token of the root
     * relative layout.
     */
    override fun onStart() {
        super.onStart()
        hideKeyboard()
    }

    companion object {
        fun getInstance(): PlusCardListFragment {
            return PlusCardListFragment()
        }
    }
}
