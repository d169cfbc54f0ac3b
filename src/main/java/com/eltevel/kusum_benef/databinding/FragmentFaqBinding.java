/*
 * Wraps the FAQ screen's inflated layout and holds a typed reference to its toolbar back image, so
 * callers can reach that view without looking it up themselves. inflate builds the view tree and
 * passes it to bind, which checks that the required view is there and either returns the binding
 * or throws with the missing view's ID.
 */
package com.eltevel.kusum_benef.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltevel.kusum_benef.R;

public final class FragmentFaqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fragmentFaqImgToolbarBack;

  /**
   * Private, so bind is the only way to get an instance, and the field is non-null by the time a
   * caller gets one.
   */
  private FragmentFaqBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fragmentFaqImgToolbarBack) {
    this.rootView = rootView;
    this.fragmentFaqImgToolbarBack = fragmentFaqImgToolbarBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes resolve against it, while
    // attaching happens separately below; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.fragment_faq_img_toolbar_back;
      ImageView fragmentFaqImgToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFaqImgToolbarBack == null) {
        break missingId;
      }

      return new FragmentFaqBinding((LinearLayout) rootView, fragmentFaqImgToolbarBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
