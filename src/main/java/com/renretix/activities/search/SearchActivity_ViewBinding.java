/*
 * Finds each view that SearchActivity's bound fields name inside a root view and assigns it to
 * those fields, checking that every view exists with the expected type. unbind sets the same six
 * fields to null and can succeed only once per instance.
 */
package com.renretix.activities.search;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.appboy.ui.R;
import com.google.android.material.appbar.AppBarLayout;
import com.renretix.baseui.components.views.CustomPrimaryToolbar;
import com.renretix.shoplist.component.HomeNavigationView;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Uses the window's decor view as the root, so the whole activity layout is searched.
   */
  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type, so a layout mismatch fails at bind time.
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.menuToolbarAppBar = Utils.findRequiredViewAsType(source, com.mobmedianet.appetito24.R.id.appbar, "field 'menuToolbarAppBar'", AppBarLayout.class);
    target.menuToolbar = Utils.findRequiredViewAsType(source, com.renretix.R.id.menu_toolbar, "field 'menuToolbar'", Toolbar.class);
    target.backToolbar = Utils.findRequiredViewAsType(source, com.renretix.R.id.back_toolbar, "field 'backToolbar'", CustomPrimaryToolbar.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, com.mobmedianet.appetito24.R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, com.mobmedianet.appetito24.R.id.navigation_header_view, "field 'navigationView'", HomeNavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinator = null;
    target.menuToolbarAppBar = null;
    target.menuToolbar = null;
    target.backToolbar = null;
    target.drawerLayout = null;
    target.navigationView = null;
  }
}
