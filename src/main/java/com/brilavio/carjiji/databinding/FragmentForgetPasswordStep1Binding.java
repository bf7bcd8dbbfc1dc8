/*
 * Binds the fragment_forget_password_step_1 layout, whose root is a ConstraintLayout, to twelve
 * required child views. inflate creates the tree detached and attaches it only on request, then
 * calls bind. bind walks the ids in a fixed order, stopping at the first one whose lookup returns
 * null and throwing with that id's name. When all twelve are found, the root is cast and every
 * view is passed to the private constructor, which stores them in public final fields.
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

public final class FragmentForgetPasswordStep1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnGetAuthCode;

  @NonNull
  public final MaterialButton btnNextStep;

  @NonNull
  public final CheckedTextView ctvAgree;

  @NonNull
  public final MaterialDivider divider1;

  @NonNull
  public final MaterialDivider divider2;

  @NonNull
  public final EditText etAuthCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final View ivTopBg;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDesc;

  /**
   * Only bind calls this, so instances exist only with all twelve views present; the argument
   * order mirrors the lookup order in bind.
   */
  private FragmentForgetPasswordStep1Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnGetAuthCode, @NonNull MaterialButton btnNextStep,
      @NonNull CheckedTextView ctvAgree, @NonNull MaterialDivider divider1,
      @NonNull MaterialDivider divider2, @NonNull EditText etAuthCode, @NonNull EditText etPhone,
      @NonNull View ivTopBg, @NonNull View statusBarView, @NonNull MaterialToolbar topAppBar,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleDesc) {
    this.rootView = rootView;
    this.btnGetAuthCode = btnGetAuthCode;
    this.btnNextStep = btnNextStep;
    this.ctvAgree = ctvAgree;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.etAuthCode = etAuthCode;
    this.etPhone = etPhone;
    this.ivTopBg = ivTopBg;
    this.statusBarView = statusBarView;
    this.topAppBar = topAppBar;
    this.tvTitle = tvTitle;
    this.tvTitleDesc = tvTitleDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgetPasswordStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgetPasswordStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated ConstraintLayout root that bind needs,
    // not the parent.
    View root = inflater.inflate(R.layout.fragment_forget_password_step_1, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise this call throws before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgetPasswordStep1Binding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      // The order below decides which id is reported when several are absent; with both ctv_agree
      // and et_phone missing, id stops at R.id.ctv_agree.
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

      id = R.id.divider1;
      // R.id.divider1 is the same id constant used by the feedback binding; the search stays
      // within this root's subtree.
      MaterialDivider divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      MaterialDivider divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.et_auth_code;
      // Declared as EditText, so subclasses of EditText with this id also pass the assignment.
      EditText etAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (etAuthCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      View ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      // Another plain-View lookup: only presence is checked, not class.
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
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

      // Runs only after all twelve lookups succeed; a root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new FragmentForgetPasswordStep1Binding((ConstraintLayout) rootView, btnGetAuthCode,
          btnNextStep, ctvAgree, divider1, divider2, etAuthCode, etPhone, ivTopBg, statusBarView,
          topAppBar, tvTitle, tvTitleDesc);
    }
    // Reached only through a break, so id names the child that was null; the failure surfaces to
    // the caller as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
