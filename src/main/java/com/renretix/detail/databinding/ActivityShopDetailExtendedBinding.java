/*
 * Typed handle for the views and bindable variables of the activity_shop_detail_extended layout.
 * The inflate and bind overloads create it from a LayoutInflater or from an existing root view.
 * Its public final fields expose views from that layout, and scrollableContent exposes a nested
 * binding. Each bindable variable has a protected field that its getter reads back and an abstract
 * setter that a concrete subclass implements.
 */
package com.renretix.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.baseui.components.views.buttonanimator.CustomViewButtonAnimator;
import com.renretix.detail.R;
import com.renretix.detail.views.adapter.NoResultsSuggestionAdapter;
import com.renretix.detail.views.adapter.ProductsAdapter;

public abstract class ActivityShopDetailExtendedBinding extends ViewDataBinding {
  @NonNull
  public final CardView bottomContainer;

  @NonNull
  public final CustomViewButtonAnimator buttonSeeMyOrderAnimator;

  @NonNull
  public final LinearLayout coordinatorContainer;

  @NonNull
  public final LinearLayout frameLayout;

  @NonNull
  public final FrameLayout freeDeliveryProgressContainer;

  @NonNull
  public final LinearLayout parentContainer;

  @NonNull
  public final View saveToolbarContainer;

  /**
   * This is a binding of its own rather than a plain view; the constructor registers it as
   * contained so that this binding drives its updates.
   */
  @NonNull
  public final ScrollableContentBinding scrollableContent;

  /**
   * The bindable fields stay null until their setters run. Boolean and Integer are boxed, so an
   * unset value is null, not false or 0.
   */
  @Bindable
  protected ProductsAdapter mAdapter;

  @Bindable
  protected Integer mColumnCount;

  @Bindable
  protected Boolean mEmpty;

  @Bindable
  protected Boolean mLocalSuggestions;

  @Bindable
  protected NoResultsSuggestionAdapter mNoResultSuggestionsAdapter;

  @Bindable
  protected String mNoResultToastText;

  @Bindable
  protected View.OnClickListener mOnSeeMyOrderOnClick;

  @Bindable
  protected Boolean mSuggestions;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observable
   * values bound in the layout.
   */
  protected ActivityShopDetailExtendedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView bottomContainer, CustomViewButtonAnimator buttonSeeMyOrderAnimator,
      LinearLayout coordinatorContainer, LinearLayout frameLayout,
      FrameLayout freeDeliveryProgressContainer, LinearLayout parentContainer,
      View saveToolbarContainer, ScrollableContentBinding scrollableContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.buttonSeeMyOrderAnimator = buttonSeeMyOrderAnimator;
    this.coordinatorContainer = coordinatorContainer;
    this.frameLayout = frameLayout;
    this.freeDeliveryProgressContainer = freeDeliveryProgressContainer;
    this.parentContainer = parentContainer;
    this.saveToolbarContainer = saveToolbarContainer;
    this.scrollableContent = scrollableContent;
    // Runs after the field is assigned, so the nested binding passed in is the one that gets
    // registered.
    setContainedBinding(this.scrollableContent);
  }

  /**
   * Implemented by a concrete subclass. getAdapter only reads mAdapter back, so it reflects
   * whatever that implementation stores.
   */
  public abstract void setAdapter(@Nullable ProductsAdapter adapter);

  @Nullable
  public ProductsAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setColumnCount(@Nullable Integer columnCount);

  @Nullable
  public Integer getColumnCount() {
    return mColumnCount;
  }

  public abstract void setEmpty(@Nullable Boolean empty);

  @Nullable
  public Boolean getEmpty() {
    return mEmpty;
  }

  public abstract void setLocalSuggestions(@Nullable Boolean localSuggestions);

  @Nullable
  public Boolean getLocalSuggestions() {
    return mLocalSuggestions;
  }

  public abstract void setNoResultSuggestionsAdapter(
      @Nullable NoResultsSuggestionAdapter noResultSuggestionsAdapter);

  @Nullable
  public NoResultsSuggestionAdapter getNoResultSuggestionsAdapter() {
    return mNoResultSuggestionsAdapter;
  }

  public abstract void setNoResultToastText(@Nullable String noResultToastText);

  @Nullable
  public String getNoResultToastText() {
    return mNoResultToastText;
  }

  public abstract void setOnSeeMyOrderOnClick(@Nullable View.OnClickListener onSeeMyOrderOnClick);

  @Nullable
  public View.OnClickListener getOnSeeMyOrderOnClick() {
    return mOnSeeMyOrderOnClick;
  }

  public abstract void setSuggestions(@Nullable Boolean suggestions);

  @Nullable
  public Boolean getSuggestions() {
    return mSuggestions;
  }

  /**
   * Every inflate overload ends in inflateInternal with this layout resource. This one passes no
   * parent, so the root view is created unattached.
   */
  @NonNull
  public static ActivityShopDetailExtendedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShopDetailExtendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component; the non-deprecated overloads pass DataBindingUtil's
   * default component here.
   */
  @Deprecated
  @NonNull
  public static ActivityShopDetailExtendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShopDetailExtendedBinding>inflateInternal(inflater, R.layout.activity_shop_detail_extended, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityShopDetailExtendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityShopDetailExtendedBinding>inflateInternal(inflater, R.layout.activity_shop_detail_extended, null, false, component);
  }

  /**
   * The view must be the root of a layout inflated from activity_shop_detail_extended. This
   * overload binds it with the default component.
   */
  public static ActivityShopDetailExtendedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShopDetailExtendedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout's resource ID and casts the
    // result to this class.
    return (ActivityShopDetailExtendedBinding)bind(component, view, R.layout.activity_shop_detail_extended);
  }
}
