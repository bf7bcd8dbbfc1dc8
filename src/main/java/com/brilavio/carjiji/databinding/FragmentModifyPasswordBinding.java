/*
 * Turns the fragment_modify_password layout into one object whose public final fields point at its
 * twenty-one required views, so callers skip their own ID lookups and casts. Control runs from
 * either inflate overload, which builds the view tree and passes its root to bind, or straight
 * into bind for a tree inflated elsewhere. bind resolves the IDs in a fixed order and either
 * builds the binding from all of them or throws, naming the first one absent. Instances share no
 * state, and the views they hold never change after construction.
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

public final class FragmentModifyPasswordBinding implements ViewBinding {
  /**
   * Holds the root given to bind after its cast to ConstraintLayout; getRoot returns it so the
   * caller can place the inflated tree.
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
  public final MaterialDivider divider;

  @NonNull
  public final MaterialDivider divider1;

  @NonNull
  public final MaterialDivider divider2;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordOld;

  @NonNull
  public final EditText etPasswordRepeat;

  @NonNull
  public final ImageView ivPasswordOldVisible;

  @NonNull
  public final ImageView ivPasswordRepeatVisible;

  @NonNull
  public final ImageView ivPasswordVisible;

  /**
   * Declared as plain View, so whatever view class the layout uses for this ID satisfies the
   * lookup.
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
  public final TextView tvPasswordCode;

  @NonNull
  public final TextView tvPasswordOld;

  @NonNull
  public final TextView tvPasswordRepeat;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDesc;

  /**
   * Takes the root and the twenty-one views in the same order bind resolves them. It stores them
   * without checking, because it is private and bind calls it only after every lookup has
   * succeeded.
   */
  private FragmentModifyPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSubmit, @NonNull CheckedTextView ctvRule1,
      @NonNull CheckedTextView ctvRule2, @NonNull MaterialDivider divider,
      @NonNull MaterialDivider divider1, @NonNull MaterialDivider divider2,
      @NonNull EditText etPassword, @NonNull EditText etPasswordOld,
      @NonNull EditText etPasswordRepeat, @NonNull ImageView ivPasswordOldVisible,
      @NonNull ImageView ivPasswordRepeatVisible, @NonNull ImageView ivPasswordVisible,
      @NonNull View ivTopBg, @NonNull View statusBarView, @NonNull MaterialToolbar topAppBar,
      @NonNull TextView tvPassword, @NonNull TextView tvPasswordCode,
      @NonNull TextView tvPasswordOld, @NonNull TextView tvPasswordRepeat, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleDesc) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ctvRule1 = ctvRule1;
    this.ctvRule2 = ctvRule2;
    this.divider = divider;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.etPassword = etPassword;
    this.etPasswordOld = etPasswordOld;
    this.etPasswordRepeat = etPasswordRepeat;
    this.ivPasswordOldVisible = ivPasswordOldVisible;
    this.ivPasswordRepeatVisible = ivPasswordRepeatVisible;
    this.ivPasswordVisible = ivPasswordVisible;
    this.ivTopBg = ivTopBg;
    this.statusBarView = statusBarView;
    this.topAppBar = topAppBar;
    this.tvPassword = tvPassword;
    this.tvPasswordCode = tvPasswordCode;
    this.tvPasswordOld = tvPasswordOld;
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
   * With no parent, the root gets no LayoutParams from a container, and the caller must attach it
   * itself.
   */
  @NonNull
  public static FragmentModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the parent build LayoutParams for
    // the root from its XML attributes without adding it yet, so the add can happen explicitly
    // below.
    View root = inflater.inflate(R.layout.fragment_modify_password, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this throws NullPointerException. The root
      // is added before bind runs, so if bind throws, the root stays in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of this layout. A view of the wrong class under a correct ID throws
   * ClassCastException at its typed assignment, not the missing-view error.
   */
  @NonNull
  public static FragmentModifyPasswordBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Each successful lookup falls through to the next, and only a complete set reaches the return
    // at the end of the block. The code after the block therefore runs only after a break.
    missingId: {
      // id is reassigned before every lookup, so on a break it holds exactly the failing ID. If
      // btn_submit and tv_title are both absent, the checks stop at btn_submit and the message
      // names only it.
      id = R.id.btn_submit;
      // findChildViewById searches beneath rootView, not rootView itself, and returns null when no
      // view has the ID.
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

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      id = R.id.et_password_old;
      EditText etPasswordOld = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordOld == null) {
        break missingId;
      }

      id = R.id.et_password_repeat;
      EditText etPasswordRepeat = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordRepeat == null) {
        break missingId;
      }

      id = R.id.iv_password_old_visible;
      ImageView ivPasswordOldVisible = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordOldVisible == null) {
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

      id = R.id.tv_password_code;
      TextView tvPasswordCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordCode == null) {
        break missingId;
      }

      id = R.id.tv_password_old;
      TextView tvPasswordOld = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordOld == null) {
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

      // All twenty-one views were found, so no null reaches the constructor. The cast throws
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new FragmentModifyPasswordBinding((ConstraintLayout) rootView, btnSubmit, ctvRule1,
          ctvRule2, divider, divider1, divider2, etPassword, etPasswordOld, etPasswordRepeat,
          ivPasswordOldVisible, ivPasswordRepeatVisible, ivPasswordVisible, ivTopBg, statusBarView,
          topAppBar, tvPassword, tvPasswordCode, tvPasswordOld, tvPasswordRepeat, tvTitle,
          tvTitleDesc);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as an exception rather than a null or partial binding, so callers of
    // inflate and bind never receive an incomplete object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
