/*
 * Wraps the layout for the loyalty subscription documents screen: it holds the documents list and
 * the toolbar from that layout, plus the view model variable, and leaves setViewModel to a
 * subclass. The inflate overloads build a new view tree from the layout resource, and bind wraps a
 * tree already inflated from it. Overloads that take no component pass DataBindingUtil's default
 * component. Callers reach the views through the final fields. Until a view model is set, the
 * subclass binds the list with a null adapter.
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

import com.renretix.R;

public abstract class LoyaltySubscriptionDocumentActivityBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView alliancesDocumentsList;

  @NonNull
  public final com.renretix.baseui.components.views.CustomPrimaryToolbar customPrimaryToolbar;

  @Bindable
  protected com.renretix.loyalties.viewmodels.AlliancesDocumentsViewModel mViewModel;

  /**
   * The two views arrive already located by the caller, and the final fields keep those same
   * instances for the binding's whole life, so a field can never point at a later view.
   */
  protected LoyaltySubscriptionDocumentActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView alliancesDocumentsList,
      com.renretix.baseui.components.views.CustomPrimaryToolbar customPrimaryToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alliancesDocumentsList = alliancesDocumentsList;
    this.customPrimaryToolbar = customPrimaryToolbar;
  }

  public abstract void setViewModel(@Nullable com.renretix.loyalties.viewmodels.AlliancesDocumentsViewModel viewModel);

  @Nullable
  public com.renretix.loyalties.viewmodels.AlliancesDocumentsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LoyaltySubscriptionDocumentActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoyaltySubscriptionDocumentActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules: with a parent and false, the parent supplies
    // layout params but the new root is not added to it.
    return ViewDataBinding.<LoyaltySubscriptionDocumentActivityBinding>inflateInternal(inflater, R.layout.loyalty_subscription_document_activity, root, attachToRoot, component);
  }

  public static LoyaltySubscriptionDocumentActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoyaltySubscriptionDocumentActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoyaltySubscriptionDocumentActivityBinding)bind(component, view, R.layout.loyalty_subscription_document_activity);
  }
}
