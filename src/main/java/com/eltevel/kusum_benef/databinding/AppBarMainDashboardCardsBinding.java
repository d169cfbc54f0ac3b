/*
 * Binds the app_bar_main_dashboard_cards layout to typed fields: the toolbar, the logout image,
 * the language toggle and a nested binding for the included content_main_dashboard_cards_menu.
 * inflate creates the layout unattached, optionally adds it to the parent, and calls bind. bind
 * first binds the include, then finds the three toolbar views in order, throwing on the first one
 * missing.
 */
package com.eltevel.kusum_benef.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltevel.kusum_benef.R;

/**
 * Binding for app_bar_main_dashboard_cards: the toolbar with the language toggle and logout image,
 * and the included content_main_dashboard_cards_menu.
 */
public final class AppBarMainDashboardCardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A whole nested binding, so the menu's views are reached through this field rather than as
   * fields of this class.
   */
  @NonNull
  public final ContentMainDashboardCardsMenuBinding contentMainDashboardCardsMenu;

  @NonNull
  public final ImageView logout;

  @NonNull
  public final ToggleButton tbLanguage;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private: instances come only from bind, once every view has been found.
   */
  private AppBarMainDashboardCardsBinding(@NonNull LinearLayout rootView,
      @NonNull ContentMainDashboardCardsMenuBinding contentMainDashboardCardsMenu,
      @NonNull ImageView logout, @NonNull ToggleButton tbLanguage, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentMainDashboardCardsMenu = contentMainDashboardCardsMenu;
    this.logout = logout;
    this.tbLanguage = tbLanguage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainDashboardCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainDashboardCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, and a null parent with
    // attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.app_bar_main_dashboard_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainDashboardCardsBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so the exception names the view that was not found.
    int id;
    missingId: {
      // The include carries the id content_main_dashboard_cards_menu; its root is bound as a
      // ContentMainDashboardCardsMenuBinding.
      id = R.id.content_main_dashboard_cards_menu;
      // The include is found by the id given on the include tag, which becomes the id of the
      // included layout's root.
      View contentMainDashboardCardsMenu = ViewBindings.findChildViewById(rootView, id);
      if (contentMainDashboardCardsMenu == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include is found, so a view missing inside the menu
      // layout throws from that binding before any toolbar view here is checked.
      ContentMainDashboardCardsMenuBinding binding_contentMainDashboardCardsMenu =
          ContentMainDashboardCardsMenuBinding.bind(contentMainDashboardCardsMenu);

      // The order menu, logout, tbLanguage, toolbar decides which id the exception names when
      // several are absent.
      id = R.id.logout;
      ImageView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.tbLanguage;
      ToggleButton tbLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tbLanguage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is another
      // type, and only after every lookup has passed.
      return new AppBarMainDashboardCardsBinding((LinearLayout) rootView,
          binding_contentMainDashboardCardsMenu, logout, tbLanguage, toolbar);
    }
    // id holds the lookup that failed, so the message names that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
