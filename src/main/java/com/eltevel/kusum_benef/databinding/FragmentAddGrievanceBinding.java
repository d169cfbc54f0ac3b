/*
 * Holds typed references to thirteen views of the fragment_add_grievance layout: two EditTexts,
 * two Spinners, two ImageViews, three RelativeLayouts, a CardView, a LinearLayout and two
 * TextViews. The inflate overloads build the view tree and pass its root to bind, and bind can
 * also be called on a root inflated elsewhere. bind looks up all thirteen children in a fixed
 * order and constructs the binding only when each one is present. Because the constructor is
 * reachable only from there, every field of a returned binding is a non-null view. Unlike the
 * dialog bindings in this package, the root LinearLayout has no separate named field and is
 * reached only through getRoot.
 */
package com.eltevel.kusum_benef.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltevel.kusum_benef.R;

public final class FragmentAddGrievanceBinding implements ViewBinding {
  /**
   * The only handle on the layout root in this class; no child field aliases it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fragmentAddGrievanceBtnSubmitGrievance;

  @NonNull
  public final CardView fragmentAddGrievanceCvTitle;

  @NonNull
  public final EditText fragmentAddGrievanceEdtDescription;

  @NonNull
  public final EditText fragmentAddGrievanceEdtTitle;

  @NonNull
  public final ImageView fragmentAddGrievanceImgToolbarBack;

  @NonNull
  public final ImageView fragmentAddGrievanceIvGrievancePhoto;

  @NonNull
  public final LinearLayout fragmentAddGrievanceLlEdit;

  @NonNull
  public final RelativeLayout fragmentAddGrievanceRlCategory;

  @NonNull
  public final RelativeLayout fragmentAddGrievanceRlGrievanceImage;

  @NonNull
  public final RelativeLayout fragmentAddGrievanceRlScheme;

  @NonNull
  public final Spinner fragmentAddGrievanceSpCategory;

  @NonNull
  public final Spinner fragmentAddGrievanceSpScheme;

  @NonNull
  public final TextView tvUploadDoc;

  /**
   * Private, so bind is the single way to create an instance, and it passes only views it has
   * checked for null.
   */
  private FragmentAddGrievanceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fragmentAddGrievanceBtnSubmitGrievance,
      @NonNull CardView fragmentAddGrievanceCvTitle,
      @NonNull EditText fragmentAddGrievanceEdtDescription,
      @NonNull EditText fragmentAddGrievanceEdtTitle,
      @NonNull ImageView fragmentAddGrievanceImgToolbarBack,
      @NonNull ImageView fragmentAddGrievanceIvGrievancePhoto,
      @NonNull LinearLayout fragmentAddGrievanceLlEdit,
      @NonNull RelativeLayout fragmentAddGrievanceRlCategory,
      @NonNull RelativeLayout fragmentAddGrievanceRlGrievanceImage,
      @NonNull RelativeLayout fragmentAddGrievanceRlScheme,
      @NonNull Spinner fragmentAddGrievanceSpCategory, @NonNull Spinner fragmentAddGrievanceSpScheme,
      @NonNull TextView tvUploadDoc) {
    this.rootView = rootView;
    this.fragmentAddGrievanceBtnSubmitGrievance = fragmentAddGrievanceBtnSubmitGrievance;
    this.fragmentAddGrievanceCvTitle = fragmentAddGrievanceCvTitle;
    this.fragmentAddGrievanceEdtDescription = fragmentAddGrievanceEdtDescription;
    this.fragmentAddGrievanceEdtTitle = fragmentAddGrievanceEdtTitle;
    this.fragmentAddGrievanceImgToolbarBack = fragmentAddGrievanceImgToolbarBack;
    this.fragmentAddGrievanceIvGrievancePhoto = fragmentAddGrievanceIvGrievancePhoto;
    this.fragmentAddGrievanceLlEdit = fragmentAddGrievanceLlEdit;
    this.fragmentAddGrievanceRlCategory = fragmentAddGrievanceRlCategory;
    this.fragmentAddGrievanceRlGrievanceImage = fragmentAddGrievanceRlGrievanceImage;
    this.fragmentAddGrievanceRlScheme = fragmentAddGrievanceRlScheme;
    this.fragmentAddGrievanceSpCategory = fragmentAddGrievanceSpCategory;
    this.fragmentAddGrievanceSpScheme = fragmentAddGrievanceSpScheme;
    this.tvUploadDoc = tvUploadDoc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddGrievanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root carries no parent-supplied layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddGrievanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the layout root is returned rather than parent. When
    // attachToParent is true, the root is added afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_add_grievance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddGrievanceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // No root cast comes first here, since the root has no named field. The first step is this
      // lookup, and the root's type is checked only at the constructor call below.
      id = R.id.fragment_add_grievance_btn_submit_grievance;
      TextView fragmentAddGrievanceBtnSubmitGrievance = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddGrievanceBtnSubmitGrievance == null) {
        break missingId;
      }

      // Each lookup searches all descendants of the root, so a view nested inside any of the
      // containers is found as well.
      id = R.id.fragment_add_grievance_cv_title;
      CardView fragmentAddGrievanceCvTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddGrievanceCvTitle == null) {
        break missingId;
      }

      id = R.id.fragment_add_grievance_edt_description;
      EditText fragmentAddGrievanceEdtDescription = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddGrievanceEdtDescription == null) {
        break missingId;
      }

      id = R.id.fragment_add_grievance_edt_title;
      EditText fragmentAddGrievanceEdtTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddGrievanceEdtTitle == null) {
        break missingId;
      }

      id = R.id.fragment_add_grievance_img_toolbar_back;
      ImageView fragmentAddGrievanceImgToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddGrievanceImgToolbarBack == null) {
        break missingId;
      }

      id = R.id.fragment_add_grievance_iv_grievance_photo;
      ImageView fragmentAddGrievanceIvGrievancePhoto = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddGrievanceIvGrievancePhoto == null) {
        break missingId;
      }

      id = R.id.fragment_add_grievance_ll_edit;
      LinearLayout fragmentAddGrievanceLlEdit = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddGrievanceLlEdit == null) {
        break missingId;
      }

      id = R.id.fragment_add_grievance_rl_category;
      RelativeLayout fragmentAddGrievanceRlCategory = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddGrievanceRlCategory == null) {
        break missingId;
      }

      id = R.id.fragment_add_grievance_rl_grievance_image;
      RelativeLayout fragmentAddGrievanceRlGrievanceImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddGrievanceRlGrievanceImage == null) {
        break missingId;
      }

      id = R.id.fragment_add_grievance_rl_scheme;
      RelativeLayout fragmentAddGrievanceRlScheme = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddGrievanceRlScheme == null) {
        break missingId;
      }

      id = R.id.fragment_add_grievance_sp_category;
      Spinner fragmentAddGrievanceSpCategory = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddGrievanceSpCategory == null) {
        break missingId;
      }

      id = R.id.fragment_add_grievance_sp_scheme;
      Spinner fragmentAddGrievanceSpScheme = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddGrievanceSpScheme == null) {
        break missingId;
      }

      id = R.id.tv_upload_doc;
      TextView tvUploadDoc = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadDoc == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all thirteen lookups succeed. A root of
      // another type therefore fails with ClassCastException, but only if no view was missing
      // first.
      return new FragmentAddGrievanceBinding((LinearLayout) rootView,
          fragmentAddGrievanceBtnSubmitGrievance, fragmentAddGrievanceCvTitle,
          fragmentAddGrievanceEdtDescription, fragmentAddGrievanceEdtTitle,
          fragmentAddGrievanceImgToolbarBack, fragmentAddGrievanceIvGrievancePhoto,
          fragmentAddGrievanceLlEdit, fragmentAddGrievanceRlCategory,
          fragmentAddGrievanceRlGrievanceImage, fragmentAddGrievanceRlScheme,
          fragmentAddGrievanceSpCategory, fragmentAddGrievanceSpScheme, tvUploadDoc);
    }
    // Reached only through a break, with id naming the first absent view in lookup order. For
    // example, if the description EditText is missing, the message carries
    // fragment_add_grievance_edt_description, and the title EditText and every later view go
    // unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
