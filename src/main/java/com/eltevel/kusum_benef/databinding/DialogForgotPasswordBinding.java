/*
 * Binds the forgot-password dialog, a LinearLayout holding cancel and send TextViews, an email
 * EditText and a divider view. The `inflate` overloads load the layout and delegate to `bind`.
 * `bind` resolves the four children in order and throws a NullPointerException that names the
 * first one missing. When all are found, they are fixed in final public fields.
 */
package com.eltevel.kusum_benef.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltevel.kusum_benef.R;

public final class DialogForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogForgotPasswordBtnCancel;

  @NonNull
  public final TextView dialogForgotPasswordBtnSend;

  /**
   * Callers read the entered address from this field.
   */
  @NonNull
  public final EditText dialogForgotPasswordEdtEmail;

  /**
   * Held as a plain View, so no widget-specific methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  /**
   * Private and used only by `bind`, which passes it four children that have already been found.
   */
  private DialogForgotPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogForgotPasswordBtnCancel,
      @NonNull TextView dialogForgotPasswordBtnSend,
      @NonNull EditText dialogForgotPasswordEdtEmail, @NonNull View line) {
    this.rootView = rootView;
    this.dialogForgotPasswordBtnCancel = dialogForgotPasswordBtnCancel;
    this.dialogForgotPasswordBtnSend = dialogForgotPasswordBtnSend;
    this.dialogForgotPasswordEdtEmail = dialogForgotPasswordEdtEmail;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is left to the `addView` call that
    // follows.
    View root = inflater.inflate(R.layout.dialog_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID before the null check, so the break leaves `id` on the failed
    // child. For example, if both buttons exist but the email field does not,
    // `dialog_forgot_password_edt_email` is reported.
    missingId: {
      id = R.id.dialog_forgot_password_btn_cancel;
      TextView dialogForgotPasswordBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogForgotPasswordBtnCancel == null) {
        break missingId;
      }

      id = R.id.dialog_forgot_password_btn_send;
      TextView dialogForgotPasswordBtnSend = ViewBindings.findChildViewById(rootView, id);
      if (dialogForgotPasswordBtnSend == null) {
        break missingId;
      }

      id = R.id.dialog_forgot_password_edt_email;
      EditText dialogForgotPasswordEdtEmail = ViewBindings.findChildViewById(rootView, id);
      if (dialogForgotPasswordEdtEmail == null) {
        break missingId;
      }

      // `line` is the same ID the beneficiary-details dialog uses for its divider; lookups stay
      // under this root, so only this dialog's divider matches.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all four lookups
      // have passed.
      return new DialogForgotPasswordBinding((LinearLayout) rootView, dialogForgotPasswordBtnCancel,
          dialogForgotPasswordBtnSend, dialogForgotPasswordEdtEmail, line);
    }
    // `getResourceName` resolves the int `id` through the root view's resources to build the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
