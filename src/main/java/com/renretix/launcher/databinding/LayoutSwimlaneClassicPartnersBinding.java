/*
 * Gives typed access to the title text and the recycler view of layout_swimlane_classic_partners.
 * Instances come from the inflate overloads, which create the views, or from bind, which wraps a
 * view already inflated from that layout. The overloads without a component pass DataBindingUtil's
 * default component to the ones that take one. Both view fields are final and set once by the
 * constructor.
 */
package com.renretix.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.renretix.launcher.R;

/**
 * Typed handle on layout_swimlane_classic_partners.
 */
public abstract class LayoutSwimlaneClassicPartnersBinding extends ViewDataBinding {
  @NonNull
  public final TextView textTitleSwimlaneClassicPartners;

  @NonNull
  public final RecyclerView recyclerClassicsPartners;

  /**
   * Protected; a subclass finds both views first and passes them along with the local field count
   * it tracks.
   */
  protected LayoutSwimlaneClassicPartnersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textTitleSwimlaneClassicPartners,
      RecyclerView recyclerClassicsPartners) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textTitleSwimlaneClassicPartners = textTitleSwimlaneClassicPartners;
    this.recyclerClassicsPartners = recyclerClassicsPartners;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters; with true, the new layout is
   * also added to it.
   */
  @NonNull
  public static LayoutSwimlaneClassicPartnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSwimlaneClassicPartnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSwimlaneClassicPartnersBinding>inflateInternal(inflater, R.layout.layout_swimlane_classic_partners, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static LayoutSwimlaneClassicPartnersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSwimlaneClassicPartnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSwimlaneClassicPartnersBinding>inflateInternal(inflater, R.layout.layout_swimlane_classic_partners, null, false, component);
  }

  /**
   * The layout id passed on tells the binding lookup which binding class to produce for the view.
   */
  public static LayoutSwimlaneClassicPartnersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSwimlaneClassicPartnersBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutSwimlaneClassicPartnersBinding)bind(component, view, R.layout.layout_swimlane_classic_partners);
  }
}
