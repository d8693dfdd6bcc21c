/*
 * Exposes the four views of the checkout fragment layout as public final fields and creates the
 * binding either by inflating R.layout.fragment_checkout or by binding a view that is already
 * inflated. Each public factory without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated counterpart. That
 * counterpart hands the layout id to ViewDataBinding's bind or inflateInternal and casts the
 * result to this type. FragmentCheckoutBindingImpl extends this class and supplies the located
 * views to the constructor.
 */
package com.renretix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renretix.R;
import com.renretix.checkout.view.customviews.CheckoutRecycler;
import com.renretix.orderui.view.customviews.PartnerInfoCard;

public abstract class FragmentCheckoutBinding extends ViewDataBinding {
  @NonNull
  public final CheckoutRecycler checkoutRecycler;

  @NonNull
  public final PartnerInfoCard infoCardView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View separator;

  protected FragmentCheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckoutRecycler checkoutRecycler, PartnerInfoCard infoCardView,
      RecyclerView recyclerView, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkoutRecycler = checkoutRecycler;
    this.infoCardView = infoCardView;
    this.recyclerView = recyclerView;
    this.separator = separator;
  }

  public static FragmentCheckoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCheckoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding built for this layout id is of this type.
    return (FragmentCheckoutBinding) bind(component, view, R.layout.fragment_checkout);
  }

  @Deprecated
  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentCheckoutBinding) inflateInternal(inflater, R.layout.fragment_checkout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the returned root is detached and gets no
    // layout params from a parent.
    return (FragmentCheckoutBinding) inflateInternal(inflater, R.layout.fragment_checkout, null, false, component);
  }
}
