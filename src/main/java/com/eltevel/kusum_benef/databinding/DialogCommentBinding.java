/*
 * Binds the comment dialog, a CardView holding a comment EditText, an approve and an unapprove
 * RadioButton, their RadioGroup, a submit TextView and a label. Callers inflate or bind, then read
 * the typed text and the group's selection through the public fields. `bind` resolves the six
 * children in a fixed order and throws at the first one absent, so a returned binding has every
 * field set.
 */
package com.eltevel.kusum_benef.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltevel.kusum_benef.R;

public final class DialogCommentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText dialogCommentEdtComment;

  /**
   * Looked up by its own ID from the root, separately from the group, so it can be read or checked
   * directly.
   */
  @NonNull
  public final RadioButton dialogCommentRbApprove;

  @NonNull
  public final RadioButton dialogCommentRbUnapprove;

  /**
   * The same buttons are reachable here as group members; the group's checked ID can be compared
   * with the two button IDs.
   */
  @NonNull
  public final RadioGroup dialogCommentRgStatus;

  @NonNull
  public final TextView dialogCommentTxtSubmit;

  @NonNull
  public final TextView textViewComment;

  /**
   * Private and reached only from `bind` once all six children are found.
   */
  private DialogCommentBinding(@NonNull CardView rootView,
      @NonNull EditText dialogCommentEdtComment, @NonNull RadioButton dialogCommentRbApprove,
      @NonNull RadioButton dialogCommentRbUnapprove, @NonNull RadioGroup dialogCommentRgStatus,
      @NonNull TextView dialogCommentTxtSubmit, @NonNull TextView textViewComment) {
    this.rootView = rootView;
    this.dialogCommentEdtComment = dialogCommentEdtComment;
    this.dialogCommentRbApprove = dialogCommentRbApprove;
    this.dialogCommentRbUnapprove = dialogCommentRbUnapprove;
    this.dialogCommentRgStatus = dialogCommentRgStatus;
    this.dialogCommentTxtSubmit = dialogCommentTxtSubmit;
    this.textViewComment = textViewComment;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching happens through the explicit `addView`
    // when the flag is set.
    View root = inflater.inflate(R.layout.dialog_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the fields, and each one stores its ID before testing for null,
    // so a break reports exactly the first child that failed.
    missingId: {
      id = R.id.dialog_comment_edt_comment;
      EditText dialogCommentEdtComment = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommentEdtComment == null) {
        break missingId;
      }

      id = R.id.dialog_comment_rb_approve;
      RadioButton dialogCommentRbApprove = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommentRbApprove == null) {
        break missingId;
      }

      id = R.id.dialog_comment_rb_unapprove;
      RadioButton dialogCommentRbUnapprove = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommentRbUnapprove == null) {
        break missingId;
      }

      // The group is looked up after its buttons. This order decides which ID is reported only
      // when several children are missing at once.
      id = R.id.dialog_comment_rg_status;
      RadioGroup dialogCommentRgStatus = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommentRgStatus == null) {
        break missingId;
      }

      id = R.id.dialog_comment_txt_submit;
      TextView dialogCommentTxtSubmit = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommentTxtSubmit == null) {
        break missingId;
      }

      // The label is the last lookup, so the exception names it only if every earlier child
      // exists.
      id = R.id.textViewComment;
      TextView textViewComment = ViewBindings.findChildViewById(rootView, id);
      if (textViewComment == null) {
        break missingId;
      }

      // The CardView cast runs only after all six lookups succeed; any other root type throws
      // ClassCastException.
      return new DialogCommentBinding((CardView) rootView, dialogCommentEdtComment,
          dialogCommentRbApprove, dialogCommentRbUnapprove, dialogCommentRgStatus,
          dialogCommentTxtSubmit, textViewComment);
    }
    // The message includes the full resource name in package:id/name form, e.g.
    // "com.eltevel.kusum_benef:id/textViewComment".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
