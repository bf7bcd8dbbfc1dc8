/*
 * Maps the fragment_modify_password_step_2 layout onto sixteen public final fields, one per
 * required view, plus the ConstraintLayout root returned by getRoot. Every instance is created
 * through bind, which either inflate overload calls after building the tree and which also accepts
 * a tree built elsewhere. bind checks each ID in turn and throws at the first absent view, so an
 * instance exists only when all sixteen were found.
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

public final class FragmentModifyPasswordStep2Binding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, whose return type is narrowed to ConstraintLayout.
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
   * ivTopBg and statusBarView are plain View fields, so their lookups accept any view class.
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
   * The argument order mirrors the lookup order in bind. The constructor stores references without
   * checking them and relies on bind to have rejected nulls.
   */
  private FragmentModifyPasswordStep2Binding(@NonNull ConstraintLayout rootView,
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

  /**
   * Delegates with a null parent and no attaching, so the caller receives a detached root to place
   * itself.
   */
  @NonNull
  public static FragmentModifyPasswordStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModifyPasswordStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach; parent only supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.fragment_modify_password_step_2, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    // The add comes before bind, so a failing bind leaves the root already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is typed by its variable, so a view of the wrong class under a correct ID throws
   * ClassCastException at that assignment rather than the missing-view error.
   */
  @NonNull
  public static FragmentModifyPasswordStep2Binding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Every failed check leaves the block by break and skips the constructor call. Because the
    // block ends in a return, the code after it runs only after a break.
    missingId: {
      // Checks start at btn_submit and end at tv_title_desc. If et_password and tv_title are both
      // missing, id is R.id.et_password at the break, and only that name appears in the message.
      id = R.id.btn_submit;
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

      // Reached only when all sixteen lookups returned views. The cast needs a ConstraintLayout
      // root or throws ClassCastException.
      return new FragmentModifyPasswordStep2Binding((ConstraintLayout) rootView, btnSubmit, ctvRule1,
          ctvRule2, divider1, divider2, etPassword, etPasswordRepeat, ivPasswordRepeatVisible,
          ivPasswordVisible, ivTopBg, statusBarView, topAppBar, tvPassword, tvPasswordRepeat,
          tvTitle, tvTitleDesc);
    }
    // getResourceName yields the full package:type/entry name of the failing id. An id unknown to
    // the resources would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception takes the place of a partial binding, so no caller ever gets an instance with
    // a view missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
