/*
 * Binds the activity_nav_search layout, whose DrawerLayout root holds an included app bar and a
 * NavigationView. bind first binds the included app bar through AppBarNavSearchBinding, then finds
 * nav_view, and throws a NullPointerException naming the first id it cannot find.
 */
package com.belvitra.hoot.hoot.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.viewbinding.ViewBindings;

import com.belvitra.hoot.hoot.R;

public final class ActivityNavSearchBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Binding for the included app bar, giving nested access to its fab and toolbar.
   */
  @NonNull
  public final AppBarNavSearchBinding appBarNavSearch;

  /**
   * The same object as the root, exposed under its own field; getRoot and drawerLayout return the
   * same DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  private ActivityNavSearchBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarNavSearchBinding appBarNavSearch, @NonNull DrawerLayout drawerLayout,
      @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.appBarNavSearch = appBarNavSearch;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_nav_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar_nav_search;
      View appBarNavSearch = ViewBindings.findChildViewById(rootView, id);
      if (appBarNavSearch == null) {
        break missingId;
      }
      // The included layout is bound separately, so a missing fab or toolbar inside it throws from
      // AppBarNavSearchBinding.bind before nav_view is checked at all.
      AppBarNavSearchBinding binding_appBarNavSearch = AppBarNavSearchBinding.bind(appBarNavSearch);

      // The drawer needs no lookup because the root view is the DrawerLayout itself; a root of any
      // other type throws ClassCastException here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityNavSearchBinding((DrawerLayout) rootView, binding_appBarNavSearch,
          drawerLayout, navView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
