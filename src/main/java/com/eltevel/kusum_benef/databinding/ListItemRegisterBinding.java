/*
 * Binds the list_item_register layout, a CardView root holding an EditText and a TextView, to
 * typed fields. Both inflate overloads create the view and hand it to bind. bind finds the two
 * children by id and returns the binding, or throws naming the first child it cannot find.
 */
package com.eltevel.kusum_benef.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltevel.kusum_benef.R;

public final class ListItemRegisterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText listItemRegisterEdtTitle;

  @NonNull
  public final TextView listItemRegisterTxtTitle;

  private ListItemRegisterBinding(@NonNull CardView rootView,
      @NonNull EditText listItemRegisterEdtTitle, @NonNull TextView listItemRegisterTxtTitle) {
    this.rootView = rootView;
    this.listItemRegisterEdtTitle = listItemRegisterEdtTitle;
    this.listItemRegisterTxtTitle = listItemRegisterTxtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. It is attached on the next step when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRegisterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // The EditText is sought first, so if both children are absent the error names
    // list_item_register_edt_title. The break skips the return and falls through to the throw.
    missingId: {
      id = R.id.list_item_register_edt_title;
      EditText listItemRegisterEdtTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemRegisterEdtTitle == null) {
        break missingId;
      }

      id = R.id.list_item_register_txt_title;
      TextView listItemRegisterTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemRegisterTxtTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a CardView throws
      // ClassCastException.
      return new ListItemRegisterBinding((CardView) rootView, listItemRegisterEdtTitle,
          listItemRegisterTxtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
