/*
 * Holds typed references to the dialog_self_survey_upload layout: a RelativeLayout root, also
 * exposed as bottomSheet, and three TextViews. Either inflate overload builds the view tree and
 * hands its root to bind. bind reuses the root for bottomSheet and requires the three TextViews by
 * id, throwing a NullPointerException that names the first one missing.
 */
package com.eltevel.kusum_benef.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltevel.kusum_benef.R;

public final class DialogSelfSurveyUploadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same RelativeLayout instance as rootView and getRoot, not a separate child.
   */
  @NonNull
  public final RelativeLayout bottomSheet;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView dialogValidateNo;

  @NonNull
  public final TextView dialogValidateYes;

  private DialogSelfSurveyUploadBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomSheet, @NonNull TextView dialogTitle,
      @NonNull TextView dialogValidateNo, @NonNull TextView dialogValidateYes) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.dialogTitle = dialogTitle;
    this.dialogValidateNo = dialogValidateNo;
    this.dialogValidateYes = dialogValidateYes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelfSurveyUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The one-argument overload lands here with a null parent and false. Passing attachToParent true
   * requires a parent, since the root is added with addView after inflation.
   */
  @NonNull
  public static DialogSelfSurveyUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_self_survey_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelfSurveyUploadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // No lookup is done here, because the root is the view this field describes and
      // findChildViewById only searches below the root.
      RelativeLayout bottomSheet = (RelativeLayout) rootView;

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

      return new DialogSelfSurveyUploadBinding((RelativeLayout) rootView, bottomSheet, dialogTitle,
          dialogValidateNo, dialogValidateYes);
    }
    // Reached only through a break, with id set to dialog_title, dialog_validate_no or
    // dialog_validate_yes, whichever absent one was checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
