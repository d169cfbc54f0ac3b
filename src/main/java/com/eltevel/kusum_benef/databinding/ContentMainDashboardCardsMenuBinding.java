/*
 * Gives typed access to the eight cards and one text view of the dashboard's card menu layout.
 * inflate builds that layout and passes its root to bind, and bind can also be called on an
 * existing tree. bind checks each id in turn and throws with the first missing view's resource
 * name, so a returned instance has no null fields. The root must be a NestedScrollView, which
 * getRoot returns.
 */
package com.eltevel.kusum_benef.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltevel.kusum_benef.R;

public final class ContentMainDashboardCardsMenuBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView cardViewAboutUs;

  @NonNull
  public final CardView cardViewAddGrievance;

  @NonNull
  public final CardView cardViewApplicationDetails;

  @NonNull
  public final CardView cardViewFAQ;

  @NonNull
  public final CardView cardViewHelpSupport;

  @NonNull
  public final CardView cardViewPumpControl;

  @NonNull
  public final CardView cardViewRMSDataSync;

  @NonNull
  public final CardView cardViewSystemDetails;

  /**
   * The only view here that is not a card. It uses the same textView_scrutiny id as
   * ContentMainDashboardBinding, which causes no conflict because each binding searches only
   * beneath its own root.
   */
  @NonNull
  public final TextView textViewScrutiny;

  /**
   * Private, so bind is the single source of instances; it stores references without checking
   * them.
   */
  private ContentMainDashboardCardsMenuBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cardViewAboutUs, @NonNull CardView cardViewAddGrievance,
      @NonNull CardView cardViewApplicationDetails, @NonNull CardView cardViewFAQ,
      @NonNull CardView cardViewHelpSupport, @NonNull CardView cardViewPumpControl,
      @NonNull CardView cardViewRMSDataSync, @NonNull CardView cardViewSystemDetails,
      @NonNull TextView textViewScrutiny) {
    this.rootView = rootView;
    this.cardViewAboutUs = cardViewAboutUs;
    this.cardViewAddGrievance = cardViewAddGrievance;
    this.cardViewApplicationDetails = cardViewApplicationDetails;
    this.cardViewFAQ = cardViewFAQ;
    this.cardViewHelpSupport = cardViewHelpSupport;
    this.cardViewPumpControl = cardViewPumpControl;
    this.cardViewRMSDataSync = cardViewRMSDataSync;
    this.cardViewSystemDetails = cardViewSystemDetails;
    this.textViewScrutiny = textViewScrutiny;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainDashboardCardsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainDashboardCardsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so bind always receives the inflated root rather than
    // the parent; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.content_main_dashboard_cards_menu, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing id in the order below, with cardViewAboutUs checked first and
   * textView_scrutiny last, so at most one missing view is reported per call.
   */
  @NonNull
  public static ContentMainDashboardCardsMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, which is what lets the code after the block name the
    // view that failed.
    missingId: {
      id = R.id.cardViewAboutUs;
      CardView cardViewAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAboutUs == null) {
        break missingId;
      }

      id = R.id.cardViewAddGrievance;
      CardView cardViewAddGrievance = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAddGrievance == null) {
        break missingId;
      }

      id = R.id.cardViewApplicationDetails;
      CardView cardViewApplicationDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardViewApplicationDetails == null) {
        break missingId;
      }

      id = R.id.cardViewFAQ;
      CardView cardViewFAQ = ViewBindings.findChildViewById(rootView, id);
      if (cardViewFAQ == null) {
        break missingId;
      }

      id = R.id.cardViewHelpSupport;
      CardView cardViewHelpSupport = ViewBindings.findChildViewById(rootView, id);
      if (cardViewHelpSupport == null) {
        break missingId;
      }

      id = R.id.cardViewPumpControl;
      CardView cardViewPumpControl = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPumpControl == null) {
        break missingId;
      }

      id = R.id.cardViewRMSDataSync;
      CardView cardViewRMSDataSync = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRMSDataSync == null) {
        break missingId;
      }

      id = R.id.cardViewSystemDetails;
      CardView cardViewSystemDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSystemDetails == null) {
        break missingId;
      }

      id = R.id.textView_scrutiny;
      TextView textViewScrutiny = ViewBindings.findChildViewById(rootView, id);
      if (textViewScrutiny == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups succeed, so a root that is not a
      // NestedScrollView gives a ClassCastException rather than the missing-view message.
      return new ContentMainDashboardCardsMenuBinding((NestedScrollView) rootView, cardViewAboutUs,
          cardViewAddGrievance, cardViewApplicationDetails, cardViewFAQ, cardViewHelpSupport,
          cardViewPumpControl, cardViewRMSDataSync, cardViewSystemDetails, textViewScrutiny);
    }
    // For example, a missing FAQ card gives the message "Missing required view with ID:
    // com.eltevel.kusum_benef:id/cardViewFAQ".
    String missingId = rootView.getResources().getResourceName(id);
    // If inflate was asked to attach, the root is already in parent when this is thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
