/*
 * Declares the typed binding for the fragment_plus_card_list layout. It holds the fifteen views
 * the layout exposes as public final fields, each assigned once in the constructor, and a bindable
 * PlusSubscribeViewModel that a subclass sets through setViewModel. The static inflate overloads
 * all end in inflateInternal with this layout. The bind overloads attach to a view that is already
 * inflated. The forms without a component argument use DataBindingUtil's default component.
 */
package com.renretix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.renretix.R;
import com.renretix.plus.viewmodel.PlusSubscribeViewModel;

/**
 * Abstract because observation and binding logic live in the subclass; this type only holds view
 * references and factory methods.
 */
public abstract class FragmentPlusCardListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout plusCardListAddCardButton;

  @NonNull
  public final AppBarLayout plusCardListAppBarLayout;

  @NonNull
  public final FrameLayout plusCardListButtonConfirmLayout;

  @NonNull
  public final Button plusCardListButtonSubscribe;

  @NonNull
  public final AppCompatTextView plusCardListChangeCardButtonText;

  @NonNull
  public final AppCompatTextView plusCardListChangeCardHeaderText;

  @NonNull
  public final View plusCardListChangeCardSeparator;

  @NonNull
  public final Toolbar plusCardListCustomToolbar;

  @NonNull
  public final AppCompatTextView plusCardListDescriptionText;

  @NonNull
  public final LinearLayout plusCardListFragmentContainer;

  @NonNull
  public final RelativeLayout plusCardListHeaderLayout;

  @NonNull
  public final AppCompatImageView plusCardListHeaderLogoPlus;

  @NonNull
  public final AppCompatTextView plusCardListHeaderNamePlus;

  @NonNull
  public final RecyclerView plusCardListRecyclerView;

  @NonNull
  public final RelativeLayout plusCardListRelativeLayout;

  @Bindable
  protected PlusSubscribeViewModel viewModel;

  /**
   * _localFieldCount tells the superclass how many observable fields the subclass tracks. The
   * views arrive already cast by the subclass constructor and are never reassigned.
   */
  protected FragmentPlusCardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout plusCardListAddCardButton, AppBarLayout plusCardListAppBarLayout,
      FrameLayout plusCardListButtonConfirmLayout, Button plusCardListButtonSubscribe,
      AppCompatTextView plusCardListChangeCardButtonText,
      AppCompatTextView plusCardListChangeCardHeaderText, View plusCardListChangeCardSeparator,
      Toolbar plusCardListCustomToolbar, AppCompatTextView plusCardListDescriptionText,
      LinearLayout plusCardListFragmentContainer, RelativeLayout plusCardListHeaderLayout,
      AppCompatImageView plusCardListHeaderLogoPlus,
      AppCompatTextView plusCardListHeaderNamePlus, RecyclerView plusCardListRecyclerView,
      RelativeLayout plusCardListRelativeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.plusCardListAddCardButton = plusCardListAddCardButton;
    this.plusCardListAppBarLayout = plusCardListAppBarLayout;
    this.plusCardListButtonConfirmLayout = plusCardListButtonConfirmLayout;
    this.plusCardListButtonSubscribe = plusCardListButtonSubscribe;
    this.plusCardListChangeCardButtonText = plusCardListChangeCardButtonText;
    this.plusCardListChangeCardHeaderText = plusCardListChangeCardHeaderText;
    this.plusCardListChangeCardSeparator = plusCardListChangeCardSeparator;
    this.plusCardListCustomToolbar = plusCardListCustomToolbar;
    this.plusCardListDescriptionText = plusCardListDescriptionText;
    this.plusCardListFragmentContainer = plusCardListFragmentContainer;
    this.plusCardListHeaderLayout = plusCardListHeaderLayout;
    this.plusCardListHeaderLogoPlus = plusCardListHeaderLogoPlus;
    this.plusCardListHeaderNamePlus = plusCardListHeaderNamePlus;
    this.plusCardListRecyclerView = plusCardListRecyclerView;
    this.plusCardListRelativeLayout = plusCardListRelativeLayout;
  }

  /**
   * FragmentPlusCardListBindingImpl stores the model, marks a dirty bit, notifies observers of the
   * property and requests a rebind.
   */
  public abstract void setViewModel(@Nullable PlusSubscribeViewModel viewModel);

  @Nullable
  public PlusSubscribeViewModel getViewModel() {
    // Returns the last model set, or null before setViewModel is called.
    return viewModel;
  }

  @NonNull
  public static FragmentPlusCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, and attaches to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPlusCardListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout params from the XML are
    // not resolved against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlusCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, then defers to inflateInternal with the explicit component.
    return ViewDataBinding.<FragmentPlusCardListBinding>inflateInternal(inflater, R.layout.fragment_plus_card_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPlusCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Full form that every other inflate overload reaches, directly or through another overload.
    return ViewDataBinding.<FragmentPlusCardListBinding>inflateInternal(inflater, R.layout.fragment_plus_card_list, root, attachToRoot, component);
  }

  public static FragmentPlusCardListBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_plus_card_list, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlusCardListBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass lookup uses this layout id, and the result is cast to this binding type.
    return (FragmentPlusCardListBinding)bind(component, view, R.layout.fragment_plus_card_list);
  }
}
