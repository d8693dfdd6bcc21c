/*
 * Binds the banner ImageView and title TextView of a NewsfeedCaptionBannerViewHolder from its root
 * view, and nulls them on unbind. The title lookup uses the com.renretix R class, so that id must
 * exist in the inflated layout or the constructor fails.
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

public class NewsfeedCaptionBannerViewHolder_ViewBinding implements Unbinder {
  private NewsfeedCaptionBannerViewHolder target;

  @UiThread
  public NewsfeedCaptionBannerViewHolder_ViewBinding(NewsfeedCaptionBannerViewHolder target,
      View source) {
    this.target = target;

    target.imgBanner = Utils.findRequiredViewAsType(source, R.id.img_newsfeed_banner, "field 'imgBanner'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, com.renretix.R.id.txt_title, "field 'txtTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsfeedCaptionBannerViewHolder target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBanner = null;
    target.txtTitle = null;
  }
}
