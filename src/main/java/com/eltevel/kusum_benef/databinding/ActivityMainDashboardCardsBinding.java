/*
 * Turns an inflated activity_main_dashboard_cards view tree into typed references. inflate builds
 * the tree detached, adds it to the parent only on request, then hands it to bind, which looks up
 * each required child in turn. A missing child stops the lookups and raises a NullPointerException
 * naming that child's resource, so a returned binding has every view set. The nested app bar is
 * bound by its own binding class, so a view missing inside it fails there, with that class's
 * message.
 */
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
 * Binding for activity_main_dashboard_cards: a DrawerLayout root (drawer_layout_card) holding the
 * included app_bar_main_dashboard_cards and the navigation drawer.
 */
public final class ActivityMainDashboardCardsBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarMainDashboardCardsBinding appBarMainDashboardCards;

  @NonNull
  public final DrawerLayout drawerLayoutCard;

  @NonNull
  public final NavigationView navView;

  private ActivityMainDashboardCardsBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarMainDashboardCardsBinding appBarMainDashboardCards,
      @NonNull DrawerLayout drawerLayoutCard, @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.appBarMainDashboardCards = appBarMainDashboardCards;
    this.drawerLayoutCard = drawerLayoutCard;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainDashboardCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainDashboardCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, and a null parent with
    // attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.activity_main_dashboard_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainDashboardCardsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that
    // failed. A full pass returns from inside the block, so the code after it runs only on
    // failure.
    missingId: {
      // The include carries the id app_bar_main_dashboard_cards; its root is bound as an
      // AppBarMainDashboardCardsBinding.
      id = R.id.app_bar_main_dashboard_cards;
      View appBarMainDashboardCards = ViewBindings.findChildViewById(rootView, id);
      if (appBarMainDashboardCards == null) {
        break missingId;
      }
      AppBarMainDashboardCardsBinding binding_appBarMainDashboardCards =
          AppBarMainDashboardCardsBinding.bind(appBarMainDashboardCards);

      // The root is drawer_layout_card itself, so no lookup is made.
      DrawerLayout drawerLayoutCard = (DrawerLayout) rootView;

      // The drawer is looked up only after the app bar has bound, so a layout missing both reports
      // the app bar's id.
      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      // rootView is passed both as the root and as drawerLayoutCard, so the two fields refer to
      // the same DrawerLayout.
      return new ActivityMainDashboardCardsBinding((DrawerLayout) rootView,
          binding_appBarMainDashboardCards, drawerLayoutCard, navView);
    }
    // getResourceName turns the numeric id into its full resource name, in the package:id/entry
    // form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
