/*
 * Holds typed references into the list_payment_history layout: a CardView root containing a
 * refresh ImageView, a LinearLayout and four TextViews for date, status, order id and a counter
 * status. inflate creates the layout and hands it to bind. bind finds each child by id beneath the
 * root and either returns the binding or throws a NullPointerException naming the first id it
 * could not find. listItemNotificationCvMain is the root card itself, not a separate child.
 */
package com.eltevel.kusum_benef.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltevel.kusum_benef.R;

public final class ListPaymentHistoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageViewRefresh;

  @NonNull
  public final LinearLayout listItemGrievanceLl;

  @NonNull
  public final CardView listItemNotificationCvMain;

  @NonNull
  public final TextView listItemPaymentDate;

  @NonNull
  public final TextView listItemPaymentStatus;

  @NonNull
  public final TextView listItemTransactionOrderId;

  @NonNull
  public final TextView textViewCounterPaymentStatus;

  /**
   * Private, so only bind can create an instance, and only after all lookups succeed. The fields
   * are final and never reassigned.
   */
  private ListPaymentHistoryBinding(@NonNull CardView rootView, @NonNull ImageView imageViewRefresh,
      @NonNull LinearLayout listItemGrievanceLl, @NonNull CardView listItemNotificationCvMain,
      @NonNull TextView listItemPaymentDate, @NonNull TextView listItemPaymentStatus,
      @NonNull TextView listItemTransactionOrderId,
      @NonNull TextView textViewCounterPaymentStatus) {
    this.rootView = rootView;
    this.imageViewRefresh = imageViewRefresh;
    this.listItemGrievanceLl = listItemGrievanceLl;
    this.listItemNotificationCvMain = listItemNotificationCvMain;
    this.listItemPaymentDate = listItemPaymentDate;
    this.listItemPaymentStatus = listItemPaymentStatus;
    this.listItemTransactionOrderId = listItemTransactionOrderId;
    this.textViewCounterPaymentStatus = textViewCounterPaymentStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The parent, if given, only provides layout
    // parameters, and attachment happens below when requested.
    View root = inflater.inflate(R.layout.list_payment_history, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPaymentHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Children are checked in the order refresh image, layout, date, status, order id, counter.
    // The first null breaks out with id still set to that child's resource id. For example, if
    // only the order id view is absent, the first four lookups succeed and the message names
    // list_item_transaction_order_id.
    missingId: {
      id = R.id.imageViewRefresh;
      ImageView imageViewRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRefresh == null) {
        break missingId;
      }

      id = R.id.list_item_grievance_ll;
      LinearLayout listItemGrievanceLl = ViewBindings.findChildViewById(rootView, id);
      if (listItemGrievanceLl == null) {
        break missingId;
      }

      // The root is used directly rather than searched for, so it can never be reported as
      // missing. A root that is not a CardView raises ClassCastException.
      CardView listItemNotificationCvMain = (CardView) rootView;

      id = R.id.list_item_payment_date;
      TextView listItemPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (listItemPaymentDate == null) {
        break missingId;
      }

      id = R.id.list_item_payment_status;
      TextView listItemPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (listItemPaymentStatus == null) {
        break missingId;
      }

      id = R.id.list_item_transaction_order_id;
      TextView listItemTransactionOrderId = ViewBindings.findChildViewById(rootView, id);
      if (listItemTransactionOrderId == null) {
        break missingId;
      }

      id = R.id.textViewCounterPaymentStatus;
      TextView textViewCounterPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewCounterPaymentStatus == null) {
        break missingId;
      }

      return new ListPaymentHistoryBinding((CardView) rootView, imageViewRefresh, listItemGrievanceLl,
          listItemNotificationCvMain, listItemPaymentDate, listItemPaymentStatus,
          listItemTransactionOrderId, textViewCounterPaymentStatus);
    }
    // getResourceName converts the stored int id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
