/*
 * Abstract binding for the tabbed shop header layout. It holds a CollapsingToolbarLayout plus
 * three included layouts (a collapsible container, a search bar and a toolbar), each kept as its
 * own child binding. Three bindable variables, a closed flag, a HeaderInfo and a search click
 * listener, are stored here, while their setters are left to a subclass to apply to views. The
 * inflate and bind overloads without a component forward to the ones that take one, passing
 * DataBindingUtil's default.
 */
package com.renretix.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.renretix.detail.R;
import com.renretix.detail.entities.ui.header.HeaderInfo;

public abstract class LayoutShopTabedHeaderBinding extends ViewDataBinding {

  @NonNull
  public final LayoutCollapsableContainerBinding collapsableContainer;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LayoutSearchBarTabedHeaderBinding searchBarContainer;

  @NonNull
  public final LayoutToolbarBinding toolbarInclude;

  /** Alterable Variables **/
  @Bindable
  protected Boolean mClosed;

  @Bindable
  protected HeaderInfo mHeaderInfo;

  @Bindable
  protected View.OnClickListener mOnSearchClick;

  protected LayoutShopTabedHeaderBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final LayoutCollapsableContainerBinding collapsableContainer,
      final CollapsingToolbarLayout collapsingToolbar,
      final LayoutSearchBarTabedHeaderBinding searchBarContainer,
      final LayoutToolbarBinding toolbarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapsableContainer = collapsableContainer;
    // Each include is registered as a child binding of this one. collapsingToolbar is skipped
    // because it is a plain view.
    this.setContainedBinding(this.collapsableContainer);
    this.collapsingToolbar = collapsingToolbar;
    this.searchBarContainer = searchBarContainer;
    this.setContainedBinding(this.searchBarContainer);
    this.toolbarInclude = toolbarInclude;
    this.setContainedBinding(this.toolbarInclude);
  }

  @Nullable
  public Boolean getClosed() {
    return this.mClosed;
  }

  /**
   * Implementations store the value and schedule a rebind, so the views update later.
   */
  public abstract void setClosed(@Nullable final Boolean closed);

  @Nullable
  public HeaderInfo getHeaderInfo() {
    return this.mHeaderInfo;
  }

  public abstract void setHeaderInfo(@Nullable final HeaderInfo headerInfo);

  @Nullable
  public View.OnClickListener getOnSearchClick() {
    return this.mOnSearchClick;
  }

  public abstract void setOnSearchClick(@Nullable final View.OnClickListener onSearchClick);

  @NonNull
  public static LayoutShopTabedHeaderBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return LayoutShopTabedHeaderBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutShopTabedHeaderBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable ViewGroup root, final boolean attachToRoot) {
    return LayoutShopTabedHeaderBinding.inflate(inflater, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutShopTabedHeaderBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // A null parent with attach set to false leaves the root's XML layout params unresolved
    // against any container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_shop_tabed_header, null, false,
        component);
  }

  @SuppressWarnings("unused")
  @Deprecated
  @NonNull
  public static LayoutShopTabedHeaderBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
    // With attachToRoot true the tree is added to root at once. With false, root only supplies
    // layout params.
    return (LayoutShopTabedHeaderBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.layout_shop_tabed_header, root, attachToRoot, component);
  }

  @Deprecated
  public static LayoutShopTabedHeaderBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    return (LayoutShopTabedHeaderBinding) ViewDataBinding.bind(component, view, R.layout.layout_shop_tabed_header);
  }

  public static LayoutShopTabedHeaderBinding bind(@NonNull final View view) {
    // Binds a header view already inflated from this layout, using the default component.
    return LayoutShopTabedHeaderBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

}
