/*
 * Holds typed references to the dialog_privacy_policy layout, whose root is a CardView containing
 * an ImageView, a LinearLayout and a RelativeLayout. The inflate overloads build the views and
 * pass the root to bind. bind looks up the three children by id and reuses the root itself for a
 * fourth field, so only those three ids can ever be reported missing.
 */
package com.eltevel.kusum_benef.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltevel.kusum_benef.R;

public final class DialogPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView dialogPrivacyIvClose;

  @NonNull
  public final LinearLayout dialogVillageSelectionLlMain;

  @NonNull
  public final RelativeLayout dialogVillageSelectionRlMain;

  /**
   * Refers to the same CardView as rootView and getRoot, because bind assigns the root directly
   * instead of searching for it.
   */
  @NonNull
  public final CardView listItemNotificationCvMain;

  private DialogPrivacyPolicyBinding(@NonNull CardView rootView,
      @NonNull ImageView dialogPrivacyIvClose,
      @NonNull LinearLayout dialogVillageSelectionLlMain,
      @NonNull RelativeLayout dialogVillageSelectionRlMain,
      @NonNull CardView listItemNotificationCvMain) {
    this.rootView = rootView;
    this.dialogPrivacyIvClose = dialogPrivacyIvClose;
    this.dialogVillageSelectionLlMain = dialogVillageSelectionLlMain;
    this.dialogVillageSelectionRlMain = dialogVillageSelectionRlMain;
    this.listItemNotificationCvMain = listItemNotificationCvMain;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used for layout params here. Attachment happens below, and a null parent with
    // attachToParent true makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dialog_privacy_iv_close;
      ImageView dialogPrivacyIvClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogPrivacyIvClose == null) {
        break missingId;
      }

      id = R.id.dialog_village_selection_ll_main;
      LinearLayout dialogVillageSelectionLlMain = ViewBindings.findChildViewById(rootView, id);
      if (dialogVillageSelectionLlMain == null) {
        break missingId;
      }

      id = R.id.dialog_village_selection_rl_main;
      RelativeLayout dialogVillageSelectionRlMain = ViewBindings.findChildViewById(rootView, id);
      if (dialogVillageSelectionRlMain == null) {
        break missingId;
      }

      // Taken from rootView rather than looked up, because findChildViewById searches only the
      // root's descendants and this field describes the root itself. No null check is needed here,
      // but a root that is not a CardView throws ClassCastException at this cast.
      CardView listItemNotificationCvMain = (CardView) rootView;

      return new DialogPrivacyPolicyBinding((CardView) rootView, dialogPrivacyIvClose,
          dialogVillageSelectionLlMain, dialogVillageSelectionRlMain, listItemNotificationCvMain);
    }
    // id is always one of the three searched child ids, never the root's, since the root is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
