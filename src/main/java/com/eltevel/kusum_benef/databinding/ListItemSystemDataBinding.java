/*
 * Gives typed access to the list_item_system_data layout: a LinearLayout root with title, unit and
 * value TextViews. inflate creates the view tree and calls bind, which searches beneath the root
 * for the three children in the order title, unit, value. The binding is returned only when all
 * three exist; otherwise a NullPointerException names the first absent id.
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

public final class ListItemSystemDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listItemSystemDataTxtTitle;

  @NonNull
  public final TextView listItemSystemDataTxtUnit;

  @NonNull
  public final TextView listItemSystemDataTxtVal;

  private ListItemSystemDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView listItemSystemDataTxtTitle, @NonNull TextView listItemSystemDataTxtUnit,
      @NonNull TextView listItemSystemDataTxtVal) {
    this.rootView = rootView;
    this.listItemSystemDataTxtTitle = listItemSystemDataTxtTitle;
    this.listItemSystemDataTxtUnit = listItemSystemDataTxtUnit;
    this.listItemSystemDataTxtVal = listItemSystemDataTxtVal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSystemDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's layout_ attributes from the layout are not
    // applied and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSystemDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_system_data, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSystemDataBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // id is assigned before each lookup so that, after a break, it identifies the child that
    // failed. For instance, a missing unit view leaves id at list_item_system_data_txt_unit even
    // though the title was found.
    missingId: {
      id = R.id.list_item_system_data_txt_title;
      TextView listItemSystemDataTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemSystemDataTxtTitle == null) {
        break missingId;
      }

      id = R.id.list_item_system_data_txt_unit;
      TextView listItemSystemDataTxtUnit = ViewBindings.findChildViewById(rootView, id);
      if (listItemSystemDataTxtUnit == null) {
        break missingId;
      }

      id = R.id.list_item_system_data_txt_val;
      TextView listItemSystemDataTxtVal = ViewBindings.findChildViewById(rootView, id);
      if (listItemSystemDataTxtVal == null) {
        break missingId;
      }

      return new ListItemSystemDataBinding((LinearLayout) rootView, listItemSystemDataTxtTitle,
          listItemSystemDataTxtUnit, listItemSystemDataTxtVal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
