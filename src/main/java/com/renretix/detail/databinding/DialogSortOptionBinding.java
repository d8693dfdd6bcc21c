/*
 * Declares the bindable surface of the dialog_sort_option layout: seven view references set once
 * by the constructor, plus a title string and cancel and accept click listeners that a subclass
 * stores and pushes into the views. Callers get an instance from the static inflate or bind
 * factories, which hand this layout's resource ID to the data-binding runtime, and then set the
 * three variables. Each getter returns only what the matching setter last stored.
 */
package com.renretix.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renretix.detail.R;

public abstract class DialogSortOptionBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonAccept;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final RecyclerView listOfOptions;

  @NonNull
  public final LinearLayout relativeLayoutElementPickerMultiple;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View viewElementSeparatorPm;

  /**
   * Written by the setters below, which also mark the value for the next binding pass; assigning
   * one of these fields directly skips that marking, so the views keep their old state.
   */
  @Bindable
  protected String mTitle;

  @Bindable
  protected View.OnClickListener mOnCancel;

  @Bindable
  protected View.OnClickListener mOnAccept;

  /**
   * Receives views already found in the inflated layout and cast to their types; _localFieldCount
   * tells the base class how many observable fields it must track.
   */
  protected DialogSortOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonAccept, Button buttonCancel, LinearLayout buttonContainer,
      RecyclerView listOfOptions, LinearLayout relativeLayoutElementPickerMultiple,
      TextView textTitle, View viewElementSeparatorPm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAccept = buttonAccept;
    this.buttonCancel = buttonCancel;
    this.buttonContainer = buttonContainer;
    this.listOfOptions = listOfOptions;
    this.relativeLayoutElementPickerMultiple = relativeLayoutElementPickerMultiple;
    this.textTitle = textTitle;
    this.viewElementSeparatorPm = viewElementSeparatorPm;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setOnCancel(@Nullable View.OnClickListener onCancel);

  @Nullable
  public View.OnClickListener getOnCancel() {
    return mOnCancel;
  }

  public abstract void setOnAccept(@Nullable View.OnClickListener onAccept);

  @Nullable
  public View.OnClickListener getOnAccept() {
    return mOnAccept;
  }

  /**
   * Uses the app-wide default binding component; when attachToRoot is true the new views are added
   * to root, otherwise root only supplies layout parameters and the caller must add the returned
   * root itself.
   */
  @NonNull
  public static DialogSortOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSortOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSortOptionBinding>inflateInternal(inflater, R.layout.dialog_sort_option, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere.
   */
  @NonNull
  public static DialogSortOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSortOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSortOptionBinding>inflateInternal(inflater, R.layout.dialog_sort_option, null, false, component);
  }

  /**
   * Attaches a binding to views already inflated from this layout instead of inflating new ones.
   */
  public static DialogSortOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSortOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the runtime creates the binding type it maps to this layout's
    // resource ID.
    return (DialogSortOptionBinding)bind(component, view, R.layout.dialog_sort_option);
  }
}
