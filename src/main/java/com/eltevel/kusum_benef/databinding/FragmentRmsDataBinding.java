/*
 * Binds fragment_rms_data's two required children. inflate creates the view tree detached,
 * attaches it on request and passes it to bind, which finds the download text and the toolbar back
 * image. If either is absent, the NullPointerException names the resource of the first id not
 * found, so callers get either a complete binding or an exception.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltevel.kusum_benef.R;

/**
 * Holds the two required child views of the fragment_rms_data layout, under a LinearLayout root.
 */
public final class FragmentRmsDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fragmentDownloadData;

  @NonNull
  public final ImageView fragmentRmsDataImgToolbarBack;

  private FragmentRmsDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fragmentDownloadData, @NonNull ImageView fragmentRmsDataImgToolbarBack) {
    this.rootView = rootView;
    this.fragmentDownloadData = fragmentDownloadData;
    this.fragmentRmsDataImgToolbarBack = fragmentRmsDataImgToolbarBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRmsDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRmsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, and a null parent with
    // attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.fragment_rms_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRmsDataBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id holding the missing view's id. Reaching the
    // return inside means both views were found.
    missingId: {
      id = R.id.fragment_download_data;
      TextView fragmentDownloadData = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDownloadData == null) {
        break missingId;
      }

      // Checked only once the download text is found, so a layout lacking both views names the
      // download text first.
      id = R.id.fragment_rms_data_img_toolbar_back;
      ImageView fragmentRmsDataImgToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRmsDataImgToolbarBack == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match getRoot's type; any other root element throws a
      // ClassCastException here.
      return new FragmentRmsDataBinding((LinearLayout) rootView, fragmentDownloadData,
          fragmentRmsDataImgToolbarBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
