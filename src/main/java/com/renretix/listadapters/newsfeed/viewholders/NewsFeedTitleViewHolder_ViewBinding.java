/*
 * Binds the two category title TextViews of a NewsFeedTitleViewHolder from its root view, and
 * clears them again. The constructor looks up each view by id through ButterKnife's Utils, which
 * fails if a view is missing or has the wrong type. unbind then nulls both fields and may run only
 * once.
 */
package com.renretix.listadapters.newsfeed.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mobmedianet.appetito24.R;

public final class NewsFeedTitleViewHolder_ViewBinding implements Unbinder {
  private NewsFeedTitleViewHolder target;

  @UiThread
  public NewsFeedTitleViewHolder_ViewBinding(NewsFeedTitleViewHolder target, View source) {
    this.target = target;

    target.tvCategoryTitlePrimary = Utils.findRequiredViewAsType(source, R.id.newsfeed_category_title_primary, "field 'tvCategoryTitlePrimary'", TextView.class);
    target.tvCategoryTitleSecondary = Utils.findRequiredViewAsType(source, R.id.newsfeed_category_title_secondary, "field 'tvCategoryTitleSecondary'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsFeedTitleViewHolder target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCategoryTitlePrimary = null;
    target.tvCategoryTitleSecondary = null;
  }
}
