/*
 * Gives typed access to the views of the dialog_signature layout: a title, a SignaturePad with its
 * RelativeLayout container, and clear and save buttons with their LinearLayout container. Both
 * inflate overloads funnel into bind, which can also be called on a root inflated elsewhere. bind
 * looks up the six children in a fixed order and builds the binding only when all of them are
 * found. Otherwise it throws, naming the first missing id. The root ConstraintLayout is held both
 * as rootView and as bottomSheet.
 */
package com.eltevel.kusum_benef.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.eltevel.kusum_benef.R;

public final class DialogSignatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final Button dialogSignatureBtnClear;

  @NonNull
  public final Button dialogSignatureBtnSave;

  /**
   * Typed as the SignaturePad library view. If the view with this id in the layout is of another
   * class, the generic lookup in bind fails at its assignment with ClassCastException.
   */
  @NonNull
  public final SignaturePad dialogSignatureSignaturePad;

  @NonNull
  public final TextView dialogSignatureTxtTitle;

  @NonNull
  public final RelativeLayout signaturePadContainer;

  private DialogSignatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull LinearLayout buttonsContainer,
      @NonNull Button dialogSignatureBtnClear, @NonNull Button dialogSignatureBtnSave,
      @NonNull SignaturePad dialogSignatureSignaturePad,
      @NonNull TextView dialogSignatureTxtTitle, @NonNull RelativeLayout signaturePadContainer) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.buttonsContainer = buttonsContainer;
    this.dialogSignatureBtnClear = dialogSignatureBtnClear;
    this.dialogSignatureBtnSave = dialogSignatureBtnSave;
    this.dialogSignatureSignaturePad = dialogSignatureSignaturePad;
    this.dialogSignatureTxtTitle = dialogSignatureTxtTitle;
    this.signaturePadContainer = signaturePadContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always runs unattached so that the layout root, not parent, is returned for bind.
    // When attachToParent is true, the root is added by addView afterwards, and parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.dialog_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignatureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // bottomSheet is the root itself, obtained by a cast because the child lookups never return
      // the root. The cast throws ClassCastException if the layout's root is not a
      // ConstraintLayout.
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

      id = R.id.buttons_container;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.dialog_signature_btn_clear;
      Button dialogSignatureBtnClear = ViewBindings.findChildViewById(rootView, id);
      if (dialogSignatureBtnClear == null) {
        break missingId;
      }

      id = R.id.dialog_signature_btn_save;
      Button dialogSignatureBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (dialogSignatureBtnSave == null) {
        break missingId;
      }

      id = R.id.dialog_signature_signature_pad;
      SignaturePad dialogSignatureSignaturePad = ViewBindings.findChildViewById(rootView, id);
      if (dialogSignatureSignaturePad == null) {
        break missingId;
      }

      id = R.id.dialog_signature_txt_title;
      TextView dialogSignatureTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogSignatureTxtTitle == null) {
        break missingId;
      }

      id = R.id.signature_pad_container;
      RelativeLayout signaturePadContainer = ViewBindings.findChildViewById(rootView, id);
      if (signaturePadContainer == null) {
        break missingId;
      }

      return new DialogSignatureBinding((ConstraintLayout) rootView, bottomSheet, buttonsContainer,
          dialogSignatureBtnClear, dialogSignatureBtnSave, dialogSignatureSignaturePad,
          dialogSignatureTxtTitle, signaturePadContainer);
    }
    // id is the first lookup that came back null. getResourceName turns it into a resource name
    // for the message. For example, with buttons_container and the clear button found but the save
    // button missing, the message reports dialog_signature_btn_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
