/*
 * Binds the payment action dialog, a RelativeLayout holding a close Button and a title TextView.
 * `bind` finds `close_button` first and `dialog_title` second, and names the first one missing in
 * a NullPointerException; otherwise both land in final public fields.
 */
package com.eltevel.kusum_benef.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltevel.kusum_benef.R;

public final class DialogButtonActionPaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Private, so instances come only from `bind` with both children already found.
   */
  private DialogButtonActionPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button closeButton, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogButtonActionPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogButtonActionPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation; the view is attached only by the
    // `addView` call below when requested.
    View root = inflater.inflate(R.layout.dialog_button_action_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogButtonActionPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The vendor dialog uses the same `close_button` and `dialog_title` IDs. The search stays
      // under this root, so only this layout's views match.
      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast after both lookups have succeeded.
      return new DialogButtonActionPaymentBinding((RelativeLayout) rootView, closeButton,
          dialogTitle);
    }
    // `id` still holds whichever of the two IDs was being looked up when the break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
