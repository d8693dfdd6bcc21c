/*
 * Abstract binding for the documents_alliance_item layout, holding the row's single TextView and
 * two bindable variables: a LoyaltyDocument and an AlliancesDocumentsViewModel. The setters are
 * abstract so the concrete subclass can mark what changed and schedule a rebind, while the getters
 * just return the stored fields. Each factory without a component argument forwards to its
 * component-taking overload using DataBindingUtil's default component, and that overload hands the
 * layout id to ViewDataBinding.
 */
package com.renretix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.R;
import com.renretix.loyalties.viewmodels.AlliancesDocumentsViewModel;
import com.renretix.models.models.loyalty.LoyaltyDocument;

public abstract class DocumentsAllianceItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView alliancesDocumentItem;

  @Bindable
  protected LoyaltyDocument mDocument;

  @Bindable
  protected AlliancesDocumentsViewModel mViewModel;

  /**
   * The subclass passes in the TextView it has already located in the inflated tree, and
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected DocumentsAllianceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView alliancesDocumentItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alliancesDocumentItem = alliancesDocumentItem;
  }

  /**
   * Implemented by the subclass, which also sets the document's dirty bit, notifies property 112
   * and requests a rebind.
   */
  public abstract void setDocument(@Nullable LoyaltyDocument document);

  @Nullable
  public LoyaltyDocument getDocument() {
    return mDocument;
  }

  public abstract void setViewModel(@Nullable AlliancesDocumentsViewModel viewModel);

  @Nullable
  public AlliancesDocumentsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DocumentsAllianceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DocumentsAllianceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DocumentsAllianceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.documents_alliance_item through ViewDataBinding. When attachToRoot is
    // false, root only supplies layout params and the returned root view is not added to it.
    return ViewDataBinding.<DocumentsAllianceItemBinding>inflateInternal(inflater, R.layout.documents_alliance_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DocumentsAllianceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the inflated row gets no parent layout params and stays detached until
    // the caller adds getRoot() somewhere.
    return ViewDataBinding.<DocumentsAllianceItemBinding>inflateInternal(inflater, R.layout.documents_alliance_item, null, false, component);
  }

  public static DocumentsAllianceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DocumentsAllianceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from a documents_alliance_item inflation, because ViewDataBinding
    // resolves the binding class from the layout id and the result is cast to this type.
    return (DocumentsAllianceItemBinding)bind(component, view, R.layout.documents_alliance_item);
  }
}
