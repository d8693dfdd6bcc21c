/*
 * Holds typed references to the views of the fragment_rider_card layout together with the bound
 * RiderCardViewModel. The static inflate and bind methods go through ViewDataBinding, which
 * creates the concrete subclass and hands it the views already resolved. Each public final field
 * is filled once in the constructor and never reassigned. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, so every route ends in
 * inflateInternal or the base bind with the same layout id.
 */
package com.renretix.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.chat.R;
import com.renretix.chat.view.customview.BubbleInfoChat;
import com.renretix.chat.view.ridercard.viewmodel.RiderCardViewModel;

/**
 * Abstract because setViewModel and the rebinding logic live in the concrete subclass; callers
 * should only use the static factories to get an instance.
 */
public abstract class RiderCardBinding extends ViewDataBinding {
  @NonNull
  public final BubbleInfoChat bubbleView;

  @NonNull
  public final LinearLayout contentAction;

  @NonNull
  public final ConstraintLayout contentActionMap;

  @NonNull
  public final ConstraintLayout contentChat;

  @NonNull
  public final ConstraintLayout contentInfo;

  @NonNull
  public final ConstraintLayout contentQrPay;

  @NonNull
  public final LinearLayout contentTexts;

  @NonNull
  public final ImageView imageAction;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final ImageView lineSeparator;

  @NonNull
  public final ImageView lineSeparatorThree;

  @NonNull
  public final ImageView lineSeparatorTwo;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final TextView textActionMap;

  @NonNull
  public final TextView textQr;

  @NonNull
  public final TextView tvLocalName;

  @NonNull
  public final TextView tvRiderName;

  @Bindable
  protected RiderCardViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the view arguments
   * arrive already looked up and cast by the subclass, so this constructor only stores them.
   */
  protected RiderCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BubbleInfoChat bubbleView, LinearLayout contentAction, ConstraintLayout contentActionMap,
      ConstraintLayout contentChat, ConstraintLayout contentInfo, ConstraintLayout contentQrPay,
      LinearLayout contentTexts, ImageView imageAction, ImageView ivUser, ImageView lineSeparator,
      ImageView lineSeparatorThree, ImageView lineSeparatorTwo, ImageView qrImage,
      TextView textActionMap, TextView textQr, TextView tvLocalName, TextView tvRiderName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bubbleView = bubbleView;
    this.contentAction = contentAction;
    this.contentActionMap = contentActionMap;
    this.contentChat = contentChat;
    this.contentInfo = contentInfo;
    this.contentQrPay = contentQrPay;
    this.contentTexts = contentTexts;
    this.imageAction = imageAction;
    this.ivUser = ivUser;
    this.lineSeparator = lineSeparator;
    this.lineSeparatorThree = lineSeparatorThree;
    this.lineSeparatorTwo = lineSeparatorTwo;
    this.qrImage = qrImage;
    this.textActionMap = textActionMap;
    this.textQr = textQr;
    this.tvLocalName = tvLocalName;
    this.tvRiderName = tvRiderName;
  }

  /**
   * Null is accepted and clears the model; the subclass then treats every bound value as null and
   * ignores clicks.
   */
  public abstract void setViewModel(@Nullable RiderCardViewModel viewModel);

  @Nullable
  public RiderCardViewModel getViewModel() {
    // Null until setViewModel has been called with a model.
    return mViewModel;
  }

  @NonNull
  public static RiderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; root may be null, and then the
    // tree is returned detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RiderCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RiderCardBinding bind(@NonNull View view) {
    // The view must be the root of an already inflated fragment_rider_card tree, because the
    // lookup is keyed by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RiderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding; the generic type argument only
    // fixes the return type.
    return ViewDataBinding.<RiderCardBinding>inflateInternal(inflater, R.layout.fragment_rider_card, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RiderCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RiderCardBinding>inflateInternal(inflater, R.layout.fragment_rider_card, null, false, component);
  }

  @Deprecated
  public static RiderCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from fragment_rider_card; a view from another layout
    // yields a different binding or none.
    return (RiderCardBinding)bind(component, view, R.layout.fragment_rider_card);
  }
}
