/*
 * Links ShopViewHolder's view fields to the views with matching ids inside a source view, and
 * clears them again on unbind. The constructor looks up each required view and assigns it to the
 * target; unbind drops the target and nulls each field.
 */
package com.renretix.listadapters.homerestaurantlistadapter.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renretix.checkout.R;

public class ShopViewHolder_ViewBinding implements Unbinder {
  private ShopViewHolder target;

  @UiThread
  public ShopViewHolder_ViewBinding(ShopViewHolder target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing from the source or the view has the wrong
    // type, naming the field in the message.
    target.tvRestaurantName = Utils.findRequiredViewAsType(source, R.id.text_view_name, "field 'tvRestaurantName'", TextView.class);
    target.tvReview = Utils.findRequiredView(source, com.renretix.orderui.R.id.rating_view, "field 'tvReview'");
    target.ivRestoLogo = Utils.findRequiredViewAsType(source, R.id.image_view_logo, "field 'ivRestoLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopViewHolder target = this.target;
    // A second unbind throws, because the target was already dropped by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRestaurantName = null;
    target.tvReview = null;
    target.ivRestoLogo = null;
  }
}
