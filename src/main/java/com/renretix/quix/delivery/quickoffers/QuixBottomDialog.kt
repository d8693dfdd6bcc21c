/*
 * A bottom sheet fragment shows the products of one recommendation in a two-column grid and sends
 * each product tap to the view model. It then reacts to the view model's open-detail states in one
 * of four ways: it shows or hides a progress dialog, opens a shop detail screen, dismisses itself,
 * or shows a warning dialog. The recommendation arrives serialized in the arguments set by
 * newInstance and goes to loadOffers once the view exists. The progress dialog field is shared by
 * showLoading and hideLoading, and it is cleared on every hide and when the view is destroyed.
 */
package com.renretix.quix.delivery.quickoffers

import android.app.ProgressDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.renretix.commons.flows.shopping.ShopDetailFlows
import com.renretix.quix.R
import com.renretix.quix.delivery.customviews.QuixHeaderView
import com.renretix.quix.delivery.quickoffers.QuixViewModel.OpenDetailStatus
import com.renretix.quix.delivery.quickoffers.models.OffersUiModel
import com.renretix.quix.delivery.quickoffers.models.ProductItemSelected
import com.renretix.quix.domain.entities.Product
import com.renretix.quix.domain.entities.Recommendation
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class QuixBottomDialog : BottomSheetDialogFragment(), RecommendationsItemAdapter.OnItemClickListener {

    private val shopDetailFlows: ShopDetailFlows by inject()
    private lateinit var productAdapter: RecommendationsItemAdapter
    private val viewModel: QuixViewModel by viewModel()
    private var progressDialog: ProgressDialog? = null

    override fun getTheme() = R.style.QuickOfferFragmentTheme

    /**
     * Sets the window animation and forces the sheet into the expanded state, so the grid opens at
     * full height instead of the sheet's collapsed peek height.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.let { dialog ->
            dialog.window?.apply { attributes.windowAnimations = R.style.DialogAnimation }

            val bottomSheet =
                    (dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val sheetBehavior = BottomSheetBehavior.from(bottomSheet)
            sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_quick_offer, container, false)
    }

    /**
     * Tracking runs before super, so every way this sheet closes is recorded, including the
     * dismiss() calls made inside this class.
     */
    override fun onDismiss(dialog: DialogInterface) {
        viewModel.trackingScreenClosed()
        super.onDismiss(dialog)
    }

    /**
     * The view model decides what a tap leads to, and its answer comes back through
     * openDetailStatus.
     */
    override fun onItemSelected(product: Product) {
        viewModel.onProductSelected(product)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The offers observer writes into the lateinit adapter, which setupRecycler assigns in
        // this same call. LiveData delivers nothing to viewLifecycleOwner until the view lifecycle
        // is started, so the adapter exists before the first list arrives.
        setOfferModelObserver()
        setOpenDetailStatusObserver()
        setupRecycler()
        // Without arguments nothing is loaded. The non-null cast throws if the stored value is
        // missing or is another type.
        arguments?.let { args ->
            viewModel.loadOffers(args.getSerializable(ARG_OFFERS) as Recommendation)
        }
    }

    /**
     * The detail screen starts only while a context is attached, but loading is hidden in either
     * case. Both observer branches pass dismissDialog explicitly.
     */
    private fun gotoProductDetail(productItemSelected: ProductItemSelected, dismissDialog: Boolean = true) {
        context?.let {
            shopDetailFlows.startShopDetail(it, productItemSelected.shop.id, productItemSelected.product.id, productItemSelected.origin)
        }
        hideLoading()
        if (dismissDialog) dismiss()
    }

    override fun onDestroyView() {
        // Closes any progress dialog before the view goes away, so it does not outlive the
        // fragment's view.
        hideLoading()
        super.onDestroyView()
    }

    private fun hideLoading() {
        if (progressDialog != null && progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
        }
        // Nulling the field makes a later hideLoading a no-op and lets showLoading store a fresh
        // dialog.
        progressDialog = null
    }

    private fun setOfferModelObserver() {
        // Each emission replaces the whole adapter list and re-initialises the header with the
        // voucher campaign.
        viewModel.offerUiModel.observe(viewLifecycleOwner, Observer<OffersUiModel> { offersUiModel: OffersUiModel ->
            productAdapter.setProductList(offersUiModel.products)
            requireView().findViewById<QuixHeaderView>(R.id.quix_header)
                    .init(offersUiModel.voucherCampaign)
        })
    }

    private fun setOpenDetailStatusObserver() {
        viewModel.openDetailStatus.observe(viewLifecycleOwner, Observer<QuixViewModel.OpenDetailStatus> { openDetailStatus: OpenDetailStatus ->
            when {
                openDetailStatus is OpenDetailStatus.OpenDetail ->
                    gotoProductDetail(openDetailStatus.productItemSelected, false)
                openDetailStatus is OpenDetailStatus.OpenDetailAndDismissDialog ->
                    gotoProductDetail(openDetailStatus.productItemSelected, true)
                openDetailStatus is OpenDetailStatus.Error ->
                    hideLoading()
                openDetailStatus is OpenDetailStatus.Loading ->
                    showLoading()
                openDetailStatus is OpenDetailStatus.ErrorVoucherCreation ->
                    showMessageError()
                openDetailStatus is OpenDetailStatus.DismissDialog -> {
                    dismiss()
                }
            }
        })
    }

    /**
     * Lays the products out in two columns, and the adapter reports item taps back to this
     * fragment through onItemSelected.
     */
    private fun setupRecycler() {
        productAdapter = RecommendationsItemAdapter().apply {
            setListener(this@QuixBottomDialog)
        }
        requireView().findViewById<RecyclerView>(R.id.offer_list).adapter = productAdapter
        requireView().findViewById<RecyclerView>(R.id.offer_list).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.offer_list).layoutManager =
                GridLayoutManager(requireView().findViewById<RecyclerView>(R.id.offer_list).context, 2)
    }

    private fun showLoading() {
        context?.let {
            // Creates a new dialog for each Loading state. The custom layout is set after show(),
            // so it replaces the content the dialog builds when it is first shown.
            progressDialog = ProgressDialog(it, R.style.ProgressDialogTheme).apply {
                show()
                setContentView(R.layout.quick_offers_progress_dialog)
            }
        }
    }

    private fun showMessageError() {
        // Does nothing once the fragment is detached. The warning is shown on the activity's
        // fragment manager, so it stays up after this sheet is dismissed.
        context?.let {
            hideLoading()
            dismiss()

            activity?.run {
                QuixWarningDialog.getInstance().show(supportFragmentManager, "QUICK_VOUCHER_WARNING")
            }
        }
    }

    companion object {
        const val TAG = "quick_offer_bottom_dialog"
        private const val ARG_OFFERS = "ARG_OFFERS"

        /**
         * The recommendation is stored in the arguments so it survives fragment recreation. It is
         * read back under ARG_OFFERS in onViewCreated.
         */
        fun newInstance(recommendation: Recommendation): QuixBottomDialog {
            return QuixBottomDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_OFFERS, recommendation)
                }
            }
        }
    }
}
