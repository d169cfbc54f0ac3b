/*
 * Binds the nav_header_main_dashboard layout, a LinearLayout root with a profile ImageView and
 * email and name TextViews, to typed fields. inflate builds the view and passes it to bind, which
 * locates the three children by id beneath the root. bind returns a binding only when all three
 * are found; otherwise it throws a NullPointerException carrying the resource name of the first
 * absent id.
 */
package com.eltevel.kusum_benef.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltevel.kusum_benef.R;

public final class NavHeaderMainDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView navHeaderDashboardIvProfile;

  @NonNull
  public final TextView navHeaderDashboardTxtEmail;

  @NonNull
  public final TextView navHeaderDashboardTxtName;

  private NavHeaderMainDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView navHeaderDashboardIvProfile,
      @NonNull TextView navHeaderDashboardTxtEmail, @NonNull TextView navHeaderDashboardTxtName) {
    this.rootView = rootView;
    this.navHeaderDashboardIvProfile = navHeaderDashboardIvProfile;
    this.navHeaderDashboardTxtEmail = navHeaderDashboardTxtEmail;
    this.navHeaderDashboardTxtName = navHeaderDashboardTxtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters. The root is added to it on the next step
    // when attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.nav_header_main_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainDashboardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // The profile image is looked up first, then email, then name. If the image is missing, the
    // error names nav_header_dashboard_iv_profile and the text views are not searched.
    missingId: {
      id = R.id.nav_header_dashboard_iv_profile;
      ImageView navHeaderDashboardIvProfile = ViewBindings.findChildViewById(rootView, id);
      if (navHeaderDashboardIvProfile == null) {
        break missingId;
      }

      id = R.id.nav_header_dashboard_txt_email;
      TextView navHeaderDashboardTxtEmail = ViewBindings.findChildViewById(rootView, id);
      if (navHeaderDashboardTxtEmail == null) {
        break missingId;
      }

      id = R.id.nav_header_dashboard_txt_name;
      TextView navHeaderDashboardTxtName = ViewBindings.findChildViewById(rootView, id);
      if (navHeaderDashboardTxtName == null) {
        break missingId;
      }

      // The root is cast without a check, so a different root type raises ClassCastException.
      return new NavHeaderMainDashboardBinding((LinearLayout) rootView,
          navHeaderDashboardIvProfile, navHeaderDashboardTxtEmail, navHeaderDashboardTxtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
