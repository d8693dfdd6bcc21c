/*
 * Abstract binding for the fragment_account_validation layout, exposing the form's terms check
 * box, description and terms texts, the two LabeledEditText inputs and the validate button as
 * final fields, plus one bindable AccountAlliancesViewModel. setViewModel is abstract and
 * getViewModel returns the stored field. The static inflate overloads supply DataBindingUtil's
 * default component when none is given and pass R.layout.fragment_account_validation to
 * ViewDataBinding. bind wraps an existing view of that layout in the same way.
 */
package com.renretix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.R;
import com.renretix.baseui.components.views.edittext.LabeledEditText;
import com.renretix.loyalties.viewmodels.AccountAlliancesViewModel;

public abstract class FragmentAccountValidationBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox accountValidationCheckTerms;

  @NonNull
  public final TextView accountValidationDescription;

  @NonNull
  public final LabeledEditText accountValidationDocInput;

  @NonNull
  public final LabeledEditText accountValidationDocType;

  @NonNull
  public final TextView accountValidationTextTerms;

  @NonNull
  public final Button accountValidationValidate;

  @Bindable
  protected AccountAlliancesViewModel mViewModel;

  /**
   * Parameters arrive in the order the subclass casts them from its bindings array. Each is stored
   * once in a final field, so callers reach views directly, for example
   * binding.accountValidationValidate, without findViewById.
   */
  protected FragmentAccountValidationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox accountValidationCheckTerms,
      TextView accountValidationDescription, LabeledEditText accountValidationDocInput,
      LabeledEditText accountValidationDocType, TextView accountValidationTextTerms,
      Button accountValidationValidate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountValidationCheckTerms = accountValidationCheckTerms;
    this.accountValidationDescription = accountValidationDescription;
    this.accountValidationDocInput = accountValidationDocInput;
    this.accountValidationDocType = accountValidationDocType;
    this.accountValidationTextTerms = accountValidationTextTerms;
    this.accountValidationValidate = accountValidationValidate;
  }

  /**
   * The subclass only stores the value; it does not set a dirty bit or request a rebind.
   */
  public abstract void setViewModel(@Nullable AccountAlliancesViewModel viewModel);

  @Nullable
  public AccountAlliancesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAccountValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component, so a component installed through DataBindingUtil
    // applies here as well.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAccountValidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding builds the binding class that matches this layout id, and root and
    // attachToRoot behave as they do in LayoutInflater.inflate.
    return ViewDataBinding.<FragmentAccountValidationBinding>inflateInternal(inflater, R.layout.fragment_account_validation, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAccountValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the result is detached and has no parent layout params.
    return ViewDataBinding.<FragmentAccountValidationBinding>inflateInternal(inflater, R.layout.fragment_account_validation, null, false, component);
  }

  public static FragmentAccountValidationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountValidationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from fragment_account_validation.
    return (FragmentAccountValidationBinding)bind(component, view, R.layout.fragment_account_validation);
  }
}
