/*
 * Binds the vendor action dialog, a RelativeLayout with a close Button and a title TextView.
 * `bind` resolves the button, then the title, and throws a NullPointerException naming the first
 * one that is missing. When both exist, a binding with both final fields set is returned.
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

public final class DialogButtonActionVendorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Reached only through `bind`, so neither child field can be null.
   */
  private DialogButtonActionVendorBinding(@NonNull RelativeLayout rootView,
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
  public static DialogButtonActionVendorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogButtonActionVendorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call; the `addView` below performs it when
    // `attachToParent` is true.
    View root = inflater.inflate(R.layout.dialog_button_action_vendor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogButtonActionVendorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID is written before the null check so that a failed lookup can be reported by name
      // below.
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

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new DialogButtonActionVendorBinding((RelativeLayout) rootView, closeButton,
          dialogTitle);
    }
    // For example, if the close button is found but the title is not, `id` is `R.id.dialog_title`
    // here and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
