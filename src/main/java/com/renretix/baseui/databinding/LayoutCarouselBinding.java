/*
 * Declares the layout_carousel binding. It has a title, a subtitle, a text button, a RecyclerView
 * and a divider view, plus four bindable values: a title, a subtitle, a flag for whether a button
 * is used, and the button text. The setters are abstract so that an implementation can store each
 * value and push it to the views. The getters return the stored fields. The static inflate and
 * bind methods create or attach the binding through the data-binding utility with its default
 * component.
 */
package com.renretix.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renretix.baseui.R;

public abstract class LayoutCarouselBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonTitleAction;

  /**
   * The RecyclerView that holds the carousel items. No bindable value here refers to it, so its
   * adapter has to be set from outside.
   */
  @NonNull
  public final RecyclerView listFeatureProducts;

  @NonNull
  public final TextView textFeatureProductSectionSubtitle;

  @NonNull
  public final TextView textFeatureProductSectionTitle;

  /**
   * A plain View, typed only as View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View titledivider;

  @Bindable
  protected String mTitleCarousel;

  @Bindable
  protected String mSubTitleCarousel;

  /**
   * A primitive, so it reads false until setWithButtonCarousel is called.
   */
  @Bindable
  protected boolean mWithButtonCarousel;

  @Bindable
  protected String mTextButtonCarousel;

  protected LayoutCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonTitleAction, RecyclerView listFeatureProducts,
      TextView textFeatureProductSectionSubtitle, TextView textFeatureProductSectionTitle,
      View titledivider) {
    // Stores the five views after the super call; each field is final.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonTitleAction = buttonTitleAction;
    this.listFeatureProducts = listFeatureProducts;
    this.textFeatureProductSectionSubtitle = textFeatureProductSectionSubtitle;
    this.textFeatureProductSectionTitle = textFeatureProductSectionTitle;
    this.titledivider = titledivider;
  }

  public abstract void setTitleCarousel(@Nullable String titleCarousel);

  @Nullable
  public String getTitleCarousel() {
    return mTitleCarousel;
  }

  public abstract void setSubTitleCarousel(@Nullable String subTitleCarousel);

  @Nullable
  public String getSubTitleCarousel() {
    return mSubTitleCarousel;
  }

  public abstract void setWithButtonCarousel(boolean withButtonCarousel);

  /**
   * Returns false until a value has been set.
   */
  public boolean getWithButtonCarousel() {
    return mWithButtonCarousel;
  }

  public abstract void setTextButtonCarousel(@Nullable String textButtonCarousel);

  @Nullable
  public String getTextButtonCarousel() {
    return mTextButtonCarousel;
  }

  @NonNull
  public static LayoutCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.layout_carousel and returns its binding, attached to root only if
    // attachToRoot is true.
    return ViewDataBinding.<LayoutCarouselBinding>inflateInternal(inflater, R.layout.layout_carousel, root, attachToRoot, component);
  }

  public static LayoutCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCarouselBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view from the layout_carousel layout.
    return (LayoutCarouselBinding)bind(component, view, R.layout.layout_carousel);
  }
}
