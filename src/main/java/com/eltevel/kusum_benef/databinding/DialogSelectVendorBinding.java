/*
 * Holds typed references to the dialog_select_vendor layout: a LinearLayout root that is also
 * exposed as bottomSheet, two TextViews, a RelativeLayout, a Spinner and an AppCompatTextView. The
 * inflate overloads create the view tree and pass its root to bind. bind takes bottomSheet from
 * the root, then looks up the other five children by id in field order. It throws a
 * NullPointerException naming the first absent id.
 */
package com.eltevel.kusum_benef.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltevel.kusum_benef.R;

public final class DialogSelectVendorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, so getRoot and this field are interchangeable.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final TextView dialogValidateNo;

  @NonNull
  public final TextView dialogValidateYes;

  @NonNull
  public final RelativeLayout fragmentAddGrievanceRlScheme;

  @NonNull
  public final Spinner spinnerVendorList;

  /**
   * Declared as AppCompatTextView, so the view with this id in the layout must be that type or a
   * subclass; otherwise bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvCountDownTimer;

  private DialogSelectVendorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull TextView dialogValidateNo,
      @NonNull TextView dialogValidateYes, @NonNull RelativeLayout fragmentAddGrievanceRlScheme,
      @NonNull Spinner spinnerVendorList, @NonNull AppCompatTextView tvCountDownTimer) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.dialogValidateNo = dialogValidateNo;
    this.dialogValidateYes = dialogValidateYes;
    this.fragmentAddGrievanceRlScheme = fragmentAddGrievanceRlScheme;
    this.spinnerVendorList = spinnerVendorList;
    this.tvCountDownTimer = tvCountDownTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectVendorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectVendorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root, not parent. parent
    // must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.dialog_select_vendor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectVendorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing-id check. It is taken directly because the child
      // lookups never match the root itself.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.dialog_validate_no;
      TextView dialogValidateNo = ViewBindings.findChildViewById(rootView, id);
      if (dialogValidateNo == null) {
        break missingId;
      }

      id = R.id.dialog_validate_yes;
      TextView dialogValidateYes = ViewBindings.findChildViewById(rootView, id);
      if (dialogValidateYes == null) {
        break missingId;
      }

      // Example: if both TextViews are present but this RelativeLayout is absent, id holds
      // R.id.fragment_add_grievance_rl_scheme at the break, and the spinner and timer are never
      // searched.
      id = R.id.fragment_add_grievance_rl_scheme;
      RelativeLayout fragmentAddGrievanceRlScheme = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddGrievanceRlScheme == null) {
        break missingId;
      }

      id = R.id.spinnerVendorList;
      Spinner spinnerVendorList = ViewBindings.findChildViewById(rootView, id);
      if (spinnerVendorList == null) {
        break missingId;
      }

      id = R.id.tvCountDownTimer;
      AppCompatTextView tvCountDownTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownTimer == null) {
        break missingId;
      }

      return new DialogSelectVendorBinding((LinearLayout) rootView, bottomSheet, dialogValidateNo,
          dialogValidateYes, fragmentAddGrievanceRlScheme, spinnerVendorList, tvCountDownTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
