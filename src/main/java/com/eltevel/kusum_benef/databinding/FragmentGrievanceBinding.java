/*
 * Gives the grievance list screen typed access to five views: the back icon, an add button, the
 * list, the pull-to-refresh container and an empty-list message. Either inflate overload builds
 * the view tree from the grievance layout and passes it to bind. bind looks the five views up in a
 * fixed order and stops at the first one that is absent. When all are found it returns a binding
 * whose root is the layout's LinearLayout; otherwise it throws with the missing view's resource
 * name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.eltevel.kusum_benef.R;

public final class FragmentGrievanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fragmentGrievanceImgToolbarBack;

  @NonNull
  public final FloatingActionButton fragmentGrievanceRvFbAddGrievance;

  @NonNull
  public final RecyclerView fragmentGrievanceRvMyGrievance;

  @NonNull
  public final SwipeRefreshLayout fragmentGrievanceSrRefresh;

  @NonNull
  public final TextView fragmentGrievanceTxtNoGrievanceFound;

  /**
   * Only bind calls this, after every lookup has succeeded, so all five public fields are
   * non-null.
   */
  private FragmentGrievanceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fragmentGrievanceImgToolbarBack,
      @NonNull FloatingActionButton fragmentGrievanceRvFbAddGrievance,
      @NonNull RecyclerView fragmentGrievanceRvMyGrievance,
      @NonNull SwipeRefreshLayout fragmentGrievanceSrRefresh,
      @NonNull TextView fragmentGrievanceTxtNoGrievanceFound) {
    this.rootView = rootView;
    this.fragmentGrievanceImgToolbarBack = fragmentGrievanceImgToolbarBack;
    this.fragmentGrievanceRvFbAddGrievance = fragmentGrievanceRvFbAddGrievance;
    this.fragmentGrievanceRvMyGrievance = fragmentGrievanceRvMyGrievance;
    this.fragmentGrievanceSrRefresh = fragmentGrievanceSrRefresh;
    this.fragmentGrievanceTxtNoGrievanceFound = fragmentGrievanceTxtNoGrievanceFound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGrievanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ size and margin attributes are not applied, which suits
    // callers that add the view to a parent themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGrievanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent's LayoutParams apply, while
    // the attach decision stays with attachToParent below; a true flag with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.fragment_grievance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGrievanceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup either falls through to the next or breaks out, and the checks run in this
    // order. So if both the list and the refresh container were absent, the message would name
    // fragment_grievance_rv_my_grievance, because it is checked first.
    missingId: {
      id = R.id.fragment_grievance_img_toolbar_back;
      ImageView fragmentGrievanceImgToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGrievanceImgToolbarBack == null) {
        break missingId;
      }

      id = R.id.fragment_grievance_rv_fb_add_grievance;
      FloatingActionButton fragmentGrievanceRvFbAddGrievance = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGrievanceRvFbAddGrievance == null) {
        break missingId;
      }

      id = R.id.fragment_grievance_rv_my_grievance;
      RecyclerView fragmentGrievanceRvMyGrievance = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGrievanceRvMyGrievance == null) {
        break missingId;
      }

      id = R.id.fragment_grievance_sr_refresh;
      SwipeRefreshLayout fragmentGrievanceSrRefresh = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGrievanceSrRefresh == null) {
        break missingId;
      }

      id = R.id.fragment_grievance_txt_no_grievance_found;
      TextView fragmentGrievanceTxtNoGrievanceFound = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGrievanceTxtNoGrievanceFound == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentGrievanceBinding((LinearLayout) rootView, fragmentGrievanceImgToolbarBack,
          fragmentGrievanceRvFbAddGrievance, fragmentGrievanceRvMyGrievance,
          fragmentGrievanceSrRefresh, fragmentGrievanceTxtNoGrievanceFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
