/*
 * Typed binding for the payment chooser layout. It holds nine view references and the view model
 * it is bound to. Its static bind and inflate methods either use the default DataBindingComponent
 * or a given one. They hand the layout id to ViewDataBinding, which returns the concrete subclass,
 * and they cast the result. The subclass fills the fields through the protected constructor and
 * supplies setViewModel.
 */
package com.renretix.paymentui.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.renretix.baseui.components.views.CustomPrimaryToolbar;
import com.renretix.paymentui.R;
import com.renretix.paymentui.businesslogic.viewmodels.PaymentChooserViewModel;

public abstract class ActivityPaymentChooserBinding extends ViewDataBinding {
  @NonNull
  public final CustomPrimaryToolbar customPrimaryToolbar;

  /**
   * The subclass fills this field from slot 0 of its mapped views, the layout's root, and clears
   * that view's tag.
   */
  @NonNull
  public final LinearLayout linearLayoutPaymentMethodOnlineCreditCardChooser;

  @NonNull
  public final LinearLayout llPaymentChooserInfo;

  @NonNull
  public final RecyclerView rvPaymentChooser;

  @NonNull
  public final TextView tvPaymentChooserHeaderTitle;

  @NonNull
  public final TextView tvPaymentChooserInfoStepOne;

  @NonNull
  public final TextView tvPaymentChooserInfoStepThree;

  @NonNull
  public final TextView tvPaymentChooserInfoStepTwo;

  @NonNull
  public final TextView tvPaymentChooserInfoTitle;

  /**
   * Starts as null; only a subclass's setViewModel assigns it, and getViewModel returns it
   * unchanged.
   */
  @Bindable
  protected PaymentChooserViewModel mViewModel;

  /**
   * Parameter order matters because the subclass passes array slots by position, and step three
   * comes before step two. For example, the subclass passes bindings[8] as
   * tvPaymentChooserInfoStepThree and bindings[7] as tvPaymentChooserInfoStepTwo, so reordering
   * these parameters would silently swap the two text views.
   */
  protected ActivityPaymentChooserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomPrimaryToolbar customPrimaryToolbar, LinearLayout linearLayoutPaymentMethodOnlineCreditCardChooser,
      LinearLayout llPaymentChooserInfo, RecyclerView rvPaymentChooser, TextView tvPaymentChooserHeaderTitle,
      TextView tvPaymentChooserInfoStepOne, TextView tvPaymentChooserInfoStepThree,
      TextView tvPaymentChooserInfoStepTwo, TextView tvPaymentChooserInfoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customPrimaryToolbar = customPrimaryToolbar;
    this.linearLayoutPaymentMethodOnlineCreditCardChooser = linearLayoutPaymentMethodOnlineCreditCardChooser;
    this.llPaymentChooserInfo = llPaymentChooserInfo;
    this.rvPaymentChooser = rvPaymentChooser;
    this.tvPaymentChooserHeaderTitle = tvPaymentChooserHeaderTitle;
    this.tvPaymentChooserInfoStepOne = tvPaymentChooserInfoStepOne;
    this.tvPaymentChooserInfoStepThree = tvPaymentChooserInfoStepThree;
    this.tvPaymentChooserInfoStepTwo = tvPaymentChooserInfoStepTwo;
    this.tvPaymentChooserInfoTitle = tvPaymentChooserInfoTitle;
  }

  public abstract void setViewModel(@Nullable PaymentChooserViewModel viewModel);

  @Nullable
  public PaymentChooserViewModel getViewModel() {
    return mViewModel;
  }

  public static ActivityPaymentChooserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentChooserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because, for this layout id, the mapper returns
    // ActivityPaymentChooserBindingImpl when the root tag matches. A wrong tag makes the mapper
    // throw instead.
    return (ActivityPaymentChooserBinding)bind(component, view, com.renretix.paymentui.R.layout.activity_payment_chooser);
  }

  @NonNull
  public static ActivityPaymentChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the resulting root view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPaymentChooserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged, as LayoutInflater would use them.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPaymentChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout and binds it in a single call, so callers never name the layout id
    // themselves.
    return (ActivityPaymentChooserBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_payment_chooser, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPaymentChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the variant above with root null and attachToRoot false.
    return (ActivityPaymentChooserBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_payment_chooser, null, false, component);
  }
}
