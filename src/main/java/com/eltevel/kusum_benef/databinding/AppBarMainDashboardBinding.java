/*
 * Binds the views of app_bar_main_dashboard. inflate creates the tree detached and attaches it
 * only when asked, then bind looks up the included content area, the toolbar's back image and the
 * toolbar, in that order. The content include is bound first through ContentMainDashboardBinding,
 * so a fault in its views is reported before the toolbar views are checked.
 * ActivityMainDashboardBinding calls bind on its included app bar view, so this binding sits
 * between the drawer layout and the content.
 */
package com.eltevel.kusum_benef.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltevel.kusum_benef.R;

/**
 * Binding for app_bar_main_dashboard: the toolbar with its back image, and the included
 * content_main_dashboard.
 */
public final class AppBarMainDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContentMainDashboardBinding contentMainDashboard;

  @NonNull
  public final ImageView fragmentAppDetailsImgToolbarBack;

  @NonNull
  public final Toolbar toolbar;

  private AppBarMainDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull ContentMainDashboardBinding contentMainDashboard,
      @NonNull ImageView fragmentAppDetailsImgToolbarBack, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentMainDashboard = contentMainDashboard;
    this.fragmentAppDetailsImgToolbarBack = fragmentAppDetailsImgToolbarBack;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, and a null parent with
    // attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.app_bar_main_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainDashboardBinding bind(@NonNull View rootView) {
    int id;
    // The first missing view ends the search. id is set before each lookup, so it then names the
    // view that failed, for the exception thrown below.
    missingId: {
      // The include carries the id content_main_dashboard; its root is bound as a
      // ContentMainDashboardBinding.
      id = R.id.content_main_dashboard;
      View contentMainDashboard = ViewBindings.findChildViewById(rootView, id);
      if (contentMainDashboard == null) {
        break missingId;
      }
      ContentMainDashboardBinding binding_contentMainDashboard =
          ContentMainDashboardBinding.bind(contentMainDashboard);

      // The back image is found from the root of this layout, so it need not be a direct child of
      // the toolbar.
      id = R.id.fragment_app_details_img_toolbar_back;
      ImageView fragmentAppDetailsImgToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAppDetailsImgToolbarBack == null) {
        break missingId;
      }

      // The toolbar is checked last. A layout missing both the back image and the toolbar reports
      // only the back image.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, the type getRoot returns; a layout whose root is another
      // type fails here with a ClassCastException.
      return new AppBarMainDashboardBinding((LinearLayout) rootView, binding_contentMainDashboard,
          fragmentAppDetailsImgToolbarBack, toolbar);
    }
    // Reached only through a break, so id is always one of the three ids tried above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
