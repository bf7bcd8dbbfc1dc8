/*
 * Binds the fragment_login_code layout, which holds phone, auth-code and invite-code inputs plus
 * buttons, dividers and text views. inflate creates the tree and hands its root to bind. bind
 * resolves all seventeen required children by id in a fixed order, then builds one instance that
 * holds each as a final public field. Callers read and wire these fields and attach getRoot. A
 * missing id stops binding with a NullPointerException that names the first id found absent, so a
 * layout edit that drops a view shows up as soon as the screen is bound.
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

public final class FragmentLoginCodeBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout. This only holds because bind casts the root to that
   * class before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnGetAuthCode;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final CheckedTextView ctvAgree;

  /**
   * All three dividers are resolved and held just like the inputs, so each divider id must exist
   * in the layout even if no caller ever reads these fields.
   */
  @NonNull
  public final MaterialDivider divider1;

  @NonNull
  public final MaterialDivider divider2;

  @NonNull
  public final MaterialDivider divider3;

  @NonNull
  public final EditText etAuthCode;

  @NonNull
  public final EditText etInviteCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivScanCode;

  /**
   * Typed as plain View, so the layout may use any view class under iv_top_bg; bind only checks
   * that the id is present.
   */
  @NonNull
  public final View ivTopBg;

  /**
   * Also a plain View. Its presence is required, but its concrete class is not.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvCustomerService;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDesc;

  /**
   * Private constructor that only copies references. bind has already checked every view for null,
   * so the NonNull annotations hold for every field once the instance exists.
   */
  private FragmentLoginCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnGetAuthCode, @NonNull MaterialButton btnLogin,
      @NonNull CheckedTextView ctvAgree, @NonNull MaterialDivider divider1,
      @NonNull MaterialDivider divider2, @NonNull MaterialDivider divider3,
      @NonNull EditText etAuthCode, @NonNull EditText etInviteCode, @NonNull EditText etPhone,
      @NonNull ImageView ivScanCode, @NonNull View ivTopBg, @NonNull View statusBarView,
      @NonNull MaterialToolbar topAppBar, @NonNull TextView tvCustomerService,
      @NonNull TextView tvPassword, @NonNull TextView tvTitle, @NonNull TextView tvTitleDesc) {
    this.rootView = rootView;
    this.btnGetAuthCode = btnGetAuthCode;
    this.btnLogin = btnLogin;
    this.ctvAgree = ctvAgree;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.etAuthCode = etAuthCode;
    this.etInviteCode = etInviteCode;
    this.etPhone = etPhone;
    this.ivScanCode = ivScanCode;
    this.ivTopBg = ivTopBg;
    this.statusBarView = statusBarView;
    this.topAppBar = topAppBar;
    this.tvCustomerService = tvCustomerService;
    this.tvPassword = tvPassword;
    this.tvTitle = tvTitle;
    this.tvTitleDesc = tvTitleDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The root then has no container-derived layout
    // params until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, even when attachToParent is true. The attach step
    // happens separately below, so bind always gets the layout's root rather than the parent that
    // inflate would otherwise return.
    View root = inflater.inflate(R.layout.fragment_login_code, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws a
    // NullPointerException before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block gives a single exit for all seventeen checks: each failed lookup breaks
    // out with id naming that view. The check order fixes which id is reported. For example, if
    // btn_login and tv_title were both missing, the message would name btn_login, because it is
    // checked second and tv_title is checked sixteenth.
    missingId: {
      id = R.id.btn_get_auth_code;
      MaterialButton btnGetAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetAuthCode == null) {
        break missingId;
      }
      id = R.id.btn_login;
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
      id = R.id.et_auth_code;
      EditText etAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (etAuthCode == null) {
        break missingId;
      }
      id = R.id.et_invite_code;
      EditText etInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (etInviteCode == null) {
        break missingId;
      }
      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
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
      id = R.id.tv_customer_service;
      TextView tvCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerService == null) {
        break missingId;
      }
      id = R.id.tv_password;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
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

      // Only reached after every lookup succeeded. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new FragmentLoginCodeBinding((ConstraintLayout) rootView, btnGetAuthCode, btnLogin,
          ctvAgree, divider1, divider2, divider3, etAuthCode, etInviteCode, etPhone, ivScanCode,
          ivTopBg, statusBarView, topAppBar, tvCustomerService, tvPassword, tvTitle, tvTitleDesc);
    }
    // id here is always the id of the first view that was not found. getResourceName expands it
    // into the qualified resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
