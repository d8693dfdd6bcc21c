/*
 * Declares the view fields and two bindable view models for the fragment_status_subscribed_rebrand
 * layout, plus static helpers that inflate or bind it. Fields are fixed at construction, and
 * concrete subclasses supply the setters that store a model and schedule a rebind. Each short
 * inflate and bind overload passes DataBindingUtil.getDefaultComponent() to its deprecated
 * counterpart, which does the inflating or binding against that layout resource.
 */
package com.renretix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.R;
import com.renretix.plus.viewmodel.PlusStatusViewModel;
import com.renretix.plus.viewmodel.StatusSubscribedViewModel;

/**
 * Views are public and final so callers reach them directly; the two models are protected so only
 * the getters below expose them.
 */
public abstract class FragmentStatusSubscribedRebrandBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guidelineBottomMargin;

  @NonNull
  public final Guideline guidelineCenterHorizontal;

  @NonNull
  public final Guideline guidelineLeftMargin;

  @NonNull
  public final Guideline guidelineRightMargin;

  @NonNull
  public final CardView plusOnboardingCenterInfo;

  @NonNull
  public final AppCompatTextView statusSubscribedCancelButton;

  @NonNull
  public final AppCompatImageButton statusSubscribedCloseButton;

  @NonNull
  public final AppCompatTextView statusSubscribedMessage;

  @NonNull
  public final ConstraintLayout statusSubscribedReBrandLayout;

  @NonNull
  public final AppCompatTextView statusSubscribedStatusMessage;

  @NonNull
  public final AppCompatTextView statusSubscribedTermsAndConditions;

  /**
   * Read by the subclass when a button is clicked to dispatch the click.
   */
  @Bindable
  protected PlusStatusViewModel viewModel;

  /**
   * Supplies the greeting and status texts in the subclass.
   */
  @Bindable
  protected StatusSubscribedViewModel statusViewModel;

  /**
   * View arguments arrive in the order the fields are declared; _localFieldCount is the number of
   * observed fields the subclass tracks.
   */
  protected FragmentStatusSubscribedRebrandBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guidelineBottomMargin, Guideline guidelineCenterHorizontal,
      Guideline guidelineLeftMargin, Guideline guidelineRightMargin, CardView plusOnboardingCenterInfo,
      AppCompatTextView statusSubscribedCancelButton, AppCompatImageButton statusSubscribedCloseButton,
      AppCompatTextView statusSubscribedMessage, ConstraintLayout statusSubscribedReBrandLayout,
      AppCompatTextView statusSubscribedStatusMessage,
      AppCompatTextView statusSubscribedTermsAndConditions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineBottomMargin = guidelineBottomMargin;
    this.guidelineCenterHorizontal = guidelineCenterHorizontal;
    this.guidelineLeftMargin = guidelineLeftMargin;
    this.guidelineRightMargin = guidelineRightMargin;
    this.plusOnboardingCenterInfo = plusOnboardingCenterInfo;
    this.statusSubscribedCancelButton = statusSubscribedCancelButton;
    this.statusSubscribedCloseButton = statusSubscribedCloseButton;
    this.statusSubscribedMessage = statusSubscribedMessage;
    this.statusSubscribedReBrandLayout = statusSubscribedReBrandLayout;
    this.statusSubscribedStatusMessage = statusSubscribedStatusMessage;
    this.statusSubscribedTermsAndConditions = statusSubscribedTermsAndConditions;
  }

  /**
   * Abstract so each subclass can record its own dirty bit before requesting a rebind.
   */
  public abstract void setViewModel(@Nullable PlusStatusViewModel viewModel);

  public abstract void setStatusViewModel(@Nullable StatusSubscribedViewModel statusViewModel);

  /**
   * Returns whatever was last set, possibly null; calling it triggers no rebind.
   */
  @Nullable
  public StatusSubscribedViewModel getStatusViewModel() {
    return statusViewModel;
  }

  @Nullable
  public PlusStatusViewModel getViewModel() {
    return viewModel;
  }

  /**
   * When attachToRoot is true the inflated view is added to root, as with LayoutInflater.
   */
  @NonNull
  public static FragmentStatusSubscribedRebrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStatusSubscribedRebrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view of this layout instead of inflating a new one.
   */
  public static FragmentStatusSubscribedRebrandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStatusSubscribedRebrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout resource and returns its binding, typed through the type argument.
    return ViewDataBinding.<FragmentStatusSubscribedRebrandBinding>inflateInternal(inflater, R.layout.fragment_status_subscribed_rebrand, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentStatusSubscribedRebrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned view is detached for the caller to add.
    return ViewDataBinding.<FragmentStatusSubscribedRebrandBinding>inflateInternal(inflater, R.layout.fragment_status_subscribed_rebrand, null, false, component);
  }

  @Deprecated
  public static FragmentStatusSubscribedRebrandBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The general bind result is cast to this type; the layout id selects which binding applies.
    return (FragmentStatusSubscribedRebrandBinding)bind(component, view, R.layout.fragment_status_subscribed_rebrand);
  }
}
