/*
 * Shows one restaurant's promotions as a vertical list of text rows that a presenter fills through
 * the view contract. onCreateView builds the layout in code, with a hidden progress bar as its
 * first child. onViewCreated injects the presenter, attaches this view and requests promotions for
 * the restaurant id from the arguments. The presenter then calls back into show2x1, showHappyHour,
 * the progress methods or the error dialog. onDestroyView detaches the presenter and clears the
 * layout references, so a callback that arrives later adds nothing.
 */
package com.renretix.pizzapizzapromos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.renretix.R
import com.renretix.extensions.getUiComponent
import com.renretix.models.models.shopping.product.PizzaPizzaPromotion
import javax.inject.Inject

/**
 * Lists the 2x1 and Happy Hour promotions of the restaurant given in the arguments.
 */
class FragmentPromoPizzaPizza : Fragment(), PPizzaPromoContract.View {

    @Inject
    lateinit var presenter: PPizzaPromoPresenter

    /**
     * Root layout that promotion rows are appended to; it is null before onCreateView and after
     * onDestroyView.
     */
    private var container: LinearLayout? = null
    private var progress: ProgressBar? = null

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // Added before any row, so the progress bar always sits above the promotions.
        val progressBar = ProgressBar(context).apply { visibility = View.GONE }
        progress = progressBar
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // The same standard padding goes on the left, top and right, with none at the bottom.
            resources.getDimensionPixelSize(R.dimen.one_standard_size).let { setPadding(it, it, it, 0) }
            addView(progressBar)
            container = this
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must run before presenter is first used, because reading the lateinit field
        // earlier throws.
        requireContext().getUiComponent().inject(this)
        presenter.start(this)
        // A missing arguments bundle gives restaurant id 0, and getLong also returns 0 when the
        // key is absent.
        presenter.invokePizzaPizzaPromotions(arguments?.getLong(EXTRA_RESTAURANT_ID) ?: 0L)
    }

    override fun onDestroyView() {
        presenter.dropView()
        container = null
        progress = null
        super.onDestroyView()
    }

    private fun addPromotion(title: String, promotion: PizzaPizzaPromotion) {
        // Rows are only ever appended, so each call adds one more row. The text is the title, then
        // the description on a second line. A null description leaves the title alone, with no
        // trailing newline.
        container?.addView(TextView(requireContext()).apply {
            text = listOfNotNull(title, promotion.description).joinToString("\n")
        })
    }

    override fun show2x1(promotion: PizzaPizzaPromotion) = addPromotion(getString(R.string.pizza_pizza_promo_2x1), promotion)

    override fun showHappyHour(promotion: PizzaPizzaPromotion) = addPromotion(getString(R.string.pizza_pizza_promo_happy_hour), promotion)

    override fun showErrorDialog() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.pizza_pizza_promo_error)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /**
     * A service-unavailable report shows the same generic error dialog as any other failure.
     */
    override fun processUnavailableError() = showErrorDialog()

    override fun showProgressDialog() {
        progress?.visibility = View.VISIBLE
    }

    override fun cancelProgressDialog() {
        progress?.visibility = View.GONE
    }

    companion object {
        const val EXTRA_RESTAURANT_ID = "restaurant_id"

        /**
         * The restaurant id travels in the fragment arguments, which Android restores when it
         * recreates the fragment.
         */
        fun newInstance(restaurantId: Long) = FragmentPromoPizzaPizza().apply {
            arguments = Bundle().apply { putLong(EXTRA_RESTAURANT_ID, restaurantId) }
        }
    }
}
