/*
 * Binds the fragment_login_password layout, whose phone, password and invite-code inputs sit
 * beside login, visibility-toggle, scan and several text views. inflate builds the tree from the
 * layout resource and passes the root to bind. bind resolves nineteen required children one by one
 * and constructs the binding only after all of them are found. The resulting instance gives
 * callers direct final references to each view plus getRoot for attaching the screen. A single
 * absent id aborts binding with a NullPointerException naming it, so a caller never holds a
 * binding with an unset field.
 */
package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.brilavio.carjiji.R;

public final class FragmentLoginPasswordBinding implements ViewBinding {
  /**
   * Exposed through getRoot with the narrower ConstraintLayout type, which depends on the cast
   * performed in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final CheckedTextView ctvAgree;

  /**
   * The three dividers are required just like the interactive views: if any divider id is missing
   * from the layout, bind fails, even though a caller may never use them.
   */
  @NonNull
  public final MaterialDivider divider1;

  @NonNull
  public final MaterialDivider divider2;

  @NonNull
  public final MaterialDivider divider3;

  @NonNull
  public final EditText etInviteCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivPasswordVisible;

  @NonNull
  public final ImageView ivScanCode;

  /**
   * Declared as plain View, so any class can back iv_top_bg in the layout; only the id's presence
   * is enforced.
   */
  @NonNull
  public final View ivTopBg;

  /**
   * Like ivTopBg, held as a generic View, so its layout class can change without touching this
   * field.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvAuthCode;

  @NonNull
  public final TextView tvCustomerService;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDesc;

  /**
   * Private, so instances come only from bind, after every one of the nineteen views has been
   * found non-null.
   */
  private FragmentLoginPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnLogin, @NonNull CheckedTextView ctvAgree,
      @NonNull MaterialDivider divider1, @NonNull MaterialDivider divider2,
      @NonNull MaterialDivider divider3, @NonNull EditText etInviteCode,
      @NonNull EditText etPassword, @NonNull EditText etPhone,
      @NonNull ImageView ivPasswordVisible, @NonNull ImageView ivScanCode, @NonNull View ivTopBg,
      @NonNull View statusBarView, @NonNull MaterialToolbar topAppBar,
      @NonNull TextView tvAuthCode, @NonNull TextView tvCustomerService,
      @NonNull TextView tvForgetPassword, @NonNull TextView tvSkip, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleDesc) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.ctvAgree = ctvAgree;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.etInviteCode = etInviteCode;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.ivPasswordVisible = ivPasswordVisible;
    this.ivScanCode = ivScanCode;
    this.ivTopBg = ivTopBg;
    this.statusBarView = statusBarView;
    this.topAppBar = topAppBar;
    this.tvAuthCode = tvAuthCode;
    this.tvCustomerService = tvCustomerService;
    this.tvForgetPassword = tvForgetPassword;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
    this.tvTitleDesc = tvTitleDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attach, which leaves the root
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. With attach false it returns the layout's own root, which
    // is what bind expects, while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_login_password, parent, false);
    // Attaching is a separate step, and it needs a non-null parent; passing true with null makes
    // addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each null lookup breaks out of this block with id set to the view just searched for, and
    // only a full pass reaches the return. Since checks run in a fixed order, just the first gap
    // is reported: with iv_password_visible and tv_skip both absent, the message names
    // iv_password_visible, which is checked ninth, ahead of tv_skip at eighteenth.
    missingId: {
      id = R.id.btn_login;
      // findChildViewById searches the views beneath rootView for the id and yields null when none
      // matches, which is what triggers the break.
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }
      id = R.id.ctv_agree;
      CheckedTextView ctvAgree = ViewBindings.findChildViewById(rootView, id);
      if (ctvAgree == null) {
        break missingId;
      }
      id = R.id.divider1;
      MaterialDivider divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }
      id = R.id.divider2;
      MaterialDivider divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }
      id = R.id.divider3;
      MaterialDivider divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }
      id = R.id.et_invite_code;
      EditText etInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (etInviteCode == null) {
        break missingId;
      }
      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }
      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }
      id = R.id.iv_password_visible;
      ImageView ivPasswordVisible = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordVisible == null) {
        break missingId;
      }
      id = R.id.iv_scan_code;
      ImageView ivScanCode = ViewBindings.findChildViewById(rootView, id);
      if (ivScanCode == null) {
        break missingId;
      }
      id = R.id.iv_top_bg;
      View ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }
      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }
      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }
      id = R.id.tv_auth_code;
      TextView tvAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthCode == null) {
        break missingId;
      }
      id = R.id.tv_customer_service;
      TextView tvCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerService == null) {
        break missingId;
      }
      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }
      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.tv_title_desc;
      TextView tvTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDesc == null) {
        break missingId;
      }

      // The cast makes ConstraintLayout a precondition for the layout root; a different root class
      // throws ClassCastException here after all lookups have passed.
      return new FragmentLoginPasswordBinding((ConstraintLayout) rootView, btnLogin, ctvAgree,
          divider1, divider2, divider3, etInviteCode, etPassword, etPhone, ivPasswordVisible,
          ivScanCode, ivTopBg, statusBarView, topAppBar, tvAuthCode, tvCustomerService,
          tvForgetPassword, tvSkip, tvTitle, tvTitleDesc);
    }
    // Resolves the failing id to its qualified resource name, so the exception states which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
