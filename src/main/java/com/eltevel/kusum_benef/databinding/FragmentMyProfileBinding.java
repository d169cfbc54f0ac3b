/*
 * Binds the profile screen's layout to nine typed view references: four EditText fields, two image
 * views, an edit row, the picture container and an update-profile label. Callers use inflate to
 * build the tree, or bind for a tree they already have. Both paths end in bind, which checks all
 * nine views before it constructs anything. The resulting object holds fixed references and does
 * no further lookups.
 */
package com.eltevel.kusum_benef.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltevel.kusum_benef.R;

public final class FragmentMyProfileBinding implements ViewBinding {
  /**
   * The top-level LinearLayout of the inflated layout, returned by getRoot; the nine public fields
   * are all views found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText fragmentMyProfileEdtEmail;

  @NonNull
  public final EditText fragmentMyProfileEdtFirstName;

  @NonNull
  public final EditText fragmentMyProfileEdtLocation;

  @NonNull
  public final EditText fragmentMyProfileEdtMobile;

  @NonNull
  public final ImageView fragmentMyProfileImgProfilePic;

  @NonNull
  public final ImageView fragmentMyProfileImgToolbarBack;

  @NonNull
  public final LinearLayout fragmentMyProfileLlEdit;

  @NonNull
  public final RelativeLayout fragmentMyProfileRlProfilePic;

  @NonNull
  public final TextView fragmentMyProfileTxtUpdateProfile;

  /**
   * Private and reached only from bind once all nine lookups have passed, so no public field is
   * ever null.
   */
  private FragmentMyProfileBinding(@NonNull LinearLayout rootView,
      @NonNull EditText fragmentMyProfileEdtEmail,
      @NonNull EditText fragmentMyProfileEdtFirstName,
      @NonNull EditText fragmentMyProfileEdtLocation,
      @NonNull EditText fragmentMyProfileEdtMobile,
      @NonNull ImageView fragmentMyProfileImgProfilePic,
      @NonNull ImageView fragmentMyProfileImgToolbarBack,
      @NonNull LinearLayout fragmentMyProfileLlEdit,
      @NonNull RelativeLayout fragmentMyProfileRlProfilePic,
      @NonNull TextView fragmentMyProfileTxtUpdateProfile) {
    this.rootView = rootView;
    this.fragmentMyProfileEdtEmail = fragmentMyProfileEdtEmail;
    this.fragmentMyProfileEdtFirstName = fragmentMyProfileEdtFirstName;
    this.fragmentMyProfileEdtLocation = fragmentMyProfileEdtLocation;
    this.fragmentMyProfileEdtMobile = fragmentMyProfileEdtMobile;
    this.fragmentMyProfileImgProfilePic = fragmentMyProfileImgProfilePic;
    this.fragmentMyProfileImgToolbarBack = fragmentMyProfileImgToolbarBack;
    this.fragmentMyProfileLlEdit = fragmentMyProfileLlEdit;
    this.fragmentMyProfileRlProfilePic = fragmentMyProfileRlProfilePic;
    this.fragmentMyProfileTxtUpdateProfile = fragmentMyProfileTxtUpdateProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a null parent and no attach, which suits cases where a caller inserts the root
    // itself later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so addView below is the only place the root joins the parent,
    // while passing the parent still lets its LayoutParams apply. attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_my_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyProfileBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Nine lookups run in order, and the first null jumps past the return to the throw below, with
    // id still holding that view's ID. For example, if the mobile and location fields were both
    // absent, location is checked third and is the one reported.
    missingId: {
      id = R.id.fragment_my_profile_edt_email;
      EditText fragmentMyProfileEdtEmail = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyProfileEdtEmail == null) {
        break missingId;
      }

      id = R.id.fragment_my_profile_edt_first_name;
      EditText fragmentMyProfileEdtFirstName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyProfileEdtFirstName == null) {
        break missingId;
      }

      id = R.id.fragment_my_profile_edt_location;
      EditText fragmentMyProfileEdtLocation = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyProfileEdtLocation == null) {
        break missingId;
      }

      id = R.id.fragment_my_profile_edt_mobile;
      EditText fragmentMyProfileEdtMobile = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyProfileEdtMobile == null) {
        break missingId;
      }

      id = R.id.fragment_my_profile_img_profile_pic;
      ImageView fragmentMyProfileImgProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyProfileImgProfilePic == null) {
        break missingId;
      }

      id = R.id.fragment_my_profile_img_toolbar_back;
      ImageView fragmentMyProfileImgToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyProfileImgToolbarBack == null) {
        break missingId;
      }

      id = R.id.fragment_my_profile_ll_edit;
      LinearLayout fragmentMyProfileLlEdit = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyProfileLlEdit == null) {
        break missingId;
      }

      id = R.id.fragment_my_profile_rl_profile_pic;
      RelativeLayout fragmentMyProfileRlProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyProfileRlProfilePic == null) {
        break missingId;
      }

      id = R.id.fragment_my_profile_txt_update_profile;
      TextView fragmentMyProfileTxtUpdateProfile = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyProfileTxtUpdateProfile == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, but only after all nine
      // views were found.
      return new FragmentMyProfileBinding((LinearLayout) rootView, fragmentMyProfileEdtEmail,
          fragmentMyProfileEdtFirstName, fragmentMyProfileEdtLocation, fragmentMyProfileEdtMobile,
          fragmentMyProfileImgProfilePic, fragmentMyProfileImgToolbarBack, fragmentMyProfileLlEdit,
          fragmentMyProfileRlProfilePic, fragmentMyProfileTxtUpdateProfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to the resource name, so a missing mobile field is
    // reported by its full name ending in id/fragment_my_profile_edt_mobile.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
