/*
 * Holds typed references to the views of the fragment_card_form layout and three bindable
 * variables, and offers static factories that inflate that layout or bind to an already inflated
 * view. The protected constructor receives each view and stores it in a final field, so these
 * references stay fixed for the binding's lifetime. The bindable fields are read through plain
 * getters but written only through abstract setters, which a concrete subclass must implement.
 * Every factory overload without a component argument delegates to one that passes
 * DataBindingUtil's default component.
 */
package com.renretix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renretix.R;
import com.renretix.baseui.components.views.PeyaTextInputLayout;
import com.renretix.baseui.utils.ui.FontsUtil;
import com.renretix.checkout.cardform.viewmodel.CardFormEventViewModel;
import com.renretix.checkout.cardform.viewmodel.CardFormViewModel;

public abstract class FragmentCardFormBinding extends ViewDataBinding {
  @NonNull
  public final TextView cardFormLegend;

  @NonNull
  public final ImageView cardFormPaymentBrand;

  @NonNull
  public final TextInputLayout cardNumberField;

  @NonNull
  public final TextInputEditText cardNumberTextField;

  @NonNull
  public final TextInputLayout documentField;

  @NonNull
  public final TextInputEditText documentTextField;

  @NonNull
  public final PeyaTextInputLayout expirationField;

  @NonNull
  public final TextInputEditText expirationTextField;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextInputLayout holderNameField;

  @NonNull
  public final TextInputEditText holderNameTextField;

  @NonNull
  public final ImageView imageViewCardScan;

  @NonNull
  public final RecyclerView paymentOptionRecyclerView;

  @NonNull
  public final PeyaTextInputLayout securityCodeField;

  @NonNull
  public final TextInputEditText securityCodeTextField;

  /**
   * Null until setEventViewModel runs, and getEventViewModel simply returns the current value, so
   * callers must handle null before the setter is called.
   */
  @Bindable
  protected CardFormEventViewModel mEventViewModel;

  @Bindable
  protected FontsUtil mFontsUtil;

  @Bindable
  protected CardFormViewModel mViewModel;

  /**
   * Subclasses call this constructor with the views already resolved from the layout;
   * _localFieldCount is only forwarded to the ViewDataBinding constructor.
   */
  protected FragmentCardFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cardFormLegend, ImageView cardFormPaymentBrand, TextInputLayout cardNumberField,
      TextInputEditText cardNumberTextField, TextInputLayout documentField,
      TextInputEditText documentTextField, PeyaTextInputLayout expirationField,
      TextInputEditText expirationTextField, Guideline guideline, TextInputLayout holderNameField,
      TextInputEditText holderNameTextField, ImageView imageViewCardScan,
      RecyclerView paymentOptionRecyclerView, PeyaTextInputLayout securityCodeField,
      TextInputEditText securityCodeTextField) {
    // The superclass constructor must run before any field assignment, because Java requires it as
    // the first statement; the final fields below are then each assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardFormLegend = cardFormLegend;
    this.cardFormPaymentBrand = cardFormPaymentBrand;
    this.cardNumberField = cardNumberField;
    this.cardNumberTextField = cardNumberTextField;
    this.documentField = documentField;
    this.documentTextField = documentTextField;
    this.expirationField = expirationField;
    this.expirationTextField = expirationTextField;
    this.guideline = guideline;
    this.holderNameField = holderNameField;
    this.holderNameTextField = holderNameTextField;
    this.imageViewCardScan = imageViewCardScan;
    this.paymentOptionRecyclerView = paymentOptionRecyclerView;
    this.securityCodeField = securityCodeField;
    this.securityCodeTextField = securityCodeTextField;
  }

  /**
   * Abstract because the subclass decides how storing the value updates the bound views; the
   * protected field lets it keep the value that getEventViewModel returns.
   */
  public abstract void setEventViewModel(@Nullable CardFormEventViewModel eventViewModel);

  @Nullable
  public CardFormEventViewModel getEventViewModel() {
    return mEventViewModel;
  }

  public abstract void setFontsUtil(@Nullable FontsUtil fontsUtil);

  @Nullable
  public FontsUtil getFontsUtil() {
    return mFontsUtil;
  }

  public abstract void setViewModel(@Nullable CardFormViewModel viewModel);

  @Nullable
  public CardFormViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes no parent, so the returned binding's root view is not attached to any view group.
   */
  @NonNull
  public static FragmentCardFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToParent is true the inflated root is added to parent; when it is false, parent is
   * still passed but the root is not added.
   */
  @NonNull
  public static FragmentCardFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCardFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Every inflate overload ends here, inflating R.layout.fragment_card_form with the given
    // parent, attach flag and component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_card_form, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCardFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag give the same unattached result as the single-argument
    // inflate, but with a caller-chosen component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_card_form, null, false, component);
  }

  /**
   * For a view that already holds this layout; no inflation happens here.
   */
  public static FragmentCardFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCardFormBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding returned for this layout id is not a
    // FragmentCardFormBinding.
    return (FragmentCardFormBinding)bind(component, view, R.layout.fragment_card_form);
  }
}
