/*
 * Renders the pending-benefits section of a loyalty screen: a title built from the benefits name
 * above a horizontal list of LoyaltyBenefit cards. create builds a PendingBenefitsView that
 * inflates its own layout, and bind fills it from a PendingBenefitsViewModel by creating a fresh
 * ToGenerateOrderAdapter with the session's currency symbol. The click callback stored by
 * onPendingBenefitsClick is copied into the view and the adapter during bind, so it must be set
 * before bind to reach the cards.
 */
package com.renretix.loyalties.adapters

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renretix.R
import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.extensions.ContextUtils
import com.renretix.models.models.Session
import com.renretix.models.models.loyalty.LoyaltyBenefit
import javax.inject.Inject

class PendingBenefitsRenderer @Inject constructor() :
    ViewRenderer<PendingBenefitsRenderer.PendingBenefitsViewModel, PendingBenefitsRenderer.PendingBenefitsView>(
        PendingBenefitsViewModel::class
    ) {

    /**
     * Injected from outside; bind reads it for the currency symbol, so it must be set before the
     * first bind or access throws.
     */
    @Inject
    lateinit var session: Session

    private var onClick: (LoyaltyBenefit) -> Unit = {}

    /**
     * Only the function value current at bind time is handed on, so rows bound before a later call
     * keep the earlier callback.
     */
    fun onPendingBenefitsClick(onClick: (LoyaltyBenefit) -> Unit) {
        this.onClick = onClick
    }

    override fun bind(view: PendingBenefitsView, model: PendingBenefitsViewModel, position: Int) {
        val currencySymbol = session.getCurrencySymbol()
        // A new adapter is built on every bind, so a recycled view never shows the previous
        // model's benefits.
        val adapter = ToGenerateOrderAdapter(currencySymbol, model.pendingBenefits)
        view.findViewById<RecyclerView>(R.id.to_generate_orders).adapter = adapter
        view.findViewById<RecyclerView>(R.id.to_generate_orders).layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)

        // The benefits name is substituted into the points_to_generate format string.
        view.findViewById<TextView>(R.id.to_generate_title).text = String.format(
            view.context.getString(R.string.points_to_generate), model.benefitsName
        )

        view.onPendingBenefitsClicked(onClick)
        adapter.setOnClick(onClick)
        // Visibility is set in both branches because the view may be reused; an empty list hides
        // the content, while a list of any size shows it.
        view.findViewById<RelativeLayout>(R.id.benefits_content).visibility = if (model.pendingBenefits.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun create(parent: ViewGroup): PendingBenefitsView {
        return PendingBenefitsView(parent.context)
    }

    class PendingBenefitsView : RelativeLayout {

        constructor(context: Context) : this(context, null)
        constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
        /**
         * The two shorter constructors delegate here, so every instance gets full-width,
         * wrap-content params, is injected and inflates benefits_parent_adapter_layout into
         * itself.
         */
        constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            ContextUtils.getUiComponent(context).inject(this)
            inflate(context, R.layout.benefits_parent_adapter_layout, this)
        }

        private var onClick: (LoyaltyBenefit) -> Unit = {}

        fun onPendingBenefitsClicked(pendingBenefitsClicked: (LoyaltyBenefit) -> Unit) {
            onClick = pendingBenefitsClicked
        }
    }

    /**
     * Input for bind: the benefits shown as cards and the name inserted into the title.
     */
    class PendingBenefitsViewModel(
        val pendingBenefits: List<LoyaltyBenefit>,
        val benefitsName: String
    )
}
