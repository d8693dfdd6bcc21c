/*
 * Base for payment method list rows: the constructor keeps the row view and binds annotated fields
 * with ButterKnife, while subclasses decide how a row is filled from its view model type T and how
 * selection is shown.
 */
package com.renretix.paymentmethods.paymentmethodlist.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.renretix.paymentmethods.paymentmethodlist.viewmodels.BasePaymentMethodListVM;

public abstract class BasePaymentMethodVH<T extends BasePaymentMethodListVM> extends RecyclerView.ViewHolder {
    protected View itemView;
    private boolean isSelected;

    public BasePaymentMethodVH(final View itemView) {
        super(itemView);
        this.itemView = itemView;
        ButterKnife.bind(this, itemView);
    }

    public boolean isSelected() {
        return isSelected;
    }

    public abstract void setSelected(boolean isSelected);

    public abstract void bindView(T viewModel, BasePaymentMethodListVM detachableViewModels);
}
