/*
 * Binds the beneficiary-details dialog, a LinearLayout with seven TextViews and a divider view, to
 * typed final fields. Both `inflate` overloads load the layout and pass its root to `bind`. `bind`
 * looks up each child by ID in a fixed order and builds the object only once all eight are found.
 * The first missing child stops the lookup and raises a NullPointerException that names it, so a
 * returned binding never holds a null field.
 */
package com.eltevel.kusum_benef.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltevel.kusum_benef.R;

/**
 * Only `bind` calls the private constructor, so every field is set once there and never changes.
 */
public final class DialogBeneficiaryDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogBeneficiaryDetailsAddress;

  @NonNull
  public final TextView dialogBeneficiaryDetailsBarcode;

  @NonNull
  public final TextView dialogBeneficiaryDetailsBenfName;

  @NonNull
  public final TextView dialogBeneficiaryDetailsBtnCancel;

  @NonNull
  public final TextView dialogBeneficiaryDetailsBtnOk;

  @NonNull
  public final TextView dialogBeneficiaryDetailsSchemeName;

  @NonNull
  public final TextView dialogBeneficiaryDetailsSystem;

  /**
   * Held as a plain View, so callers get only View methods on it unless they cast.
   */
  @NonNull
  public final View line;

  private DialogBeneficiaryDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogBeneficiaryDetailsAddress,
      @NonNull TextView dialogBeneficiaryDetailsBarcode,
      @NonNull TextView dialogBeneficiaryDetailsBenfName,
      @NonNull TextView dialogBeneficiaryDetailsBtnCancel,
      @NonNull TextView dialogBeneficiaryDetailsBtnOk,
      @NonNull TextView dialogBeneficiaryDetailsSchemeName,
      @NonNull TextView dialogBeneficiaryDetailsSystem, @NonNull View line) {
    this.rootView = rootView;
    this.dialogBeneficiaryDetailsAddress = dialogBeneficiaryDetailsAddress;
    this.dialogBeneficiaryDetailsBarcode = dialogBeneficiaryDetailsBarcode;
    this.dialogBeneficiaryDetailsBenfName = dialogBeneficiaryDetailsBenfName;
    this.dialogBeneficiaryDetailsBtnCancel = dialogBeneficiaryDetailsBtnCancel;
    this.dialogBeneficiaryDetailsBtnOk = dialogBeneficiaryDetailsBtnOk;
    this.dialogBeneficiaryDetailsSchemeName = dialogBeneficiaryDetailsSchemeName;
    this.dialogBeneficiaryDetailsSystem = dialogBeneficiaryDetailsSystem;
    this.line = line;
  }

  /**
   * Returns the LinearLayout root that a dialog or container should show; the child fields all sit
   * inside it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBeneficiaryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are made from a container for the root, and the view stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBeneficiaryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is turned off here even when `attachToParent` is true, because attaching is done
    // by the `addView` call below. The parent still lets the inflater build matching layout
    // params.
    View root = inflater.inflate(R.layout.dialog_beneficiary_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBeneficiaryDetailsBinding bind(@NonNull View rootView) {
    // `id` is declared outside the labeled block so that after a break it still holds the ID of
    // the lookup that failed, ready for the message below.
    int id;
    // Each step stores its ID in `id` before the null check. For example, if the address and
    // barcode views exist but the name view does not, `id` is left at
    // `dialog_beneficiary_details_benf_name`, that view is named in the exception, and the later
    // lookups never run.
    missingId: {
      id = R.id.dialog_beneficiary_details_address;
      TextView dialogBeneficiaryDetailsAddress = ViewBindings.findChildViewById(rootView, id);
      if (dialogBeneficiaryDetailsAddress == null) {
        break missingId;
      }

      id = R.id.dialog_beneficiary_details_barcode;
      TextView dialogBeneficiaryDetailsBarcode = ViewBindings.findChildViewById(rootView, id);
      if (dialogBeneficiaryDetailsBarcode == null) {
        break missingId;
      }

      id = R.id.dialog_beneficiary_details_benf_name;
      TextView dialogBeneficiaryDetailsBenfName = ViewBindings.findChildViewById(rootView, id);
      if (dialogBeneficiaryDetailsBenfName == null) {
        break missingId;
      }

      id = R.id.dialog_beneficiary_details_btn_cancel;
      TextView dialogBeneficiaryDetailsBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogBeneficiaryDetailsBtnCancel == null) {
        break missingId;
      }

      id = R.id.dialog_beneficiary_details_btn_ok;
      TextView dialogBeneficiaryDetailsBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogBeneficiaryDetailsBtnOk == null) {
        break missingId;
      }

      id = R.id.dialog_beneficiary_details_scheme_name;
      TextView dialogBeneficiaryDetailsSchemeName = ViewBindings.findChildViewById(rootView, id);
      if (dialogBeneficiaryDetailsSchemeName == null) {
        break missingId;
      }

      id = R.id.dialog_beneficiary_details_system;
      TextView dialogBeneficiaryDetailsSystem = ViewBindings.findChildViewById(rootView, id);
      if (dialogBeneficiaryDetailsSystem == null) {
        break missingId;
      }

      // The divider uses the generic ID `line`, which the forgot-password layout also uses. The
      // search covers only views under this root, so only this dialog's divider can match.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root is cast only after all eight children have been found; a root that is not a
      // LinearLayout throws ClassCastException here.
      return new DialogBeneficiaryDetailsBinding((LinearLayout) rootView,
          dialogBeneficiaryDetailsAddress, dialogBeneficiaryDetailsBarcode,
          dialogBeneficiaryDetailsBenfName, dialogBeneficiaryDetailsBtnCancel,
          dialogBeneficiaryDetailsBtnOk, dialogBeneficiaryDetailsSchemeName,
          dialogBeneficiaryDetailsSystem, line);
    }
    // Reached only through a break. The exception carries the full resource name in
    // package:id/name form, e.g. "com.eltevel.kusum_benef:id/line".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
