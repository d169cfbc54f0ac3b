/*
 * Holds typed references to the views of the dialog_self_valid_terms layout: a title TextView,
 * three checkboxes and two TextViews named for yes and no. Both inflate overloads end in bind, and
 * bind can also wrap a root that was inflated elsewhere. bind resolves the six children in a fixed
 * order. It constructs the binding only when every child is present; otherwise it throws before
 * any object exists. The root LinearLayout is exposed twice, through getRoot and through
 * bottomSheet, which are the same view.
 */
package com.eltevel.kusum_benef.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltevel.kusum_benef.R;

public final class DialogSelfValidTermsBinding implements ViewBinding {
  /**
   * Same object as bottomSheet; getRoot returns it to satisfy the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final AppCompatCheckBox checkbox2;

  @NonNull
  public final AppCompatCheckBox checkbox3;

  @NonNull
  public final AppCompatCheckBox checkbox4;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView dialogValidateNo;

  @NonNull
  public final TextView dialogValidateYes;

  private DialogSelfValidTermsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomSheet,
      @NonNull AppCompatCheckBox checkbox2, @NonNull AppCompatCheckBox checkbox3,
      @NonNull AppCompatCheckBox checkbox4, @NonNull TextView dialogTitle,
      @NonNull TextView dialogValidateNo, @NonNull TextView dialogValidateYes) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.checkbox2 = checkbox2;
    this.checkbox3 = checkbox3;
    this.checkbox4 = checkbox4;
    this.dialogTitle = dialogTitle;
    this.dialogValidateNo = dialogValidateNo;
    this.dialogValidateYes = dialogValidateYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelfValidTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelfValidTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to inflate, so inflate returns the layout's own root
    // rather than parent, and that root is what bind needs. parent only supplies layout params
    // here. Attaching happens afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_self_valid_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelfValidTermsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root is taken by a cast, not a lookup, because findChildViewById searches only below
      // the root. A root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.checkbox2;
      AppCompatCheckBox checkbox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox2 == null) {
        break missingId;
      }

      id = R.id.checkbox3;
      AppCompatCheckBox checkbox3 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox3 == null) {
        break missingId;
      }

      id = R.id.checkbox4;
      AppCompatCheckBox checkbox4 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox4 == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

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

      return new DialogSelfValidTermsBinding((LinearLayout) rootView, bottomSheet, checkbox2,
          checkbox3, checkbox4, dialogTitle, dialogValidateNo, dialogValidateYes);
    }
    // Only a break reaches this point, so id holds the first lookup that returned null. For
    // example, with checkbox2 and checkbox3 found but checkbox4 absent, the message names
    // checkbox4, and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
