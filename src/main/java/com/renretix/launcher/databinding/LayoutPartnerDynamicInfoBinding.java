/*
 * Abstract typed view holder for layout_partner_dynamic_info that exposes three LinearLayouts, an
 * ImageView and a TextView as final fields. The static inflate overloads create the tree through
 * ViewDataBinding.inflateInternal with that layout id, and the bind overloads return the binding
 * of an existing root view. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent. The concrete subclass supplies the views, in a fixed order,
 * to the protected constructor.
 */
package com.renretix.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renretix.launcher.R;

/**
 * Typed handle on layout_partner_dynamic_info.
 */
public abstract class LayoutPartnerDynamicInfoBinding extends ViewDataBinding {
  /**
   * A container view, set once from the subclass's bindings array and never reassigned.
   */
  @NonNull
  public final LinearLayout dynamicParentContainer;

  /**
   * Set once in the constructor; a caller receives the same LinearLayout each time it reads the
   * field.
   */
  @NonNull
  public final LinearLayout defaultRowContainer;

  /**
   * The ImageView found by id image_icon in the subclass.
   */
  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView textSingleItem;

  /**
   * Like the other fields, it is final, so code that adds or removes children changes the layout
   * itself, not this reference.
   */
  @NonNull
  public final LinearLayout dynamicInfoContainer;

  /**
   * The five views must arrive in this order; the subclass passes bindings[1] through bindings[5]
   * in exactly this sequence.
   */
  protected LayoutPartnerDynamicInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dynamicParentContainer,
      LinearLayout defaultRowContainer,
      ImageView imageIcon,
      TextView textSingleItem,
      LinearLayout dynamicInfoContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dynamicParentContainer = dynamicParentContainer;
    this.defaultRowContainer = defaultRowContainer;
    this.imageIcon = imageIcon;
    this.textSingleItem = textSingleItem;
    this.dynamicInfoContainer = dynamicInfoContainer;
  }

  @NonNull
  public static LayoutPartnerDynamicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null if none has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPartnerDynamicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the inflated view its layout params even when attachToRoot is false.
    return ViewDataBinding.<LayoutPartnerDynamicInfoBinding>inflateInternal(inflater, R.layout.layout_partner_dynamic_info, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPartnerDynamicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPartnerDynamicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the tree is returned detached and without parent layout
    // params.
    return ViewDataBinding.<LayoutPartnerDynamicInfoBinding>inflateInternal(inflater, R.layout.layout_partner_dynamic_info, null, false, component);
  }

  public static LayoutPartnerDynamicInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPartnerDynamicInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by layout_partner_dynamic_info and then cast, so view should be the root
    // of that layout.
    return (LayoutPartnerDynamicInfoBinding)bind(component, view, R.layout.layout_partner_dynamic_info);
  }
}
