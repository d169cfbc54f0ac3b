/*
 * Ties the views of the activity_login layout to typed fields so the login screen reaches its
 * inputs, buttons and panels without its own lookups. inflate builds the layout unattached,
 * optionally adds it to the parent, then hands the root to bind. bind finds each required child by
 * id in a fixed order and throws on the first one absent. Every field is final and set once in the
 * private constructor, so a binding only comes out of inflate or bind, with all of its views
 * present.
 */
package com.eltevel.kusum_benef.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltevel.kusum_benef.R;

/**
 * Binding for activity_login. The root FrameLayout is main_content, the container the registration
 * fragment replaces into, so mainContent and the root are one object.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout activityLlMobileLogin;

  @NonNull
  public final LinearLayout activityLlPassword;

  @NonNull
  public final Button activityLoginBtnLogin;

  @NonNull
  public final Button activityLoginBtnLoginUsingQrCode;

  @NonNull
  public final Button activityLoginBtnPassword;

  @NonNull
  public final Button activityLoginBtnRegister;

  /**
   * Typed as AppCompatCheckBox, so the layout must declare that class or a subclass under this id,
   * or the cast in bind fails.
   */
  @NonNull
  public final AppCompatCheckBox activityLoginCheckboxPrivacyPolicy;

  @NonNull
  public final EditText activityLoginEdtApplicationNumber;

  @NonNull
  public final EditText activityLoginEdtOtp;

  @NonNull
  public final EditText activityLoginEdtPassword;

  @NonNull
  public final EditText activityLoginEdtUpdateMobileNo;

  @NonNull
  public final EditText activityLoginEdtUsername;

  @NonNull
  public final LinearLayout activityLoginLlApplicationNumber;

  @NonNull
  public final LinearLayout activityLoginLlOtp;

  @NonNull
  public final LinearLayout activityLoginLlUpdate;

  @NonNull
  public final TextView activityLoginTextviewPrivacyPolicy;

  @NonNull
  public final Button activityLoginUpdateBtnLogin;

  @NonNull
  public final Button activityLoginVerifyOtp;

  @NonNull
  public final FrameLayout mainContent;

  /**
   * Looked up by the id tbLanguage, which AppBarMainDashboardCardsBinding also uses; each binding
   * searches only under its own root, so the two do not clash.
   */
  @NonNull
  public final ToggleButton tbLanguage;

  /**
   * Private: only bind creates instances, and it does so only after every lookup succeeded, so no
   * field here is ever null.
   */
  private ActivityLoginBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout activityLlMobileLogin, @NonNull LinearLayout activityLlPassword,
      @NonNull Button activityLoginBtnLogin, @NonNull Button activityLoginBtnLoginUsingQrCode,
      @NonNull Button activityLoginBtnPassword, @NonNull Button activityLoginBtnRegister,
      @NonNull AppCompatCheckBox activityLoginCheckboxPrivacyPolicy,
      @NonNull EditText activityLoginEdtApplicationNumber, @NonNull EditText activityLoginEdtOtp,
      @NonNull EditText activityLoginEdtPassword, @NonNull EditText activityLoginEdtUpdateMobileNo,
      @NonNull EditText activityLoginEdtUsername,
      @NonNull LinearLayout activityLoginLlApplicationNumber,
      @NonNull LinearLayout activityLoginLlOtp, @NonNull LinearLayout activityLoginLlUpdate,
      @NonNull TextView activityLoginTextviewPrivacyPolicy,
      @NonNull Button activityLoginUpdateBtnLogin, @NonNull Button activityLoginVerifyOtp,
      @NonNull FrameLayout mainContent, @NonNull ToggleButton tbLanguage) {
    // Plain assignment in parameter order; nothing is copied or checked again here.
    this.rootView = rootView;
    this.activityLlMobileLogin = activityLlMobileLogin;
    this.activityLlPassword = activityLlPassword;
    this.activityLoginBtnLogin = activityLoginBtnLogin;
    this.activityLoginBtnLoginUsingQrCode = activityLoginBtnLoginUsingQrCode;
    this.activityLoginBtnPassword = activityLoginBtnPassword;
    this.activityLoginBtnRegister = activityLoginBtnRegister;
    this.activityLoginCheckboxPrivacyPolicy = activityLoginCheckboxPrivacyPolicy;
    this.activityLoginEdtApplicationNumber = activityLoginEdtApplicationNumber;
    this.activityLoginEdtOtp = activityLoginEdtOtp;
    this.activityLoginEdtPassword = activityLoginEdtPassword;
    this.activityLoginEdtUpdateMobileNo = activityLoginEdtUpdateMobileNo;
    this.activityLoginEdtUsername = activityLoginEdtUsername;
    this.activityLoginLlApplicationNumber = activityLoginLlApplicationNumber;
    this.activityLoginLlOtp = activityLoginLlOtp;
    this.activityLoginLlUpdate = activityLoginLlUpdate;
    this.activityLoginTextviewPrivacyPolicy = activityLoginTextviewPrivacyPolicy;
    this.activityLoginUpdateBtnLogin = activityLoginUpdateBtnLogin;
    this.activityLoginVerifyOtp = activityLoginVerifyOtp;
    this.mainContent = mainContent;
    this.tbLanguage = tbLanguage;
  }

  /**
   * Returns the FrameLayout type instead of plain View, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root gets no layout params from a parent until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, and a null parent with
    // attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so the exception names the view that was not found.
    int id;
    // A labeled block: each failed lookup breaks out to the throw after it, and only a complete
    // set reaches the return inside it.
    missingId: {
      // Lookups run in a fixed order, so with several views missing the first in this order is
      // reported; a layout lacking both activity_ll_password and tbLanguage names
      // activity_ll_password.
      id = R.id.activity_ll_mobile_login;
      // findChildViewById searches the root's children, not the root itself; the result is cast to
      // the local's type, so a view of another class under this id throws ClassCastException
      // instead of breaking out.
      LinearLayout activityLlMobileLogin = ViewBindings.findChildViewById(rootView, id);
      if (activityLlMobileLogin == null) {
        break missingId;
      }

      id = R.id.activity_ll_password;
      LinearLayout activityLlPassword = ViewBindings.findChildViewById(rootView, id);
      if (activityLlPassword == null) {
        break missingId;
      }

      id = R.id.activity_login_btn_login;
      Button activityLoginBtnLogin = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginBtnLogin == null) {
        break missingId;
      }

      id = R.id.activity_login_btn_login_using_qr_code;
      Button activityLoginBtnLoginUsingQrCode = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginBtnLoginUsingQrCode == null) {
        break missingId;
      }

      id = R.id.activity_login_btn_password;
      Button activityLoginBtnPassword = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginBtnPassword == null) {
        break missingId;
      }

      id = R.id.activity_login_btn_register;
      Button activityLoginBtnRegister = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginBtnRegister == null) {
        break missingId;
      }

      id = R.id.activity_login_checkbox_privacy_policy;
      AppCompatCheckBox activityLoginCheckboxPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginCheckboxPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.activity_login_edt_application_number;
      EditText activityLoginEdtApplicationNumber = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginEdtApplicationNumber == null) {
        break missingId;
      }

      id = R.id.activity_login_edt_otp;
      EditText activityLoginEdtOtp = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginEdtOtp == null) {
        break missingId;
      }

      id = R.id.activity_login_edt_password;
      EditText activityLoginEdtPassword = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginEdtPassword == null) {
        break missingId;
      }

      id = R.id.activity_login_edt_update_mobile_no;
      EditText activityLoginEdtUpdateMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginEdtUpdateMobileNo == null) {
        break missingId;
      }

      id = R.id.activity_login_edt_username;
      EditText activityLoginEdtUsername = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginEdtUsername == null) {
        break missingId;
      }

      id = R.id.activity_login_ll_application_number;
      LinearLayout activityLoginLlApplicationNumber = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginLlApplicationNumber == null) {
        break missingId;
      }

      id = R.id.activity_login_ll_otp;
      LinearLayout activityLoginLlOtp = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginLlOtp == null) {
        break missingId;
      }

      id = R.id.activity_login_ll_update;
      LinearLayout activityLoginLlUpdate = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginLlUpdate == null) {
        break missingId;
      }

      id = R.id.activity_login_textview_privacy_policy;
      TextView activityLoginTextviewPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginTextviewPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.activity_login_update_btn_login;
      Button activityLoginUpdateBtnLogin = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginUpdateBtnLogin == null) {
        break missingId;
      }

      id = R.id.activity_login_verify_otp;
      Button activityLoginVerifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginVerifyOtp == null) {
        break missingId;
      }

      // The root is main_content itself, so no lookup is made. A root that is not a FrameLayout
      // throws ClassCastException here.
      FrameLayout mainContent = (FrameLayout) rootView;

      // Last lookup; if it fails, id still holds tbLanguage for the message.
      id = R.id.tbLanguage;
      ToggleButton tbLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tbLanguage == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; swapping two views of one type, such
      // as two Buttons, would still compile and hand the wrong view to a field.
      return new ActivityLoginBinding((FrameLayout) rootView, activityLlMobileLogin,
          activityLlPassword, activityLoginBtnLogin, activityLoginBtnLoginUsingQrCode,
          activityLoginBtnPassword, activityLoginBtnRegister, activityLoginCheckboxPrivacyPolicy,
          activityLoginEdtApplicationNumber, activityLoginEdtOtp, activityLoginEdtPassword,
          activityLoginEdtUpdateMobileNo, activityLoginEdtUsername,
          activityLoginLlApplicationNumber, activityLoginLlOtp, activityLoginLlUpdate,
          activityLoginTextviewPrivacyPolicy, activityLoginUpdateBtnLogin, activityLoginVerifyOtp,
          mainContent, tbLanguage);
    }
    // getResourceName gives the full package:type/entry name of the id that failed, for example
    // com.eltevel.kusum_benef:id/activity_login_edt_otp.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so inflate and bind declare nothing for it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
