/*
 * Wraps the fragment_modify_password_step_1 layout so its thirteen required views are reachable
 * through typed final fields. The inflate overloads build the tree, optionally add it to a parent,
 * and pass the root to bind. bind can also be called on a tree inflated elsewhere. It looks up the
 * IDs one by one and stops at the first missing one, so only a complete set produces an instance.
 */
package com.brilavio.carjiji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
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

public final class FragmentModifyPasswordStep1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnGetAuthCode;

  @NonNull
  public final MaterialButton btnNextStep;

  @NonNull
  public final CheckedTextView ctvAgree;

  @NonNull
  public final MaterialDivider divider2;

  @NonNull
  public final EditText etAuthCode;

  @NonNull
  public final View ivTopBg;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvPasswordOld;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDesc;

  /**
   * Private, so only bind calls it, and only after every lookup has succeeded; no field of a
   * finished binding is null.
   */
  private FragmentModifyPasswordStep1Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnGetAuthCode, @NonNull MaterialButton btnNextStep,
      @NonNull CheckedTextView ctvAgree, @NonNull MaterialDivider divider2,
      @NonNull EditText etAuthCode, @NonNull View ivTopBg, @NonNull View statusBarView,
      @NonNull MaterialToolbar topAppBar, @NonNull TextView tvPasswordOld, @NonNull TextView tvPhone,
      @NonNull TextView tvPhoneLabel, @NonNull TextView tvTitle, @NonNull TextView tvTitleDesc) {
    this.rootView = rootView;
    this.btnGetAuthCode = btnGetAuthCode;
    this.btnNextStep = btnNextStep;
    this.ctvAgree = ctvAgree;
    this.divider2 = divider2;
    this.etAuthCode = etAuthCode;
    this.ivTopBg = ivTopBg;
    this.statusBarView = statusBarView;
    this.topAppBar = topAppBar;
    this.tvPasswordOld = tvPasswordOld;
    this.tvPhone = tvPhone;
    this.tvPhoneLabel = tvPhoneLabel;
    this.tvTitle = tvTitle;
    this.tvTitleDesc = tvTitleDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with attachToParent false, so the root comes back detached and without
   * parent-derived LayoutParams.
   */
  @NonNull
  public static FragmentModifyPasswordStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModifyPasswordStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent, if given, only supplies LayoutParams, and
    // attaching is left to the explicit addView below so that it happens before bind is called.
    View root = inflater.inflate(R.layout.fragment_modify_password_step_1, parent, false);
    // With attachToParent true, a null parent throws NullPointerException at addView. An attached
    // root is not removed if bind later throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModifyPasswordStep1Binding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // The labelled block lets the thirteen checks share one failure path instead of thirteen
    // throws. The return at its end is reached only if no check broke out.
    missingId: {
      // The lookup order decides what is reported: with btn_next_step and tv_phone both absent,
      // the error names btn_next_step because it is checked earlier.
      id = R.id.btn_get_auth_code;
      MaterialButton btnGetAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetAuthCode == null) {
        break missingId;
      }

      id = R.id.btn_next_step;
      MaterialButton btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.ctv_agree;
      CheckedTextView ctvAgree = ViewBindings.findChildViewById(rootView, id);
      if (ctvAgree == null) {
        break missingId;
      }

      id = R.id.divider2;
      MaterialDivider divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.et_auth_code;
      EditText etAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (etAuthCode == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      // ivTopBg is typed as View, so any view class with this ID passes; only its absence fails
      // the check.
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

      id = R.id.tv_password_old;
      TextView tvPasswordOld = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordOld == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_label;
      TextView tvPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLabel == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout. Any other type throws
      // ClassCastException here, even after all thirteen lookups have succeeded.
      return new FragmentModifyPasswordStep1Binding((ConstraintLayout) rootView, btnGetAuthCode,
          btnNextStep, ctvAgree, divider2, etAuthCode, ivTopBg, statusBarView, topAppBar,
          tvPasswordOld, tvPhone, tvPhoneLabel, tvTitle, tvTitleDesc);
    }
    // Converts the failing integer ID to its resource name for the message, so the error names the
    // view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
