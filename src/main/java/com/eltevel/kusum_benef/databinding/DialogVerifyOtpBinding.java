/*
 * Exposes the views of the dialog_verify_otp layout: a title, a PinEntryEditText and four
 * TextViews. Inflation goes through inflate, which delegates to bind, and bind can also wrap a
 * root that was inflated elsewhere. bind resolves the six children in a fixed order, stopping at
 * the first absent id and throwing with its resource name. A binding therefore exists only when
 * all of its views are present. rootView and bottomSheet are one and the same ConstraintLayout.
 */
package com.eltevel.kusum_benef.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltevel.kusum_benef.R;
import com.eltevel.kusum_benef.utils.PinEntryEditText;

public final class DialogVerifyOtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView dialogValidateNo;

  @NonNull
  public final TextView dialogValidateYes;

  /**
   * Looked up as the app's own PinEntryEditText type. The view with id pinEntry must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PinEntryEditText pinEntry;

  @NonNull
  public final TextView textViewResendOtp;

  @NonNull
  public final TextView textViewVerifyNow;

  private DialogVerifyOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull TextView dialogTitle,
      @NonNull TextView dialogValidateNo, @NonNull TextView dialogValidateYes,
      @NonNull PinEntryEditText pinEntry, @NonNull TextView textViewResendOtp,
      @NonNull TextView textViewVerifyNow) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.dialogTitle = dialogTitle;
    this.dialogValidateNo = dialogValidateNo;
    this.dialogValidateYes = dialogValidateYes;
    this.pinEntry = pinEntry;
    this.textViewResendOtp = textViewResendOtp;
    this.textViewVerifyNow = textViewVerifyNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an inflation with no parent; the root stays detached and gets no
    // container-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so bind receives the layout root rather than parent. The later
    // addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_verify_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyOtpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Taken by cast because findChildViewById looks only among the root's descendants, never at
      // the root itself.
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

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

      id = R.id.pinEntry;
      PinEntryEditText pinEntry = ViewBindings.findChildViewById(rootView, id);
      if (pinEntry == null) {
        break missingId;
      }

      id = R.id.textViewResendOtp;
      TextView textViewResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (textViewResendOtp == null) {
        break missingId;
      }

      id = R.id.textViewVerifyNow;
      TextView textViewVerifyNow = ViewBindings.findChildViewById(rootView, id);
      if (textViewVerifyNow == null) {
        break missingId;
      }

      return new DialogVerifyOtpBinding((ConstraintLayout) rootView, bottomSheet, dialogTitle,
          dialogValidateNo, dialogValidateYes, pinEntry, textViewResendOtp, textViewVerifyNow);
    }
    // Reached only through a break, with id set to the view that was not found. For example, with
    // dialog_title and dialog_validate_no found but dialog_validate_yes absent, the message
    // reports dialog_validate_yes and the last three lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
