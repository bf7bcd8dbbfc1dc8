/*
 * Binds the fragment_register layout: a CoordinatorLayout root with inputs named for phone, auth
 * code, password and repeated password, two buttons, and several text views. The inflate methods
 * build the tree and pass it to bind. bind looks up ten views by id in a fixed order and calls the
 * private constructor only when all ten exist, so each field of a returned instance is set. A
 * missing view stops the process with an exception that names its id.
 */
package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brilavio.carjiji.R;

public final class FragmentRegisterBinding implements ViewBinding {
  /**
   * The root is a CoordinatorLayout, and getRoot returns it with that type so callers need no
   * cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnGetAuthCode;

  @NonNull
  public final MaterialButton btnRegister;

  @NonNull
  public final EditText etAuthCode;

  /**
   * The class only holds both password fields and compares nothing between them.
   */
  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordRepeat;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView tvAuthCode;

  @NonNull
  public final TextView tvPhoneRegion;

  @NonNull
  public final TextView tvReturn;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns without checks; the non-null guarantee comes from bind.
   */
  private FragmentRegisterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnGetAuthCode, @NonNull MaterialButton btnRegister,
      @NonNull EditText etAuthCode, @NonNull EditText etPassword,
      @NonNull EditText etPasswordRepeat, @NonNull EditText etPhone, @NonNull TextView tvAuthCode,
      @NonNull TextView tvPhoneRegion, @NonNull TextView tvReturn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGetAuthCode = btnGetAuthCode;
    this.btnRegister = btnRegister;
    this.etAuthCode = etAuthCode;
    this.etPassword = etPassword;
    this.etPasswordRepeat = etPasswordRepeat;
    this.etPhone = etPhone;
    this.tvAuthCode = tvAuthCode;
    this.tvPhoneRegion = tvPhoneRegion;
    this.tvReturn = tvReturn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment: the root is returned unattached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here the inflater uses parent only for layout parameters; attaching happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // addView runs before bind, so if a required view is missing, the root stays in parent when
    // the exception leaves this method.
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The views are found in this sequence, not in the order the constructor stores them by
    // meaning.
    missingId: {
      id = R.id.btn_get_auth_code;
      MaterialButton btnGetAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetAuthCode == null) {
        break missingId;
      }

      id = R.id.btn_register;
      MaterialButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.et_auth_code;
      EditText etAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (etAuthCode == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password_repeat;
      EditText etPasswordRepeat = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordRepeat == null) {
        break missingId;
      }

      // When several views are missing, only the first in this sequence is reported; for example,
      // if both et_phone and tv_title are absent, the message names et_phone.
      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.tv_auth_code;
      TextView tvAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthCode == null) {
        break missingId;
      }

      id = R.id.tv_phone_region;
      TextView tvPhoneRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneRegion == null) {
        break missingId;
      }

      id = R.id.tv_return;
      TextView tvReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvReturn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten views were found; a root that is not a CoordinatorLayout throws
      // ClassCastException here.
      return new FragmentRegisterBinding((CoordinatorLayout) rootView, btnGetAuthCode, btnRegister,
          etAuthCode, etPassword, etPasswordRepeat, etPhone, tvAuthCode, tvPhoneRegion, tvReturn,
          tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message carries a
    // readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so handling code has to catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
