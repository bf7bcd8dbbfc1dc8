/*
 * Gives typed access to sixteen child views of a layout whose root is a ConstraintLayout. Both
 * inflate overloads end in bind, which finds every child by id and passes them all to the private
 * constructor. A built object therefore always holds every view, while a layout lacking any of
 * them makes bind throw before an object exists. The fields are final and set once, and getRoot
 * hands the root back for the caller to display.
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

public final class FragmentForgetPasswordStep2Binding implements ViewBinding {
  /**
   * The view that bind was given, stored after its cast to ConstraintLayout; it is private and
   * reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final CheckedTextView ctvRule1;

  @NonNull
  public final CheckedTextView ctvRule2;

  @NonNull
  public final MaterialDivider divider1;

  @NonNull
  public final MaterialDivider divider2;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordRepeat;

  @NonNull
  public final ImageView ivPasswordRepeatVisible;

  @NonNull
  public final ImageView ivPasswordVisible;

  /**
   * Declared as plain View, so bind accepts any view class under iv_top_bg, and callers must cast
   * it to use anything beyond View methods.
   */
  @NonNull
  public final View ivTopBg;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvPasswordRepeat;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDesc;

  /**
   * Arguments are positional and come in runs of one type (two CheckedTextViews, two
   * MaterialDividers, two EditTexts, two ImageViews, two Views, four TextViews), so swapping two
   * inside a run in bind's call still compiles but wires the wrong views; the order must match the
   * field list.
   */
  private FragmentForgetPasswordStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSubmit, @NonNull CheckedTextView ctvRule1,
      @NonNull CheckedTextView ctvRule2, @NonNull MaterialDivider divider1,
      @NonNull MaterialDivider divider2, @NonNull EditText etPassword,
      @NonNull EditText etPasswordRepeat, @NonNull ImageView ivPasswordRepeatVisible,
      @NonNull ImageView ivPasswordVisible, @NonNull View ivTopBg, @NonNull View statusBarView,
      @NonNull MaterialToolbar topAppBar, @NonNull TextView tvPassword,
      @NonNull TextView tvPasswordRepeat, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleDesc) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ctvRule1 = ctvRule1;
    this.ctvRule2 = ctvRule2;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.etPassword = etPassword;
    this.etPasswordRepeat = etPasswordRepeat;
    this.ivPasswordRepeatVisible = ivPasswordRepeatVisible;
    this.ivPasswordVisible = ivPasswordVisible;
    this.ivTopBg = ivTopBg;
    this.statusBarView = statusBarView;
    this.topAppBar = topAppBar;
    this.tvPassword = tvPassword;
    this.tvPasswordRepeat = tvPasswordRepeat;
    this.tvTitle = tvTitle;
    this.tvTitleDesc = tvTitleDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgetPasswordStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgetPasswordStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only supplies layout params for the new root and
    // attaching happens separately below; when attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_forget_password_step_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws while the root is already a child of
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentForgetPasswordStep2Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported below.
    int id;
    // Each failed lookup breaks out past the return, so code after the block runs only when a view
    // is missing; for example, if btn_submit is found but ctv_rule_1 is not, id is R.id.ctv_rule_1
    // at the break and the remaining fourteen ids are never searched.
    missingId: {
      id = R.id.btn_submit;
      // findChildViewById searches the views under rootView, not rootView itself, and the
      // variable's type fixes the result type, so a view of another class under this id throws
      // ClassCastException instead of returning null.
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ctv_rule_1;
      CheckedTextView ctvRule1 = ViewBindings.findChildViewById(rootView, id);
      if (ctvRule1 == null) {
        break missingId;
      }

      id = R.id.ctv_rule_2;
      CheckedTextView ctvRule2 = ViewBindings.findChildViewById(rootView, id);
      if (ctvRule2 == null) {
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

      id = R.id.iv_password_repeat_visible;
      ImageView ivPasswordRepeatVisible = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordRepeatVisible == null) {
        break missingId;
      }

      id = R.id.iv_password_visible;
      ImageView ivPasswordVisible = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordVisible == null) {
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

      id = R.id.tv_password;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_password_repeat;
      TextView tvPasswordRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordRepeat == null) {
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

      // Reached only when all sixteen lookups succeeded; the cast still throws ClassCastException
      // if rootView is not a ConstraintLayout.
      return new FragmentForgetPasswordStep2Binding((ConstraintLayout) rootView, btnSubmit,
          ctvRule1, ctvRule2, divider1, divider2, etPassword, etPasswordRepeat,
          ivPasswordRepeatVisible, ivPasswordVisible, ivTopBg, statusBarView, topAppBar, tvPassword,
          tvPasswordRepeat, tvTitle, tvTitleDesc);
    }
    // id still holds the id that failed, so the message names that view, for example "Missing
    // required view with ID: com.brilavio.carjiji:id/btn_submit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
