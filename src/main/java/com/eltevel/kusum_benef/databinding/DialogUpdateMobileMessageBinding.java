/*
 * Binds the dialog_update_mobile_message layout, a CardView holding two TextViews, one for a
 * message and one for OK. inflate builds the view tree and hands its root to bind. bind finds the
 * two TextViews by id and throws a NullPointerException naming the first one that is absent. The
 * root card is kept as rootView and again as listItemNotificationCvMain, which are the same
 * object.
 */
package com.eltevel.kusum_benef.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltevel.kusum_benef.R;

public final class DialogUpdateMobileMessageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView listItemNotificationCvMain;

  @NonNull
  public final TextView textViewOk;

  @NonNull
  public final TextView textViewShowMsg;

  private DialogUpdateMobileMessageBinding(@NonNull CardView rootView,
      @NonNull CardView listItemNotificationCvMain, @NonNull TextView textViewOk,
      @NonNull TextView textViewShowMsg) {
    this.rootView = rootView;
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
  public static DialogUpdateMobileMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateMobileMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the card itself and not parent. addView attaches
    // it afterwards only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_update_mobile_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateMobileMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The card is the root, so it is cast directly rather than searched for among its own
      // children; a root of another type throws ClassCastException here.
      CardView listItemNotificationCvMain = (CardView) rootView;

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

      return new DialogUpdateMobileMessageBinding((CardView) rootView, listItemNotificationCvMain,
          textViewOk, textViewShowMsg);
    }
    // id still holds the failed lookup. For example, with textViewOk missing, textViewShowMsg is
    // never looked up and the message names textViewOk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
