/*
 * Binds the help and support layout, giving typed access to its back icon, the llMain container
 * and the call and email text views. inflate builds the view tree and passes it to bind, which
 * resolves the four views one by one. bind builds the binding only when all four are found;
 * otherwise it throws with the first missing view's resource name.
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

public final class FragmentHelpSupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fragmentHelpSupportImgToolbarBack;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView textViewCall;

  @NonNull
  public final TextView textViewEmail;

  /**
   * Only bind reaches this constructor, so all four views are present whenever a caller holds the
   * binding.
   */
  private FragmentHelpSupportBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fragmentHelpSupportImgToolbarBack, @NonNull LinearLayout llMain,
      @NonNull TextView textViewCall, @NonNull TextView textViewEmail) {
    this.rootView = rootView;
    this.fragmentHelpSupportImgToolbarBack = fragmentHelpSupportImgToolbarBack;
    this.llMain = llMain;
    this.textViewCall = textViewCall;
    this.textViewEmail = textViewEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root but the root is not attached here;
    // attachToParent decides that, and it needs a non-null parent when true.
    View root = inflater.inflate(R.layout.fragment_help_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpSupportBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The IDs mix camelCase and snake_case, and each field name follows its ID, for example
    // fragment_helpSupport_img_toolbar_back becomes fragmentHelpSupportImgToolbarBack.
    missingId: {
      id = R.id.fragment_helpSupport_img_toolbar_back;
      ImageView fragmentHelpSupportImgToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHelpSupportImgToolbarBack == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.textViewCall;
      TextView textViewCall = ViewBindings.findChildViewById(rootView, id);
      if (textViewCall == null) {
        break missingId;
      }

      id = R.id.textViewEmail;
      TextView textViewEmail = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmail == null) {
        break missingId;
      }

      return new FragmentHelpSupportBinding((LinearLayout) rootView,
          fragmentHelpSupportImgToolbarBack, llMain, textViewCall, textViewEmail);
    }
    // getResourceName gives the full package:type/entry form, so a missing textViewEmail appears
    // in the message as a name ending in id/textViewEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
