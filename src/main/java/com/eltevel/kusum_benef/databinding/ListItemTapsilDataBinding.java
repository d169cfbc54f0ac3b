/*
 * Binds the list_item_tapsil_data layout, a LinearLayout root with three TextViews for inspection,
 * number and system details. The two inflate methods build the view and pass it to bind, which
 * looks up the children by id under the root. bind returns a filled binding only if all three are
 * present, and otherwise throws with the resource name of the first absent id.
 */
package com.eltevel.kusum_benef.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltevel.kusum_benef.R;

public final class ListItemTapsilDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listItemTapsilDataTxtInspection;

  @NonNull
  public final TextView listItemTapsilDataTxtNo;

  @NonNull
  public final TextView listItemTapsilDataTxtSystemDetails;

  /**
   * Private, so every instance is created by bind after each lookup has returned non-null.
   */
  private ListItemTapsilDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView listItemTapsilDataTxtInspection, @NonNull TextView listItemTapsilDataTxtNo,
      @NonNull TextView listItemTapsilDataTxtSystemDetails) {
    this.rootView = rootView;
    this.listItemTapsilDataTxtInspection = listItemTapsilDataTxtInspection;
    this.listItemTapsilDataTxtNo = listItemTapsilDataTxtNo;
    this.listItemTapsilDataTxtSystemDetails = listItemTapsilDataTxtSystemDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTapsilDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTapsilDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so the inflater only borrows parent for
    // its layout parameters.
    View root = inflater.inflate(R.layout.list_item_tapsil_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTapsilDataBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Lookups run inspection, number, then system details. A break on any null jumps to the throw
    // below with id pointing at that view, and the views after it are never searched.
    missingId: {
      id = R.id.list_item_tapsil_data_txt_inspection;
      TextView listItemTapsilDataTxtInspection = ViewBindings.findChildViewById(rootView, id);
      if (listItemTapsilDataTxtInspection == null) {
        break missingId;
      }

      id = R.id.list_item_tapsil_data_txt_no;
      TextView listItemTapsilDataTxtNo = ViewBindings.findChildViewById(rootView, id);
      if (listItemTapsilDataTxtNo == null) {
        break missingId;
      }

      id = R.id.list_item_tapsil_data_txt_system_details;
      TextView listItemTapsilDataTxtSystemDetails = ViewBindings.findChildViewById(rootView, id);
      if (listItemTapsilDataTxtSystemDetails == null) {
        break missingId;
      }

      return new ListItemTapsilDataBinding((LinearLayout) rootView,
          listItemTapsilDataTxtInspection, listItemTapsilDataTxtNo,
          listItemTapsilDataTxtSystemDetails);
    }
    // Builds the message from the fixed prefix plus the full resource name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
