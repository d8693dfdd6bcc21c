package com.renretix.listadapters.filters.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.renretix.models.models.filter.shops.PaymentMethodForRefine;

/**
 * A row of the payment methods refine list (a header or a payment method); binds its views on creation.
 */
public abstract class PaymentBaseViewHolder extends RecyclerView.ViewHolder {

    public PaymentBaseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public abstract void bindView(PaymentMethodForRefine refine);
}
