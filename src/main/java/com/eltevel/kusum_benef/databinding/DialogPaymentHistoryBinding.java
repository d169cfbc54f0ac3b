/*
 * Holds typed references to the dialog_payment_history layout: a LinearLayout root with a
 * RecyclerView and a TextView. The inflate overloads create the views and delegate to bind, which
 * requires both children by id in that order and only then constructs the holder. If a child is
 * absent, bind throws a NullPointerException naming the first missing id.
 */
package com.eltevel.kusum_benef.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltevel.kusum_benef.R;

public final class DialogPaymentHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the view is bound here; setting its adapter and layout manager is left to the caller.
   */
  @NonNull
  public final RecyclerView recyclerViewPaymentHistory;

  @NonNull
  public final TextView textViewClosed;

  private DialogPaymentHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewPaymentHistory, @NonNull TextView textViewClosed) {
    this.rootView = rootView;
    this.recyclerViewPaymentHistory = recyclerViewPaymentHistory;
    this.textViewClosed = textViewClosed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is attached
    // nowhere, so the caller has to place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_payment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recyclerViewPaymentHistory;
      // Searches only the descendants of rootView, so an id placed on the root itself would not be
      // found here.
      RecyclerView recyclerViewPaymentHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPaymentHistory == null) {
        break missingId;
      }

      id = R.id.textViewClosed;
      TextView textViewClosed = ViewBindings.findChildViewById(rootView, id);
      if (textViewClosed == null) {
        break missingId;
      }

      // The cast assumes the root of whatever view was passed in is a LinearLayout; if it is not,
      // a ClassCastException is thrown.
      return new DialogPaymentHistoryBinding((LinearLayout) rootView, recyclerViewPaymentHistory,
          textViewClosed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
