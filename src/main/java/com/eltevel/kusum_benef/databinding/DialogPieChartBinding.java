/*
 * Holds typed references to the eleven required views of the dialog_pie_chart layout, whose root
 * is a NestedScrollView. The views are three CardViews, an eazegraph PieChart, a RecyclerView, a
 * RelativeLayout, a Spinner and four TextViews. The inflate overloads build the view tree and pass
 * its root to bind. bind looks up every child by id and constructs the holder only when none is
 * missing; otherwise it throws a NullPointerException that names the first absent id.
 */
package com.eltevel.kusum_benef.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltevel.kusum_benef.R;

import org.eazegraph.lib.charts.PieChart;

public final class DialogPieChartBinding implements ViewBinding {
  /**
   * The NestedScrollView that all eleven fields descend from. getRoot returns it so a caller can
   * add the whole tree at once.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView annualReport;

  @NonNull
  public final CardView cardViewGraph;

  @NonNull
  public final CardView details;

  /**
   * Typed as the library chart so callers can feed it data directly. The generic lookup in bind
   * takes PieChart from the assignment.
   */
  @NonNull
  public final PieChart piechart;

  @NonNull
  public final RecyclerView recyclerViewVendor;

  @NonNull
  public final RelativeLayout rlSpinner;

  @NonNull
  public final Spinner spinnerSelectVendor;

  @NonNull
  public final TextView textViewClosed;

  @NonNull
  public final TextView textViewMonthly;

  @NonNull
  public final TextView textViewWeekly;

  @NonNull
  public final TextView textViewYearly;

  /**
   * Parameter order matches the lookup order in bind. The constructor is private, so an instance
   * exists only after every lookup has succeeded.
   */
  private DialogPieChartBinding(@NonNull NestedScrollView rootView, @NonNull CardView annualReport,
      @NonNull CardView cardViewGraph, @NonNull CardView details, @NonNull PieChart piechart,
      @NonNull RecyclerView recyclerViewVendor, @NonNull RelativeLayout rlSpinner,
      @NonNull Spinner spinnerSelectVendor, @NonNull TextView textViewClosed,
      @NonNull TextView textViewMonthly, @NonNull TextView textViewWeekly,
      @NonNull TextView textViewYearly) {
    this.rootView = rootView;
    this.annualReport = annualReport;
    this.cardViewGraph = cardViewGraph;
    this.details = details;
    this.piechart = piechart;
    this.recyclerViewVendor = recyclerViewVendor;
    this.rlSpinner = rlSpinner;
    this.spinnerSelectVendor = spinnerSelectVendor;
    this.textViewClosed = textViewClosed;
    this.textViewMonthly = textViewMonthly;
    this.textViewWeekly = textViewWeekly;
    this.textViewYearly = textViewYearly;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPieChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false so the inflater returns the layout's own root rather than
   * parent. When attachToParent is true, the root is added afterwards, which needs a non-null
   * parent.
   */
  @NonNull
  public static DialogPieChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pie_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPieChartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.annualReport;
      CardView annualReport = ViewBindings.findChildViewById(rootView, id);
      if (annualReport == null) {
        break missingId;
      }

      id = R.id.cardViewGraph;
      CardView cardViewGraph = ViewBindings.findChildViewById(rootView, id);
      if (cardViewGraph == null) {
        break missingId;
      }

      id = R.id.details;
      CardView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.piechart;
      PieChart piechart = ViewBindings.findChildViewById(rootView, id);
      if (piechart == null) {
        break missingId;
      }

      id = R.id.recyclerViewVendor;
      RecyclerView recyclerViewVendor = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVendor == null) {
        break missingId;
      }

      id = R.id.rlSpinner;
      RelativeLayout rlSpinner = ViewBindings.findChildViewById(rootView, id);
      if (rlSpinner == null) {
        break missingId;
      }

      id = R.id.spinnerSelectVendor;
      Spinner spinnerSelectVendor = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSelectVendor == null) {
        break missingId;
      }

      id = R.id.textViewClosed;
      TextView textViewClosed = ViewBindings.findChildViewById(rootView, id);
      if (textViewClosed == null) {
        break missingId;
      }

      id = R.id.textViewMonthly;
      TextView textViewMonthly = ViewBindings.findChildViewById(rootView, id);
      if (textViewMonthly == null) {
        break missingId;
      }

      // Example: if textViewWeekly is absent, the nine lookups above succeed and this tenth
      // returns null. The break leaves id as R.id.textViewWeekly, and textViewYearly is never
      // searched.
      id = R.id.textViewWeekly;
      TextView textViewWeekly = ViewBindings.findChildViewById(rootView, id);
      if (textViewWeekly == null) {
        break missingId;
      }

      id = R.id.textViewYearly;
      TextView textViewYearly = ViewBindings.findChildViewById(rootView, id);
      if (textViewYearly == null) {
        break missingId;
      }

      // All eleven children are non-null here. The cast to NestedScrollView is the last check and
      // throws ClassCastException for any other root type.
      return new DialogPieChartBinding((NestedScrollView) rootView, annualReport, cardViewGraph,
          details, piechart, recyclerViewVendor, rlSpinner, spinnerSelectVendor, textViewClosed,
          textViewMonthly, textViewWeekly, textViewYearly);
    }
    // getResourceName expands the int id into its package:id/entry name, so the message identifies
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
