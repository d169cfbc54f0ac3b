/*
 * Binds the beneficiary-location dialog, a CardView holding get-direction and update-location text
 * buttons, a close icon and a message view. `bind` finds the children by ID in order and stops at
 * the first one missing with a NullPointerException that names it. The root card is exposed twice,
 * as `getRoot()` and as `listItemNotificationCvMain`, and both are the same object.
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

public final class DialogBenfLocationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView dialogLangBtnGetDirection;

  @NonNull
  public final TextView dialogLangBtnUpdateLocation;

  @NonNull
  public final ImageView dialogLangIvClose;

  /**
   * The same object as `rootView`; `bind` takes it from the root instead of looking it up.
   */
  @NonNull
  public final CardView listItemNotificationCvMain;

  @NonNull
  public final TextView textViewShowMsg;

  /**
   * Private and called only from `bind`, after every lookup has succeeded.
   */
  private DialogBenfLocationBinding(@NonNull CardView rootView,
      @NonNull TextView dialogLangBtnGetDirection, @NonNull TextView dialogLangBtnUpdateLocation,
      @NonNull ImageView dialogLangIvClose, @NonNull CardView listItemNotificationCvMain,
      @NonNull TextView textViewShowMsg) {
    this.rootView = rootView;
    this.dialogLangBtnGetDirection = dialogLangBtnGetDirection;
    this.dialogLangBtnUpdateLocation = dialogLangBtnUpdateLocation;
    this.dialogLangIvClose = dialogLangIvClose;
    this.listItemNotificationCvMain = listItemNotificationCvMain;
    this.textViewShowMsg = textViewShowMsg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBenfLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBenfLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_benf_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBenfLocationBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID into `id` before testing for null, so a break leaves `id` naming
    // the first absent child.
    missingId: {
      id = R.id.dialog_lang_btn_getDirection;
      TextView dialogLangBtnGetDirection = ViewBindings.findChildViewById(rootView, id);
      if (dialogLangBtnGetDirection == null) {
        break missingId;
      }

      id = R.id.dialog_lang_btn_update_location;
      TextView dialogLangBtnUpdateLocation = ViewBindings.findChildViewById(rootView, id);
      if (dialogLangBtnUpdateLocation == null) {
        break missingId;
      }

      id = R.id.dialog_lang_iv_close;
      ImageView dialogLangIvClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogLangIvClose == null) {
        break missingId;
      }

      // No lookup or null check is needed because this view is the root itself. `id` keeps its
      // previous value, and this step can fail only through the cast when the root is not a
      // CardView.
      CardView listItemNotificationCvMain = (CardView) rootView;

      id = R.id.textViewShowMsg;
      TextView textViewShowMsg = ViewBindings.findChildViewById(rootView, id);
      if (textViewShowMsg == null) {
        break missingId;
      }

      // The root is cast a second time for the `rootView` field, so both CardView references end
      // up pointing at one view.
      return new DialogBenfLocationBinding((CardView) rootView, dialogLangBtnGetDirection,
          dialogLangBtnUpdateLocation, dialogLangIvClose, listItemNotificationCvMain,
          textViewShowMsg);
    }
    // Only a break reaches this point. For example, if the two buttons and the close icon exist
    // but the message view does not, `id` is `R.id.textViewShowMsg` and that name appears in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
