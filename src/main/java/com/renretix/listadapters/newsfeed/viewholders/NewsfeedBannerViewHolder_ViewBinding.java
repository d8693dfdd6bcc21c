/*
 * Binds the banner ImageView and terms-and-conditions TextView of a NewsfeedBannerViewHolder from
 * its root view, and nulls them on unbind. Each lookup fails if the id is missing or the view has
 * another type.
 */
package com.renretix.listadapters.newsfeed.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mobmedianet.appetito24.R;

public class NewsfeedBannerViewHolder_ViewBinding implements Unbinder {
  private NewsfeedBannerViewHolder target;

  @UiThread
  public NewsfeedBannerViewHolder_ViewBinding(NewsfeedBannerViewHolder target, View source) {
    this.target = target;

    target.imgBanner = Utils.findRequiredViewAsType(source, R.id.img_newsfeed_banner, "field 'imgBanner'", ImageView.class);
    target.tvTermsAndCond = Utils.findRequiredViewAsType(source, R.id.tv_terms_and_cond, "field 'tvTermsAndCond'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsfeedBannerViewHolder target = this.target;
    // unbind may run only once; a second call finds target null and throws instead of touching the
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBanner = null;
    target.tvTermsAndCond = null;
  }
}
