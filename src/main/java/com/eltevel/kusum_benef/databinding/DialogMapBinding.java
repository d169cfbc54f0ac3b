/*
 * Holds typed references to the dialog_map layout: a RelativeLayout root containing a Google Maps
 * MapView and two TextViews. The inflate overloads build the view tree and pass its root to bind.
 * bind requires all three children by id and throws a NullPointerException naming the first one
 * absent.
 */
package com.eltevel.kusum_benef.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.eltevel.kusum_benef.R;

public final class DialogMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only looked up here. This class calls none of the MapView lifecycle methods, which the owner
   * of the binding has to forward.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView saveLocation;

  @NonNull
  public final TextView textViewClosed;

  private DialogMapBinding(@NonNull RelativeLayout rootView, @NonNull MapView mapView,
      @NonNull TextView saveLocation, @NonNull TextView textViewClosed) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.saveLocation = saveLocation;
    this.textViewClosed = textViewClosed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, and the root is added to parent
    // afterwards. parent must therefore be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.saveLocation;
      TextView saveLocation = ViewBindings.findChildViewById(rootView, id);
      if (saveLocation == null) {
        break missingId;
      }

      id = R.id.textViewClosed;
      TextView textViewClosed = ViewBindings.findChildViewById(rootView, id);
      if (textViewClosed == null) {
        break missingId;
      }

      return new DialogMapBinding((RelativeLayout) rootView, mapView, saveLocation, textViewClosed);
    }
    // Reached only through a break, when id holds the missing child's resource id. For example, it
    // is R.id.saveLocation if the map was found but that TextView was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
