/*
 * Holds typed references to every view with an id in the dashboard screen's content layout, so
 * callers read fields instead of calling findViewById. A caller gets an instance through inflate,
 * which builds the layout and hands its root to bind, or by calling bind directly on a view tree
 * that already exists; the private constructor leaves no other way. bind looks up each view in a
 * fixed order and stops at the first id it cannot find, throwing with that view's resource name,
 * so a returned instance always has every field set. The root must be a NestedScrollView, which
 * getRoot returns unchanged.
 */
package com.eltevel.kusum_benef.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltevel.kusum_benef.R;
import com.eltevel.kusum_benef.utils.PinEntryEditText;

/**
 * Instances are immutable: every field is final and set once in the constructor, so a binding
 * stays tied to the view tree it was bound to, and inflating again produces a new binding rather
 * than updating this one.
 */
public final class ContentMainDashboardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as ViewBinding requires; its type is fixed by the
   * cast in bind, so a layout whose top element is not a NestedScrollView fails there with a
   * ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout activityLlMobileLogin;

  @NonNull
  public final LinearLayout activityLoginLlOtp;

  /**
   * Typed as PinEntryEditText, so bind requires the element with id activity_maindashboard_edt_otp
   * to be that class or a subclass; otherwise the assignment from findChildViewById fails with a
   * ClassCastException instead of reaching the null check.
   */
  @NonNull
  public final PinEntryEditText activityMaindashboardEdtOtp;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final AppCompatButton btnVerifyResendCode;

  @NonNull
  public final CardView cardViewVerifyOTP;

  @NonNull
  public final TextView dontReceive;

  @NonNull
  public final EditText editTextMobileNo;

  /**
   * Declared as TextView, which is the type bind looks it up as; the same holds for
   * imageViewUpdateContactVerifyOTP below, so changing either layout element to a view that is not
   * a TextView breaks binding.
   */
  @NonNull
  public final TextView imageViewContactSubmit;

  @NonNull
  public final TextView imageViewUpdateContactVerifyOTP;

  @NonNull
  public final ImageView imgViewRefresh;

  @NonNull
  public final LinearLayout linearLayoutAppStatusButtons;

  @NonNull
  public final LinearLayout linearLayoutIsDuplicateContact;

  @NonNull
  public final LinearLayout linearLayoutVendorName;

  @NonNull
  public final LinearLayout llPaidPending;

  @NonNull
  public final RelativeLayout rLResendOTP;

  @NonNull
  public final TextView textViewAddress;

  @NonNull
  public final TextView textViewAdharNo;

  @NonNull
  public final TextView textViewAppNo;

  @NonNull
  public final TextView textViewBenfType;

  @NonNull
  public final TextView textViewCasteCategory;

  @NonNull
  public final TextView textViewDGMErrorMsg;

  @NonNull
  public final TextView textViewErrorFirstMsgUpdateContact;

  @NonNull
  public final TextView textViewErrorMsg;

  @NonNull
  public final TextView textViewErrorSecondMsgUpdateContact;

  @NonNull
  public final TextView textViewMakePayment;

  @NonNull
  public final TextView textViewMobileNo;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewNotMatchErrorMsg;

  @NonNull
  public final TextView textViewPaymentHistory;

  @NonNull
  public final TextView textViewPaymentPending;

  @NonNull
  public final TextView textViewPumpCapacity;

  @NonNull
  public final TextView textViewRefresh;

  @NonNull
  public final TextView textViewSchemeName;

  @NonNull
  public final TextView textViewScrutiny;

  @NonNull
  public final TextView textViewSelectVendor;

  @NonNull
  public final TextView textViewSelfSurvey;

  @NonNull
  public final TextView textViewTotalAmt;

  @NonNull
  public final TextView textViewVendorName;

  /**
   * AppCompatTextView rather than plain TextView, so code holding this field can call
   * AppCompat-specific methods without a cast; the layout element must be that class or a
   * subclass.
   */
  @NonNull
  public final AppCompatTextView tvCountDownTimerMaindash;

  @NonNull
  public final AppCompatTextView tvCountDownTimerRefresh;

  /**
   * Private, so bind is the only code that creates instances; it only stores references and checks
   * nothing, relying on bind having already rejected every null.
   */
  private ContentMainDashboardBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout activityLlMobileLogin, @NonNull LinearLayout activityLoginLlOtp,
      @NonNull PinEntryEditText activityMaindashboardEdtOtp, @NonNull TextView appVersion,
      @NonNull AppCompatButton btnVerifyResendCode, @NonNull CardView cardViewVerifyOTP,
      @NonNull TextView dontReceive, @NonNull EditText editTextMobileNo,
      @NonNull TextView imageViewContactSubmit, @NonNull TextView imageViewUpdateContactVerifyOTP,
      @NonNull ImageView imgViewRefresh, @NonNull LinearLayout linearLayoutAppStatusButtons,
      @NonNull LinearLayout linearLayoutIsDuplicateContact,
      @NonNull LinearLayout linearLayoutVendorName, @NonNull LinearLayout llPaidPending,
      @NonNull RelativeLayout rLResendOTP, @NonNull TextView textViewAddress,
      @NonNull TextView textViewAdharNo, @NonNull TextView textViewAppNo,
      @NonNull TextView textViewBenfType, @NonNull TextView textViewCasteCategory,
      @NonNull TextView textViewDGMErrorMsg, @NonNull TextView textViewErrorFirstMsgUpdateContact,
      @NonNull TextView textViewErrorMsg, @NonNull TextView textViewErrorSecondMsgUpdateContact,
      @NonNull TextView textViewMakePayment, @NonNull TextView textViewMobileNo,
      @NonNull TextView textViewName, @NonNull TextView textViewNotMatchErrorMsg,
      @NonNull TextView textViewPaymentHistory, @NonNull TextView textViewPaymentPending,
      @NonNull TextView textViewPumpCapacity, @NonNull TextView textViewRefresh,
      @NonNull TextView textViewSchemeName, @NonNull TextView textViewScrutiny,
      @NonNull TextView textViewSelectVendor, @NonNull TextView textViewSelfSurvey,
      @NonNull TextView textViewTotalAmt, @NonNull TextView textViewVendorName,
      @NonNull AppCompatTextView tvCountDownTimerMaindash,
      @NonNull AppCompatTextView tvCountDownTimerRefresh) {
    // Arguments are matched by position, and bind passes them in this same order; swapping two
    // parameters of the same type, such as two TextViews, would still compile but would bind each
    // field to the other's view.
    this.rootView = rootView;
    this.activityLlMobileLogin = activityLlMobileLogin;
    this.activityLoginLlOtp = activityLoginLlOtp;
    this.activityMaindashboardEdtOtp = activityMaindashboardEdtOtp;
    this.appVersion = appVersion;
    this.btnVerifyResendCode = btnVerifyResendCode;
    this.cardViewVerifyOTP = cardViewVerifyOTP;
    this.dontReceive = dontReceive;
    this.editTextMobileNo = editTextMobileNo;
    this.imageViewContactSubmit = imageViewContactSubmit;
    this.imageViewUpdateContactVerifyOTP = imageViewUpdateContactVerifyOTP;
    this.imgViewRefresh = imgViewRefresh;
    this.linearLayoutAppStatusButtons = linearLayoutAppStatusButtons;
    this.linearLayoutIsDuplicateContact = linearLayoutIsDuplicateContact;
    this.linearLayoutVendorName = linearLayoutVendorName;
    this.llPaidPending = llPaidPending;
    this.rLResendOTP = rLResendOTP;
    this.textViewAddress = textViewAddress;
    this.textViewAdharNo = textViewAdharNo;
    this.textViewAppNo = textViewAppNo;
    this.textViewBenfType = textViewBenfType;
    this.textViewCasteCategory = textViewCasteCategory;
    this.textViewDGMErrorMsg = textViewDGMErrorMsg;
    this.textViewErrorFirstMsgUpdateContact = textViewErrorFirstMsgUpdateContact;
    this.textViewErrorMsg = textViewErrorMsg;
    this.textViewErrorSecondMsgUpdateContact = textViewErrorSecondMsgUpdateContact;
    this.textViewMakePayment = textViewMakePayment;
    this.textViewMobileNo = textViewMobileNo;
    this.textViewName = textViewName;
    this.textViewNotMatchErrorMsg = textViewNotMatchErrorMsg;
    this.textViewPaymentHistory = textViewPaymentHistory;
    this.textViewPaymentPending = textViewPaymentPending;
    this.textViewPumpCapacity = textViewPumpCapacity;
    this.textViewRefresh = textViewRefresh;
    this.textViewSchemeName = textViewSchemeName;
    this.textViewScrutiny = textViewScrutiny;
    this.textViewSelectVendor = textViewSelectVendor;
    this.textViewSelfSurvey = textViewSelfSurvey;
    this.textViewTotalAmt = textViewTotalAmt;
    this.textViewVendorName = textViewVendorName;
    this.tvCountDownTimerMaindash = tvCountDownTimerMaindash;
    this.tvCountDownTimerRefresh = tvCountDownTimerRefresh;
  }

  /**
   * Returns the same NestedScrollView that bind received, which for inflate is the object the
   * LayoutInflater created.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's
   * layout width and height attributes do not become LayoutParams until the view is added
   * somewhere.
   */
  @NonNull
  public static ContentMainDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attaching is always false, so the parent only supplies layout
    // params for the root; any attaching happens on the next line. bind therefore receives the
    // inflated root itself, not the parent that the inflater returns when it attaches.
    View root = inflater.inflate(R.layout.content_main_dashboard, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any existing view tree, not only one made by inflate, as long as its root is a
   * NestedScrollView and all 41 ids below are present beneath it.
   */
  @NonNull
  public static ContentMainDashboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside the labeled block and reassigned before every lookup, so when any
    // check breaks out it still holds the id that was just looked up and not found; the code after
    // the block depends on that.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss: if both dont_receive and
      // textViewName were absent, only dont_receive would be reported, because it is checked
      // first.
      id = R.id.activity_ll_mobile_login;
      // findChildViewById searches the views beneath rootView and returns null when none carries
      // the id. The declared type also casts the result, so an element of a different class fails
      // with ClassCastException before the null check.
      LinearLayout activityLlMobileLogin = ViewBindings.findChildViewById(rootView, id);
      if (activityLlMobileLogin == null) {
        break missingId;
      }

      id = R.id.activity_login_ll_otp;
      LinearLayout activityLoginLlOtp = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginLlOtp == null) {
        break missingId;
      }

      id = R.id.activity_maindashboard_edt_otp;
      PinEntryEditText activityMaindashboardEdtOtp = ViewBindings.findChildViewById(rootView, id);
      if (activityMaindashboardEdtOtp == null) {
        break missingId;
      }

      id = R.id.appVersion;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.btnVerifyResendCode;
      AppCompatButton btnVerifyResendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyResendCode == null) {
        break missingId;
      }

      id = R.id.cardViewVerifyOTP;
      CardView cardViewVerifyOTP = ViewBindings.findChildViewById(rootView, id);
      if (cardViewVerifyOTP == null) {
        break missingId;
      }

      // Resource ids need not match field names: dont_receive maps to dontReceive, and
      // textView_scrutiny further down maps to textViewScrutiny, so renaming an id in the layout
      // changes the R.id constant used here.
      id = R.id.dont_receive;
      TextView dontReceive = ViewBindings.findChildViewById(rootView, id);
      if (dontReceive == null) {
        break missingId;
      }

      id = R.id.editTextMobileNo;
      EditText editTextMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (editTextMobileNo == null) {
        break missingId;
      }

      id = R.id.imageViewContactSubmit;
      TextView imageViewContactSubmit = ViewBindings.findChildViewById(rootView, id);
      if (imageViewContactSubmit == null) {
        break missingId;
      }

      id = R.id.imageViewUpdateContactVerifyOTP;
      TextView imageViewUpdateContactVerifyOTP = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUpdateContactVerifyOTP == null) {
        break missingId;
      }

      id = R.id.imgViewRefresh;
      ImageView imgViewRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imgViewRefresh == null) {
        break missingId;
      }

      id = R.id.linearLayoutAppStatusButtons;
      LinearLayout linearLayoutAppStatusButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAppStatusButtons == null) {
        break missingId;
      }

      id = R.id.linearLayoutIsDuplicateContact;
      LinearLayout linearLayoutIsDuplicateContact = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutIsDuplicateContact == null) {
        break missingId;
      }

      id = R.id.linearLayoutVendorName;
      LinearLayout linearLayoutVendorName = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutVendorName == null) {
        break missingId;
      }

      id = R.id.llPaidPending;
      LinearLayout llPaidPending = ViewBindings.findChildViewById(rootView, id);
      if (llPaidPending == null) {
        break missingId;
      }

      id = R.id.rLResendOTP;
      RelativeLayout rLResendOTP = ViewBindings.findChildViewById(rootView, id);
      if (rLResendOTP == null) {
        break missingId;
      }

      id = R.id.textViewAddress;
      TextView textViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddress == null) {
        break missingId;
      }

      id = R.id.textViewAdharNo;
      TextView textViewAdharNo = ViewBindings.findChildViewById(rootView, id);
      if (textViewAdharNo == null) {
        break missingId;
      }

      id = R.id.textViewAppNo;
      TextView textViewAppNo = ViewBindings.findChildViewById(rootView, id);
      if (textViewAppNo == null) {
        break missingId;
      }

      id = R.id.textViewBenfType;
      TextView textViewBenfType = ViewBindings.findChildViewById(rootView, id);
      if (textViewBenfType == null) {
        break missingId;
      }

      id = R.id.textViewCasteCategory;
      TextView textViewCasteCategory = ViewBindings.findChildViewById(rootView, id);
      if (textViewCasteCategory == null) {
        break missingId;
      }

      id = R.id.textViewDGMErrorMsg;
      TextView textViewDGMErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (textViewDGMErrorMsg == null) {
        break missingId;
      }

      id = R.id.textViewErrorFirstMsgUpdateContact;
      TextView textViewErrorFirstMsgUpdateContact = ViewBindings.findChildViewById(rootView, id);
      if (textViewErrorFirstMsgUpdateContact == null) {
        break missingId;
      }

      id = R.id.textViewErrorMsg;
      TextView textViewErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (textViewErrorMsg == null) {
        break missingId;
      }

      id = R.id.textViewErrorSecondMsgUpdateContact;
      TextView textViewErrorSecondMsgUpdateContact = ViewBindings.findChildViewById(rootView, id);
      if (textViewErrorSecondMsgUpdateContact == null) {
        break missingId;
      }

      id = R.id.textViewMakePayment;
      TextView textViewMakePayment = ViewBindings.findChildViewById(rootView, id);
      if (textViewMakePayment == null) {
        break missingId;
      }

      id = R.id.textViewMobileNo;
      TextView textViewMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (textViewMobileNo == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewNotMatchErrorMsg;
      TextView textViewNotMatchErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotMatchErrorMsg == null) {
        break missingId;
      }

      id = R.id.textViewPaymentHistory;
      TextView textViewPaymentHistory = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaymentHistory == null) {
        break missingId;
      }

      id = R.id.textViewPaymentPending;
      TextView textViewPaymentPending = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaymentPending == null) {
        break missingId;
      }

      id = R.id.textViewPumpCapacity;
      TextView textViewPumpCapacity = ViewBindings.findChildViewById(rootView, id);
      if (textViewPumpCapacity == null) {
        break missingId;
      }

      id = R.id.textViewRefresh;
      TextView textViewRefresh = ViewBindings.findChildViewById(rootView, id);
      if (textViewRefresh == null) {
        break missingId;
      }

      id = R.id.textViewSchemeName;
      TextView textViewSchemeName = ViewBindings.findChildViewById(rootView, id);
      if (textViewSchemeName == null) {
        break missingId;
      }

      // R.id constants are app-wide, and the cards-menu binding looks up this same
      // textView_scrutiny id; each binding searches only beneath its own root, so the two do not
      // collide.
      id = R.id.textView_scrutiny;
      TextView textViewScrutiny = ViewBindings.findChildViewById(rootView, id);
      if (textViewScrutiny == null) {
        break missingId;
      }

      id = R.id.textViewSelectVendor;
      TextView textViewSelectVendor = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectVendor == null) {
        break missingId;
      }

      id = R.id.textViewSelfSurvey;
      TextView textViewSelfSurvey = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelfSurvey == null) {
        break missingId;
      }

      id = R.id.textViewTotalAmt;
      TextView textViewTotalAmt = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalAmt == null) {
        break missingId;
      }

      id = R.id.textViewVendorName;
      TextView textViewVendorName = ViewBindings.findChildViewById(rootView, id);
      if (textViewVendorName == null) {
        break missingId;
      }

      id = R.id.tvCountDownTimerMaindash;
      AppCompatTextView tvCountDownTimerMaindash = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownTimerMaindash == null) {
        break missingId;
      }

      id = R.id.tvCountDownTimerRefresh;
      AppCompatTextView tvCountDownTimerRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownTimerRefresh == null) {
        break missingId;
      }

      // Reached only when all 41 checks have passed, so no argument is null. The cast throws a
      // ClassCastException if rootView is not a NestedScrollView, and it does so only after every
      // lookup has already succeeded.
      return new ContentMainDashboardBinding((NestedScrollView) rootView, activityLlMobileLogin,
          activityLoginLlOtp, activityMaindashboardEdtOtp, appVersion, btnVerifyResendCode,
          cardViewVerifyOTP, dontReceive, editTextMobileNo, imageViewContactSubmit,
          imageViewUpdateContactVerifyOTP, imgViewRefresh, linearLayoutAppStatusButtons,
          linearLayoutIsDuplicateContact, linearLayoutVendorName, llPaidPending, rLResendOTP,
          textViewAddress, textViewAdharNo, textViewAppNo, textViewBenfType, textViewCasteCategory,
          textViewDGMErrorMsg, textViewErrorFirstMsgUpdateContact, textViewErrorMsg,
          textViewErrorSecondMsgUpdateContact, textViewMakePayment, textViewMobileNo, textViewName,
          textViewNotMatchErrorMsg, textViewPaymentHistory, textViewPaymentPending,
          textViewPumpCapacity, textViewRefresh, textViewSchemeName, textViewScrutiny,
          textViewSelectVendor, textViewSelfSurvey, textViewTotalAmt, textViewVendorName,
          tvCountDownTimerMaindash, tvCountDownTimerRefresh);
    }
    // Reached only through a break. This turns the numeric id into its full resource name, so the
    // message names the view rather than a number. For example, a missing appVersion gives
    // "com.eltevel.kusum_benef:id/appVersion".
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned when a view is missing. A caller of inflate sees the same exception,
    // by which time the root may already have been added to parent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
