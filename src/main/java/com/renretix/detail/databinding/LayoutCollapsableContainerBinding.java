/*
 * Typed holder for layout_collapsable_container, exposing three text views, an image view and a
 * nested LayoutHeaderInfoBinding, plus two bindable values: a Boolean closed flag and a HeaderInfo
 * model. Instances come from the inflate and bind factories for that layout id, and values go in
 * through the abstract setClosed and setInfo that a subclass implements. The getters return the
 * last stored values and are null until set. Because mClosed is a boxed Boolean, unboxing
 * getClosed() before setClosed has run throws a NullPointerException.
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

public abstract class LayoutCollapsableContainerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView textInfoTitle;

  @NonNull
  public final android.widget.TextView textInfoFirstSubtitle;

  @NonNull
  public final android.widget.TextView textInfoSecondSubtitle;

  @NonNull
  public final android.widget.ImageView imageHeader;

  /**
   * Separate binding object for the included header layout; its own views are reached through it,
   * not through fields of this class.
   */
  @NonNull
  public final com.renretix.detail.databinding.LayoutHeaderInfoBinding headerInfo;

  /**
   * Boxed, so it has three possible states: true, false, and null while unset.
   */
  @Bindable
  protected java.lang.Boolean mClosed;

  /**
   * Header model kept for the subclass to read when it rebinds.
   */
  @Bindable
  protected com.renretix.detail.entities.ui.header.HeaderInfo mInfo;

  /**
   * The subclass passes every view already cast, including the nested binding for the included
   * header.
   */
  protected LayoutCollapsableContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView textInfoTitle,
      android.widget.TextView textInfoFirstSubtitle,
      android.widget.TextView textInfoSecondSubtitle,
      android.widget.ImageView imageHeader,
      com.renretix.detail.databinding.LayoutHeaderInfoBinding headerInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textInfoTitle = textInfoTitle;
    this.textInfoFirstSubtitle = textInfoFirstSubtitle;
    this.textInfoSecondSubtitle = textInfoSecondSubtitle;
    this.imageHeader = imageHeader;
    this.headerInfo = headerInfo;
  }

  /**
   * Abstract; a subclass decides how the flag is stored and when views update.
   */
  public abstract void setClosed(@Nullable java.lang.Boolean closed);

  @Nullable
  public java.lang.Boolean getClosed() {
    return mClosed;
  }

  /**
   * Abstract like setClosed; getInfo reads back whatever the subclass stored in mInfo.
   */
  public abstract void setInfo(@Nullable com.renretix.detail.entities.ui.header.HeaderInfo info);

  @Nullable
  public com.renretix.detail.entities.ui.header.HeaderInfo getInfo() {
    return mInfo;
  }

  @NonNull
  public static LayoutCollapsableContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default-component inflate with optional parent; attachToRoot decides whether the view is
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCollapsableContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path for this class ends here with the layout_collapsable_container id.
    return ViewDataBinding.<LayoutCollapsableContainerBinding>inflateInternal(inflater, com.renretix.detail.R.layout.layout_collapsable_container, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCollapsableContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller places the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCollapsableContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Deprecated explicit-component variant that does not attach the result.
    return ViewDataBinding.<LayoutCollapsableContainerBinding>inflateInternal(inflater, com.renretix.detail.R.layout.layout_collapsable_container, null, false, component);
  }

  public static LayoutCollapsableContainerBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCollapsableContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from layout_collapsable_container, because that id selects
    // the binding class.
    return (LayoutCollapsableContainerBinding)bind(component, view, com.renretix.detail.R.layout.layout_collapsable_container);
  }
}
