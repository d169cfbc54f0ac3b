/*
 * Binds the error-message dialog, a CardView with a close icon, an OK TextView and a message
 * TextView. `bind` finds the three children by ID in order, and the first one missing raises a
 * NullPointerException that names it. The root card is stored twice, as `rootView` and as
 * `listItemNotificationCvMain`, and both refer to the same view.
 */
package com.eltevel.kusum_benef.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltevel.kusum_benef.R;

public final class DialogErrorMessageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView dialogLangIvClose;

  /**
   * Identical to the root; it is never found by ID, so it cannot be reported missing.
   */
  @NonNull
  public final CardView listItemNotificationCvMain;

  @NonNull
  public final TextView textViewOk;

  @NonNull
  public final TextView textViewShowMsg;

  /**
   * Private, so instances exist only once `bind` has found every child.
   */
  private DialogErrorMessageBinding(@NonNull CardView rootView,
      @NonNull ImageView dialogLangIvClose, @NonNull CardView listItemNotificationCvMain,
      @NonNull TextView textViewOk, @NonNull TextView textViewShowMsg) {
    this.rootView = rootView;
    this.dialogLangIvClose = dialogLangIvClose;
    this.listItemNotificationCvMain = listItemNotificationCvMain;
    this.textViewOk = textViewOk;
    this.textViewShowMsg = textViewShowMsg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogErrorMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrorMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout params; the view is added to the parent solely
    // through the `addView` below.
    View root = inflater.inflate(R.layout.dialog_error_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrorMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The close icon's ID `dialog_lang_iv_close` is also used in the location dialog, but the
      // search stays under this root.
      id = R.id.dialog_lang_iv_close;
      ImageView dialogLangIvClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogLangIvClose == null) {
        break missingId;
      }

      // Taken straight from the root without a lookup, so `id` is not updated at this step.
      CardView listItemNotificationCvMain = (CardView) rootView;

      // For example, if the icon exists and the OK view does not, the break leaves `id` at
      // `R.id.textViewOk` and that name is reported.
      id = R.id.textViewOk;
      TextView textViewOk = ViewBindings.findChildViewById(rootView, id);
      if (textViewOk == null) {
        break missingId;
      }

      id = R.id.textViewShowMsg;
      TextView textViewShowMsg = ViewBindings.findChildViewById(rootView, id);
      if (textViewShowMsg == null) {
        break missingId;
      }

      return new DialogErrorMessageBinding((CardView) rootView, dialogLangIvClose,
          listItemNotificationCvMain, textViewOk, textViewShowMsg);
    }
    // Only a break gets here, with `id` naming the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
