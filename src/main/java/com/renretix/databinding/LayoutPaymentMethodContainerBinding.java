/*
 * Declares the views and bindable properties of the payment-method layout: a LinearLayout card
 * container, a delivery-time TextView and four nullable values (content description, icon list,
 * text-only flag and text). Getters return the stored fields, and a subclass supplies the setters.
 * The bind and inflate overloads without a component argument forward to the deprecated overloads
 * with DataBindingUtil's default component. Those overloads pass the
 * layout_payment_method_container resource id to the base ViewDataBinding, which creates or
 * attaches the concrete binding.
 */
package com.renretix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.R;
import com.renretix.shoplist.cells.shopcategory.grocerieslist.model.IconUiModel;

import java.util.List;

public abstract class LayoutPaymentMethodContainerBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout cardContainer;
    @NonNull
    public final TextView textDeliveryTime;
    @Bindable
    protected String contentDescription;
    @Bindable
    protected List<IconUiModel> icons;
    @Bindable
    protected Boolean onlyText;
    @Bindable
    protected String text;

    /**
     * The views arrive already resolved and are stored as final references; _localFieldCount is
     * passed to the base unchanged.
     */
    protected LayoutPaymentMethodContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout cardContainer, TextView textDeliveryTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardContainer = cardContainer;
        this.textDeliveryTime = textDeliveryTime;
    }

    /**
     * Attaches a binding to a view already inflated from this layout, using the default component.
     */
    public static LayoutPaymentMethodContainerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPaymentMethodContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // When attachToRoot is false, root supplies only layout parameters and the view is not
        // added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public String getContentDescription() {
        return this.contentDescription;
    }

    @Nullable
    public List<IconUiModel> getIcons() {
        return this.icons;
    }

    @Nullable
    public Boolean getOnlyText() {
        return this.onlyText;
    }

    @Nullable
    public String getText() {
        return this.text;
    }

    /**
     * The setters are abstract so that the implementing class can record which property changed
     * and schedule a rebind.
     */
    public abstract void setContentDescription(@Nullable String contentDescription);

    public abstract void setIcons(@Nullable List<IconUiModel> icons);

    public abstract void setOnlyText(@Nullable Boolean onlyText);

    public abstract void setText(@Nullable String text);

    @Deprecated
    public static LayoutPaymentMethodContainerBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The base bind result is cast to this type, so it relies on the view having been inflated
        // from layout_payment_method_container.
        return ((LayoutPaymentMethodContainerBinding)bind(component, view, R.layout.layout_payment_method_container));
    }

    @Deprecated
    @NonNull
    public static LayoutPaymentMethodContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((LayoutPaymentMethodContainerBinding)inflateInternal(inflater, R.layout.layout_payment_method_container, root, attachToRoot, component));
    }

    @NonNull
    public static LayoutPaymentMethodContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the view is created detached and without parent layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutPaymentMethodContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing null and false means the inflated view is never attached to a parent.
        return ((LayoutPaymentMethodContainerBinding)inflateInternal(inflater, R.layout.layout_payment_method_container, null, false, component));
    }
}
