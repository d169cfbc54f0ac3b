/*
 * Holds typed references to the views of the dialog_fullscreen layout: a RelativeLayout root, five
 * TextViews and a Button. Both inflate overloads create the view tree and hand its root to bind.
 * bind finds each required child by id and builds the holder only when all six exist; otherwise it
 * throws a NullPointerException naming the first absent id.
 */
package com.eltevel.kusum_benef.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltevel.kusum_benef.R;

public final class DialogFullscreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView benfId;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView dialogTitleOne;

  @NonNull
  public final TextView dialogTitleTwo;

  @NonNull
  public final TextView textViewName;

  /**
   * Private, so every instance comes out of bind after all six lookups have succeeded, which is
   * what keeps the NonNull fields non-null.
   */
  private DialogFullscreenBinding(@NonNull RelativeLayout rootView, @NonNull TextView benfId,
      @NonNull Button closeButton, @NonNull TextView dialogTitle, @NonNull TextView dialogTitleOne,
      @NonNull TextView dialogTitleTwo, @NonNull TextView textViewName) {
    this.rootView = rootView;
    this.benfId = benfId;
    this.closeButton = closeButton;
    this.dialogTitle = dialogTitle;
    this.dialogTitleOne = dialogTitleOne;
    this.dialogTitleTwo = dialogTitleTwo;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so a given parent only supplies layout params, and
   * then attaches the root by hand. Passing attachToParent true with a null parent fails at
   * addView with a NullPointerException.
   */
  @NonNull
  public static DialogFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFullscreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.benf_id;
      TextView benfId = ViewBindings.findChildViewById(rootView, id);
      if (benfId == null) {
        break missingId;
      }

      // Lookups run in field order. If both close_button and dialog_title are absent, the error
      // names close_button, because that is the id held when the block is left.
      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.dialog_title_one;
      TextView dialogTitleOne = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleOne == null) {
        break missingId;
      }

      id = R.id.dialog_title_two;
      TextView dialogTitleTwo = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleTwo == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind receives a root that is not a
      // RelativeLayout, even after every child was found.
      return new DialogFullscreenBinding((RelativeLayout) rootView, benfId, closeButton, dialogTitle,
          dialogTitleOne, dialogTitleTwo, textViewName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
