/*
 * Declares the binding object for the item_local_suggestion layout: public references to its icon
 * and text views, three observable variables (image, onClick, text) whose setters a subclass must
 * supply, and static factories that inflate or bind the layout. Factories without a component
 * argument pass DataBindingUtil's default component to the deprecated overloads, which call into
 * ViewDataBinding to build the concrete binding for R.layout.item_local_suggestion. Getters only
 * return the last stored value; writes go through the abstract setters so the subclass can record
 * the change and schedule a rebind.
 */
package com.renretix.detail.databinding;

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

import com.renretix.detail.R;

public abstract class ItemLocalSuggestionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconLocalSuggestion;

  @NonNull
  public final TextView textSearchQueryLocalSuggestion;

  /**
   * Boxed so it can hold null; the subclass unboxes null to 0 before handing it to the icon.
   */
  @Bindable
  protected Integer image;

  @Bindable
  protected View.OnClickListener onClick;

  @Bindable
  protected String text;

  /**
   * Called by the subclass with views already taken from the inflated hierarchy; the local field
   * count is passed straight to ViewDataBinding.
   */
  protected ItemLocalSuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconLocalSuggestion, TextView textSearchQueryLocalSuggestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconLocalSuggestion = iconLocalSuggestion;
    this.textSearchQueryLocalSuggestion = textSearchQueryLocalSuggestion;
  }

  public abstract void setImage(@Nullable Integer image);

  @Nullable
  public Integer getImage() {
    return image;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return onClick;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return text;
  }

  @NonNull
  public static ItemLocalSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLocalSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLocalSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attachment leave the new hierarchy unattached, so the caller
    // must add the root view itself.
    return ViewDataBinding.<ItemLocalSuggestionBinding>inflateInternal(inflater, R.layout.item_local_suggestion, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemLocalSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLocalSuggestionBinding>inflateInternal(inflater, R.layout.item_local_suggestion, root, attachToRoot, component);
  }

  public static ItemLocalSuggestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLocalSuggestionBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for the view against R.layout.item_local_suggestion and narrows the
    // result to this type.
    return (ItemLocalSuggestionBinding)bind(component, view, R.layout.item_local_suggestion);
  }
}
