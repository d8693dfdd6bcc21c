/*
 * Typed handle on layout_partner_information. The constructor receives four ConstraintLayout
 * containers and eight TextViews from the concrete binding and keeps them as final public fields,
 * so callers reach the views without looking them up. Six bindable values, two Booleans and four
 * Strings, live in protected fields that are set through abstract setters and read back by plain
 * getters. The static inflate and bind overloads resolve to ViewDataBinding.inflateInternal or
 * bind with layout_partner_information, filling in the default DataBindingComponent when none is
 * passed.
 */
package com.renretix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutPartnerInformationBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and final, so each field names the same view for the
   * binding's whole life.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout bromatologyNumberContainer;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout companyNameContainer;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout companyNumberContainer;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout pickupInfoContainer;

  @NonNull
  public final android.widget.TextView textBromatologyNumber;

  @NonNull
  public final android.widget.TextView textCompanyName;

  @NonNull
  public final android.widget.TextView textCompanyNumber;

  @NonNull
  public final android.widget.TextView textInfoAddress;

  @NonNull
  public final android.widget.TextView textLabelAddress;

  @NonNull
  public final android.widget.TextView textLabelBromatologyNumber;

  @NonNull
  public final android.widget.TextView textLabelCompanyName;

  @NonNull
  public final android.widget.TextView textLabelCompanyNumber;

  /**
   * Unlike the m-prefixed bindable fields in the other bindings, these use the variable's own
   * name. The Boolean ones are boxed, so they can be null as well as true or false.
   */
  @Bindable
  protected Boolean requiredAddress;

  @Bindable
  protected Boolean required;

  @Bindable
  protected String address;

  @Bindable
  protected String bromatologyNumber;

  @Bindable
  protected String companyNumber;

  @Bindable
  protected String companyName;

  /**
   * _localFieldCount goes to the ViewDataBinding base for observable tracking. The twelve views
   * arrive in alphabetical order of field name and are stored one to one. Swapping two arguments
   * of the same type would still compile but point fields at the wrong views.
   */
  protected LayoutPartnerInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout bromatologyNumberContainer,
      androidx.constraintlayout.widget.ConstraintLayout companyNameContainer,
      androidx.constraintlayout.widget.ConstraintLayout companyNumberContainer,
      androidx.constraintlayout.widget.ConstraintLayout pickupInfoContainer,
      android.widget.TextView textBromatologyNumber,
      android.widget.TextView textCompanyName,
      android.widget.TextView textCompanyNumber,
      android.widget.TextView textInfoAddress,
      android.widget.TextView textLabelAddress,
      android.widget.TextView textLabelBromatologyNumber,
      android.widget.TextView textLabelCompanyName,
      android.widget.TextView textLabelCompanyNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bromatologyNumberContainer = bromatologyNumberContainer;
    this.companyNameContainer = companyNameContainer;
    this.companyNumberContainer = companyNumberContainer;
    this.pickupInfoContainer = pickupInfoContainer;
    this.textBromatologyNumber = textBromatologyNumber;
    this.textCompanyName = textCompanyName;
    this.textCompanyNumber = textCompanyNumber;
    this.textInfoAddress = textInfoAddress;
    this.textLabelAddress = textLabelAddress;
    this.textLabelBromatologyNumber = textLabelBromatologyNumber;
    this.textLabelCompanyName = textLabelCompanyName;
    this.textLabelCompanyNumber = textLabelCompanyNumber;
  }

  /**
   * Each abstract setter pairs with the getter after it. The getter returns the stored field as
   * is, which is null until the setter has run.
   */
  public abstract void setRequiredAddress(@Nullable Boolean requiredAddress);

  @Nullable
  public Boolean getRequiredAddress() {
    return requiredAddress;
  }

  public abstract void setRequired(@Nullable Boolean required);

  @Nullable
  public Boolean getRequired() {
    return required;
  }

  public abstract void setAddress(@Nullable String address);

  @Nullable
  public String getAddress() {
    return address;
  }

  public abstract void setBromatologyNumber(@Nullable String bromatologyNumber);

  @Nullable
  public String getBromatologyNumber() {
    return bromatologyNumber;
  }

  public abstract void setCompanyNumber(@Nullable String companyNumber);

  @Nullable
  public String getCompanyNumber() {
    return companyNumber;
  }

  public abstract void setCompanyName(@Nullable String companyName);

  @Nullable
  public String getCompanyName() {
    return companyName;
  }

  @NonNull
  public static LayoutPartnerInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPartnerInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPartnerInformationBinding>inflateInternal(inflater, com.renretix.R.layout.layout_partner_information, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must add the returned root
   * to a container itself.
   */
  @NonNull
  public static LayoutPartnerInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPartnerInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutPartnerInformationBinding>inflateInternal(inflater, com.renretix.R.layout.layout_partner_information, null, false, component);
  }

  /**
   * The library mapper resolves the binding from the view's layout tag, so the cast holds only for
   * views inflated from layout_partner_information.
   */
  public static LayoutPartnerInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPartnerInformationBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutPartnerInformationBinding)bind(component, view, com.renretix.R.layout.layout_partner_information);
  }
}
