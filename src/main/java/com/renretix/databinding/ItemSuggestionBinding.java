/*
 * Declares the binding for a suggestion row with an icon ImageView and a query TextView. It holds
 * three inputs, an Integer image, a click listener and a String text, and the subclass implements
 * their setters. Each getter returns its field as last set. The static inflate and bind helpers
 * all target R.layout.item_suggestion, with the short forms supplying
 * DataBindingUtil.getDefaultComponent() to the ones that take a component.
 */
package com.renretix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.R;

public abstract class ItemSuggestionBinding extends ViewDataBinding {
  /**
   * The constructor sets both views once, and they are final.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView textSearchQuery;

  /**
   * It is boxed, so it may be null until a value is set.
   */
  @Bindable
  protected Integer mImage;

  /**
   * This is held here as a plain field; only the subclass decides how it reaches the views.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  @Bindable
  protected String mText;

  protected ItemSuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon,
      TextView textSearchQuery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.textSearchQuery = textSearchQuery;
  }

  /**
   * The three setters are abstract, so every state change goes through a subclass that can
   * schedule rebinding.
   */
  public abstract void setImage(@Nullable Integer image);

  @Nullable
  public Integer getImage() {
    return mImage;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static ItemSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSuggestionBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the next method, with this single layout id.
    return ViewDataBinding.<ItemSuggestionBinding>inflateInternal(inflater, R.layout.item_suggestion, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This passes no parent and false, so the returned view is not attached to any ViewGroup.
    return ViewDataBinding.<ItemSuggestionBinding>inflateInternal(inflater, R.layout.item_suggestion, null, false, component);
  }

  @Deprecated
  public static ItemSuggestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from this layout.
    return (ItemSuggestionBinding)bind(component, view, R.layout.item_suggestion);
  }
}
