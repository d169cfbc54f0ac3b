/*
 * Holds typed references to the views of the list_item_grievance layout: a CardView root, a
 * LinearLayout and four TextViews. inflate builds the layout and passes it to bind, which looks up
 * each required child by id. bind either returns a fully filled binding or throws, naming the
 * first id it could not find. listItemNotificationCvMain is the root card itself, so it and
 * getRoot return the same object.
 */
package com.eltevel.kusum_benef.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltevel.kusum_benef.R;

public final class ListItemGrievanceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout listItemGrievanceLl;

  @NonNull
  public final TextView listItemGrievanceTxtDesc;

  @NonNull
  public final TextView listItemGrievanceTxtStatus;

  @NonNull
  public final TextView listItemGrievanceTxtTitle;

  @NonNull
  public final TextView listItemGrievanceTxtType;

  @NonNull
  public final CardView listItemNotificationCvMain;

  /**
   * Private, so instances come only from bind, which has already checked that every looked-up view
   * is non-null.
   */
  private ListItemGrievanceBinding(@NonNull CardView rootView,
      @NonNull LinearLayout listItemGrievanceLl, @NonNull TextView listItemGrievanceTxtDesc,
      @NonNull TextView listItemGrievanceTxtStatus, @NonNull TextView listItemGrievanceTxtTitle,
      @NonNull TextView listItemGrievanceTxtType, @NonNull CardView listItemNotificationCvMain) {
    this.rootView = rootView;
    this.listItemGrievanceLl = listItemGrievanceLl;
    this.listItemGrievanceTxtDesc = listItemGrievanceTxtDesc;
    this.listItemGrievanceTxtStatus = listItemGrievanceTxtStatus;
    this.listItemGrievanceTxtTitle = listItemGrievanceTxtTitle;
    this.listItemGrievanceTxtType = listItemGrievanceTxtType;
    this.listItemNotificationCvMain = listItemNotificationCvMain;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGrievanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGrievanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving parent lets the inflater apply the parent's layout
    // parameters to the root without adding it. Attachment, if asked for, happens on the next
    // line, and then parent must not be null.
    View root = inflater.inflate(R.layout.list_item_grievance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGrievanceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Any failed lookup breaks out of this block and skips the return, and id then still holds the
    // resource id of the view that was not found. For example, if the status text is absent, the
    // desc lookup succeeds, id is set to list_item_grievance_txt_status, and the thrown message
    // names that id.
    missingId: {
      id = R.id.list_item_grievance_ll;
      LinearLayout listItemGrievanceLl = ViewBindings.findChildViewById(rootView, id);
      if (listItemGrievanceLl == null) {
        break missingId;
      }

      id = R.id.list_item_grievance_txt_desc;
      TextView listItemGrievanceTxtDesc = ViewBindings.findChildViewById(rootView, id);
      if (listItemGrievanceTxtDesc == null) {
        break missingId;
      }

      id = R.id.list_item_grievance_txt_status;
      TextView listItemGrievanceTxtStatus = ViewBindings.findChildViewById(rootView, id);
      if (listItemGrievanceTxtStatus == null) {
        break missingId;
      }

      id = R.id.list_item_grievance_txt_title;
      TextView listItemGrievanceTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemGrievanceTxtTitle == null) {
        break missingId;
      }

      id = R.id.list_item_grievance_txt_type;
      TextView listItemGrievanceTxtType = ViewBindings.findChildViewById(rootView, id);
      if (listItemGrievanceTxtType == null) {
        break missingId;
      }

      // No lookup is needed because the root is cast directly; a root that is not a CardView
      // raises ClassCastException.
      CardView listItemNotificationCvMain = (CardView) rootView;

      return new ListItemGrievanceBinding((CardView) rootView, listItemGrievanceLl,
          listItemGrievanceTxtDesc, listItemGrievanceTxtStatus, listItemGrievanceTxtTitle,
          listItemGrievanceTxtType, listItemNotificationCvMain);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
