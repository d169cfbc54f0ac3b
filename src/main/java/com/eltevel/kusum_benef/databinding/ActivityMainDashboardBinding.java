package com.eltevel.kusum_benef.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.eltevel.kusum_benef.R;

/**
 * Binding for activity_main_dashboard: a DrawerLayout root (drawer_layout) holding the included
 * app_bar_main_dashboard and the navigation drawer.
 */
public final class ActivityMainDashboardBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarMainDashboardBinding appBarMainDashboard;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  private ActivityMainDashboardBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarMainDashboardBinding appBarMainDashboard, @NonNull DrawerLayout drawerLayout,
      @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.appBarMainDashboard = appBarMainDashboard;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, and a null parent with
    // attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.activity_main_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainDashboardBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so the exception names the view that was not found.
    int id;
    missingId: {
      // The include carries the id app_bar_main_dashboard; its root is bound as an
      // AppBarMainDashboardBinding, which looks up its own views.
      id = R.id.app_bar_main_dashboard;
      View appBarMainDashboard = ViewBindings.findChildViewById(rootView, id);
      if (appBarMainDashboard == null) {
        break missingId;
      }
      AppBarMainDashboardBinding binding_appBarMainDashboard =
          AppBarMainDashboardBinding.bind(appBarMainDashboard);

      // The root is drawer_layout itself, so no lookup is made.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityMainDashboardBinding((DrawerLayout) rootView, binding_appBarMainDashboard,
          drawerLayout, navView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
